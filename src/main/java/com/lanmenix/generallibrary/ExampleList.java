/*
 * List screen whose titles, definitions and articles come from three string arrays handed to
 * BaseList. Tapping a category opens ExampleListView with the position, the category resource and
 * the diary flag. When started with "examplelist" true, it forwards straight to DiarySwipe and
 * closes.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;

/**
 * Categories of example statements. A category opens ExampleListView; when that screen comes
 * back here after Add ("examplelist"), the user is sent on to the diary, which merges the chosen
 * statements into the affirmation.
 */
public class ExampleList extends BaseList {
	private boolean diaryForm;
	private boolean exampleList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// exampleList is assigned only in getExtras, so the redirect happens only if getExtras ran
		// during super.onCreate.
		if (exampleList) {
			Intent intent = new Intent(this, DiarySwipe.class);
			// CLEAR_TOP with SINGLE_TOP returns to a DiarySwipe already in the task and delivers
			// the intent to it, instead of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected String getListTitle() {
		return "EXAMPLE STATEMENTS";
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.examplesTitleArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.examplesDefinitionArray;
	}

	@Override
	protected int getArticleArrayResId() {
		return R.array.examplesArticleArray;
	}

	@Override
	protected String getRead() {
		return null;
	}

	@Override
	protected void launchArticleActivity(int position) {
		Intent intent = new Intent(this, ExampleListView.class);
		intent.putExtra("position", position);
		intent.putExtra("category", getCategoryResId(position));
		// Forwards the diaryForm extra this screen received, unchanged.
		intent.putExtra("diaryForm", diaryForm);
		startActivity(intent);
	}

	@Override
	protected void getExtras() {
		Bundle extras = getIntent().getExtras();
		// Without extras both flags stay false and the list shows normally.
		if (extras != null) {
			diaryForm = extras.getBoolean("diaryForm");
			exampleList = extras.getBoolean("examplelist");
		}
	}
}
