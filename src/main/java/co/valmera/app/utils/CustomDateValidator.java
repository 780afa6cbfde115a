package co.valmera.app.utils;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.concurrent.TimeUnit;

/** Lets a day be picked only when it lies within [start, end], both in epoch milliseconds. */
public class CustomDateValidator implements CalendarConstraints.DateValidator {
    public static final Creator<CustomDateValidator> CREATOR = new Creator<CustomDateValidator>() {
        @Override
        public CustomDateValidator createFromParcel(Parcel in) {
            return new CustomDateValidator(in.readLong(), in.readLong());
        }

        @Override
        public CustomDateValidator[] newArray(int size) {
            return new CustomDateValidator[size];
        }
    };

    private final long start;
    private final long end;

    public CustomDateValidator(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean isValid(long date) {
        // The picker passes the day's first millisecond (UTC): the day of start counts from any time of it.
        return date <= end && date + TimeUnit.DAYS.toMillis(1) > start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }
}
