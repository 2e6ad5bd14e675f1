/*
 * Drives the question screen for one Scale. displayQuestion either shows the question at an index
 * or, once the last question has been answered and is asked for again, ends the test. answers
 * keeps this session's choices so that goBack can restore the checked radio button. saveAnswer
 * also writes each answer to the database under the question's own number and the taking's id.
 * questionNumber records the position last shown, and it is what decides the end of the test.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the questions of a scale on the question screen and keeps the answers given. When the last
 * question is shown again after it was answered (QuestionActivity's Next on the last question), the
 * test is complete: its score is stored and shown.
 */
public class QuestionDisplay {

	/**
	 * These are the radio buttons in answer order: answer n checks RADIO_IDS[n - 1], so stored
	 * answers must be 1..5.
	 */
	private static final int[] RADIO_IDS = {R.id.rad1, R.id.rad2, R.id.rad3, R.id.rad4, R.id.rad5};

	private Scale scale;
	/** 1-based position in the scale's question list of the question shown, 0 before any. */
	private int questionNumber;
	/** Answers 1..5 saved in this session, by position in the question list. */
	private HashMap<Integer, Integer> answers = new HashMap<Integer, Integer>();

	public QuestionDisplay(Scale scale) {
		this.scale = scale;
	}

	public void displayQuestion(int index, Activity activity) {
		List<Question> questionList = scale.questionList;
		if (questionList.isEmpty()) {
			// Every question of this taking was answered before: show its stored score.
			showResults(activity, false);
		} else if (index == questionList.size() - 1 && questionNumber == index + 1 && answers.containsKey(index)) {
			showResults(activity, true);
		} else {
			show(index, activity);
		}
	}

	public void goBack(int index, Activity activity) {
		show(index, activity);
	}

	public int getQuestionNumber() {
		return questionNumber;
	}

	public void saveAnswer(int answer, String testInstanceID, int index, Activity activity) {
		answers.put(index, answer);
		// The database keys the answer by the question's number, not its list position, which is
		// what pruneQuestions compares against when it drops answered questions.
		DataBase.getDataBase().saveAnswer(scale.questionList.get(index).number, answer,
				Integer.parseInt(testInstanceID));
	}

	/** Shows the question text and checks the answer saved for it in this session, if any. */
	private void show(int index, Activity activity) {
		// This is set first so that the next displayQuestion call can tell that this index is the
		// one on screen.
		questionNumber = index + 1;
		TextView txtQuestion = (TextView) activity.findViewById(R.id.txtQuestion);
		txtQuestion.setText(scale.questionList.get(index).text);
		RadioGroup group = (RadioGroup) activity.findViewById(R.id.RadioGroup01);
		// The previous question's choice is cleared before this question's saved answer, if any,
		// is restored.
		group.clearCheck();
		Integer answer = answers.get(index);
		if (answer != null) {
			group.check(RADIO_IDS[answer - 1]);
		}
	}

	/**
	 * Shows the score of this taking in the results layout; save stores it first, dated now, under
	 * the scale name the test graph reads (graph_scalename1). Its button opens the graph.
	 */
	private void showResults(final Activity activity, boolean save) {
		// The taking id comes from QuestionActivity's static state, not from this object, so it
		// must already be set there.
		int testId = Integer.parseInt(QuestionActivity.getTestInstanceID());
		int score = scale.getScore(testId);
		if (save) {
			DataBase.getDataBase().saveScore(testId, System.currentTimeMillis(), score,
					activity.getString(R.string.graph_scalename1));
		}

		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.results);
		dialog.setTitle(R.string.yourresults);
		// The dialog is not cancellable, so the only way out is btnMore, which leaves for the
		// graph.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(R.id.txtScaleTitle)).setText(scale.getScaleName());
		((TextView) dialog.findViewById(R.id.resultNumber)).setText(String.valueOf(score));
		Button btnMore = (Button) dialog.findViewById(R.id.btnMore);
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.startActivity(new Intent(activity, GraphViewTests.class));
				// The question screen is finished so that Back from the graph does not return to a
				// completed test.
				activity.finish();
			}
		});
		dialog.show();
	}
}
