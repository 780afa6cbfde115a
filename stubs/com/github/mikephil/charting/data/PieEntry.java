package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served): only what the chart helpers use. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0, value);
    }
}
