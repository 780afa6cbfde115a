package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (not served): only what the chart helpers use. */
public class PieDataSet {
    public final List<PieEntry> entries;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }
}
