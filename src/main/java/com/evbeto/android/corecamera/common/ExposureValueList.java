/*
 * Gives indexed access to a fixed set of exposure values, along with their smallest, largest and
 * middle entries.
 */
package com.evbeto.android.corecamera.common;

public interface ExposureValueList {
    ExposureValue get(int index);

    ExposureValue max();

    ExposureValue middle();

    ExposureValue min();

    int size();
}
