package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart, which no registry here serves: only what the chart helpers use. */
public class DataSet<T extends Entry> {
    private final List<T> entries;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }
}
