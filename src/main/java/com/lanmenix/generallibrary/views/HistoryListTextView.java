/*
 * Styles a TextView from user settings when it is inflated. It always uses the dark text colour
 * and ColorSetter's text size. Visually-impaired mode sets a black background and takes precedence
 * over a frame value of "1", which sets a light background; otherwise the background stays as it
 * was. A style value of "1" makes the text italic.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class HistoryListTextView extends TextView {

	public HistoryListTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
		setTextSize(ColorSetter.setTextSize(context));
		if (Settings.visuallyimpaired(context)) setBackgroundColor(getResources().getColor(Constants.RGB_IMPAIRED_BLACK));
		else if (Settings.frame(context).equalsIgnoreCase("1")) setBackgroundColor(getResources().getColor(ColorSetter.getLightTextColor(context)));
		if (Settings.style(context).equalsIgnoreCase("1")) setTypeface(null, Typeface.ITALIC);
	    else setTypeface(null, Typeface.NORMAL);
	}	
}
