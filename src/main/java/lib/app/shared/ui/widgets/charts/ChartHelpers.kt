/*
 * Fills the charting library's line and pie charts from plain values, setting new data and then
 * invalidating so the chart redraws.
 */
package lib.app.shared.ui.widgets.charts

import android.content.Context
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class LineChartHelper(context: Context, private val chart: LineChart) {
    /** Plots each test's percentage, in the order given. */
    fun setTestPerformances(testPerformances: ArrayList<TestPerformance>) {
        // The index becomes x and the percentage becomes y: tests at 80, 55 and 65 plot as (0,
        // 80), (1, 55) and (2, 65). An empty list gives an empty data set.
        val entries = testPerformances.mapIndexed { i, test -> Entry(i.toFloat(), test.percentage) }
        chart.data = LineData(LineDataSet(entries, ""))
        chart.invalidate()
    }

    /**
     * Drops the chart's data entirely, which differs from plotting an empty list.
     */
    fun showNoData() = chart.clear()
}

class PieChartHelper {
    /** Draws one slice a value, in the order given. */
    fun showPieChart(chart: PieChart, values: ArrayList<Float>, context: Context) {
        // Slices are sized by their share of the total, so 75 and 25 draw as three quarters and
        // one quarter.
        chart.data = PieData(PieDataSet(values.map { PieEntry(it) }, ""))
        chart.invalidate()
    }
}
