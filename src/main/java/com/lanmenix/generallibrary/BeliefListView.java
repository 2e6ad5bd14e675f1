/*
 * getExtras reads the diary page's current three beliefs before arrayList builds rows from the
 * belief prefs, and loadList then checks them. Save accepts at most three checked names, writes
 * them to irrationalBelief1DiaryForm through irrationalBelief3DiaryForm, requests a backup and
 * returns to DiarySwipe.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lets the user pick up to three irrational beliefs for the diary's beliefs page. The names are
 * the user's "belief" plus index prefs where set, otherwise the default names; "Positives"
 * (index 0) is not a belief to pick here.
 */
public class BeliefListView extends BaseListView {
	private static final int MAX_BELIEFS = 3;
	/**
	 * One slot per page belief. A missing extra leaves null, which matches no row.
	 */
	private String[] irrationalBeliefs = new String[MAX_BELIEFS];

	@Override
	protected void getExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (int i = 0; i < MAX_BELIEFS; i++) {
				// Keys are one-based: slot 0 reads irrationalBelief1.
				irrationalBeliefs[i] = extras.getString("irrationalBelief" + (i + 1));
			}
		}
	}

	@Override
	protected ArrayList<String> arrayList() {
		// Assigns the field as well as returning it; onCreate then stores the same list in it
		// again.
		arrayList = new ArrayList<String>();
		// Starts at 1, so list position p is belief p + 1.
		for (int i = 1; i < Constants.DEFAULT_BELIEF_STRINGS.length; i++) {
			String belief = Utilities.getPrefs("belief" + i, this);
			if (belief == null || belief.equals("")) {
				belief = Constants.DEFAULT_BELIEF_STRINGS[i];
			}
			arrayList.add(belief);
		}
		return arrayList;
	}

	/**
	 * The beliefs already on the diary page start checked.
	 */
	@Override
	protected void loadList() {
		super.loadList();
		// Beliefs are matched by text, so a page belief whose name has since changed stays
		// unchecked.
		for (String belief : irrationalBeliefs) {
			int item = arrayList.indexOf(belief);
			if (item >= 0) {
				lv.setItemChecked(item, true);
			}
		}
	}

	@Override
	protected Class<?> classToReturn() {
		return DiarySwipe.class;
	}

	@Override
	protected String text() {
		return "Choose up to 3\nIrrational Beliefs";
	}

	@Override
	protected String button() {
		return "Add";
	}

	@Override
	protected String button2() {
		return "Clear";
	}

	/**
	 * More than three checked beliefs are refused with a toast. Otherwise the checked beliefs, in
	 * list order, replace the page's irrational beliefs.
	 */
	@Override
	protected boolean saveAndValidate(ListView lv) {
		ArrayList<String> chosen = Utilities.createArrayFromString(getSavedItems());
		// Example: four checked rows give a size of 4, so the toast shows and false comes back
		// with nothing saved.
		if (chosen.size() > MAX_BELIEFS) {
			Utilities.showToastText(this, "Choose no more than 3 beliefs.");
			return false;
		}
		for (int i = 0; i < MAX_BELIEFS; i++) {
			// Unused slots are written with null. Example: two chosen beliefs fill slots 1 and 2,
			// and slot 3 gets null.
			String belief = i < chosen.size() ? chosen.get(i) : null;
			Utilities.commitPrefs("irrationalBelief" + (i + 1) + "DiaryForm", belief, this);
		}
		saveToBackup(this);
		return true;
	}

	@Override
	protected void putExtras(Intent intent) {
	}

	@Override
	protected boolean dragListView() {
		// Not a drag list, so Clear just unchecks the rows.
		return false;
	}

	@Override
	protected String prefFromConstants() {
		// No pref restores checks in loadList; the extras do that in the override instead.
		return null;
	}

	@Override
	protected boolean exampleListView() {
		return false;
	}

	@Override
	protected boolean pointsListView() {
		// false, so SaveSelections always uses classToReturn, whatever diaryForm is.
		return false;
	}
}
