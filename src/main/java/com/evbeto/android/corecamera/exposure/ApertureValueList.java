/*
 * Wraps an array of apertures, computing its largest, smallest and middle entries once at
 * construction, then answering lookups from those cached fields. The array is kept as given, so
 * its order decides get() and middle(), and later edits to the array are not reflected in the
 * cached extremes.
 */
package com.evbeto.android.corecamera.exposure;

import com.evbeto.android.corecamera.common.ExposureValue;
import com.evbeto.android.corecamera.common.ExposureValueList;

public final class ApertureValueList implements ExposureValueList {
    private ApertureValue maximum;
    private ApertureValue minimum;
    private ApertureValue middle;
    private ApertureValue[] values;

    public ApertureValueList(ApertureValue[] values) {
        super();
        this.values = values;
        this.computeExtremes();
    }

    private void computeExtremes() {
        // The running maximum starts at 0, so entries of 0 or less never become the maximum, and
        // if every entry is 0 or less max() returns null.
        double maxValue = 0;
        this.maximum = null;
        this.minimum = null;
        double minValue = Double.MAX_VALUE;
        int count = this.values.length;
        int i = 0;
        while (i < count) {
            ApertureValue value = this.values[i];
            // Comparisons are strict, so when several entries share the extreme value the first
            // one in the array is kept.
            if (value.value > maxValue) {
                this.maximum = value;
                maxValue = value.value;
            }

            if (value.value < minValue) {
                this.minimum = value;
                minValue = value.value;
            }

            ++i;
        }

        // The middle entry is chosen by position, not by value: 5 entries give index 2, 4 entries
        // also give index 2, and an empty array throws ArrayIndexOutOfBoundsException here.
        this.middle = this.values[this.values.length / 2];
    }

    @Override
    public final ExposureValue get(int index) {
        // The index is not checked here, so one outside 0..size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.values[index];
    }

    @Override
    public final ExposureValue max() {
        return this.maximum;
    }

    @Override
    public final ExposureValue middle() {
        return this.middle;
    }

    @Override
    public final ExposureValue min() {
        return this.minimum;
    }

    @Override
    public final int size() {
        return this.values.length;
    }
}
