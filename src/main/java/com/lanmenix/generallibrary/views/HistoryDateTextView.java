/*
 * Colours a TextView from user settings when it is inflated. A frame setting of "1" picks the very
 * light text colour, and any other value picks the dark one. ColorSetter returns colour resource
 * ids, which are resolved through getResources().getColor. The text size changes only in
 * visually-impaired mode.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class HistoryDateTextView extends TextView {

	public HistoryDateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (Settings.frame(context).equalsIgnoreCase("1")) setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
		else setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
		if (Settings.visuallyimpaired(context)) setTextSize(ColorSetter.setTextSize(context));
	}

}
