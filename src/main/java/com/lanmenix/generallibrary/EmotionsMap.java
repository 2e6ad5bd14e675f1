/*
 * Builds a position-to-name lookup once, in the constructor, by copying the first EMOTIONS_COUNT
 * entries of Constants.EMOTIONS_STRINGS.
 */
package com.lanmenix.generallibrary;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Maps positions 0 to 17 of Constants.EMOTIONS_ARRAYIDS to their emotion plus intensity names,
 * e.g. 5 to "fearmild", which AddEmotions matches against keys such as "FEARMILD".
 */
public class EmotionsMap {

	private final HashMap<Integer, String> emotionsHashMap = new HashMap<Integer, String>();

	public EmotionsMap(SharedPreferences prefs) {
		for (int i = 0; i < Constants.EMOTIONS_COUNT; i++) {
			emotionsHashMap.put(i, Constants.EMOTIONS_STRINGS[i]);
		}
	}

	/**
	 * Returns the live map rather than a copy, so a caller's change is seen by every other holder.
	 */
	public HashMap<Integer, String> getEmotionsHashMap() {
		return emotionsHashMap;
	}
}
