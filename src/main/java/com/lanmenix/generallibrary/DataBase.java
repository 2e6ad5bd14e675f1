/*
 * Static holder for one shared data store: code in this package sets it, any code reads it, and a
 * read before the set returns null.
 */
package com.lanmenix.generallibrary;

/**
 * Holds the one data store of the app, loaded by AppLock when the application starts.
 */
public class DataBase {

	private static DataInterface dataBase;

	static void setDataBase(DataInterface db) {
		dataBase = db;
	}

	public static DataInterface getDataBase() {
		return dataBase;
	}
}
