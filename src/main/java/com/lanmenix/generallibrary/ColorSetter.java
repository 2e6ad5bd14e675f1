/*
 * Each getter turns the stored colour choice into an index into one of six parallel tables and
 * returns that entry, so every colour for one choice comes from the same column. The tables must
 * stay six entries long and in the order of the choices. getDarkTextColor is the only colour that
 * the visually impaired setting overrides. setTextSize reads the size setting on its own.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

/**
 * Colour, drawable and text-size ids for the colour set chosen in the "color" pref ("1".."6"),
 * the "size" pref and the visually impaired setting.
 */
public class ColorSetter {

	/**
	 * Index i holds the dark shade of colour set i + 1; every table follows this order.
	 */
	private static final int[] DARK = {Constants.RGB1DARK, Constants.RGB2DARK, Constants.RGB3DARK,
		Constants.RGB4DARK, Constants.RGB5DARK, Constants.RGB6DARK};
	private static final int[] MEDIUM = {Constants.RGB1MEDIUM, Constants.RGB2MEDIUM, Constants.RGB3MEDIUM,
		Constants.RGB4MEDIUM, Constants.RGB5MEDIUM, Constants.RGB6MEDIUM};
	private static final int[] LIGHT = {Constants.RGB1LIGHT, Constants.RGB2LIGHT, Constants.RGB3LIGHT,
		Constants.RGB4LIGHT, Constants.RGB5LIGHT, Constants.RGB6LIGHT};
	private static final int[] VERY_LIGHT = {Constants.RGB1, Constants.RGB2, Constants.RGB3,
		Constants.RGB4, Constants.RGB5, Constants.RGB6};
	private static final int[] TEXT = {Constants.RGB1TEXT, Constants.RGB2TEXT, Constants.RGB3TEXT,
		Constants.RGB4TEXT, Constants.RGB5TEXT, Constants.RGB6TEXT};
	private static final int[] FILL = {R.drawable.background_fill_history1, R.drawable.background_fill_history2,
		R.drawable.background_fill_history3, R.drawable.background_fill_history4,
		R.drawable.background_fill_history5, R.drawable.background_fill_history6};

	/** Index 0..5 of the chosen colour set; 0 when unset or unknown. */
	private static int colorIndex(Context context) {
		String color = Utilities.getPrefs(Constants.OPT_COLOR, context);
		try {
			// Example: "3" gives index 2. A null pref makes parseInt throw NumberFormatException,
			// which also lands on 0.
			int index = Integer.parseInt(color) - 1;
			// Rejects "0", "7" and other out-of-range numbers. DARK.length bounds every table,
			// since all six have the same length.
			if (index >= 0 && index < DARK.length) {
				return index;
			}
		} catch (NumberFormatException e) {
		}
		return 0;
	}

	public static int getDarkTextColor(Context context) {
		// Checked before the colour set, so it overrides any choice.
		if (Settings.visuallyimpaired(context)) {
			return Constants.RGB_IMPAIRED_WHITE;
		}
		return TEXT[colorIndex(context)];
	}

	public static int getLightTextColor(Context context) {
		// Reads the same table as fetchLightColor, so the two always return the same value.
		return LIGHT[colorIndex(context)];
	}

	public static int getVeryLightTextColor(Context context) {
		return VERY_LIGHT[colorIndex(context)];
	}

	public static int fetchDarkColor(Context context) {
		return DARK[colorIndex(context)];
	}

	public static int fetchMediumColor(Context context) {
		return MEDIUM[colorIndex(context)];
	}

	public static int fetchLightColor(Context context) {
		return LIGHT[colorIndex(context)];
	}

	public static int fetchBGFillDrawable(Context context) {
		return FILL[colorIndex(context)];
	}

	/** Text size in sp for the "size" setting "1".."4". */
	public static float setTextSize(Context context) {
		String size = Settings.size(context);
		// Example: "1" gives 17, "3" gives 22 and "4" gives 26. "2", null or anything else gives
		// 20. The constant goes first in the equals call, so a null size does not throw.
		if ("1".equals(size)) {
			return 17;
		} else if ("3".equals(size)) {
			return 22;
		} else if ("4".equals(size)) {
			return 26;
		}
		return 20;
	}
}
