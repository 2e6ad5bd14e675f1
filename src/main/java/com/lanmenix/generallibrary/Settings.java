/*
 * Shows the preference screen built from R.xml.settings, and offers static readers so that other
 * screens need not know keys or defaults. Boolean settings are read through
 * Utilities.getBooleanPrefs, so an unset one counts as false. String settings go through get,
 * which substitutes a default for absent or empty values.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * All settings, kept in the default SharedPreferences. The static getters give the values the
 * screens read; the string ones never return null.
 */
public class Settings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys declared in R.xml.settings must match the Constants read below, or the getters
		// see nothing and return their defaults.
		addPreferencesFromResource(R.xml.settings);
	}

	/** Analytics off. */
	public static boolean nodata(Context context) {
		return Utilities.getBooleanPrefs(Constants.OPT_NODATA, context);
	}

	/** Daily reminder on. */
	public static boolean reminder(Context context) {
		return Utilities.getBooleanPrefs(Constants.OPT_REMINDER, context);
	}

	public static boolean hidestatements(Context context) {
		return Utilities.getBooleanPrefs(Constants.OPT_HIDE_STATEMENTS, context);
	}

	public static boolean visuallyimpaired(Context context) {
		return Utilities.getBooleanPrefs(Constants.OPT_VISUALLY_IMPAIRED, context);
	}

	/** No help dialog before audios and diary pages. */
	public static boolean nodialog(Context context) {
		return Utilities.getBooleanPrefs(Constants.OPT_NODIALOG, context);
	}

	/** No "leave without saving" dialog. */
	public static boolean nosavedialog(Context context) {
		// The key read is OPT_SAVE_REMINDER: true turns the dialog off, and unset leaves it on.
		return Utilities.getBooleanPrefs(Constants.OPT_SAVE_REMINDER, context);
	}

	/** History frame, "1".."4". */
	public static String frame(Context context) {
		return get(Constants.OPT_FRAME, "1", context);
	}

	/** History order, "1" newest first, "2" oldest first. */
	public static String order(Context context) {
		return get(Constants.OPT_ORDER, "1", context);
	}

	/** Text size, "1".."4". */
	public static String size(Context context) {
		return get(Constants.OPT_SIZE, "2", context);
	}

	/** Text style, "1" italic, "2" normal. */
	public static String style(Context context) {
		return get(Constants.OPT_STYLE, "2", context);
	}

	private static String get(String key, String defValue, Context context) {
		String value = Utilities.getPrefs(key, context);
		// An empty string counts as unset, e.g. a stored "" for frame gives the default "1". Any
		// other text is returned as stored, without a range check.
		return value == null || value.length() == 0 ? defValue : value;
	}
}
