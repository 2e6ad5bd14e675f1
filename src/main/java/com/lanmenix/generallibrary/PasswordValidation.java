/*
 * Gates the app behind the stored password. onCreate places an empty fragment once, and
 * getNavDrawerConfiguration supplies the layout. onResume wires the Enter button each time the
 * screen shows. On a click, the field is compared with the "password" preference. A match returns
 * to the caller; a miss clears the field and shows a toast.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

/**
 * The lock gate, started for a result by BaseActivity.passwordActivity(). Only the stored
 * password sets RESULT_OK, on which BaseActivity unlocks the app.
 */
public class PasswordValidation extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the Enter button is wired again whenever the screen comes
		// back from the background.
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.passwordvalidation);
		return navDrawerActivityConfiguration;
	}

	private void init() {
		initAll();
		nullCheckAndSetButton(R.id.btnEnter, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btnEnter) {
			EditText txtPassword = (EditText) findViewById(R.id.password);
			String password = Utilities.getPrefs("password", this);
			// A null preference, meaning no password is stored, never matches, so the screen stays
			// open. The comparison is exact and case-sensitive.
			if (password != null && password.equals(txtPassword.getText().toString())) {
				setResult(RESULT_OK);
				finish();
			} else {
				// The field is cleared so that the next attempt starts empty.
				txtPassword.setText("");
				Utilities.showToastText(this, "WRONG PASSWORD");
			}
		}
	}
}
