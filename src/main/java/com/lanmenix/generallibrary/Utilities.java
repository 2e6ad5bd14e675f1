/*
 * Static helpers for preferences, dialogs, toasts, list text and view reads. The preference
 * readers go through getAll() and convert what they find, so a key written as one type can be read
 * as another. E.g. a boolean stored as the text "true" still reads as true. Lists travel as
 * newline-joined text: formatList writes it and createArrayFromString reads it back. The nullCheck
 * readers return null or 0 instead of throwing when a view is absent or of another type.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Static helpers shared by every screen. All preferences live in the default SharedPreferences,
 * the same store that Settings and HomeActivity read.
 */
public class Utilities {

	private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
		"July", "August", "September", "October", "November", "December"};

	private static SharedPreferences prefs(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	/** Stores value under key; a null value removes the key. */
	public static void commitPrefs(String key, String value, Context ctx) {
		SharedPreferences.Editor editor = prefs(ctx).edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes synchronously before returning, so a read straight after sees the new
		// value.
		editor.commit();
	}

	public static void commitPrefs(String key, int value, Context ctx) {
		prefs(ctx).edit().putInt(key, value).commit();
	}

	public static void commitPrefs(String key, long value, Context ctx) {
		prefs(ctx).edit().putLong(key, value).commit();
	}

	public static void commitPrefs(String key, boolean value, Context ctx) {
		prefs(ctx).edit().putBoolean(key, value).commit();
	}

	public static void commitLongPrefs(String key, long value, Context ctx) {
		commitPrefs(key, value, ctx);
	}

	/** Kept as a long (rounded), because the keys are read back with getLongPrefs. */
	public static void commitDoublePrefs(String key, double value, Context ctx) {
		// E.g. 2.5 is stored as 3 and 2.4 as 2, so the fraction is lost.
		commitPrefs(key, Math.round(value), ctx);
	}

	/** The stored value, or null when the key is absent. Values of another type come back as text. */
	public static String getPrefs(String key, Context ctx) {
		// Reading through getAll avoids the ClassCastException that getString throws for a key
		// stored as another type. E.g. a stored int 5 comes back as "5".
		Object value = prefs(ctx).getAll().get(key);
		return value == null ? null : value.toString();
	}

	public static String getDesignPrefs(String key, Context ctx) {
		return getPrefs(key, ctx);
	}

	public static int getIntPrefs(String key, Context ctx) {
		// The value is narrowed to int, so a stored long beyond the int range wraps around.
		return (int) getLongPrefs(key, ctx);
	}

	public static long getLongPrefs(String key, Context ctx) {
		Object value = prefs(ctx).getAll().get(key);
		// Any Number is accepted, so keys written by the int and the long commitPrefs both read
		// back.
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof String) {
			try {
				// Numbers stored as text parse too. Text that is not a number, like an absent key
				// or a boolean, gives 0.
				return Long.parseLong((String) value);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	public static boolean getBooleanPrefs(String key, Context ctx) {
		return getBoolean(key, false, ctx);
	}

	public static boolean getBooleanPrefsDefaultTrue(String key, Context ctx) {
		return getBoolean(key, true, ctx);
	}

	private static boolean getBoolean(String key, boolean defValue, Context ctx) {
		Object value = prefs(ctx).getAll().get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			// parseBoolean is true only for "true" in any letter case. Any other text gives false,
			// not defValue.
			return Boolean.parseBoolean((String) value);
		}
		return defValue;
	}

	public static void showToastText(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
	}

	public static void openDialog(String title, int textResId, Activity activity) {
		openDialog(title, activity.getString(textResId), activity);
	}

	/** An information dialog with a single OK button. */
	public static void openDialog(String title, String text, Activity activity) {
		// This reuses the terms dialog layout, whose R.id.terms TextView holds the text. The null
		// listener means OK just dismisses the dialog.
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_terms, null);
		((TextView) view.findViewById(R.id.terms)).setText(text);
		new AlertDialog.Builder(activity)
			.setTitle(title)
			.setView(view)
			.setPositiveButton("OK", null)
			.show();
	}

	public static int convertDpToPixel(int dp, Context ctx) {
		// The result is rounded to the nearest pixel, e.g. at density 1.5, 10 dp gives 15 px and 3
		// dp gives 4.5, which rounds to 5.
		return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
	}

	public static ArrayList<String> createArrayFromStringList(String[] array) {
		ArrayList<String> list = new ArrayList<String>();
		if (array != null) {
			for (String s : array) {
				list.add(s);
			}
		}
		return list;
	}

	/** Splits newline-separated text; null or "" gives an empty list. */
	public static ArrayList<String> createArrayFromString(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text == null || text.length() == 0) {
			return list;
		}
		// split drops trailing empty strings, so formatList's output splits back into exactly its
		// items, e.g. "a\nb\n" gives [a, b]. Blank lines inside the text stay as empty items.
		for (String s : text.split("\n")) {
			list.add(s);
		}
		return list;
	}

	/** Each item followed by "\n". */
	public static String formatList(ArrayList<String> list) {
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			// The last item also ends with "\n", which createArrayFromString ignores when
			// splitting.
			sb.append(s).append("\n");
		}
		return sb.toString();
	}

	public static String formatListWithLineSpace(ArrayList<String> list) {
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			// Read back with createArrayFromString, this text gives an empty item between each
			// pair of items, e.g. "a\n\nb\n\n" gives [a, "", b].
			sb.append(s).append("\n\n");
		}
		return sb.toString();
	}

	/** Month name for a zero-based month (0 = January). */
	public static String getMonth(int month) {
		// A month outside 0..11 throws ArrayIndexOutOfBoundsException; Calendar.MONTH always gives
		// a value in range.
		return MONTHS[month];
	}

	/** "Month d, yyyy" for the given time. */
	public static String getDateString(long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		// The day is not zero-padded, so the fifth of a month reads as "5" rather than "05". The
		// string is built in the device's default time zone.
		return getMonth(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.DAY_OF_MONTH) + ", "
				+ cal.get(Calendar.YEAR);
	}

	public static String nullCheckGetEditText(int id, Activity activity) {
		View view = activity.findViewById(id);
		// instanceof is false for null, so a missing id and a view of another type both give null.
		return view instanceof EditText ? ((EditText) view).getText().toString() : null;
	}

	public static String nullCheckGetText(int id, Activity activity) {
		View view = activity.findViewById(id);
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	public static String nullCheckGetSpinnerText(int id, Activity activity) {
		View view = activity.findViewById(id);
		// The result is null when the view is absent, is not a Spinner, or has nothing selected.
		if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
			return ((Spinner) view).getSelectedItem().toString();
		}
		return null;
	}

	public static int nullCheckGetSpinnerInt(int id, Activity activity) {
		View view = activity.findViewById(id);
		if (view instanceof Spinner) {
			// This returns the position, not the value. With nothing selected, a Spinner gives
			// INVALID_POSITION (-1), while a missing view gives 0.
			return ((Spinner) view).getSelectedItemPosition();
		}
		return 0;
	}
}
