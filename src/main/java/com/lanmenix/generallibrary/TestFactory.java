/*
 * Maps a scale name, compared ignoring case, to a new Scale instance and to that scale's question
 * count. A name that matches none of the five literals gives null from createScale and 0 from
 * getNumberQuestions.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

public class TestFactory {
	/**
	 * A null name throws NullPointerException at the first comparison.
	 */
	public static Scale createScale(String scale) {

		if (scale.equalsIgnoreCase("PHQ-9 Depression Screener"))
			return new TestPHQ9();
		else if (scale.equalsIgnoreCase("Why Are You Jealous Test?"))
			return new TestJealousy();
		else if (scale.equalsIgnoreCase("Your Happiness Assessment"))
			return new TestHappiness();
		else if (scale.equalsIgnoreCase("What Is Your Self-Concept?"))
			return new TestSelfesteem();
		else if (scale.equalsIgnoreCase("Stress Impact Test"))
			return new TestStress();

		return null;
	}
	/**
	 * For example, "stress impact test" matches only the last check, which returns 30.
	 */
	public static int getNumberQuestions(String scale){
		int number = 0;
		if (scale.equalsIgnoreCase("PHQ-9 Depression Screener"))
			number = 9;
		if (scale.equalsIgnoreCase("Why Are You Jealous Test?"))
			number = 62;
		if (scale.equalsIgnoreCase("Your Happiness Assessment"))
			number = 119;
		if (scale.equalsIgnoreCase("What Is Your Self-Concept?"))
			number = 47;
		if (scale.equalsIgnoreCase("Stress Impact Test"))
			number = 30;
		return number;
	}
	/**
	 * Reads the testscales string array through the given Context's resources.
	 */
	static String[] getScaleArray(Context context){
		return context.getResources().
				getStringArray(R.array.testscales);
	}


}
