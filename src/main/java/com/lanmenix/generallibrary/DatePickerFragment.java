/*
 * Builds a platform date dialog from the fragment's arguments and passes the user's pick to a
 * listener stored beforehand.
 */
package com.lanmenix.generallibrary;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Date picker dialog opened on the day given by the arguments "year", "month" (zero-based) and
 * "day". The chosen day goes to the listener set with setCallBack.
 */
public class DatePickerFragment extends DialogFragment {
	private OnDateSetListener ondateSet;

	/**
	 * The listener is read only when onCreateDialog builds the dialog, so set it before the
	 * fragment is shown.
	 */
	public void setCallBack(OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		return new DatePickerDialog(getActivity(), ondateSet, args.getInt("year"),
				args.getInt("month"), args.getInt("day"));
	}
}
