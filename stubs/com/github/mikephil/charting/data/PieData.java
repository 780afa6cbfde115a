package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served): only what the chart helpers use. */
public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
