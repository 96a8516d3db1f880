/*
 * Describes one exposure setting as a numeric amount plus a text label for display.
 */
package com.evbeto.android.corecamera.common;

public interface ExposureValue {
    double amount();

    String label();
}
