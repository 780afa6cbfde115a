package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart, which no registry here serves: only what the chart helpers use. */
public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
