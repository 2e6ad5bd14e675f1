/*
 * Shows the user's chosen statements and sends them to a list screen for editing. init takes a
 * challengeList intent extra, saves it to preferences and backup, and falls back to the stored
 * preference when no extra is given. The text view is shown only when the resulting list is
 * non-empty. The add button passes the current list to StatementsListView.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public class AddStatements extends BaseActivity implements View.OnClickListener {
	private static final String STATEMENTS_REMINDER = "statementsReminder";

	/**
	 * Holds the list from the intent extra, or from the challengeList preference when the extra is
	 * absent or empty; it is forwarded to the list screen.
	 */
	private String challengeList;
	private boolean clear;

	@Override
    protected void onResume() {
    	super.onResume();
    	init();
	} 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set only if savedInstanceState is null
		if (savedInstanceState == null) {
		    getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, new Fragment())
			.commit();
		    }
		// A launch with the clear extra set to true skips the reminder dialog.
		if (!getIntent().getBooleanExtra("clear", false)) {
			boolean noReminder = Utilities.getBooleanPrefs(STATEMENTS_REMINDER,
					this);
			if (!noReminder) {
				openDialog(R.string.choosingstatements,
						"ADDING STATEMENTS", STATEMENTS_REMINDER, this);
			}
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.addstatements);
        return navDrawerActivityConfiguration;
	}
	

	private void init() {
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			challengeList = extras.getString("challengeList");
			// The launching intent keeps its extras, so each resume commits the same extra again
			// and calls saveToBackup.
			if (challengeList != null) {// transfer the statements if not null
				commitStatementsPrefs(challengeList);
			}
			clear = extras.getBoolean("clear");
		}
		removeAds();
		//put this after the commit prefs so any new info will be updated
		if (challengeList == null || 
				challengeList.equalsIgnoreCase("")) {
			// get list of statements from prefs
			challengeList = Utilities.getPrefs("challengeList", this);
		}
		initAll();
		nullCheckAndSetButton(R.id.addStatements, this);
		nullCheckAndSetButton(R.id.helpStatements, this);
		
		// A non-empty list makes the text view visible with its contents; otherwise the view is
		// hidden.
		if (challengeList != null && !challengeList.equalsIgnoreCase("")) {
			final TextView txtList = (TextView) findViewById(R.id.list);
			txtList.setVisibility(View.VISIBLE);
			txtList.setText(challengeList);
		} else if (challengeList != null && !challengeList.equalsIgnoreCase("")) {
			final TextView txtList = (TextView) findViewById(R.id.list);
			txtList.setVisibility(View.VISIBLE);
			txtList.setText(challengeList);
		} else {
			final TextView txtList = (TextView) findViewById(R.id.list);
			txtList.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		final int id = v.getId();
		
		if (id == R.id.addStatements) {
			Intent i = new Intent(this,
					StatementsListView.class);
			// The current list goes along so StatementsListView starts from what is shown here.
			i.putExtra("challengeList", challengeList);
			startActivity(i);
		} else if (id == R.id.helpStatements) {
			Utilities.openDialog("ADDING STATEMENTS",R.string.choosingstatements, this);
		}
	}

	protected void commitStatementsPrefs(String challengeList) {
		Utilities.commitPrefs("challengeList", challengeList, this);
		saveToBackup(this);
	}
	@Override
	String getWebAddress() {
		return "http://www.selfhelp.example/articles_all.htm";
	}
}
