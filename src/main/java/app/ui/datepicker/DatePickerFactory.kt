/*
 * Builds a Material date picker whose calendar is bounded by the given start and end times, with a
 * localized title and a preselected date.
 */
package app.ui.datepicker

import co.valmera.acme.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.CustomDateValidator
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

object DatePickerFactory {

    fun createDatePicker(
        startDate: Long,
        endDate: Long,
        selectedDate: Long
    ): MaterialDatePicker<*> {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilderRange = CalendarConstraints.Builder()
        // Start and end only limit which months can be paged to; per-day enabling is left to
        // CustomDateValidator, given the same bounds.
        constraintsBuilderRange.setStart(startDate)
        constraintsBuilderRange.setEnd(endDate)
        constraintsBuilderRange.setValidator(CustomDateValidator(startDate, endDate))
        builder.setCalendarConstraints(constraintsBuilderRange.build())
        builder.setTitleText(ValmeraApplication.instance.getString(R.string.pick_a_date))
        builder.setSelection(selectedDate)
        // The star-projected return type hides the Long selection that datePicker() produces.
        return builder.build() // your datePicker is here
    }
}
