/*
 * Lock screen built on AppLock that keeps the base app configuration and supplies this app's Data
 * as the database interface.
 */
package com.lanmenix.happiness;

import com.lanmenix.generallibrary.AppConfig;
import com.lanmenix.generallibrary.AppLock;
import com.lanmenix.generallibrary.DataInterface;

public class HappinessAppLock extends AppLock {
	
	@Override
	protected AppConfig loadAppConfig() {
		return super.loadAppConfig();
	}

	@Override
	protected DataInterface loadDataBase() {
		return new Data(this);
	}

}
