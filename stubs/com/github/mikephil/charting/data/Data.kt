/** Stand-in for MPAndroidChart's data classes (not served): only what the chart helpers use. */
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)

class PieEntry(value: Float) : Entry(0f, value)

/**
 * Drops the label, which MPAndroidChart's LineDataSet keeps.
 */
class LineDataSet(val entries: List<Entry>, label: String)

class PieDataSet(val entries: List<PieEntry>, label: String)

class LineData(val dataSet: LineDataSet)

class PieData(val dataSet: PieDataSet)
