/*
 * Opens a date-time picker that starts at the current time and, when it reports a chosen time,
 * writes that time into a TextView. Static helpers turn epoch milliseconds into day, hour or
 * minute text. Each formatter uses the device's default locale and time zone.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.overmanpackage.utils.DateTimePickerDialog;

import java.text.SimpleDateFormat;

public class GetMyTime {

	/**
	 * Despite sharing the class name, this is an ordinary void method rather than a constructor,
	 * so it must be called on an instance.
	 */
	public void GetMyTime(Context context,final TextView textView) {

		// 弹出日期时间选择框
		DateTimePickerDialog dateTimePicKDialog = new DateTimePickerDialog(
				context, System.currentTimeMillis());
		dateTimePicKDialog
				.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
					@Override
					public void OnDateTimeSet(AlertDialog dialog, long date) {
						// The instance formatter is used here, so the view gets the full date and
						// time with two spaces before the hour.
						textView.setText(getStringDate(date));
					}
				});
		dateTimePicKDialog.show();
		// This is called after show(); it stops a touch outside the dialog from dismissing it.
		dateTimePicKDialog.setCanceledOnTouchOutside(false);

	}

	// / <summary>
	// / 将long型时间转换为这样式：yyyy-MM-dd  HH:mm
	// / </summary>
	// / <param name="time"></param>
	// / <returns></returns>
	public String getStringDate(Long time) {
		// A new SimpleDateFormat per call avoids sharing one across threads; for example, 0L in
		// UTC gives 1970-01-01  00:00.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		// A null time is neither a Date nor a Number, so format throws IllegalArgumentException.
		String dateString = formatter.format(time);
		return dateString;
	}

	// / <summary>
	// / 将long型时间转换为这样式：dd
	// / </summary>
	// / <param name="time"></param>
	// / <returns></returns>
	public static String getStringDay(Long time) {
		// The day of the month is zero-padded; the 5th gives 05.
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		String dayString = formatter.format(time);
		return dayString;
	}

	// / <summary>
	// / 将long型时间转换为这样式：HH
	// / </summary>
	// / <param name="time"></param>
	// / <returns></returns>
	public static String getStringHour(Long time) {
		// Uses the 24-hour clock, so the range is 00 to 23.
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		String hourString = formatter.format(time);
		return hourString;
	}

	// / <summary>
	// / 将long型时间转换为这样式：mm
	// / </summary>
	// / <param name="time"></param>
	// / <returns></returns>
	public static String getStringMinute(Long time) {
		// Lower-case mm means minutes; MM would mean month.
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
		String minuteString = formatter.format(time);
		return minuteString;
	}

}
