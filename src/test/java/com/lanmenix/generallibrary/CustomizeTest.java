/*
 * Robolectric tests for the customization screens: affirmation lists, displayed statements,
 * emotion words, belief titles and design choices. Each test builds an activity, drives its views
 * with typed text and clicks, and then checks toasts, dialogs, started intents and the preference
 * values written through Utilities. A move from one screen to another is followed by reading the
 * next started Intent and building the target activity from it, so the extras passed between
 * screens are checked too.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs on Robolectric's simulated Android, so activities, dialogs and toasts run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

	private static void idle() {
		// Runs the tasks posted to the main looper within the next 200 ms, so work a click posts
		// (dialogs, toasts, activity starts) is done before the test asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private static void click(Activity a, int id) {
		// performClick runs the view's listener at once, and idle then drains whatever the
		// listener posted.
		a.findViewById(id).performClick();
		idle();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String pref(String key) {
		return Utilities.getPrefs(key, RuntimeEnvironment.getApplication());
	}

	private static String dialogText() {
		// Takes the newest dialog, so it must be called right after the click that shows the
		// wanted one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's text is read from its view with id terms.
		return ((TextView) dialog.findViewById(R.id.terms)).getText().toString();
	}

	private static void checkRow(ListView lv, String text) {
		for (int i = 0; i < lv.getCount(); i++) {
			// Compares the adapter item itself with the text, so the list must hold plain strings.
			if (text.equals(lv.getItemAtPosition(i))) {
				// performItemClick with a null view is enough to run the list's click handling,
				// including any check toggle.
				lv.performItemClick(null, i, lv.getItemIdAtPosition(i));
				return;
			}
		}
		// Fails the test instead of silently clicking nothing when the row is missing.
		throw new AssertionError("row not found: " + text);
	}

	// Affirmation List

	@Test
	public void affirmationIsAddedToTheChosenCategoryAndListedFirst() {
		AddChallenges a = Robolectric.buildActivity(AddChallenges.class).setup().get();
		((Spinner) a.findViewById(R.id.beliefs)).setSelection(1);
		// Spinner position 1 is expected to store under GENERAL SELF-ESTEEM, with the key made of
		// the category title followed by categoryStatements.
		type(a, R.id.editChallenge, "I am enough.");
		click(a, R.id.addChallenge);
		assertEquals("CHALLENGE ADDED", ShadowToast.getTextOfLatestToast());
		assertEquals("I am enough.", pref("GENERAL SELF-ESTEEMcategoryStatements"));

		click(a, R.id.viewChallenges);
		String text = dialogText();
		// The new statement must come before the built-in examples in the dialog.
		assertTrue(text.startsWith("I am enough."));
		assertTrue(text.contains("I am worthwhile as I am."));
	}

	@Test
	public void emptyAffirmationIsNotAdded() {
		AddChallenges a = Robolectric.buildActivity(AddChallenges.class).setup().get();
		click(a, R.id.addChallenge);
		assertEquals("NO CHALLENGE ADDED", ShadowToast.getTextOfLatestToast());
		// HAPPINESS is category 0; an empty input writes nothing under it.
		assertNull(pref("HAPPINESScategoryStatements"));
	}

	@Test
	public void everyCategoryTitleMapsToItsOwnCategory() {
		AddChallenges a = Robolectric.buildActivity(AddChallenges.class).setup().get();
		String[] titles = a.getResources().getStringArray(R.array.examplesTitleArray);
		// The three arrays must have the same length so that index i is valid in each of them.
		assertEquals(11, titles.length);
		assertEquals(titles.length, a.getResources().getStringArray(R.array.examplesDefinitionArray).length);
		assertEquals(titles.length, a.getResources().getStringArray(R.array.examplesArticleArray).length);
		for (int i = 0; i < titles.length; i++) {
			// getCategoryResId is expected to return each position unchanged.
			assertEquals(i, a.getCategoryResId(i));
		}
	}

	@Test
	public void affirmationIsDeletedOnTheDeleteScreen() {
		// The list is stored as a single newline-separated string, which createArrayFromString
		// splits back into items.
		Utilities.commitPrefs("HAPPINESScategoryStatements", "Second\nFirst", RuntimeEnvironment.getApplication());
		AddChallenges a = Robolectric.buildActivity(AddChallenges.class).setup().get();
		click(a, R.id.deleteChallenges);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DeleteChallengeListView.class.getName(), next.getComponent().getClassName());
		// The delete screen receives the category index in the belief extra; the default spinner
		// choice gives 0.
		assertEquals(0, next.getIntExtra("belief", -1));

		DeleteChallengeListView d = Robolectric.buildActivity(DeleteChallengeListView.class, next).setup().get();
		checkRow(d.getListView(), "Second");
		click(d, R.id.btnSave);
		// Checking Second and saving leaves only First.
		assertEquals(Arrays.asList("First"), Utilities.createArrayFromString(pref("HAPPINESScategoryStatements")));
	}

	// Displayed Affirmations

	@Test
	public void chosenStatementsAreStoredWithoutReminderAndShownOnHome() {
		Utilities.commitPrefs("HAPPINESScategoryStatements", "I am calm.", RuntimeEnvironment.getApplication());
		AddStatements a = Robolectric.buildActivity(AddStatements.class).setup().get();
		// Keeps the reminder dialog shown on the first open, so the test can check later that the
		// second open shows no new one.
		AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
		click(a, R.id.addStatements);
		Intent toList = shadowOf(a).getNextStartedActivity();
		assertEquals(StatementsListView.class.getName(), toList.getComponent().getClassName());

		StatementsListView s = Robolectric.buildActivity(StatementsListView.class, toList).setup().get();
		checkRow(s.getListView(), "I am calm.");
		click(s, R.id.btnSave);
		Intent back = shadowOf(s).getNextStartedActivity();
		assertEquals(AddStatements.class.getName(), back.getComponent().getClassName());

		AddStatements shown = Robolectric.buildActivity(AddStatements.class, back).setup().get();
		// assertSame shows the reopened screen raised no new dialog, because the latest dialog is
		// still the first one.
		assertSame(reminder, ShadowAlertDialog.getLatestAlertDialog());
		// trim drops surrounding whitespace so that only the statement text is compared.
		assertEquals("I am calm.", pref("challengeList").trim());
		TextView list = (TextView) shown.findViewById(R.id.list);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertTrue(list.getText().toString().contains("I am calm."));

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The home screen shows the same stored statement.
		assertEquals("I am calm.", ((TextView) home.findViewById(R.id.statements)).getText().toString());
	}

	@Test
	public void shownStatementsStartChecked() {
		Utilities.commitPrefs("challengeList", "I am calm.", RuntimeEnvironment.getApplication());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatementsListView.class);
		// The extra and the preference carry the same list; a statement already shown is expected
		// to start checked.
		intent.putExtra("challengeList", "I am calm.");
		StatementsListView s = Robolectric.buildActivity(StatementsListView.class, intent).setup().get();
		ListView lv = s.getListView();
		assertEquals("I am calm.", lv.getItemAtPosition(0));
		assertTrue(lv.isItemChecked(0));
	}

	// Emotion List

	@Test
	public void emotionWordIsAddedUnderItsKeyAndListedWithBuiltInWords() {
		AddEmotions a = Robolectric.buildActivity(AddEmotions.class).setup().get();
		((Spinner) a.findViewById(R.id.emotions)).setSelection(2);
		((Spinner) a.findViewById(R.id.intensity)).setSelection(3);
		// Spinner positions 2 and 3 are expected to mean FEAR and MILD, and the word is stored
		// under the key FEARMILD, emotion followed by intensity.
		type(a, R.id.editEmotion, "Jittery");
		click(a, R.id.addEmotion);
		assertEquals("EMOTION ADDED", ShadowToast.getTextOfLatestToast());
		assertEquals("Jittery", pref("FEARMILD"));

		click(a, R.id.viewEmotions);
		String text = dialogText();
		// The custom word comes before the built-in words of the same emotion and intensity, and
		// words of other emotions do not appear.
		assertTrue(text.indexOf("Jittery") < text.indexOf("Nervous"));
		assertFalse(text.contains("Furious"));

		click(a, R.id.deleteEmotion);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DeleteCustomEmotionsListView.class.getName(), next.getComponent().getClassName());
		// The delete screen gets the emotion and the intensity as separate extras.
		assertEquals("FEAR", next.getStringExtra("emotion"));
		assertEquals("MILD", next.getStringExtra("emotionIntensity"));
	}

	@Test
	public void emotionWordNeedsEmotionAndIntensity() {
		AddEmotions a = Robolectric.buildActivity(AddEmotions.class).setup().get();
		type(a, R.id.editEmotion, "Jittery");
		click(a, R.id.addEmotion);
		// With both spinners left on their defaults, the add is refused.
		assertEquals("SELECT EMOTION AND INTENSITY", ShadowToast.getTextOfLatestToast());
		assertNull(pref("FEARMILD"));
	}

	// Irrational Beliefs List

	@Test
	public void beliefIsRenamedAndShownInTheSpinner() {
		CustomizeBeliefs a = Robolectric.buildActivity(CustomizeBeliefs.class).setup().get();
		type(a, R.id.editBelief, "Self-Criticism");
		click(a, R.id.btnSave);
		assertEquals("BELIEF HAS BEEN SAVED", ShadowToast.getTextOfLatestToast());
		assertEquals("Self-Criticism", pref("belief1"));
		// The new title replaces spinner position 0 straight away.
		assertEquals("Self-Criticism", ((Spinner) a.findViewById(R.id.beliefs)).getItemAtPosition(0));

		click(a, R.id.viewChallenges);
		assertTrue(dialogText().contains("Would I judge a friend this harshly?"));
	}

	@Test
	public void emptyBeliefTitleIsRefusedAndResetRestoresDefault() {
		CustomizeBeliefs a = Robolectric.buildActivity(CustomizeBeliefs.class).setup().get();
		click(a, R.id.btnSave);
		assertEquals("PLEASE COMPLETE TITLE", ShadowToast.getTextOfLatestToast());
		assertNull(pref("belief1"));

		click(a, R.id.reset);
		assertEquals("Negative Evaluation of Self",
				((EditText) a.findViewById(R.id.editBelief)).getText().toString());
	}

	// Design, Colors, History List Design

	private static DesignCustomize design(String flag) {
		// flag picks the pages to open: colorSelect, themeSelect, or no extra for the background
		// designs.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignCustomize.class);
		if (flag != null) {
			intent.putExtra(flag, true);
		}
		DesignCustomize d = Robolectric.buildActivity(DesignCustomize.class, intent).setup().get();
		// idle lets the pager finish building its pages before the tests look up buttons on them.
		idle();
		return d;
	}

	@Test
	public void chosenColourIsWhatColorSetterUsesAndThePageIsKept() {
		DesignCustomize d = design("colorSelect");
		ViewPager pager = (ViewPager) d.findViewById(R.id.viewpager);
		// Six colour pages; btnFragment3 goes to the third page (index 2), and btnDesign3 picks
		// colour 3 there.
		assertEquals(6, pager.getAdapter().getCount());
		click(d, R.id.btnFragment3);
		click(d, R.id.btnDesign3);
		assertEquals("3", pref("color"));
		// ColorSetter reads the stored choice, so colour 3 gives its light tone.
		assertEquals(Constants.RGB3LIGHT, ColorSetter.fetchLightColor(d));

		// Choosing a colour restarts the screen with the same colorSelect flag.
		Intent again = shadowOf(d).getNextStartedActivity();
		assertEquals(DesignCustomize.class.getName(), again.getComponent().getClassName());
		assertTrue(again.getBooleanExtra("colorSelect", false));
		DesignCustomize reopened = Robolectric.buildActivity(DesignCustomize.class, again).setup().get();
		// The restarted screen opens on page index 2, the page the colour was picked on.
		assertEquals(2, ((ViewPager) reopened.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void chosenHistoryFrameIsWhatTheHistoryListUses() {
		DesignCustomize d = design("themeSelect");
		assertEquals(4, ((ViewPager) d.findViewById(R.id.viewpager)).getAdapter().getCount());
		click(d, R.id.btnDesign2);
		// Settings.frame reads the stored frame choice back as text.
		assertEquals("2", Settings.frame(d));
	}

	@Test
	public void chosenDesignIsTheBackgroundTheJournalReads() {
		DesignCustomize d = design(null);
		assertEquals(5, ((ViewPager) d.findViewById(R.id.viewpager)).getAdapter().getCount());
		click(d, R.id.btnDesign4);
		assertEquals("4", Utilities.getDesignPrefs("background", d));
		// A background choice writes only the design preference and leaves the colour unset.
		assertNull(pref("color"));
	}

	@Test
	public void drawerColorsItemOpensColourPages() {
		AddStatements a = Robolectric.buildActivity(AddStatements.class).setup().get();
		// Looks up the drawer child by its title, so the test does not depend on where Colors sits
		// in the array.
		int child = Arrays.asList(a.getResources().getStringArray(R.array.customize_titles)).indexOf("Colors");
		assertTrue(child >= 0);
		a.onNavItemSelected(0, 3, child);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DesignCustomize.class.getName(), next.getComponent().getClassName());
		// The Colors item opens the design screen in colour mode.
		assertTrue(next.getBooleanExtra("colorSelect", false));
	}
}
