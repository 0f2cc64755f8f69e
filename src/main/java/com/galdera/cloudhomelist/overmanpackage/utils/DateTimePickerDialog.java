/*
 * Wraps a DateTimePicker view in an AlertDialog and keeps the chosen moment in one Calendar, which
 * is handed to a listener as epoch milliseconds when the confirm button is pressed. The
 * constructor seeds the Calendar and the picker from the given time, and each later picker change
 * rewrites the Calendar and refreshes the title.
 */
package com.galdera.cloudhomelist.overmanpackage.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.Calendar;

/**
 * 日期时间选择对话框
 */
@SuppressWarnings("deprecation")
public class DateTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {
    // 回调接口
    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long date);
    }

    private com.galdera.cloudhomelist.userpackage.utils.DateTimePicker mDateTimePicker;
    // 回调接口
    private OnDateTimeSetListener mOnDateTimeSetListener;
    /**
     * Overwritten in the constructor with the caller's time, then shared by the change listener,
     * the title and the confirm handler.
     */
    private Calendar mDate = Calendar.getInstance();
    private boolean mIs24HourView;

    /**
     * Creates a new date time picker dialog.
     */
    public DateTimePickerDialog(Context context, long date) {
        super(context);
        mDateTimePicker = new com.galdera.cloudhomelist.userpackage.utils.DateTimePicker(context);
        setView(mDateTimePicker);
        mDateTimePicker
                .setOnDateTimeChangedListener(new com.galdera.cloudhomelist.userpackage.utils.DateTimePicker.OnDateTimeChangedListener() {
                    public void onDateTimeChanged(
                            com.galdera.cloudhomelist.userpackage.utils.DateTimePicker view, int year, int month,
                            int dayOfMonth, int hourOfDay, int minute) {
                        mDate.set(Calendar.YEAR, year);
                        mDate.set(Calendar.MONTH, month);
                        mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // When the int SharedUtil holds under "hour" exceeds 11, 12 is added to
                        // the picker's hour: a stored 14 with hourOfDay 3 gives HOUR_OF_DAY 15.
                        if (SharedUtil.getInt(getContext(), "hour") >11) {
                            mDate.set(Calendar.HOUR_OF_DAY, hourOfDay+12);
                        }else {
                            mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        }
                        mDate.set(Calendar.MINUTE, minute);
                        updateTitle(mDate.getTimeInMillis());
                        // The key is cleared after every change, so the shift above depends on it
                        // being stored again before the next change.
                        SharedUtil.clearData(getContext(),"hour");
                    }
                });

        mDate.setTimeInMillis(date);
        // Seconds are zeroed because the picker reports only year through minute and would never
        // reset them.
        mDate.set(Calendar.SECOND, 0);
        mDateTimePicker.setCurrentDate(mDate.getTimeInMillis());

        // Only this button reports a result, through onClick; the cancel button has no listener,
        // so cancelling delivers nothing.
        setButton("确定", this);
        setButton2("取消", (OnClickListener) null);

        // Read before the next line so that the first title follows the device's 12- or 24-hour
        // setting.
        mIs24HourView = DateFormat.is24HourFormat(this.getContext());
        updateTitle(mDate.getTimeInMillis());
    }

    /**
     * Set the callback that will be called when the date is confirmed.
     */
    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    // 更新显示的标题
    private void updateTitle(long date) {
        int flag = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY;
        flag |= mIs24HourView ? DateUtils.FORMAT_24HOUR
                : DateUtils.FORMAT_12HOUR;
        setTitle("预约时间: " + DateUtils.formatDateTime(this.getContext(), date, flag));
    }

    // 按下确定按钮事件
    public void onClick(DialogInterface dialog, int which) {
        // With no listener set, confirming closes the dialog without reporting the time.
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(this, mDate.getTimeInMillis());
        }
    }
}
