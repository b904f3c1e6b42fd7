/*
 * Binds a click listener at construction that opens a DatePickerDialog seeded from the target's
 * text and reports the result to the owning activity. The presenter never writes to the target
 * itself; the activity decides what to do with the formatted value or with a cancel. The other
 * lifecycle hooks do nothing.
 */
package presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import activity.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker when the trigger (or the target itself) is clicked. The picked date is
 * formatted with the pattern ("yyyy-MM-dd", "yyyy-MM") and handed to the activity if it is an
 * {@link OnDateTimePickListener}; the picker starts at the target's current date when it parses.
 */
public class DateTimePickerPresenter implements IPresenter {
    private final BaseActivity activity;
    private final View trigger;
    private final TextView target;
    private final SimpleDateFormat format;

    public interface OnDateTimePickListener {
        void onDateTimeSelected(TextView target, String value);

        void onDateTimeCanceled();
    }

    /**
     * The target serves as its own trigger.
     */
    public DateTimePickerPresenter(BaseActivity activity, TextView target, String pattern) {
        this(activity, target, target, pattern);
    }

    public DateTimePickerPresenter(BaseActivity activity, View trigger, TextView target, String pattern) {
        this.activity = activity;
        this.trigger = trigger;
        this.target = target;
        // One formatter both parses the target's text and formats the result, so both use the same
        // pattern.
        this.format = new SimpleDateFormat(pattern, Locale.CHINA);
        onCreate();
    }

    private void showPicker() {
        final Calendar calendar = Calendar.getInstance();
        try {
            // An empty or unparsable text throws ParseException and leaves the calendar at the
            // current moment; with "yyyy-MM" a parsed value starts on day 1.
            calendar.setTime(format.parse(target.getText().toString()));
        } catch (ParseException e) {
            // keep today
        }
        // The month is zero-based in both the dialog and Calendar, so it passes through unchanged.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            calendar.set(year, month, day);
            // If the activity does not implement the listener, the picked value is dropped.
            if (activity instanceof OnDateTimePickListener) {
                ((OnDateTimePickListener) activity).onDateTimeSelected(target, format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(d -> {
            if (activity instanceof OnDateTimePickListener) {
                ((OnDateTimePickListener) activity).onDateTimeCanceled();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate() {
        trigger.setOnClickListener(v -> showPicker());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
