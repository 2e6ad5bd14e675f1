/*
 * Screen with two actions, both needing the current password in the password field: remove it by
 * storing an empty string, or replace it once the new value passes Password.checkNewPassword. Each
 * success stores the preference, shows a toast and closes the screen.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

/**
 * Changes or removes the stored password once the current one is given. An empty "password"
 * preference means no password.
 */
public class PasswordReset extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onResume() {
		super.onResume();
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// An empty fragment is added only on first creation; after recreation the fragment
			// manager restores it.
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.passwordreset);
		return navDrawerActivityConfiguration;
	}

	private void init() {
		initAll();
		nullCheckAndSetButton(R.id.btnEnterNew, this);
		nullCheckAndSetButton(R.id.noPassword, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Other ids go only to the base class handler.
		if (id != R.id.btnEnterNew && id != R.id.noPassword) {
			return;
		}
		String current = ((EditText) findViewById(R.id.password)).getText().toString();
		// Compared exactly as typed, case included; on a mismatch neither action runs.
		if (!current.equals(Utilities.getPrefs("password", this))) {
			Utilities.showToastText(this, "WRONG PASSWORD");
		} else if (id == R.id.noPassword) {
			// Removal never reads the new-password fields.
			Utilities.commitPrefs("password", "", this);
			Utilities.showToastText(this, "PASSWORD REMOVED");
			finish();
		} else {
			String password = ((EditText) findViewById(R.id.passwordNew)).getText().toString();
			String retyped = ((EditText) findViewById(R.id.reenterNew)).getText().toString();
			// Same rules as a first password: both fields must match and hold at least six
			// characters.
			String message = Password.checkNewPassword(password, retyped);
			if (message != null) {
				Utilities.showToastText(this, message);
			} else {
				Utilities.commitPrefs("password", password, this);
				Utilities.showToastText(this, "PASSWORD CHANGED");
				finish();
			}
		}
	}
}
