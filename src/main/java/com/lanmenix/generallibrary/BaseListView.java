/*
 * onCreate fixes the order of steps. It reads the diaryForm flag from the intent, then calls the
 * subclass's getExtras, arrayList to build the rows, loadList to bind them with saved checks
 * restored, and init to set captions and buttons. Save asks saveAndValidate; only if that passes
 * does SaveSelections gather the result, start the target and finish this screen. Clear either
 * resets the stored suggestion order (drag lists) or unchecks every row. Lists pass through prefs
 * as single strings, split with createArrayFromString and joined with formatList.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Base of the list screens: a checkable list of arrayList with a title and two buttons
 * (btnSave, btnClear). Subclasses supply the rows, captions and what Save does.
 */
public abstract class BaseListView extends BaseActivity {

	/**
	 * The list that loadList bound; the Save listener and getSavedItems read checks from it.
	 */
	protected ListView lv;
	/**
	 * Rows in the order shown. Indices here match list positions, which checkListItems relies on.
	 */
	protected ArrayList<String> arrayList;
	/**
	 * Set by SaveSelections just before putExtras, so a subclass can pass it on in the intent.
	 */
	protected String statements;
	/**
	 * True only when the intent's diaryForm extra is true; missing extras leave it false.
	 */
	protected boolean diaryForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() is null when the intent carries no extras.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			diaryForm = extras.getBoolean("diaryForm");
		}
		// Runs before arrayList, so a subclass can use its extras while building rows.
		getExtras();
		arrayList = arrayList();
		loadList();
		init();
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.listview);
		return navDrawerActivityConfiguration;
	}

	// Looked up on every call, because DragNDropListActivity swaps the layout after onCreate.
	public ListView getListView() {
		return (ListView) findViewById(R.id.list);
	}

	public ListAdapter getListAdapter() {
		return getListView().getAdapter();
	}

	public void setListAdapter(ListAdapter adapter) {
		getListView().setAdapter(adapter);
	}

	protected abstract void getExtras();

	protected abstract ArrayList<String> arrayList();

	protected abstract Class<?> classToReturn();

	protected abstract String text();

	protected abstract String button();

	protected abstract String button2();

	protected abstract boolean saveAndValidate(ListView lv);

	protected abstract void putExtras(Intent intent);

	protected abstract boolean dragListView();

	protected abstract String prefFromConstants();

	protected abstract boolean exampleListView();

	protected abstract boolean pointsListView();

	protected void loadList() {
		lv = getListView();
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, arrayList));
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Checks are restored after the adapter is set. A null prefFromConstants leaves every row
		// unchecked.
		checkListItems(lv, prefFromConstants());
	}

	// Checks the rows stored under listPref.
	protected void checkListItems(ListView lv, String listPref) {
		if (listPref != null) {
			ArrayList<String> saved = Utilities.createArrayFromString(Utilities.getPrefs(listPref, this));
			for (String s : saved) {
				// A saved entry no longer in the list gives -1 and is skipped. With duplicate
				// rows, only the first copy is checked.
				int item = arrayList.indexOf(s);
				if (item >= 0) {
					lv.setItemChecked(item, true);
				}
			}
		}
	}

	protected void init() {
		((TextView) findViewById(R.id.listTitle)).setText(text());
		((Button) findViewById(R.id.btnSave)).setText(button());
		((Button) findViewById(R.id.btnClear)).setText(button2());
		// Listeners are set on every init call, replacing any earlier ones.
		setupSaveClearOnClickListeners();
		initAll();
	}

	protected void setupSaveClearOnClickListeners() {
		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A false result keeps the user on this screen with the checks intact.
				if (saveAndValidate(lv)) {
					SaveSelections(classToReturn());
				}
			}
		});

		Button btnClear = (Button) findViewById(R.id.btnClear);
		btnClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (dragListView()) {
					// Reset: back to the default order.
					Utilities.commitPrefs(Constants.SUGGESTIONS_ORDER, null, BaseListView.this);
					// arrayList is called again after the pref is cleared, and loadList binds a
					// new adapter over its result.
					arrayList = arrayList();
					loadList();
				} else {
					// clearChoices does not redraw the checkboxes on its own, so invalidateViews
					// refreshes the visible rows.
					lv.clearChoices();
					lv.invalidateViews();
				}
			}
		});
	}

	protected void SaveSelections(Class<?> target) {
		// Computed before putExtras, so subclasses can put statements into the intent.
		statements = statementMethod();
		// The to-do picker opened from the journal goes back to the journal.
		if (diaryForm && pointsListView()) {
			target = DiarySwipe.class;
		}
		Intent intent = new Intent(this, target);
		putExtras(intent);
		startActivity(intent);
		// finish removes this picker, so Back from the target does not return to it.
		finish();
	}

	protected String statementMethod() {
		// Drag lists save their current row order instead of a selection and return null.
		if (dragListView()) {
			Utilities.commitPrefs(Constants.SUGGESTIONS_ORDER, Utilities.formatList(arrayList), this);
			return null;
		}
		return getSavedItems();
	}

	// The checked rows joined with "\n", or null when none is checked.
	protected String getSavedItems() {
		// Starts as null, so no checked row gives null rather than an empty string. Example: rows
		// A, B, C with A and C checked give "A\nC".
		String selectedItems = null;
		for (int i = 0, count = lv.getAdapter().getCount(); i < count; i++) {
			if (lv.isItemChecked(i)) {
				String item = (String) lv.getItemAtPosition(i);
				selectedItems = (selectedItems == null) ? item : selectedItems + "\n" + item;
			}
		}
		return selectedItems;
	}

	// The text of the single checked row, or null.
	protected String savedItem() {
		// Only meaningful in single-choice mode. In any other choice mode ListView returns
		// INVALID_POSITION, which gives null here.
		int position = lv.getCheckedItemPosition();
		if (position == ListView.INVALID_POSITION) {
			return null;
		}
		return (String) lv.getItemAtPosition(position);
	}

	// Removes the first entry equal to savedItem from the list stored under prefs.
	protected void saveCustomPrefs(String savedItem, String prefs) {
		ArrayList<String> list = Utilities.createArrayFromString(Utilities.getPrefs(prefs, this));
		// ArrayList.remove(Object) drops only the first equal entry. A missing item leaves the
		// list unchanged, yet it is still written back and a backup is requested.
		list.remove(savedItem);
		Utilities.commitPrefs(prefs, Utilities.formatList(list), this);
		saveToBackup(this);
	}

	protected ArrayList<String> createCustomArrayList(String list) {
		ArrayList<String> items = new ArrayList<String>();
		for (String s : Utilities.createArrayFromString(list)) {
			// Empty entries are dropped, so a blank piece never becomes a row.
			if (s.length() != 0) {
				items.add(s);
			}
		}
		return items;
	}

	// The custom words under emotionListTitle, then the built-in words of that emotion and intensity.
	protected ArrayList<String> getEmotionsArray(String emotionListTitle) {
		ArrayList<String> emotions = createCustomArrayList(Utilities.getPrefs(emotionListTitle, this));
		// Starts at 0, so a title that matches no emotion falls back to the first emotion's
		// built-in words.
		int id = 0;
		for (int i = 0; i < Constants.EMOTIONS_STRINGS.length; i++) {
			// Case-insensitive, so the pref key may differ in case from the constant.
			// EMOTIONS_ARRAYIDS must stay parallel to EMOTIONS_STRINGS.
			if (Constants.EMOTIONS_STRINGS[i].equalsIgnoreCase(emotionListTitle)) {
				id = i;
				break;
			}
		}
		// Built-in words are appended after the custom ones, in array order.
		Collections.addAll(emotions, getResources().getStringArray(Constants.EMOTIONS_ARRAYIDS[id]));
		return emotions;
	}

	protected ArrayList<String> populateSuggestionsOrder() {
		// Delegates to BasePoints, so both bases share one ordering and its stored pref.
		return BasePoints.populateSuggestionsOrder(this);
	}

	protected String getChallengeListName(int belief) {
		// Uses the same key scheme as BaseBeliefs, so challenges saved there are found here.
		return BaseBeliefs.challengeListName(belief);
	}

	protected ArrayList<String> getChallengesToDelete(int belief) {
		// Returns only the user's own challenges with empty entries dropped; built-in challenges
		// are not included.
		return createCustomArrayList(Utilities.getPrefs(getChallengeListName(belief), this));
	}
}
