/*
 * Uses today's date instead of a typed name as the taking's name, so each day has one test. Other
 * clicks fall back to TestFormName.
 */
package com.lanmenix.generallibrary;

import android.view.View;

/**
 * Starts the test kept under today's date ("Month d, yyyy"); taken again the same day, it goes on
 * with the questions not yet answered.
 */
public class TestFormDate extends TestFormName {

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnNext) {
			// The date comes from Calendar in the device's default time zone, so the day, and with
			// it the taking, changes at local midnight.
			startTest(Utilities.getDateString(System.currentTimeMillis()));
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.testformdate);
		return navDrawerActivityConfiguration;
	}
}
