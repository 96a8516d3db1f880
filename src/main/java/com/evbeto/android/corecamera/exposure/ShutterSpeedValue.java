/*
 * Holds a shutter speed in seconds, given as a number or parsed from text such as "1/250" or "2".
 * Equality and hashing use both the label field and the seconds value. The display label, however,
 * is computed from seconds alone.
 */
package com.evbeto.android.corecamera.exposure;

import com.evbeto.android.corecamera.common.ExposureValue;

import java.util.Locale;

public final class ShutterSpeedValue implements ExposureValue {
    public String label;
    public double value;

    public ShutterSpeedValue(double value, String label) {
        super();
        this.value = value;
        this.label = label;
    }

    public ShutterSpeedValue(String text, String label) {
        super();
        this.value = ShutterSpeedValue.parseSeconds(text);
        this.label = label;
    }

    private static double parseSeconds(String s) {
        double seconds = 0;
        // A "1/" prefix means a reciprocal: "1/250" gives 0.004 seconds, and "1/0" gives Infinity
        // because the division is done in doubles.
        if (s.startsWith("1/")) {
            try {
                seconds = 1 / Double.parseDouble(s.substring(2));
            } catch (NumberFormatException e) {
            }
        } else {
            try {
                // Anything else is read as plain seconds, e.g. "2" gives 2.0; unparsable text in
                // either branch leaves 0.
                seconds = Double.parseDouble(s);
            } catch (NumberFormatException e) {
            }
        }

        return seconds;
    }

    @Override
    public final double amount() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // Identity short-circuits to true; otherwise both the label field, with null equal to
        // null, and the value must match for true.
        if (this != obj) {
            if (obj == null) {
                result = false;
            } else if (this.getClass() != obj.getClass()) {
                result = false;
            } else {
                ShutterSpeedValue other = (ShutterSpeedValue) obj;
                if (this.label == null) {
                    if (other.label != null) {
                        result = false;
                    }
                } else if (!this.label.equals(other.label)) {
                    result = false;
                }
                // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 distinct from -0.0,
                // matching the hash below.
                if (Double.doubleToLongBits(this.value) != Double.doubleToLongBits(other.value)) {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public final String label() {
        String fractionFormat = "1/%.0f";
        // Speeds of 0.4 s and longer print as seconds with one decimal, e.g. 0.5 gives 0.5'';
        // shorter ones print as a rounded reciprocal, e.g. 0.004 gives 1/250, and a value of 0
        // gives 1/Infinity.
        return this.value >= 0.4 ? String.format(Locale.ENGLISH, "%.1f\'\'", Double.valueOf(this.value)) : String.format(Locale.ENGLISH, fractionFormat, Double.valueOf(1 / this.value));
    }

    @Override
    public final int hashCode() {
        int labelHash = 0;
        if (this.label != null) {
            labelHash = this.label.hashCode();
        }

        // Combines the label hash with the same bit folding that Double.hashCode uses, so two
        // objects that are equal under equals() always hash alike.
        return (31 * (labelHash + 31)) + ((int) (Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32)));
    }
}
