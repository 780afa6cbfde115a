/*
 * Limits a Material date picker to the days from the one holding start through the one holding
 * end, and travels with the picker's constraints as a Parcelable. For example, with start part way
 * into day 20,000 and end 30 days later, day 19,999 fails, days 20,000 and 20,030 pass, and day
 * 20,031 fails.
 */
package co.valmera.app.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.concurrent.TimeUnit

/** Lets a day be picked only when it lies within [start, end], both in epoch milliseconds. */
class CustomDateValidator(private val start: Long, private val end: Long) : CalendarConstraints.DateValidator {

    // The picker passes the day's first millisecond (UTC): the day of start counts from any time of it.
    override fun isValid(date: Long) = date <= end && date + TimeUnit.DAYS.toMillis(1) > start

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeLong(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomDateValidator> {
            // Kotlin evaluates the arguments left to right, so the first long read is start and
            // the second is end, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CustomDateValidator(parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<CustomDateValidator>(size)
        }
    }
}
