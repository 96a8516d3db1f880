/*
 * Holds one mutable name and value, printed as name=value; a null field prints as the word null.
 */
package com.evbeto.android.corecamera.common;

public final class NameValuePair {
    public String name;
    public String value;

    public NameValuePair() {
        super();
    }

    @Override
    public final String toString() {
        return String.format("%s=%s", this.name, this.value);
    }
}
