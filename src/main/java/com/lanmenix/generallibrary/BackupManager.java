/*
 * Wraps the framework backup manager. Each saveToBackup call builds a new framework manager on the
 * activity passed in and signals that the app's data changed. The system later backs the data up
 * through the helpers AppBackupAgent registers.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;

/**
 * Tells Android's backup service that the app's data changed. Built at field initialisation (the
 * activity may still be null there), so the constructor only keeps its argument.
 */
public class BackupManager {

	private Activity activity;

	public BackupManager(Activity activity) {
		this.activity = activity;
	}

	public void saveToBackup(Activity activity) {
		// Uses the argument rather than the stored field, so the field may be null without
		// affecting this call.
		new android.app.backup.BackupManager(activity).dataChanged();
	}
}
