/*
 * Supplies only the name by which Scale loads this scale's questions from the database.
 */
package com.lanmenix.generallibrary;

/**
 * The "Stress Impact Test" scale. This app ships no questions for it.
 */
public class TestStress extends Scale {

	@Override
	protected String getScaleName() {
		return "Stress Impact Test";
	}
}
