package com.evbeto.android.corecamera;

public final class ValueEntry {

    private double aperture;
    private double shutterSpeed;
    private int iso;
    private int status;

    ValueEntry() {
    }

    public ValueEntry(int iso, double aperture) {
        // Status starts at -2 and the shutter speed at -1, values that no real status or speed takes.
        this.status = -2;
        this.iso = iso;
        this.shutterSpeed = -1;
        this.aperture = aperture;
    }

    public final double getAperture() {
        return aperture;
    }

    public final void setAperture(double aperture) {
        this.aperture = aperture;
    }

    public final double getShutterSpeed() {
        return shutterSpeed;
    }

    public final int getIso() {
        return iso;
    }
}
