/*
 * Holds an aperture as an f-number, given either as a number or parsed from text. Its display
 * label is always produced from that number in the form F and one decimal, whatever the stored
 * label field says.
 */
package com.evbeto.android.corecamera.exposure;

import com.evbeto.android.corecamera.common.ExposureValue;

import java.util.Locale;

public final class ApertureValue implements ExposureValue {
    public String label;
    public double value;

    public ApertureValue(double value, String label) {
        super();
        this.value = value;
        this.label = label;
    }

    public ApertureValue(String text, String label) {
        super();
        this.value = ApertureValue.parseNumber(text);
        this.label = label;
    }

    private static double parseNumber(String s) {
        // Text that does not parse as a double yields 0, so a bad entry becomes an aperture of 0
        // rather than an exception.
        double result = 0;
        try {
            result = Double.parseDouble(s);
        } catch (NumberFormatException e) {
        }

        return result;
    }

    @Override
    public final double amount() {
        return this.value;
    }

    @Override
    public final String label() {
        // Ignores the label field: 2.8 becomes "F2.8", and an unparsed 0 becomes "F0.0".
        return String.format(Locale.ENGLISH, "F%.1f", Double.valueOf(this.value));
    }
}
