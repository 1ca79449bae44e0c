/*
 * A tap opens a date picker; choosing a date stores it and opens a time picker; choosing a time
 * hands the stored date and the picked time to the activity as five strings.
 */
package listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.telnoro.xciptv.ChannelPickerActivity;

/** The schedule dialog's date button (6): asks for a date, then a time, and shows them (updateLabels). */
public final class ActivityClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    private final ChannelPickerActivity activity;
    private int year, month, day;

    public ActivityClickListener(ChannelPickerActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The picker's months count from zero, while the activity keeps months counting from one,
        // so one is subtracted here.
        new DatePickerDialog(activity, this, activity.currentYear, activity.currentMonth - 1, activity.currentDay).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        this.year = year;
        // Converted back to a month counted from one: choosing March gives 2, which is stored as
        // 3.
        this.month = month + 1;
        this.day = day;
        // The last argument shows the time picker in 24-hour form.
        new TimePickerDialog(activity, this, activity.currentHour, activity.currentMinute, true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // No zero padding is added: 9:05 arrives as "9" and "5".
        activity.updateLabels(String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(hour), String.valueOf(minute));
    }
}
