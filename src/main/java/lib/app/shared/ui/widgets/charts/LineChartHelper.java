package lib.app.shared.ui.widgets.charts;

import android.content.Context;

import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class LineChartHelper {
    private final LineChart chart;

    public LineChartHelper(Context context, LineChart chart) {
        this.chart = chart;
    }

    /** Plots each test's percentage, in the order given. */
    public void setTestPerformances(ArrayList<TestPerformance> testPerformances) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < testPerformances.size(); i++)
            entries.add(new Entry(i, testPerformances.get(i).getPercentage()));
        chart.setData(new LineData(new LineDataSet(entries, "")));
        chart.invalidate();
    }

    public void showNoData() {
        chart.clear();
    }
}
