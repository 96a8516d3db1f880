/*
 * Wraps an array of shutter speeds and caches its longest, shortest and middle entries when it is
 * constructed; the other methods only read those fields or the array. Because values are in
 * seconds, max() is the slowest speed and min() the fastest.
 */
package com.evbeto.android.corecamera.exposure;

import com.evbeto.android.corecamera.common.ExposureValue;
import com.evbeto.android.corecamera.common.ExposureValueList;

public final class ShutterSpeedValueList implements ExposureValueList {
    private ShutterSpeedValue maximum;
    private ShutterSpeedValue minimum;
    private ShutterSpeedValue middle;
    private ShutterSpeedValue[] values;

    public ShutterSpeedValueList(ShutterSpeedValue[] values) {
        super();
        this.values = values;
        this.computeExtremes();
    }

    private void computeExtremes() {
        // Starting the maximum at 0 means a list whose values are all 0 or less, such as unparsed
        // entries, leaves max() null.
        double maxValue = 0;
        this.maximum = null;
        this.minimum = null;
        double minValue = Double.MAX_VALUE;
        int count = this.values.length;
        int i = 0;
        while (i < count) {
            ShutterSpeedValue value = this.values[i];
            if (value.value > maxValue) {
                this.maximum = value;
                maxValue = value.value;
            }

            // Only a strictly smaller value replaces the minimum, so among equal speeds the
            // earliest array entry wins.
            if (value.value < minValue) {
                this.minimum = value;
                minValue = value.value;
            }

            ++i;
        }

        // Takes the entry at position length/2 in the given order, e.g. index 3 of 7; an empty
        // array throws here during construction.
        this.middle = this.values[this.values.length / 2];
    }

    @Override
    public final ExposureValue get(int index) {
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
