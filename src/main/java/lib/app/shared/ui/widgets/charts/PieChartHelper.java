package lib.app.shared.ui.widgets.charts;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PieChartHelper {
    /** Draws one slice a value, in the order given. */
    public void showPieChart(PieChart chart, ArrayList<Float> values, Context context) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (Float value : values)
            entries.add(new PieEntry(value));
        chart.setData(new PieData(new PieDataSet(entries, "")));
        chart.invalidate();
    }
}
