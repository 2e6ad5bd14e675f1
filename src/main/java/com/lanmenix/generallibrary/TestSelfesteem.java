/*
 * Supplies the name under which loadQuestions looks up this scale's questions; everything else
 * comes from Scale.
 */
package com.lanmenix.generallibrary;

/**
 * The "What Is Your Self-Concept?" scale. This app ships no questions for it.
 */
public class TestSelfesteem extends Scale {

	@Override
	protected String getScaleName() {
		return "What Is Your Self-Concept?";
	}
}
