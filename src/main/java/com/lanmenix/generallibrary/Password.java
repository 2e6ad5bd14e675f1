/*
 * Screen that reads two text fields when Enter is pressed, checks them with checkNewPassword and
 * stores the result as a preference. The check is static and package-visible so PasswordReset
 * applies the same rules. Buttons are wired in onResume through init, after the base class sets up
 * its views.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

/**
 * Sets the app password: typed twice, at least MIN_LENGTH characters, kept in the default
 * preference "password". BaseActivity treats a shorter stored value as no password.
 */
public class Password extends BaseActivity implements View.OnClickListener {

	private static final int MIN_LENGTH = 6;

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
		navDrawerActivityConfiguration.setMainLayout(R.layout.password);
		return navDrawerActivityConfiguration;
	}

	private void init() {
		initAll();
		// Runs on every resume, so the listener is set again each time the screen returns.
		nullCheckAndSetButton(R.id.btnEnter, this);
	}

	@Override
	public void onClick(View v) {
		// Base handling runs first for shared buttons; only btnEnter is handled here.
		super.onClick(v);
		if (v.getId() == R.id.btnEnter) {
			String password = ((EditText) findViewById(R.id.password)).getText().toString();
			String retyped = ((EditText) findViewById(R.id.password2)).getText().toString();
			String message = checkNewPassword(password, retyped);
			if (message != null) {
				Utilities.showToastText(this, message);
			} else {
				Utilities.commitPrefs("password", password, this);
				Utilities.showToastText(this, "PASSWORD SAVED");
				finish();
			}
		}
	}

	/**
	 * Returns the message that refuses a new password typed as password and again as retyped, or
	 * null when it may be stored.
	 */
	static String checkNewPassword(String password, String retyped) {
		// Matching is checked before length, so "abc" against "abd" reports the mismatch, while
		// "abc" typed twice reports the length rule.
		if (!password.equals(retyped)) {
			return "PASSWORDS DO NOT MATCH";
		}
		// Length counts chars: "12345" is refused and "123456" accepted.
		if (password.length() < MIN_LENGTH) {
			return "PASSWORD MUST HAVE AT LEAST " + MIN_LENGTH + " CHARACTERS";
		}
		return null;
	}
}
