/*
 * Supplies the name under which loadQuestions looks up this scale's questions; everything else
 * comes from Scale.
 */
package com.lanmenix.generallibrary;

/**
 * The "Why Are You Jealous Test?" scale. This app ships no questions for it.
 */
public class TestJealousy extends Scale {

	@Override
	protected String getScaleName() {
		return "Why Are You Jealous Test?";
	}
}
