/*
 * Drives the journal and coping plan screens under Robolectric, starting from the home drawer and
 * following each started intent into the next activity. Every click is followed by idle, which
 * runs the main looper for 200 ms so posted work and short delays finish before the next check.
 * Results are read from visible text, toasts, dialogs, the draft values kept in preferences, and
 * the rows in the shared DataBase store. The helpers chain: writeEntry opens and fills the
 * journal, pickFirstToDo goes through the points list and back, and saveAndEdit saves the entry
 * and reopens it for editing.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

	/**
	 * Runs the main looper forward 200 ms, so anything posted or delayed within that time has run.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Idles after the click so dialogs, toasts and started intents it causes are ready to check.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Reads a stored draft value; null means the key is absent.
	 */
	private static String pref(String key) {
		return Utilities.getPrefs(key, RuntimeEnvironment.getApplication());
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so started activities are checked one
	 * at a time and in order; fails if none was started or the class differs.
	 */
	private static Intent next(Activity a, Class<?> expected) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * setup takes the activity through create, start and resume; idle then lets its startup work
	 * finish.
	 */
	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		idle();
		return a;
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Every saved journal row from the shared store, newest first.
	 */
	private static ArrayList<DiaryEntry> saved() {
		return DataBase.getDataBase().getRecord(1, 0L, 99999999999999999L);
	}

	/** Drawer "Journal", then item 0 of the SELECT dialog, as from the home screen. */
	private static DiarySwipe openJournal() {
		return start(DiarySwipe.class, fromDrawer("Journal", 0, DiarySwipe.class));
	}

	/**
	 * The title is looked up in nav_titles so the drawer position follows the resource order; the
	 * selection shows a list dialog whose item opens the expected activity.
	 */
	private static Intent fromDrawer(String title, int item, Class<?> expected) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int child = Arrays.asList(home.getResources().getStringArray(R.array.nav_titles)).indexOf(title);
		assertTrue(title + " is in the drawer", child >= 0);
		home.onNavItemSelected(0, 0, child);
		shadowOf(latest()).clickOnItem(item);
		idle();
		return next(home, expected);
	}

	/**
	 * Fills page 1, moves to page 2 with btnFragment2 and fills the event; nothing is saved yet.
	 */
	private static DiarySwipe writeEntry(String affirmation, String event) {
		DiarySwipe d = openJournal();
		type(d, R.id.affirmation, affirmation);
		click(d, R.id.btnFragment2);
		type(d, R.id.event, event);
		return d;
	}

	/** Page 3's to-do button, first row checked in the points list, back to the journal. */
	private static DiarySwipe pickFirstToDo(DiarySwipe d) {
		click(d, R.id.btnFragment3);
		click(d, R.id.todoList);
		Intent toPoints = next(d, PointsListView.class);
		// The points list is told through the extra that it was opened from the journal form.
		assertTrue(toPoints.getBooleanExtra("diaryForm", false));
		PointsListView p = start(PointsListView.class, toPoints);
		p.getListView().setItemChecked(0, true);
		click(p, R.id.btnSave);
		// Saving the points list starts a new journal activity, so the DiarySwipe returned is a
		// fresh instance, not d.
		return start(DiarySwipe.class, next(p, DiarySwipe.class));
	}

	/** Saves from the top bar, then opens the entry from the history list and taps Edit. */
	private static DiarySwipe saveAndEdit(DiarySwipe d) {
		click(d, R.id.btnSaveBar);
		HistoryList list = start(HistoryList.class, next(d, HistoryList.class));
		// Opens the first row of the list.
		list.performClick(0, 0, 0);
		History history = start(History.class, next(list, History.class));
		click(history, R.id.btnEdit);
		return start(DiarySwipe.class, next(history, DiarySwipe.class));
	}

	// New entry

	@Test
	public void newEntryIsSavedOnceAndShownInTheHistoryList() {
		DiarySwipe d = writeEntry("I am growing every day.", "Lunch with an old friend.");
		assertEquals("I am growing every day.", text(d, R.id.txtTopGraphic));
		ViewPager pager = (ViewPager) d.findViewById(R.id.viewpager);
		// Pages count from 0, so 1 is the event page reached by btnFragment2.
		assertEquals(1, pager.getCurrentItem());
		int marked = ((GradientDrawable) d.getResources().getDrawable(R.drawable.abtncircle)).getColor().getDefaultColor();
		// The current page's button takes the abtncircle colour, compared by its default colour
		// value.
		assertEquals(marked, ((GradientDrawable) d.findViewById(R.id.btnFragment2).getBackground()).getColor().getDefaultColor());

		click(d, R.id.btnSaveBar);
		assertEquals("SAVED TO HISTORY", ShadowToast.getTextOfLatestToast());
		ArrayList<DiaryEntry> rows = saved();
		assertEquals(1, rows.size());
		assertEquals("I am growing every day.", rows.get(0).affirmation);
		assertEquals("Lunch with an old friend.", rows.get(0).event);
		// A successful save removes the affirmation draft.
		assertNull(pref("affirmationDiaryForm"));

		HistoryList list = start(HistoryList.class, next(d, HistoryList.class));
		assertTrue(showsText(list.getWindow().getDecorView(), "I am growing every day."));
	}

	/**
	 * Walks the view tree depth first and stops at the first TextView whose text contains s.
	 */
	private static boolean showsText(View v, String s) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (showsText(g.getChildAt(i), s)) return true;
			}
		}
		return false;
	}

	@Test
	public void chosenToDoItemsAreListedNumberedAndSavedWithTheEntry() {
		DiarySwipe d = pickFirstToDo(writeEntry("I finish what I start.", "Fixed the bike."));
		String todo = text(d, R.id.todoList);
		assertTrue(todo, todo.startsWith("1) "));
		assertEquals("I finish what I start.", text(d, R.id.affirmation));
		click(d, R.id.btnSave);
		assertEquals("SAVED TO HISTORY", ShadowToast.getTextOfLatestToast());
		// substring(3) drops the "1) " prefix; the stored to-do is compared trimmed.
		assertEquals(todo.substring(3), saved().get(0).todo.trim());
	}

	@Test
	public void draftSurvivesLeavingTheJournal() {
		ActivityController<DiarySwipe> c = Robolectric.buildActivity(DiarySwipe.class,
				fromDrawer("Journal", 0, DiarySwipe.class)).setup();
		idle();
		type(c.get(), R.id.affirmation, "I keep my promises.");
		// With the activity destroyed, only the stored draft can carry the typed text to the next
		// journal.
		c.pause().stop().destroy();
		DiarySwipe again = openJournal();
		assertEquals("I keep my promises.", text(again, R.id.affirmation));
	}

	@Test
	public void emptyEventOffersPartialSaveAndYesSavesIt() {
		DiarySwipe d = openJournal();
		type(d, R.id.affirmation, "I am patient.");
		click(d, R.id.btnSaveBar);
		AlertDialog dialog = latest();
		assertEquals("SAVE PARTIAL ENTRY?", shadowOf(dialog).getTitle().toString());
		// Nothing is written while the dialog is up; only Yes saves.
		assertTrue(saved().isEmpty());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("I am patient.", saved().get(0).affirmation);
	}

	@Test
	public void failedSaveKeepsTheDraft() {
		DiarySwipe d = writeEntry("I keep going.", "Finished the report.");
		// The storage refuses writes, as a full or read-only disk does.
		((SQLiteOpenHelper) DataBase.getDataBase()).getWritableDatabase().execSQL("PRAGMA query_only = ON");
		click(d, R.id.btnSaveBar);
		assertEquals("Failed to save to database.", ShadowToast.getTextOfLatestToast());
		// On failure the affirmation draft stays in preferences.
		assertEquals("I keep going.", pref("affirmationDiaryForm"));
		// Page 3's Save asks first; Yes also fails, and the event draft is kept too.
		click(d, R.id.btnFragment3);
		click(d, R.id.btnSave);
		latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Failed to save to database.", ShadowToast.getTextOfLatestToast());
		assertEquals("Finished the report.", pref("eventDiaryForm"));
	}

	// Date

	private static DatePickerDialog openCalendar(DiarySwipe d) {
		// The picker is a fragment tagged "Date Picker"; its dialog is the DatePickerDialog.
		click(d, R.id.calendar);
		DatePickerFragment f = (DatePickerFragment) d.getSupportFragmentManager().findFragmentByTag("Date Picker");
		return (DatePickerDialog) f.getDialog();
	}

	@Test
	public void futureDayIsRefused() {
		DiarySwipe d = openJournal();
		String before = text(d, R.id.dateDisplay1);
		DatePickerDialog picker = openCalendar(d);
		// January 15 of next year is always after today.
		picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Wrong Data Input!", shadowOf(latest()).getTitle().toString());
		// A future day brings up the error dialog and leaves the shown date unchanged.
		assertEquals(before, text(d, R.id.dateDisplay1));
	}

	@Test
	public void pastDayIsShownAndSavedAsTheEntryDate() {
		DiarySwipe d = writeEntry("I rest when I need to.", "A quiet walk.");
		// Back to page 1, where the date display and calendar button are.
		click(d, R.id.btnFragment1);
		DatePickerDialog picker = openCalendar(d);
		picker.updateDate(2020, Calendar.JANUARY, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The display spells the month out, compared here without surrounding spaces.
		assertEquals("January 15, 2020", text(d, R.id.dateDisplay1).trim());
		click(d, R.id.btnSaveBar);
		Calendar day = Calendar.getInstance();
		// The stored millis fall on January 15, 2020 in the default time zone.
		day.setTimeInMillis(saved().get(0).date);
		assertEquals(2020, day.get(Calendar.YEAR));
		assertEquals(Calendar.JANUARY, day.get(Calendar.MONTH));
		assertEquals(15, day.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void dayPickedWhileEditingSurvivesPickingToDoItemsAndIsSaved() {
		DiarySwipe edit = saveAndEdit(writeEntry("I plan ahead.", "Packed early."));
		click(edit, R.id.btnFragment1);
		DatePickerDialog picker = openCalendar(edit);
		picker.updateDate(2020, Calendar.JANUARY, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Picking to-do items starts a new journal, so the edited date has to come back with it.
		DiarySwipe back = pickFirstToDo(edit);
		assertEquals("January 15, 2020", text(back, R.id.dateDisplay1).trim());
		click(back, R.id.btnSave);
		assertEquals("SAVED TO HISTORY", ShadowToast.getTextOfLatestToast());
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(saved().get(0).date);
		assertEquals(2020, day.get(Calendar.YEAR));
		assertEquals(15, day.get(Calendar.DAY_OF_MONTH));
	}

	// Examples

	@Test
	public void chosenExampleIsAddedToTheAffirmation() {
		DiarySwipe d = openJournal();
		// Text already in the box is kept; the example is added after it.
		type(d, R.id.affirmation, "Today");
		click(d, R.id.examples);
		ExampleList categories = start(ExampleList.class, next(d, ExampleList.class));
		ListView lv = (ListView) categories.findViewById(R.id.list);
		lv.performItemClick(null, 0, 0);
		Intent toStatements = next(categories, ExampleListView.class);
		// Category 0 opens the statement list, told which category through the extras and that it
		// came from the journal form.
		assertEquals(0, toStatements.getIntExtra("category", -1));
		assertTrue(toStatements.getBooleanExtra("diaryForm", false));

		ActivityController<ExampleListView> c = Robolectric.buildActivity(ExampleListView.class, toStatements).setup();
		ExampleListView statements = c.get();
		statements.getListView().setItemChecked(0, true);
		String chosen = (String) statements.getListView().getItemAtPosition(0);
		click(statements, R.id.btnSave);
		c.pause();
		ExampleList back = start(ExampleList.class, next(statements, ExampleList.class));
		DiarySwipe again = start(DiarySwipe.class, next(back, DiarySwipe.class));
		// The chosen statement is appended after a single space.
		assertEquals("Today " + chosen, text(again, R.id.affirmation));
		// The carried example is removed from preferences once used.
		assertNull(pref("examples"));
	}

	// Reset

	@Test
	public void resetClearsTheFormButNotSavedEntries() {
		DiarySwipe d = writeEntry("I am kind to myself.", "Helped a neighbour.");
		click(d, R.id.btnSaveBar);
		DiarySwipe fresh = openJournal();
		type(fresh, R.id.affirmation, "Half written");
		click(fresh, R.id.btnDeleteBar);
		// Item 0 of the reset dialog leaves the draft in place.
		shadowOf(latest()).clickOnItem(0);
		idle();
		assertEquals("Half written", pref("affirmationDiaryForm"));
		click(fresh, R.id.btnDeleteBar);
		shadowOf(latest()).clickOnItem(1);
		idle();
		// Item 1 clears the draft and starts a new journal with an empty form.
		assertNull(pref("affirmationDiaryForm"));
		DiarySwipe restarted = start(DiarySwipe.class, next(fresh, DiarySwipe.class));
		assertEquals("", text(restarted, R.id.affirmation));
		// Reset touches only the form; the saved entry is still there.
		assertEquals(1, saved().size());
	}

	// Edit

	@Test
	public void unchangedEditedEntryWithToDoGoesBackWithoutAsking() {
		DiarySwipe edit = saveAndEdit(pickFirstToDo(writeEntry("I learn from mistakes.", "Tried a new recipe.")));
		assertEquals("I learn from mistakes.", text(edit, R.id.affirmation));
		// An edited entry with to-do items shows the completed table.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.completedTable).getVisibility());
		click(edit, R.id.btnBack);
		// With nothing changed, Back goes straight to the history list without a dialog.
		next(edit, HistoryList.class);
	}

	@Test
	public void changedEditedEntryAsksAndUpdatesTheSameRow() {
		DiarySwipe edit = saveAndEdit(writeEntry("I can do hard things.", "Ran two miles."));
		long id = saved().get(0).id;
		type(edit, R.id.affirmation, "I can do very hard things.");
		click(edit, R.id.btnBack);
		AlertDialog dialog = latest();
		// A changed field makes Back ask before leaving.
		assertEquals("SAVE CHANGES?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		ArrayList<DiaryEntry> rows = saved();
		assertEquals(1, rows.size());
		// Yes updates the existing row: still one row, same id, new text.
		assertEquals(id, rows.get(0).id);
		assertEquals("I can do very hard things.", rows.get(0).affirmation);
		next(edit, HistoryList.class);
	}

	@Test
	public void backKeyOnChangedEditedEntryLeavesTheSaveDialogUp() {
		DiarySwipe edit = saveAndEdit(writeEntry("I am calm.", "Sat by the lake."));
		type(edit, R.id.affirmation, "I am calm and steady.");
		// A full down-and-up Back key press goes through the same check as the Back button.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals("SAVE CHANGES?", shadowOf(latest()).getTitle().toString());
		assertTrue(latest().isShowing());
		// The dialog stays up and the activity is not finishing while it waits for an answer.
		assertFalse(edit.isFinishing());
	}

	@Test
	public void editedEntryOpensCompleteAndRemoveToDoScreens() {
		DiarySwipe edit = saveAndEdit(pickFirstToDo(writeEntry("I show up.", "Went to class.")));
		click(edit, R.id.btnFragment3);
		click(edit, R.id.btnComplete);
		Intent complete = next(edit, CompleteToDoListView.class);
		// The complete screen receives the entry's row id.
		assertEquals(saved().get(0).id, complete.getLongExtra("diaryEntryId", 0));
		// The complete intent was already taken, so the next check sees only the remove screen.
		click(edit, R.id.btnRemove);
		next(edit, DeleteToDoListView.class);
	}

	// Help

	@Test
	public void helpButtonsOpenTheirHelpDialogs() {
		DiarySwipe d = openJournal();
		click(d, R.id.helpAffirmation);
		assertEquals("WRITING AFFIRMATION", shadowOf(latest()).getTitle().toString());
		// The help text is the writestatement string, shown in the terms view.
		assertEquals(d.getString(R.string.writestatement), ((TextView) latest().findViewById(R.id.terms)).getText().toString());
		click(d, R.id.btnFragment3);
		// The to-do help button is on page 3.
		click(d, R.id.helpTodo);
		assertEquals("USING TO DO LIST", shadowOf(latest()).getTitle().toString());
	}

	// Coping plan

	@Test
	public void copingPlanListsChosenToolsRatesAnxietyShowsHelpAndDropsRemovedTools() {
		// "Plan" in the drawer, then item 1 of the dialog, opens the coping plan form.
		FormCopingPlan plan = start(FormCopingPlan.class, fromDrawer("Plan", 1, FormCopingPlan.class));
		click(plan, R.id.copingTools);
		CopingToolsListView tools = start(CopingToolsListView.class, next(plan, CopingToolsListView.class));
		tools.getListView().setItemChecked(0, true);
		// Tools 0 and 2 are checked, so the plan lists two of them.
		tools.getListView().setItemChecked(2, true);
		String first = (String) tools.getListView().getItemAtPosition(0);
		click(tools, R.id.btnSave);

		ActivityController<FormCopingPlan> c = Robolectric.buildActivity(FormCopingPlan.class,
				next(tools, FormCopingPlan.class)).setup();
		idle();
		FormCopingPlan shown = c.get();
		// Chosen tools fill the name and rate rows in order; unused rows, such as the third, are
		// gone.
		assertEquals(View.VISIBLE, shown.findViewById(R.id.toolname1).getVisibility());
		assertEquals(first, text(shown, R.id.toolname1));
		assertEquals(View.VISIBLE, shown.findViewById(R.id.toolrate2).getVisibility());
		assertEquals(View.GONE, shown.findViewById(R.id.toolname3).getVisibility());

		((SeekBar) shown.findViewById(R.id.rating_slider)).setProgress(3);
		// Progress 3 gives this exact label, line break included.
		assertEquals("Your anxiety level is 3\n mild anxiety", text(shown, R.id.seekbarTxtView));

		click(shown, R.id.help);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// The help dialog shows the selectpoints string.
		assertEquals(shown.getString(R.string.selectpoints), ((TextView) help.findViewById(R.id.TextView01)).getText().toString());
		help.dismiss();

		click(shown, R.id.copingTools);
		// The first plan is stopped, not destroyed, so it can be restarted below.
		c.pause().stop();
		CopingToolsListView fewer = start(CopingToolsListView.class, next(shown, CopingToolsListView.class));
		// The list reopens with both earlier choices checked; unchecking tool 2 leaves only the
		// first.
		fewer.getListView().setItemChecked(2, false);
		click(fewer, R.id.btnSave);
		// Back from the newly opened plan returns to this one.
		c.restart().resume();
		idle();
		// On resume the first plan shows the new choice and hides the second row.
		assertEquals(first, text(shown, R.id.toolname1));
		assertEquals(View.GONE, shown.findViewById(R.id.toolname2).getVisibility());
		assertEquals(View.GONE, shown.findViewById(R.id.toolrate2).getVisibility());
	}
}
