/*
 * Checks that a picker from DatePickerFactory shows its title, opens on the selected day, and
 * keeps its day limits after its arguments pass through a Parcel, as they do on recreation.
 */
package app.ui.datepicker;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;
import com.google.android.material.datepicker.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFactoryTest {
    @Test
    public void aTitledPickerOpensOnTheSelectedDayAndKeepsItsDaysInTheRangeAfterAParcel() {
        // start lies part way into day 20,000, so the checks below fall on day edges.
        long day = 86_400_000L, start = 20_000 * day + 3_600_000L;
        MaterialDatePicker<?> picker = DatePickerFactory.INSTANCE.createDatePicker(start, start + 30 * day, start + 5 * day);
        picker.show(Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager(), null);
        // Idling lets the dialog fragment commit and show before its views are read.
        ShadowLooper.idleMainLooper();
        // The selection is expected to be 20,005 days, the first millisecond of the day holding
        // start plus five days, rather than that instant itself.
        assertEquals("Pick a date " + 20_005 * day, ((TextView) picker.requireDialog().findViewById(R.id.mtrl_picker_title_text))
                .getText() + " " + picker.getSelection());
        Parcel parcel = Parcel.obtain();
        // Writing and reading the arguments rebuilds each Parcelable in them through its CREATOR,
        // as happens on restore.
        picker.requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle(getClass().getClassLoader());
        CalendarConstraints.DateValidator days = saved.keySet().stream().map(saved::get).filter(CalendarConstraints.class::isInstance)
                .map(constraints -> ((CalendarConstraints) constraints).getDateValidator()).findFirst().get();
        // end is start plus 30 days, so day 20,030 begins before end and passes while day 20,031
        // begins after it; day 19,999 ends before start.
        assertEquals("false true true false", days.isValid(19_999 * day) + " " + days.isValid(20_000 * day) + " "
                + days.isValid(20_030 * day) + " " + days.isValid(20_031 * day));
    }
}
