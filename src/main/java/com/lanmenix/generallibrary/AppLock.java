/*
 * onCreate builds the config and hands the database to the static DataBase holder. The framework
 * calls it before any activity is created, so screens can read both from their first onCreate.
 */
package com.lanmenix.generallibrary;

import android.app.Application;

/**
 * The application object: keeps the lock flag for the whole process (locked at start, so a set
 * password is asked at the first guarded drawer choice), the app's config and its data store.
 */
public class AppLock extends Application {

	/**
	 * Kept only in memory, so a new process always starts locked again.
	 */
	private boolean locked = true;
	private AppConfig config;

	@Override
	public void onCreate() {
		super.onCreate();
		config = loadAppConfig();
		DataBase.setDataBase(loadDataBase());
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public AppConfig getConfig() {
		return config;
	}

	protected AppConfig loadAppConfig() {
		return new AppConfig();
	}

	protected DataInterface loadDataBase() {
		// The base returns null, so DataBase holds null unless a subclass overrides this hook.
		return null;
	}
}
