/*
 * Holds one questionnaire's state across a taking. loadQuestions fills questionList from the
 * database by scale name. pruneQuestions then removes the questions this taking already answered,
 * and getScore totals the stored answers. Questions must be loaded before pruning, since pruning
 * works on the loaded list.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A questionnaire: its questions (from the database), the questions still to answer for one
 * taking of the test, and its score.
 */
public abstract class Scale {

	protected List<Question> questionList = new ArrayList<Question>();
	private List<Integer> answerList = new ArrayList<Integer>();

	/** The name the scale is stored under, as TestFactory names it. */
	protected abstract String getScaleName();

	public void loadQuestions(Context context) {
		questionList = new ArrayList<Question>(DataBase.getDataBase().getQuestionList(getScaleName()));
	}

	/**
	 * Drops the questions already answered in this taking of the test, so that it goes on after
	 * them. The answer list gets one place (0) per question left.
	 */
	public void pruneQuestions(Context context, String testInstanceID) {
		ArrayList<Integer> answered = DataBase.getDataBase().getAnsweredQuestion(Integer.parseInt(testInstanceID));
		// The loop walks backwards so that removing index i does not shift the questions still to
		// be checked.
		for (int i = questionList.size() - 1; i >= 0; i--) {
			if (answered.contains(questionList.get(i).number)) {
				questionList.remove(i);
			}
		}
		// This runs after removal, so e.g. 10 loaded questions with 4 answered leave 6 zeros.
		answerList = new ArrayList<Integer>(Collections.nCopies(questionList.size(), 0));
	}

	/** The answers (0..4) given in this session, by position in questionList. */
	public List<Integer> getAnswerList() {
		return answerList;
	}

	/** The total of the stored answers of a taking: each answer 1..5 counts 0..4. */
	int getScore(int testId) {
		int score = 0;
		// The stored answers of the taking are read with the second argument 1, whichever subclass
		// this is. E.g. answers 3, 5 and 1 give 2 + 4 + 0 = 6.
		for (Question question : DataBase.getDataBase().getQuestionAnswerList(testId, 1)) {
			score += question.answer - 1;
		}
		return score;
	}
}
