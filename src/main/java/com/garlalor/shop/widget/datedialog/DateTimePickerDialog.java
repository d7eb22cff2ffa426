/*
 * Wraps a DatePicker in an AlertDialog. The constructor sets the picker to the day of the given
 * millis. The positive button reads the picker back into millis and passes them to the listener
 * set with setOnDateTimeSetListener. With no listener set, confirming does nothing beyond closing
 * the dialog.
 */
package com.garlalor.shop.widget.datedialog;

import java.util.Calendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.garlalor.shop.R;

/**
 * Date picking dialog. "确定" hands the picked day, as millis at 00:00 local time, to the
 * OnDateTimeSetListener.
 */
public class DateTimePickerDialog extends AlertDialog implements
		DialogInterface.OnClickListener {
	private DatePicker mDatePicker;
	private OnDateTimeSetListener mListener;

	public interface OnDateTimeSetListener {
		void OnDateTimeSet(AlertDialog dialog, long date);
	}

	public DateTimePickerDialog(Context context, long date) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.datedialog, null);
		mDatePicker = (DatePicker) view.findViewById(R.id.np_date);
		Calendar c = Calendar.getInstance();
		// Only year, month and day reach the picker, so the time of day in date is dropped.
		c.setTimeInMillis(date);
		mDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		setView(view);
		setButton(BUTTON_POSITIVE, "确定", this);
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener l) {
		mListener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE && mListener != null) {
			// Clearing focus makes the picker commit a value that is still being typed into one of
			// its fields before it is read.
			mDatePicker.clearFocus();
			Calendar c = Calendar.getInstance();
			// clear() zeroes every field, time included, so the result is local midnight; the
			// picker's 0-based month matches Calendar's, so it passes through unchanged.
			c.clear();
			c.set(mDatePicker.getYear(), mDatePicker.getMonth(),
					mDatePicker.getDayOfMonth());
			mListener.OnDateTimeSet(this, c.getTimeInMillis());
		}
	}
}
