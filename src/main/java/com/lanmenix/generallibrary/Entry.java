/*
 * Plain mutable record of one day's score with public fields and no checks; a writer sets points
 * and pointsText separately, and nothing keeps them in step.
 */
package com.lanmenix.generallibrary;

/**
 * The points of one day, keyed by its date string ("Month d, yyyy", as Utilities.getDateString
 * builds it).
 */
public class Entry {

	/** Row id; 0 for a day not saved yet. */
	public long id;
	public String date;
	public int points;
	/** The completed items, one a line. */
	public String pointsText;
	/** The day in milliseconds; 0 when the writer has none, and the store takes it from date. */
	public long dateMillis;
}
