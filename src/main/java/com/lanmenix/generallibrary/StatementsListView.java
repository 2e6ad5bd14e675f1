/*
 * A BaseListView set up for picking statements. getExtras takes the current list, and arrayList
 * builds the deduplicated choices. The remaining overrides set the labels, AddStatements as the
 * screen to return to, the extras sent back, and which list features are off.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lets the user check which statements Home displays. The checked rows go back to AddStatements
 * as the "challengeList" extra, which AddStatements stores.
 */
public class StatementsListView extends BaseListView {

	private String challengeList;

	@Override
	protected void getExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras, challengeList stays null, which createArrayFromString treats as
			// empty.
			challengeList = extras.getString("challengeList");
		}
	}

	/**
	 * The statements shown now, then the user's own affirmations of every category, then the
	 * built-in statements, each once.
	 */
	@Override
	protected ArrayList<String> arrayList() {
		ArrayList<String> pool = new ArrayList<String>();
		// The current statements go first, so a statement that is shown now keeps its place at the
		// top even when it also appears later in the pool.
		pool.addAll(Utilities.createArrayFromString(challengeList));
		for (String title : getResources().getStringArray(R.array.examplesTitleArray)) {
			// Each category's own affirmations are kept under its title followed by
			// AddChallenges.CATEGORY_STATEMENTS_PREF, and an unset key adds nothing.
			pool.addAll(Utilities.createArrayFromString(
					Utilities.getPrefs(title + AddChallenges.CATEGORY_STATEMENTS_PREF, this)));
		}
		pool.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.statements)));
		arrayList = new ArrayList<String>();
		for (String statement : pool) {
			// Blank lines and repeats are dropped, keeping the first occurrence, e.g. a pool ["A",
			// "", "B", "A"] gives ["A", "B"].
			if (!statement.equals("") && !arrayList.contains(statement)) {
				arrayList.add(statement);
			}
		}
		return arrayList;
	}

	@Override
	protected Class<?> classToReturn() {
		return AddStatements.class;
	}

	@Override
	protected String text() {
		return "Choose Statements\nto Display";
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
		// There is no check: any selection, including none, is accepted.
		return true;
	}

	/**
	 * An empty choice is passed as "", so AddStatements clears the list and Home falls back to
	 * its built-in statements. "clear" keeps the AddStatements reminder from showing again.
	 */
	@Override
	protected void putExtras(Intent intent) {
		intent.putExtra("challengeList", statements != null ? statements : "");
		intent.putExtra("clear", true);
	}

	@Override
	protected boolean dragListView() {
		// Reordering, the example mode and the points mode are all off for this list.
		return false;
	}

	@Override
	protected String prefFromConstants() {
		return "challengeList";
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
