/** Stand-in for MPAndroidChart's charts (not served): plain views that keep the data they are given. */
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData

open class Chart<T>(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Only stores the data, while MPAndroidChart's setData also sets up a value formatter and
     * recalculates the chart.
     */
    var data: T? = null

    fun clear() {
        data = null
        invalidate()
    }
}

class LineChart(context: Context, attrs: AttributeSet?) : Chart<LineData>(context, attrs)

class PieChart(context: Context, attrs: AttributeSet?) : Chart<PieData>(context, attrs)
