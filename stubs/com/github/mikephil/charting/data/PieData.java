package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart, which no registry here serves: only what the chart helpers use. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
