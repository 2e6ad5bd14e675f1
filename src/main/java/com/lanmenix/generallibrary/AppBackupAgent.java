/*
 * Registers two backup helpers when the agent starts. One covers the shared-preferences file named
 * by Constants.PREFSFILE, under the key from BACKUPPREFS. The other covers the data file named by
 * DATAFILE, under DATANAME.
 */
package com.lanmenix.generallibrary;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * The backup agent the manifest names: backs up the preferences and the database whose changes
 * BackupManager.saveToBackup announces.
 */
public class AppBackupAgent extends BackupAgentHelper {

	@Override
	public void onCreate() {
		addHelper(getString(Constants.BACKUPPREFS),
				new SharedPreferencesBackupHelper(this, getString(Constants.PREFSFILE)));
		// FileBackupHelper takes file names relative to the app's files directory.
		addHelper(Constants.DATANAME, new FileBackupHelper(this, getString(Constants.DATAFILE)));
	}
}
