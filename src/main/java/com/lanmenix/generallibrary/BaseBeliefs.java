/*
 * Builds belief names from prefs and manages each belief's challenge list, which is stored as one
 * newline-joined string pref. getBeliefMap is the single source of titles: beliefsSharedPreference
 * turns it into an ordered list, and openChallengesDialog uses it for the dialog title.
 * getChallengePref builds the new list value for the key that challengeListName gives.
 */
package com.lanmenix.generallibrary;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared belief helpers for AddChallenges and CustomizeBeliefs. A belief's title is the user's
 * "belief" plus index pref when set, otherwise its DEFAULT_BELIEF_STRINGS entry.
 */
public abstract class BaseBeliefs extends BaseActivity {

	/**
	 * Beliefs 0 to 30. When a pref is unset, DEFAULT_BELIEF_STRINGS needs an entry at that index,
	 * or the fallback throws ArrayIndexOutOfBoundsException.
	 */
	private static final int BELIEFS_COUNT = 31;

	protected HashMap<Integer, String> getBeliefMap() {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < BELIEFS_COUNT; i++) {
			String belief = Utilities.getPrefs("belief" + i, this);
			// An empty string counts as unset, so clearing a custom name brings back the default.
			if (belief == null || belief.equals("")) {
				belief = Constants.DEFAULT_BELIEF_STRINGS[i];
			}
			map.put(i, belief);
		}
		return map;
	}

	protected ArrayList<String> beliefsSharedPreference() {
		HashMap<Integer, String> map = getBeliefMap();
		ArrayList<String> beliefs = new ArrayList<String>();
		// Indices are read in order, so position i of the list is belief i.
		for (int i = 0; i < BELIEFS_COUNT; i++) {
			beliefs.add(map.get(i));
		}
		return beliefs;
	}

	protected String getChallengeListName(int beliefId) {
		return challengeListName(beliefId);
	}

	/**
	 * The pref key of the user's challenges for a belief, e.g. "challenge1" for belief 0. Static so
	 * that the list screens use the same key.
	 */
	static String challengeListName(int beliefId) {
		// One-based, so belief 5 is stored under challenge6.
		return "challenge" + (beliefId + 1);
	}

	/**
	 * The stored list with newChallenge put on top.
	 */
	protected String getChallengePref(String prefName, String newChallenge) {
		String currentList = Utilities.getPrefs(prefName, this);
		// Example: stored "A\nB" with new "C" gives "C\nA\nB". With nothing stored the result is
		// just "C", so no trailing newline appears.
		if (currentList != null && !currentList.equals("")) {
			return newChallenge + "\n" + currentList;
		}
		return newChallenge;
	}

	/**
	 * The user's challenges for the belief, then the built-in ones (only beliefs 0 to 15 have them).
	 */
	protected void openChallengesDialog(int beliefId) {
		ArrayList<String> list = Utilities.createArrayFromString(
				Utilities.getPrefs(getChallengeListName(beliefId), this));
		// Beliefs at or past the end of CHALLENGE_ARRAYIDS get only the user's own challenges.
		if (beliefId < Constants.CHALLENGE_ARRAYIDS.length) {
			list.addAll(Utilities.createArrayFromStringList(
					getResources().getStringArray(Constants.CHALLENGE_ARRAYIDS[beliefId])));
		}
		String text = Utilities.formatListWithLineSpace(list);
		// When both sources give nothing, the placeholder is shown instead of an empty dialog.
		if (text == null || text.equals("")) {
			text = "NO CHALLENGES YET";
		}
		Utilities.openDialog("CHALLENGES: " + getBeliefMap().get(beliefId), text, this);
	}
}
