/*
 * Plain data holder: the constructor sets number and text, and answer stays 0 until whoever reads
 * a taking's answers assigns it.
 */
package com.lanmenix.generallibrary;

/**
 * One item of a questionnaire: its number within its scale (1 for the first), its text and, where
 * read with the answers of a test, the answer given (0 when none).
 */
public class Question {

	public int number;
	public String text;
	public int answer;

	public Question(int number, String text) {
		this.number = number;
		this.text = text;
	}
}
