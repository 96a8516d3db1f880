/*
 * Represents one camera aperture as an f-number plus the raw parameter string it came from.
 * Element reads it as a numeric value and as an "F" label.
 */
package com.evbeto.android.corecamera.structures;

import com.evbeto.android.corecamera.internal.Element;

import java.util.Locale;

public class Aperture implements Element{

    public double fnumber;
    public String parameterValue;

    public Aperture(double fnumber, String parameterValue){
        this.fnumber=fnumber;
        this.parameterValue=parameterValue;
    }

    public Aperture(String fnumber, String parameterValue){
        this.fnumber=parseAperture(fnumber);
        this.parameterValue=parameterValue;
    }

    /**
     * Unparsable text leaves the result at 0, so bad input yields an f-number of 0.
     */
    private double parseAperture(String aperture){
        double ret=0;
        try{
            ret=Double.parseDouble(aperture);
        }
        catch (NumberFormatException ignore){}
        return ret;
    }

    @Override
    public String getName() {
        // The label uses one decimal in the English locale: 2.8 gives "F2.8" and 16 gives "F16.0".
        return String.format(Locale.ENGLISH, "F%.1f",fnumber);
    }

    @Override
    public double getValue() {
        return fnumber;
    }
}
