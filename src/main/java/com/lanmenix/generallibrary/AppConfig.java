/*
 * Reports one build switch, read straight from the compile-time value Constants.ADSPACE.
 */
package com.lanmenix.generallibrary;

/**
 * Switches of one app build. Ads show when Constants.ADSPACE is on.
 */
public class AppConfig {

	public boolean isUseAds() {
		return Constants.ADSPACE;
	}
}
