/*
 * A nav-drawer screen showing the terms text. getNavDrawerConfiguration supplies the layout,
 * onCreate adds a placeholder fragment once, and onResume fills R.id.terms.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

/**
 * Shows the terms of use text (R.string.termsofuse).
 */
public class TermsOfUse extends BaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		// initAll runs before the lookup on each resume, and the text is set again every time the
		// screen returns.
		initAll();
		TextView terms = (TextView) findViewById(R.id.terms);
		terms.setText(getString(R.string.termsofuse));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// The fragment is added only on a first start; after recreation the fragment manager
			// restores it itself.
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.termsofuse);
		return navDrawerActivityConfiguration;
	}
}
