/*
 * Drives the points, to-do and suggestion screens under Robolectric the way a user would. Each
 * test starts an activity from an intent, taps rows or buttons, captures the next started intent
 * and feeds it into the next screen, so a chain of screens runs on exactly the extras the app
 * itself produces. Results are read from three places: toasts, view text, and what DataBase and
 * the preference store hold afterwards. The helpers idle the main looper after acting, because
 * posted work such as list refreshes, toasts and activity starts only runs then.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmenix.generallibrary.views.DragNDropListView;
import com.lanmenix.happiness.AppSuggestions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** Points, to-do lists and suggestions, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/**
	 * Application context shared by every helper that reads strings or writes preferences; set
	 * again by setUp before each test.
	 */
	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// The "Don't Remind" choices, so the help dialogs stay out of the way.
		Utilities.commitPrefs("suggestionsReminder", true, ctx);
		Utilities.commitPrefs("deletePointsReminder", true, ctx);
		Utilities.commitPrefs("orderPointsReminder", true, ctx);
	}

	/**
	 * Runs the full create, start and resume cycle, then idles the main looper so work posted
	 * during startup, such as toasts or adapter updates, is done before the test looks. Only the
	 * activity is returned and the controller is dropped, so a test that needs later lifecycle
	 * steps builds its own ActivityController instead.
	 */
	private static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * Every list screen tested here uses the same R.id.list id, so one lookup serves the
	 * suggestions list, the pickers and the delete screens.
	 */
	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list);
	}

	/** Taps row position of the list, as a finger does. */
	private static void tapRow(ListView lv, int position) {
		// Builds a fresh row view from the adapter instead of using an on-screen child, so the tap
		// works for positions that are not laid out, such as position 52 in a 53-row list.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getItemIdAtPosition(position));
	}

	/**
	 * Linear search by equality with each adapter item. It returns -1 when no row matches, and
	 * tests assert that value directly to prove a row is gone.
	 */
	private static int rowOf(ListView lv, String text) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (text.equals(lv.getItemAtPosition(i))) return i;
		}
		return -1;
	}

	/**
	 * Idling after the click lets handlers that post work or start activities finish before the
	 * next assertion.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Titles are counted from 1 while SUGGESTIONS_TITLE_STRINGS is indexed from 0, so title(1)
	 * reads index 0 and title(50) reads index 49. An n of 0, or one past the array length, throws.
	 */
	private String title(int n) {
		return ctx.getString(Constants.SUGGESTIONS_TITLE_STRINGS[n - 1]);
	}

	// ---- suggestions reading list

	@Test
	public void suggestionRowOpensItsPageWithAudioButton() {
		SuggestionsList list = start(SuggestionsList.class, new Intent(ctx, SuggestionsList.class));
		ListView lv = list(list);
		// Exactly 50 rows, matching the 50 titles checked for uniqueness below.
		assertEquals(50, lv.getAdapter().getCount());
		// Position 2 is the third row, so the extra and the article text below use title(3) and
		// suggestion3.
		tapRow(lv, 2);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(AppSuggestions.class.getName(), next.getComponent().getClassName());
		assertEquals(title(3), next.getStringExtra("title"));

		// The captured intent is fed straight into a new activity, so the page sees exactly the
		// extras the list put in.
		AppSuggestions page = start(AppSuggestions.class, next);
		assertEquals(ctx.getString(R.string.suggestion3), ((TextView) page.findViewById(R.id.txtArticle)).getText().toString());
		Button action = (Button) page.findViewById(R.id.btnWebBottom);
		assertEquals(View.VISIBLE, action.getVisibility());
		assertEquals("Choosing Happiness", action.getText().toString());
		action.performClick();
		Intent audio = shadowOf(page).getNextStartedActivity();
		assertEquals(AudiosPlay.class.getName(), audio.getComponent().getClassName());
		// The audio screen is chosen by an int extra under the key title, not by the string used
		// for the suggestion page.
		assertEquals(11, audio.getIntExtra("title", 0));
	}

	@Test
	public void suggestionReadLinkOpensArticleOrStorePage() {
		// Suggestion 4 links to an in-app article picked by the int titleArticle extra, while
		// suggestion 9 links out of the app. The same txtRead view therefore leads to two
		// different kinds of intent.
		AppSuggestions page = start(AppSuggestions.class, new Intent(ctx, AppSuggestions.class).putExtra("title", title(4)));
		page.findViewById(R.id.txtRead).performClick();
		Intent article = shadowOf(page).getNextStartedActivity();
		assertEquals(Article.class.getName(), article.getComponent().getClassName());
		assertEquals(23, article.getIntExtra("titleArticle", 0));

		AppSuggestions store = start(AppSuggestions.class, new Intent(ctx, AppSuggestions.class).putExtra("title", title(9)));
		store.findViewById(R.id.txtRead).performClick();
		// The outgoing case is checked only through the intent's data string.
		assertEquals("market://details?id=com.lanmenix.cbttest", shadowOf(store).getNextStartedActivity().getDataString());
	}

	@Test
	public void suggestionTitlesAreAllDifferent() {
		ArrayList<String> seen = new ArrayList<String>();
		for (int n = 1; n <= 50; n++) {
			// Comparing in lower case means two titles that differ only in letter case also fail;
			// the assertion message names the repeated title.
			String t = title(n).toLowerCase();
			assertFalse(t, seen.contains(t));
			seen.add(t);
		}
	}

	// ---- points for a day

	@Test
	public void selectedPointsAreSavedForTheDay() {
		PointsForm form = start(PointsForm.class, new Intent(ctx, PointsForm.class));
		click(form, R.id.btnSelectPoints);
		Intent pick = shadowOf(form).getNextStartedActivity();
		assertEquals(PointsListView.class.getName(), pick.getComponent().getClassName());

		PointsListView picker = start(PointsListView.class, pick);
		ListView lv = list(picker);
		// 53 rows, the last of which, at position 52, is the extra point entry.
		assertEquals(53, lv.getAdapter().getCount());
		assertEquals("One More Extra Point!", lv.getItemAtPosition(52));
		// Selects the first and the last row. The saved text keeps list order, with one item per
		// line and a trailing newline.
		tapRow(lv, 0);
		tapRow(lv, 52);
		click(picker, R.id.btnSave);
		Intent back = shadowOf(picker).getNextStartedActivity();
		assertEquals(PointsForm.class.getName(), back.getComponent().getClassName());
		// The picker returns by starting a new PointsForm with pointsListView set. A form started
		// with that flag is expected to save at once, as the toast and the stored text below show.
		assertTrue(back.getBooleanExtra("pointsListView", false));

		PointsForm saved = start(PointsForm.class, back);
		assertEquals("SAVED TO HISTORY", ShadowToast.getTextOfLatestToast());
		// Points are keyed by the formatted date string, so every lookup uses the same
		// Utilities.getDateString as the form.
		String today = Utilities.getDateString(System.currentTimeMillis());
		assertEquals(title(1) + "\nOne More Extra Point!\n", DataBase.getDataBase().getPointsText(today));
		// The day summary ends with the count, 2 for the two selected rows.
		assertTrue(((TextView) saved.findViewById(R.id.dayspoints)).getText().toString().endsWith("\n2"));

		// the list shows and hides
		click(saved, R.id.btnViewList);
		TextView txtPoints = (TextView) saved.findViewById(R.id.txtPoints);
		// The visible list numbers each item from 1 and drops the final newline that the stored
		// text carries.
		assertEquals("1) " + title(1) + "\n2) One More Extra Point!", txtPoints.getText().toString());
		click(saved, R.id.btnHideList);
		assertEquals(View.GONE, txtPoints.getVisibility());

		// delete: item 1 of "delete" removes the day
		click(saved, R.id.btnDelete);
		// The delete dialog is a list, so the choice is made by item index. Afterwards the lookup
		// for the day yields an empty string rather than null.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("", DataBase.getDataBase().getPointsText(today));
	}

	@Test
	public void datePickerRefusesAFutureDay() {
		PointsForm form = start(PointsForm.class, new Intent(ctx, PointsForm.class));
		click(form, R.id.pointsPickDate);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar tomorrow = Calendar.getInstance();
		// Calendar.add rolls over month and year ends, so 31 December becomes 1 January of the
		// next year.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		// Confirming through the positive button is what makes the date listener run.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Wrong Data Input!", shadowOf(refusal).getTitle().toString());
		// The display stays on today, so a refused date never reaches the form.
		assertEquals(Utilities.getDateString(System.currentTimeMillis()),
				((TextView) form.findViewById(R.id.dateDisplay)).getText().toString());
	}

	@Test
	public void backFromThePickerKeepsTheDayChosenSinceAndLeavesTheOtherDay() {
		// Yesterday's entry is written straight to the database so the test can check later that
		// it is left untouched.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		Entry e = new Entry();
		e.date = Utilities.getDateString(yesterday.getTimeInMillis());
		e.points = 1;
		e.pointsText = title(2) + "\n";
		e.dateMillis = yesterday.getTimeInMillis();
		DataBase.getDataBase().createEntry(e);
		// today's points, saved through the picker, which opens a form with its extras
		PointsForm form = start(PointsForm.class, new Intent(ctx, PointsForm.class));
		click(form, R.id.btnSelectPoints);
		PointsListView picker = start(PointsListView.class, shadowOf(form).getNextStartedActivity());
		tapRow(list(picker), 0);
		click(picker, R.id.btnSave);
		// Kept as a controller, unlike start, so this same form can later be paused, stopped and
		// resumed as if returning from another screen.
		ActivityController<PointsForm> saved = Robolectric.buildActivity(PointsForm.class,
				shadowOf(picker).getNextStartedActivity()).setup();
		ShadowLooper.idleMainLooper();

		// yesterday in the date picker, then the points picker, left with Back
		click(saved.get(), R.id.pointsPickDate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		click(saved.get(), R.id.btnSelectPoints);
		// Leaving the points picker with Back is acted out by cycling this same form through
		// pause, stop, restart, start and resume without finishing it; the picker itself is never
		// started.
		saved.pause().stop().restart().start().resume();
		ShadowLooper.idleMainLooper();

		// After the return the form still shows yesterday, the date chosen after the save.
		assertEquals(e.date, ((TextView) saved.get().findViewById(R.id.dateDisplay)).getText().toString());
		// Today keeps only the point saved through the picker, and yesterday keeps its single
		// title(2) line, so coming back saved nothing over either day.
		assertEquals(title(1) + "\n", DataBase.getDataBase().getPointsText(Utilities.getDateString(System.currentTimeMillis())));
		assertEquals(title(2) + "\n", DataBase.getDataBase().getPointsText(e.date));
	}

	@Test
	public void emailOfTheDayOpensChooserWithTheText() {
		PointsForm form = start(PointsForm.class, new Intent(ctx, PointsForm.class));
		click(form, R.id.btnEmail);
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		// The email dialog offers four list items, and item 0 sends this day's text.
		assertEquals(4, choose.getListView().getAdapter().getCount());
		shadowOf(choose).clickOnItem(0);
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real send intent sits inside the chooser under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// Nothing is saved in this test, so the total is 0, and the text opens with that summary
		// line for today's date.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Total points for: " + Utilities.getDateString(System.currentTimeMillis()) + " is 0."));
	}

	// ---- points graph

	@Test
	public void graphWithoutPointsSaysSo() {
		// The dateChoice extra picks the period. With an empty database the screen only shows a
		// toast and adds no graph view.
		GraphViewPointsData graph = start(GraphViewPointsData.class,
				new Intent(ctx, GraphViewPointsData.class).putExtra("dateChoice", "month"));
		assertEquals("NO POINTS AVAILABLE FOR SELECTED TIME PERIOD", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) graph.findViewById(R.id.graphLayout)).getChildCount());
		// The prompt at item 0 of the period spinner starts nothing.
		assertNull(shadowOf(graph).getNextStartedActivity());
	}

	@Test
	public void graphDrawsTheSavedPoints() {
		Entry e = new Entry();
		e.date = Utilities.getDateString(System.currentTimeMillis());
		e.points = 2;
		e.pointsText = "a\nb\n";
		e.dateMillis = System.currentTimeMillis();
		DataBase.getDataBase().createEntry(e);
		GraphViewPointsData graph = start(GraphViewPointsData.class,
				new Intent(ctx, GraphViewPointsData.class).putExtra("dateChoice", "month"));
		LinearLayout layout = (LinearLayout) graph.findViewById(R.id.graphLayout);
		// Only the last child is checked, so the layout may hold other views ahead of the graph.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof GraphViewPoints);
	}

	// ---- custom suggestions

	@Test
	public void addedSuggestionGoesOnTopOfEveryList() {
		AddCustomPoints add = start(AddCustomPoints.class, new Intent(ctx, AddCustomPoints.class));
		// An empty field is refused, with a toast saying so.
		click(add, R.id.addPoints);
		assertEquals("NO SUGGESTION ADDED", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.editPoints)).setText("Water the plants");
		click(add, R.id.addPoints);
		assertEquals("SUGGESTION ADDED", ShadowToast.getTextOfLatestToast());

		PointsListView picker = start(PointsListView.class, new Intent(ctx, PointsListView.class));
		// The custom suggestion is placed ahead of the built-in titles, which each shift down one
		// position.
		assertEquals("Water the plants", list(picker).getItemAtPosition(0));
		assertEquals(title(1), list(picker).getItemAtPosition(1));
	}

	@Test
	public void deleteScreenRemovesTheChosenSuggestion() {
		// One custom suggestion is seeded directly in preferences so the delete screen shows it
		// first.
		Utilities.commitPrefs("pointsList", "Water the plants", ctx);
		AddCustomPoints add = start(AddCustomPoints.class, new Intent(ctx, AddCustomPoints.class));
		click(add, R.id.deletePoints);
		Intent next = shadowOf(add).getNextStartedActivity();
		DeleteCustomPointsListView del = start(DeleteCustomPointsListView.class, next);
		ListView lv = list(del);
		// The row is found by its text because the custom entry at the top shifts the positions of
		// the built-in titles.
		tapRow(lv, rowOf(lv, title(2)));
		click(del, R.id.btnSave);
		assertEquals(-1, rowOf(list(del), title(2)));
		assertEquals("Water the plants", list(del).getItemAtPosition(0));
		// Also checks the stored order that other lists are built from, so the deletion is not
		// only on screen.
		assertFalse(BasePoints.populateSuggestionsOrder(del).contains(title(2)));
	}

	@Test
	public void dragMovesARowAndSaveKeepsTheOrderResetDropsIt() {
		AddCustomPoints add = start(AddCustomPoints.class, new Intent(ctx, AddCustomPoints.class));
		click(add, R.id.changeOrder);
		DragNDropListActivity drag = start(DragNDropListActivity.class, shadowOf(add).getNextStartedActivity());
		ListView lv = list(drag);
		// Only the drag-and-drop list subclass handles the touch sequence below.
		assertTrue(lv instanceof DragNDropListView);
		// hold row 0 by its handle and drop it on row 2
		View row0 = lv.getChildAt(0);
		View row2 = lv.getChildAt(2);
		View grip = row0.findViewById(R.id.ImageView01);
		// x is the handle's horizontal centre and stays the same in all three events, so the
		// gesture moves only vertically. Each y is a row's centre, so a row from 0 to 100 pixels
		// gives y = 50.
		float x = grip.getLeft() + grip.getWidth() / 2f;
		touch(lv, MotionEvent.ACTION_DOWN, x, row0.getTop() + row0.getHeight() / 2f);
		touch(lv, MotionEvent.ACTION_MOVE, x, row2.getTop() + row2.getHeight() / 2f);
		touch(lv, MotionEvent.ACTION_UP, x, row2.getTop() + row2.getHeight() / 2f);
		// Dropping row 0 onto row 2 moves title(1) to position 2 and shifts titles 2 and 3 up by
		// one.
		assertEquals(title(2), lv.getItemAtPosition(0));
		assertEquals(title(1), lv.getItemAtPosition(2));

		click(drag, R.id.btnSave);
		// Save writes the order as newline-terminated titles under SUGGESTIONS_ORDER, and the
		// picker below reads its order from there.
		assertTrue(Utilities.getPrefs(Constants.SUGGESTIONS_ORDER, ctx).startsWith(title(2) + "\n" + title(3) + "\n" + title(1) + "\n"));
		assertEquals(AddCustomPoints.class.getName(), shadowOf(drag).getNextStartedActivity().getComponent().getClassName());
		PointsListView picker = start(PointsListView.class, new Intent(ctx, PointsListView.class));
		assertEquals(title(2), list(picker).getItemAtPosition(0));

		DragNDropListActivity again = start(DragNDropListActivity.class, new Intent(ctx, DragNDropListActivity.class));
		// Clear brings back the default order, with title(1) first.
		click(again, R.id.btnClear);
		assertEquals(title(1), list(again).getItemAtPosition(0));
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both set to now, with metaState 0.
		MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(ev);
		// The event is recycled after dispatch because obtained MotionEvents come from a shared
		// pool.
		ev.recycle();
	}

	// ---- to-dos from the journal

	@Test
	public void todoPickerFromJournalStoresTheListAndReturnsToJournal() {
		// With diaryForm true the picker stores the selection as a to-do list in preferences
		// instead of as points, and returns to the journal.
		PointsListView picker = start(PointsListView.class,
				new Intent(ctx, PointsListView.class).putExtra("diaryForm", true));
		tapRow(list(picker), 1);
		click(picker, R.id.btnSave);
		// Position 1 holds title(2), stored newline-terminated like the other lists.
		assertEquals(title(2) + "\n", Utilities.getPrefs("todoListDiaryForm", ctx));
		assertEquals(DiarySwipe.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Creates a journal entry holding only a date and a to-do text. The returned id is how the
	 * completion screen and getToDoList find that entry.
	 */
	private long savedEntryWithTodo(String todo, long date) {
		DiaryEntry entry = new DiaryEntry();
		entry.date = date;
		entry.todo = todo;
		return DataBase.getDataBase().createEntry(entry);
	}

	@Test
	public void completedTodosBecomeTheDaysPoints() {
		long date = System.currentTimeMillis();
		long id = savedEntryWithTodo("Call mum\nBake bread\n", date);
		CompleteToDoListView complete = start(CompleteToDoListView.class, new Intent(ctx, CompleteToDoListView.class)
				.putExtra("diaryEntryId", id).putExtra("dateInMillis", date).putExtra("diaryForm", true));
		tapRow(list(complete), 0);
		click(complete, R.id.btnSave);
		// The completed item moves: it becomes the day's points and leaves the entry's to-do list.
		assertEquals("Call mum\n", DataBase.getDataBase().getPointsText(Utilities.getDateString(date)));
		assertEquals("Bake bread\n", DataBase.getDataBase().getToDoList(id));
		assertEquals(DiarySwipe.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyTodoListsSaySo() {
		// No entry is saved in this test, so id 999 has no to-dos and the screen only shows a
		// toast.
		start(CompleteToDoListView.class, new Intent(ctx, CompleteToDoListView.class).putExtra("diaryEntryId", 999L));
		assertEquals("No to do items available.", ShadowToast.getTextOfLatestToast());
		// The delete screen in journal mode reads its list from preferences, which this test never
		// sets.
		start(DeleteToDoListView.class, new Intent(ctx, DeleteToDoListView.class).putExtra("diaryForm", true));
		assertEquals("No to do items to delete.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletedTodoLeavesTheRestInTheEntry() {
		long date = System.currentTimeMillis();
		// a duplicated item: one Delete tap removes one copy
		long id = savedEntryWithTodo("Call mum\nCall mum\nBake bread\n", date);
		// The delete screen in journal mode works from these three preferences: the list, the
		// entry id and the entry's date.
		Utilities.commitPrefs("todoListDiaryForm", "Call mum\nCall mum\nBake bread\n", ctx);
		Utilities.commitPrefs("entryIdDiaryForm", id, ctx);
		Utilities.commitPrefs("dateInMillisDiaryForm", date, ctx);
		DeleteToDoListView del = start(DeleteToDoListView.class, new Intent(ctx, DeleteToDoListView.class).putExtra("diaryForm", true));
		tapRow(list(del), 0);
		click(del, R.id.btnSave);
		// The entry and the preference copy each lose one copy of the duplicate, and the on-screen
		// list refreshes to two rows.
		assertEquals("Call mum\nBake bread\n", DataBase.getDataBase().getToDoList(id));
		assertEquals("Call mum\nBake bread\n", Utilities.getPrefs("todoListDiaryForm", ctx));
		assertEquals(2, list(del).getAdapter().getCount());
	}
}
