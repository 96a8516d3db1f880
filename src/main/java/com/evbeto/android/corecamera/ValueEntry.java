package com.evbeto.android.corecamera;

public final class ValueEntry {

    private double value;
    private double weight;
    private int id;
    private int status;

    ValueEntry() {
    }

    public ValueEntry(int id, double value) {
        // Status starts at -2 and weight at -1, values distinct from any ordinary count or weight.
        this.status = -2;
        this.id = id;
        this.weight = -1;
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public final double getWeight() {
        return weight;
    }

    public final int getId() {
        return id;
    }
}
