package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served): only what the chart helpers use. */
public class LineData {
    public final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
