/*
 * Each method has an instance form and a static form, so other screens such as BaseListView can
 * reach the same logic through any BaseActivity. The pref key for custom suggestions depends on
 * the activity's stress or depression mode. populateSuggestionsOrder merges those custom entries
 * with the order kept under SUGGESTIONS_ORDER.
 */
package com.lanmenix.generallibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the points screens (PointsForm, AddCustomPoints): the user's own suggestions and the
 * order in which every suggestion list is shown.
 */
public abstract class BasePoints extends BaseActivity {

	protected List<String> getCustomPoints() {
		return getCustomPoints(this);
	}

	protected ArrayList<String> populateSuggestionsOrder() {
		return populateSuggestionsOrder(this);
	}

	// The user's suggestions, newest first; never null.
	static ArrayList<String> getCustomPoints(BaseActivity activity) {
		// In stress or depression mode the custom list is read from suggestion1, otherwise from
		// pointsList; the other key is not read.
		String key = (activity.stress() || activity.depression()) ? "suggestion1" : "pointsList";
		ArrayList<String> points = new ArrayList<String>();
		for (String s : Utilities.createArrayFromString(Utilities.getPrefs(key, activity))) {
			// Blank entries are dropped.
			if (s.length() != 0) {
				points.add(s);
			}
		}
		return points;
	}

	/**
	 * The stored order ("suggestionsorder") with custom suggestions not yet in it on top. Without a
	 * stored order the default (custom suggestions, then the built-in titles) is stored and
	 * returned, so that deletions and reordering keep. Always a new list.
	 */
	static ArrayList<String> populateSuggestionsOrder(BaseActivity activity) {
		ArrayList<String> custom = getCustomPoints(activity);
		ArrayList<String> order = new ArrayList<String>();
		String stored = Utilities.getPrefs(Constants.SUGGESTIONS_ORDER, activity);
		// A missing order and an empty one are treated alike, and both rebuild the default.
		if (stored == null || stored.length() == 0) {
			order.addAll(custom);
			for (String s : activity.getResources().getStringArray(R.array.suggestionsTitleArray)) {
				// A built-in title equal to a custom suggestion is listed once, at the custom
				// position.
				if (!order.contains(s)) {
					order.add(s);
				}
			}
			// Stored at once, so the next call takes the stored-order branch.
			Utilities.commitPrefs(Constants.SUGGESTIONS_ORDER, Utilities.formatList(order), activity);
			return order;
		}
		for (String s : Utilities.createArrayFromString(stored)) {
			if (s.length() != 0) {
				order.add(s);
			}
		}
		ArrayList<String> result = new ArrayList<String>();
		for (String s : custom) {
			// Example: custom [X, Y] with stored [Y, A, B] gives [X, Y, A, B], and Y keeps the
			// place the stored order gave it. The result check also drops duplicates within the
			// custom list. New entries are not written back here.
			if (!order.contains(s) && !result.contains(s)) {
				result.add(s);
			}
		}
		result.addAll(order);
		return result;
	}
}
