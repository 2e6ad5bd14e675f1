/*
 * Walks the questionnaire from choosing a name or today's date, through answering the questions,
 * to the score dialog and the score graph. Each test creates a user row and passes its numeric id
 * to QuestionActivity as the string extra testInstanceID. Answers and scores are then read back
 * from DataBase by that id. The answer helper selects a radio button and presses Next, so each
 * call moves on by exactly one question.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	/**
	 * One shared store, so rows written by a helper are visible to every screen the test starts.
	 */
	private DataInterface db() {
		return DataBase.getDataBase();
	}

	/**
	 * Creates the user, then reads the id back by name, the same lookup used to check the name
	 * form.
	 */
	private int user(String name) {
		db().createUser(name);
		return db().getUserID(name);
	}

	private QuestionActivity questions(int testId) {
		// The id travels as a String, not an int, matching what the name and date forms send.
		Intent intent = new Intent().putExtra("testInstanceID", String.valueOf(testId));
		QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	private String text(QuestionActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void answer(QuestionActivity a, int radioId) {
		((RadioButton) a.findViewById(radioId)).performClick();
		a.findViewById(R.id.btnNext).performClick();
	}

	@Test
	public void startTestRefusesAnEmptyNameAndStartsTheQuestionsUnderTheName() {
		About host = Robolectric.buildActivity(About.class).setup().get();
		// The Test entry is found by the position of its title in nav_titles, so the test does not
		// depend on that entry's index.
		host.onNavItemSelected(0, 0, Arrays.asList(host.getResources().getStringArray(R.array.nav_titles)).indexOf("Test"));
		ShadowLooper.idleMainLooper();
		// Item 1 of the dialog that follows leads to the name form.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent opened = shadowOf(host).getNextStartedActivity();
		assertEquals(TestFormName.class.getName(), opened.getComponent().getClassName());

		TestFormName form = Robolectric.buildActivity(TestFormName.class, opened).setup().get();
		form.findViewById(R.id.btnNext).performClick();
		assertEquals("PLEASE ENTER A NAME", ShadowToast.getTextOfLatestToast());
		// An empty name is refused and no activity is started.
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.userName)).setText("Ann");
		form.findViewById(R.id.btnNext).performClick();
		Intent started = shadowOf(form).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
		// The user row is created under the typed name, and its id is what the question screen
		// receives.
		int id = db().getUserID("Ann");
		assertTrue(id > 0);
		assertEquals(String.valueOf(id), started.getStringExtra("testInstanceID"));
	}

	@Test
	public void testFormDateStartsTheTestKeptUnderToday() {
		TestFormDate form = Robolectric.buildActivity(TestFormDate.class).setup().get();
		form.findViewById(R.id.btnNext).performClick();
		Intent started = shadowOf(form).getNextStartedActivity();
		// The date form names the test instance after today's date string instead of a person.
		int id = db().getUserID(Utilities.getDateString(System.currentTimeMillis()));
		assertTrue(id > 0);
		assertEquals(String.valueOf(id), started.getStringExtra("testInstanceID"));
	}

	@Test
	public void answeringShowsEachQuestionAndStoresTheAnswer() {
		int id = user("Bea");
		QuestionActivity a = questions(id);
		assertEquals(TestHappiness.QUESTIONS[0], text(a, R.id.txtQuestion));
		// 119 questions in all, with the counter starting at 1.
		assertEquals("QUESTION NUMBER IS: 1 OF 119", text(a, R.id.TextView02));

		a.findViewById(R.id.btnNext).performClick();
		assertEquals("PLEASE SELECT A RESPONSE", ShadowToast.getTextOfLatestToast());
		// Next with no radio button chosen is refused, and the counter stays on question 1.
		assertEquals("QUESTION NUMBER IS: 1 OF 119", text(a, R.id.TextView02));

		answer(a, R.id.rad3);
		assertEquals(TestHappiness.QUESTIONS[1], text(a, R.id.txtQuestion));
		assertEquals("QUESTION NUMBER IS: 2 OF 119", text(a, R.id.TextView02));
		// Answers are stored per instance and question number; rad3 is stored as answer value 3.
		List<Question> stored = db().getQuestionAnswerList(id, 1);
		assertEquals(1, stored.size());
		assertEquals(3, stored.get(0).answer);
	}

	@Test
	public void backArrowReturnsToThePreviousAnswerWithoutSavingAnUnansweredOne() {
		int id = user("Cal");
		QuestionActivity a = questions(id);
		answer(a, R.id.rad2);
		a.findViewById(R.id.btnBackArrow).performClick();

		assertEquals(TestHappiness.QUESTIONS[0], text(a, R.id.txtQuestion));
		assertEquals("QUESTION NUMBER IS: 1 OF 119", text(a, R.id.TextView02));
		// The earlier answer is restored. The stored list holds only question 1 because question 2
		// was never answered.
		assertTrue(((RadioButton) a.findViewById(R.id.rad2)).isChecked());
		assertEquals(Arrays.asList(1), db().getAnsweredQuestion(id));
	}

	@Test
	public void comingBackWithTheSameInstanceResumesAfterTheAnsweredQuestions() {
		int id = user("Eve");
		QuestionActivity first = questions(id);
		answer(first, R.id.rad1);
		answer(first, R.id.rad2);
		answer(first, R.id.rad3);
		first.finish();

		QuestionActivity again = questions(id);
		// Three stored answers make the new activity open at the fourth question, index 3.
		assertEquals(TestHappiness.QUESTIONS[3], text(again, R.id.txtQuestion));
		assertEquals("QUESTION NUMBER IS: 4 OF 119", text(again, R.id.TextView02));
	}

	@Test
	public void finishingTheTestSavesAndShowsTheScoreThenOpensTheGraph() {
		int id = user("Flo");
		QuestionActivity a = questions(id);
		for (int i = 0; i < 119; i++) {
			answer(a, R.id.rad3);
		}

		Dialog results = ShadowDialog.getLatestDialog();
		assertTrue(results.isShowing());
		// 238 is the total for 119 answers of rad3, which is 119 times 2.
		assertEquals("238", ((TextView) results.findViewById(R.id.resultNumber)).getText().toString());
		// With null bounds and the month period, the saved score is returned under the first scale
		// name.
		assertEquals(Arrays.asList(238), db().fetchScores(a.getString(R.string.graph_scalename1), null, null, "month"));

		results.findViewById(R.id.btnMore).performClick();
		assertEquals(GraphViewTests.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The More button opens the score graph and finishes the questionnaire.
		assertTrue(a.isFinishing());
	}

	@Test
	public void graphShowsStoredScoresAndSaysSoWhenThereAreNone() {
		GraphViewTests empty = Robolectric.buildActivity(GraphViewTests.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("NO COMPLETED TESTS AVAILABLE FOR SELECTED TIME PERIOD", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) empty.findViewById(R.id.graphLayout)).getChildCount());
		// The prompt at item 0 of the period spinner starts nothing.
		assertNull(shadowOf(empty).getNextStartedActivity());

		// One stored score makes the graph screen add exactly one GraphView.
		db().saveScore(user("Gus"), System.currentTimeMillis(), 300, empty.getString(R.string.graph_scalename1));
		GraphViewTests graph = Robolectric.buildActivity(GraphViewTests.class).setup().get();
		ShadowLooper.idleMainLooper();
		LinearLayout layout = (LinearLayout) graph.findViewById(R.id.graphLayout);
		assertEquals(1, layout.getChildCount());
		GraphView view = (GraphView) layout.getChildAt(0);
		// Lays the view out and draws it into a bitmap so the drawing code runs on real
		// dimensions; the test passes as long as nothing throws.
		view.layout(0, 0, 480, 600);
		view.draw(new Canvas(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void choosingAPeriodReopensTheGraphForIt() {
		GraphViewTests graph = Robolectric.buildActivity(GraphViewTests.class).setup().get();
		ShadowLooper.idleMainLooper();
		((Spinner) graph.findViewById(R.id.calendar)).setSelection(1);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(graph).getNextStartedActivity();
		assertEquals(GraphViewTests.class.getName(), started.getComponent().getClassName());
		assertEquals("week", started.getStringExtra("dateChoice"));
	}

	@Test
	public void backDialogLeavesToTheTestClassAndHomeDialogToHome() {
		QuestionActivity a = questions(user("Hal"));
		// Back is delivered through onKeyDown so the confirm dialog appears. Item 0 then starts
		// the activity whose class name is the test string resource.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(back).clickOnItem(0);
		assertEquals(a.getString(R.string.test), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		QuestionActivity b = questions(user("Ida"));
		// The home bar button shows its own dialog, whose item 0 goes to HomeActivity.
		b.findViewById(R.id.btnHomeBar).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(HomeActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}
}
