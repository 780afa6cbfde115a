package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (not served): only what the chart helpers use. */
public class LineDataSet {
    public final List<Entry> entries;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }
}
