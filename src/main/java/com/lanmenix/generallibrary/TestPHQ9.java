/*
 * Supplies only the name by which Scale loads this scale's questions from the database.
 */
package com.lanmenix.generallibrary;

/**
 * The "PHQ-9 Depression Screener" scale. This app ships no questions for it.
 */
public class TestPHQ9 extends Scale {

	@Override
	protected String getScaleName() {
		return "PHQ-9 Depression Screener";
	}
}
