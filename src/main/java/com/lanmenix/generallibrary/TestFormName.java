/*
 * Maps a name to a stored user id and opens QuestionActivity with that id as the testInstanceID
 * extra. onClick checks the entry, then startTest looks up the id, creates the record when it is
 * absent and hands over. TestFormDate reuses startTest with a date instead of a name.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

/**
 * Asks for the name a taking of the test is kept under and starts the questions for it. The same
 * name again goes on with the questions not yet answered.
 */
public class TestFormName extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
		// initAll runs before the button lookup, so the layout from getNavDrawerConfiguration is
		// in place.
		initAll();
		nullCheckAndSetButton(R.id.btnNext, this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnNext) {
			// The name is trimmed, so a name of only spaces counts as empty, and " Day1 " and
			// "Day1" pick the same taking.
			String name = ((EditText) findViewById(R.id.userName)).getText().toString().trim();
			if (name.length() == 0) {
				Utilities.showToastText(this, "PLEASE ENTER A NAME");
			} else {
				startTest(name);
			}
		} else {
			super.onClick(v);
		}
	}

	/** Starts QuestionActivity for the taking stored under name, storing it first if it is new. */
	protected void startTest(String name) {
		DataInterface db = DataBase.getDataBase();
		int id = db.getUserID(name);
		// An id of 0 means no user has this name. After createUser, the lookup runs again to get
		// the new id.
		if (id == 0) {
			db.createUser(name);
			id = db.getUserID(name);
		}
		Intent intent = new Intent(this, QuestionActivity.class);
		// The id is passed as text, and QuestionDisplay and Scale parse it back with
		// Integer.parseInt.
		intent.putExtra("testInstanceID", String.valueOf(id));
		startActivity(intent);
		// The form is finished so that Back from the questions does not return to it.
		finish();
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.testformname);
		return navDrawerActivityConfiguration;
	}
}
