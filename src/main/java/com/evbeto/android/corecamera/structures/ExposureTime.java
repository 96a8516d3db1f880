/*
 * Represents one shutter speed in seconds together with its raw parameter string. It parses either
 * decimal or "1/N" text, builds a display label, and compares by both fields.
 */
package com.evbeto.android.corecamera.structures;

import com.evbeto.android.corecamera.internal.Element;

import java.util.Locale;

public class ExposureTime implements Element{

    public double seconds;
    public String parameterValue;

    public ExposureTime(double seconds, String parameterValue){
        this.seconds=seconds;
        this.parameterValue=parameterValue;
    }

    public ExposureTime(String seconds, String parameterValue){
        this.seconds=parseTime(seconds);
        this.parameterValue=parameterValue;
    }

    /**
     * A "1/" prefix is read as a reciprocal, so "1/250" gives 0.004 s; any other text is parsed
     * directly, so "2" gives 2.0. Unparsable text in either form leaves 0.
     */
    private double parseTime(String time){
        double ret=0;
        if (time.startsWith("1/")){
            try {
                ret=1.0/Double.parseDouble(time.substring(2));
            }
            catch (NumberFormatException ignore){}
        }
        else{
            try{
                ret=Double.parseDouble(time);
            }
            catch (NumberFormatException ignore){}
        }

        return ret;
    }

    @Override
    public String getName() {
        // Times of 0.4 s or more show seconds with one decimal and a double-prime mark, as in
        // 2.0''. Shorter times show the rounded reciprocal, so 0.004 shows as 1/250.
        return seconds>=0.4?String.format(Locale.ENGLISH, "%.1f''",seconds):String.format(Locale.ENGLISH, "1/%.0f",1.0 / seconds);
    }

    /**
     * Combines the same two fields that equals compares, so times that are equal also hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((parameterValue == null) ? 0 : parameterValue.hashCode());
        long temp;
        temp = Double.doubleToLongBits(seconds);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExposureTime other = (ExposureTime) obj;
        if (parameterValue == null) {
            if (other.parameterValue != null)
                return false;
        } else if (!parameterValue.equals(other.parameterValue))
            return false;
        // Comparing bit patterns makes NaN equal to itself and keeps 0.0 and -0.0 apart, which
        // matches hashCode.
        if (Double.doubleToLongBits(seconds) != Double.doubleToLongBits(other.seconds))
            return false;
        return true;
    }

    @Override
    public double getValue() {
        return seconds;
    }
}
