/*
 * Drives four NumberPickers whose integer values, not their labels, hold the choice. The date
 * spinner is a day offset from mFirstDay, am/pm is 0 or 1, the hour is 0 to 11 and the minute 0 to
 * 59. setCurrentDate rebuilds the 365 date labels and moves every spinner to the given time. A
 * user change runs one shared listener, which swaps the hour labels on an am/pm change and then
 * reports through onDateTimeChanged.
 */
package com.galdera.cloudhomelist.userpackage.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.galdera.cloudhomelist.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择控件: 日期(从当前日期起一年内)、上午/下午、小时(12 小时制)和分钟。
 * 每次改变时, 把所选的 24 小时制小时以 "hour" 存入 SharedUtil, 再回调 12 小时制的 hourOfDay;
 * DateTimePickerDialog 读取 "hour", 大于 11 时给 hourOfDay 加 12。
 */
public class DateTimePicker extends FrameLayout {

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimePicker view, int year, int month, int dayOfMonth,
                               int hourOfDay, int minute);
    }

    private static final int DAYS = 365;
    private static final String[] AM_PM = {"上午", "下午"};
    private static final String[] AM_HOURS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    /**
     * Index 0 reads "12" so noon shows as 12 under the second am/pm entry, while the spinner value
     * stays 0 and the stored hour is 1*12+0 = 12.
     */
    private static final String[] PM_HOURS = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    private static final String[] MINUTES = new String[60];

    static {
        for (int i = 0; i < 60; i++) {
            MINUTES[i] = String.format(Locale.CHINA, "%02d", i);
        }
    }

    private final NumberPicker mDateSpinner;
    private final NumberPicker mAmPmSpinner;
    private final NumberPicker mHourSpinner;
    private final NumberPicker mMinuteSpinner;
    /** The first day shown by the date spinner. */
    private final Calendar mFirstDay = Calendar.getInstance();
    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    public DateTimePicker(Context context) {
        super(context);
        inflate(context, R.layout.date_time_picker, this);
        mDateSpinner = (NumberPicker) findViewById(R.id.dtp_date);
        mAmPmSpinner = (NumberPicker) findViewById(R.id.dtp_ampm);
        mHourSpinner = (NumberPicker) findViewById(R.id.dtp_hour);
        mMinuteSpinner = (NumberPicker) findViewById(R.id.dtp_minute);

        mDateSpinner.setMinValue(0);
        mDateSpinner.setMaxValue(DAYS - 1);
        mDateSpinner.setWrapSelectorWheel(false);
        mAmPmSpinner.setDisplayedValues(AM_PM);
        mAmPmSpinner.setMinValue(0);
        mAmPmSpinner.setMaxValue(1);
        mHourSpinner.setDisplayedValues(AM_HOURS);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(11);
        mMinuteSpinner.setDisplayedValues(MINUTES);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(59);
        // Runs before any listener is attached, so the initial values never reach a callback.
        setCurrentDate(System.currentTimeMillis());

        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mAmPmSpinner) {
                    // Only the labels change. An hour value of 3 stays 3, so switching to the
                    // second entry turns it into 15 in the stored hour.
                    mHourSpinner.setDisplayedValues(newVal == 1 ? PM_HOURS : AM_HOURS);
                }
                onDateTimeChanged();
            }
        };
        mDateSpinner.setOnValueChangedListener(changed);
        mAmPmSpinner.setOnValueChangedListener(changed);
        mHourSpinner.setOnValueChangedListener(changed);
        mMinuteSpinner.setOnValueChangedListener(changed);
    }

    /**
     * Shows date; its day becomes the first day of the date spinner. The listener is not called.
     */
    public void setCurrentDate(long date) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(date);
        // mFirstDay keeps the full timestamp, time of day included, but only its year, month and
        // day are read later. The label loop steps a clone, so mFirstDay itself does not move.
        mFirstDay.setTimeInMillis(date);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);
        Calendar day = (Calendar) mFirstDay.clone();
        String[] days = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            days[i] = format.format(day.getTime());
            // Adding to DAY_OF_YEAR rolls over month and year ends, so later entries can fall in
            // the next calendar year.
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        mDateSpinner.setDisplayedValues(days);
        mDateSpinner.setValue(0);
        int hour = current.get(Calendar.HOUR_OF_DAY);
        // Splits a 24-hour hour: 15 gives am/pm 1 and hour index 3, and 0 gives 0 and 0.
        mAmPmSpinner.setValue(hour / 12);
        mHourSpinner.setDisplayedValues(hour > 11 ? PM_HOURS : AM_HOURS);
        mHourSpinner.setValue(hour % 12);
        mMinuteSpinner.setValue(current.get(Calendar.MINUTE));
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback) {
        mOnDateTimeChangedListener = callback;
    }

    private void onDateTimeChanged() {
        Calendar day = (Calendar) mFirstDay.clone();
        day.add(Calendar.DAY_OF_YEAR, mDateSpinner.getValue());
        // Stored before the listener runs, so a listener that reads "hour" sees this change. For
        // example, am/pm 1 with hour 5 stores 17.
        SharedUtil.putInt(getContext(), "hour", mAmPmSpinner.getValue() * 12 + mHourSpinner.getValue());
        if (mOnDateTimeChangedListener != null) {
            // month is Calendar's zero-based month, so January is 0. hourOfDay is the 12-hour
            // spinner value, not the stored 24-hour hour.
            mOnDateTimeChangedListener.onDateTimeChanged(this, day.get(Calendar.YEAR),
                    day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH),
                    mHourSpinner.getValue(), mMinuteSpinner.getValue());
        }
    }
}
