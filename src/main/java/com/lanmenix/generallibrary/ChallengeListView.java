/*
 * arrayList walks every belief index. For each it adds the user's challenges and then, where
 * CHALLENGE_ARRAYIDS has an entry, the built-in ones. Save stores the checked rows under
 * statements and returns to DiarySwipe.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lets the user pick challenge statements for the diary's challenge page: each belief's own
 * challenges, then its built-in ones. The choice goes to "statements", which the page appends to
 * its challenge text.
 */
public class ChallengeListView extends BaseListView {

	@Override
	protected void getExtras() {
	}

	@Override
	protected ArrayList<String> arrayList() {
		arrayList = new ArrayList<String>();
		for (int i = 0; i < Constants.DEFAULT_BELIEF_STRINGS.length; i++) {
			// Within each belief the custom challenges come before the built-in ones, and beliefs
			// keep their index order.
			arrayList.addAll(getChallengesToDelete(i));
			// Beliefs past the end of CHALLENGE_ARRAYIDS have no built-in challenges.
			if (i < Constants.CHALLENGE_ARRAYIDS.length) {
				Collections.addAll(arrayList, getResources().getStringArray(Constants.CHALLENGE_ARRAYIDS[i]));
			}
		}
		return arrayList;
	}

	@Override
	protected Class<?> classToReturn() {
		return DiarySwipe.class;
	}

	@Override
	protected String text() {
		return "Choose Challenges\nto Add";
	}

	@Override
	protected String button() {
		return "Add";
	}

	@Override
	protected String button2() {
		return "Clear";
	}

	@Override
	protected boolean saveAndValidate(ListView lv) {
		// Stores null when nothing is checked. The method always returns true, so Save always
		// leaves this screen.
		Utilities.commitPrefs("statements", getSavedItems(), this);
		return true;
	}

	@Override
	protected void putExtras(Intent intent) {
	}

	@Override
	protected boolean dragListView() {
		return false;
	}

	@Override
	protected String prefFromConstants() {
		// No pref restores checks, so the list starts unchecked every time.
		return null;
	}

	@Override
	protected boolean exampleListView() {
		return false;
	}

	@Override
	protected boolean pointsListView() {
		return false;
	}
}
