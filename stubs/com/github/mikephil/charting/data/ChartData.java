package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart, which no registry here serves: only what the chart helpers use. */
public class ChartData<T extends DataSet<?>> {
    private final T dataSet;

    public ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public T getDataSet() {
        return dataSet;
    }
}
