package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart, which no registry here serves: only what the chart helpers use. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet dataSet) {
        super(dataSet);
    }
}
