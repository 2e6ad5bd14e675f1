/*
 * An activity whose onResume runs the shared initAll setup and then fills txtUpdates with the
 * version string, a blank line and the change notes. The drawer configuration names aboutupdates
 * as the main layout. onCreate puts an empty fragment in content_frame only on a first start.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

/**
 * Shows the app's version and what changed (R.string.app_version and R.string.updates).
 */
public class AboutUpdates extends BaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		initAll();
		// The text is set here rather than in onCreate, after initAll, so it is written again
		// every time the screen comes back to the front.
		TextView updates = (TextView) findViewById(R.id.txtUpdates);
		updates.setText(getString(R.string.app_version) + "\n\n" + getString(R.string.updates));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bundle means a first start. After a recreation the fragment manager restores the
		// existing fragment, so replacing it again is skipped.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.aboutupdates);
		return navDrawerActivityConfiguration;
	}
}
