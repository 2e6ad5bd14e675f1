/*
 * Robolectric tests that drive the journal history screens the way a user would. Each test first
 * writes entries through DataBase, then opens HistoryList and taps rows, the date spinner, dialogs
 * and buttons. Every Intent a screen starts is captured with next() and turned into the following
 * screen with open(), so a test walks a real path from screen to screen. The database and the
 * preferences (dateChoice, order, frame, nodialoghistory, dateInMillisHistoryList) carry state
 * from one screen to the next within a test. Each action is followed by idling the main looper, so
 * posted dialogs and started activities exist before they are checked.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The journal history list, its ranges, calendar and search, one entry's screen, and the examples. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/**
	 * One day in milliseconds (24 × 60 × 60 × 1000). Entries are dated in whole multiples of it
	 * before now, so 40 × DAY falls outside the 30-day range set in setUp and 10 × DAY falls
	 * inside it.
	 */
	private static final long DAY = 86400000L;

	private Context ctx;
	/**
	 * Taken once per test, so entry dates and the expected dateText(now) come from the same
	 * instant.
	 */
	private long now;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		((AppLock) ctx).setLocked(false);
		now = System.currentTimeMillis();
		// Turns off the tips dialog, so in other tests the latest AlertDialog is the one the test
		// opened; emptyListAndTipsUntilDontRemind turns it back on.
		Utilities.commitPrefs("nodialoghistory", true, ctx);
		Utilities.commitPrefs("dateChoice", 3, ctx); // as after a save: the last 30 days
	}

	private long addEntry(long date, String affirmation, String event, String todo) {
		DiaryEntry entry = new DiaryEntry();
		entry.date = date;
		entry.affirmation = affirmation;
		entry.event = event;
		entry.todo = todo;
		return DataBase.getDataBase().createEntry(entry);
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Fails here with a clear message when navigation went to a different screen; an implicit
		// intent with no component would throw here instead.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		// setup() runs create, start and resume; idling afterwards lets posted work such as list
		// loading and dialogs finish before the test asserts.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private HistoryList openList() {
		return open(HistoryList.class, new Intent(ctx, HistoryList.class));
	}

	private static ListView list(HistoryList screen) {
		return (ListView) screen.findViewById(R.id.listLayout);
	}

	/** The row as the list shows it. */
	private static View row(HistoryList screen, int position) {
		ListView lv = list(screen);
		// Scrolls half a viewport at a time until the row is on screen. The position must be below
		// the adapter's count, or this loop never ends.
		while (position > lv.getLastVisiblePosition()) {
			lv.scrollListBy(lv.getHeight() / 2); // the user scrolls down to it
		}
		// The ListView only holds views for visible rows, so the child index is the position minus
		// the first visible position.
		return lv.getChildAt(position - lv.getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static Intent next(Activity activity) {
		// Removes and returns the oldest intent not yet read, or null when nothing was started;
		// the long-press test relies on that null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Picks a label of the list's date spinner as the user does. */
	private static void chooseRange(HistoryList screen, String label) {
		Spinner spinner = (Spinner) screen.findViewById(R.id.calendar);
		int position = 0;
		// Matches the label ignoring case rather than using a fixed index, so reordering the
		// spinner's items does not break tests. The label must exist in the adapter.
		while (!spinner.getAdapter().getItem(position).toString().equalsIgnoreCase(label)) {
			position++;
		}
		spinner.setSelection(position);
		// Calls the listener directly, with a null view and the position as id, so the range
		// change takes effect within this call.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
		ShadowLooper.idleMainLooper();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static AlertDialog chooseTask(HistoryList screen, int position, int task) {
		row(screen, position).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(task);
		ShadowLooper.idleMainLooper();
		// Returns whatever dialog is newest after the choice. For the e-mail task (3) that is the
		// follow-up range dialog; for other tasks it may still be the task dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String dateText(long millis) {
		// Fixed to Locale.US, so the month name is English whatever the JVM default is: full month
		// name, day without padding, four-digit year.
		return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(new Date(millis));
	}

	private static String sharedText(Intent chooser) {
		// The app wraps its send intent in a chooser; the real intent sits in EXTRA_INTENT and the
		// body in its EXTRA_TEXT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void listShowsTheLastMonthInSettingsOrder() {
		addEntry(now, "I am calm", "Walked in the park", "Call mom\nRead a book");
		addEntry(now - 2 * DAY, "I am strong", "", null);
		// Forty days back is outside the 30-day range, so only the first two entries are listed.
		addEntry(now - 40 * DAY, "Too old", null, null);
		// The frame preference is set before the list opens; with this value the row's bottomImage
		// is expected to be visible.
		Utilities.commitPrefs("frame", "3", ctx);

		HistoryList screen = openList();
		assertEquals(2, list(screen).getAdapter().getCount());
		View first = row(screen, 0);
		assertEquals(dateText(now), text(first, R.id.topLine));
		// The row text puts the affirmation first, then an EVENT: section, then the to-do list
		// split on newlines and numbered: "Call mom\nRead a book" becomes "1) Call mom\n2) Read a
		// book". It ends with a newline.
		assertEquals("\nI am calm\n\nEVENT:\nWalked in the park\n\nHAPPINESS TO DO LIST:\n1) Call mom\n2) Read a book\n",
				text(first, R.id.bottomLine));
		assertEquals(View.VISIBLE, first.findViewById(R.id.bottomImage).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());

		Utilities.commitPrefs("order", "2", ctx); // oldest first
		// A fresh list is opened because the order is read when the list is built. The 40-day
		// entry stays excluded, so the entry from two days ago comes first. Its empty event and
		// null to-do leave only the affirmation.
		assertEquals("\nI am strong\n", text(row(openList(), 0), R.id.bottomLine));
	}

	@Test
	public void emptyListAndTipsUntilDontRemind() {
		// Tips are re-enabled for this test only, so the dialog appears on the empty list.
		Utilities.commitPrefs("nodialoghistory", false, ctx);
		Activity any = Robolectric.buildActivity(TermsOfUse.class).setup().get();
		// The result is null because this drawer item opens a dialog instead of starting a screen.
		assertNull(PasswordTest.chooseFromDrawer(any, 0, 1)); // NAVIGATION > Journal: a SELECT dialog
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Journal History
		HistoryList screen = open(HistoryList.class, next(any));
		// No entries were added, so the empty view is shown.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());

		AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("SOME TIPS", shadowOf(tips).getTitle().toString());
		// The negative button is the don't-remind choice. The preference was false before the
		// click, so reading true proves the button wrote it.
		tips.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Utilities.getBooleanPrefs("nodialoghistory", ctx));
	}

	@Test
	public void rangeSpinnerReloadsTheList() {
		addEntry(now, "Today", null, null);
		addEntry(now - 10 * DAY, "Ten days ago", null, null);
		// Entries at 0, 10 and 100 days back: 30 days shows two, a week shows one and all shows
		// three.
		addEntry(now - 100 * DAY, "Long ago", null, null);
		HistoryList screen = openList();
		assertEquals(2, list(screen).getAdapter().getCount());

		chooseRange(screen, "last week");
		assertEquals(2, Utilities.getIntPrefs("dateChoice", ctx));
		// Changing the range stores dateChoice and starts a new HistoryList, so the count is
		// checked on the screen that was started, not on the old one.
		assertEquals(1, list(open(HistoryList.class, next(screen))).getAdapter().getCount());

		chooseRange(screen, "all");
		// next(screen) yields the newer intent, because the one from "last week" was already
		// taken.
		assertEquals(3, list(open(HistoryList.class, next(screen))).getAdapter().getCount());
	}

	@Test
	public void calendarShowsThePickedDay() {
		addEntry(now, "Today", null, null);
		addEntry(now - 3 * DAY, "Three days ago", null, null);
		HistoryList screen = openList();
		chooseRange(screen, "calendar");
		// Choosing "calendar" starts CalendarView instead of filtering the current list.
		CalendarView calendar = open(CalendarView.class, next(screen));

		Calendar today = Calendar.getInstance();
		String thisMonth = new SimpleDateFormat("MMMM yyyy", Locale.US).format(today.getTime());
		assertEquals(thisMonth, text(calendar.getWindow().getDecorView(), R.id.title));
		click(calendar, R.id.previous);
		// Going back a month and then forward must return to the same title.
		click(calendar, R.id.next);
		assertEquals(thisMonth, text(calendar.getWindow().getDecorView(), R.id.title));

		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		int cell = 0;
		// The cell is found by its text, the day number as a string, rather than computed from the
		// day of the month.
		while (!grid.getAdapter().getItem(cell).equals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)))) {
			cell++;
		}
		grid.performItemClick(null, cell, cell);

		// The picked day is stored as local midnight, so today's Calendar is cut to 00:00:00.000
		// before the comparison.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		assertEquals(today.getTimeInMillis(), Utilities.getLongPrefs("dateInMillisHistoryList", ctx));
		// The calendar closes itself after a day is picked.
		assertTrue(calendar.isFinishing());

		HistoryList day = openList();
		// The list now shows only the picked day: today's entry, not the one from three days ago.
		assertEquals(1, list(day).getAdapter().getCount());
		assertEquals("\nToday\n", text(row(day, 0), R.id.bottomLine));
	}

	@Test
	public void searchShowsMatchingEntries() {
		addEntry(now, "I am calm", "Walked in the park", null);
		addEntry(now - DAY, "I am strong", "Met a friend", null);
		HistoryList screen = openList();
		chooseRange(screen, "search");

		// Choosing "search" opens a dialog with a text field and a spinner that picks the field to
		// search.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("park");
		((Spinner) dialog.findViewById(R.id.searchSpinner)).setSelection(2); // EVENT
		// The positive button starts a new HistoryList that holds the matching entries.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		HistoryList found = open(HistoryList.class, next(screen));
		assertEquals(1, list(found).getAdapter().getCount());
		// Only the entry whose event contains "park" matches, and its row shows that entry's
		// affirmation.
		assertTrue(text(row(found, 0), R.id.bottomLine).contains("I am calm"));
	}

	@Test
	public void rowOpensTheEntry() {
		addEntry(now, "I am calm", "Walked in the park", "Call mom\nRead a book");
		addEntry(now - DAY, "I am strong", null, null);
		HistoryList screen = openList();

		// With the default order the newest entry is row 0.
		row(screen, 0).performClick();
		History entry = open(History.class, next(screen));
		View page = entry.getWindow().getDecorView();
		assertEquals(dateText(now), text(page, R.id.txtDate));
		// On this screen txtEvent holds the affirmation and txtPositives holds the event, as the
		// assertions show.
		assertEquals("I am calm", text(page, R.id.txtEvent));
		assertEquals("Walked in the park", text(page, R.id.txtPositives));
		// Here the numbered list has no trailing newline, unlike the list row.
		assertEquals("1) Call mom\n2) Read a book", text(page, R.id.txtToDoList));

		row(screen, 1).performClick();
		entry = open(History.class, next(screen));
		// An entry with null event and to-do hides both tables.
		assertEquals(View.GONE, entry.findViewById(R.id.historyToDoTable).getVisibility());
		assertEquals(View.GONE, entry.findViewById(R.id.historyPositivesTable).getVisibility());
	}

	@Test
	public void editFromTheEntryOrByLongPress() {
		long id = addEntry(now, "I am calm", "Walked in the park", null);
		HistoryList screen = openList();
		row(screen, 0).performClick();
		History entry = open(History.class, next(screen));
		click(entry, R.id.btnEdit);
		// Edit starts DiarySwipe and puts the entry's values and id into preferences, which are
		// read back here.
		assertEquals(DiarySwipe.class.getName(), next(entry).getComponent().getClassName());
		assertEquals("I am calm", Utilities.getPrefs("affirmationDiaryForm", ctx));
		assertEquals(id, Utilities.getLongPrefs("entryIdDiaryForm", ctx));

		chooseTask(screen, 0, 1); // EDIT
		// The long-press EDIT first starts History for that entry, and History then starts
		// DiarySwipe, so the test opens History and checks what it starts next.
		assertEquals(DiarySwipe.class.getName(), next(open(History.class, next(screen))).getComponent().getClassName());
	}

	@Test
	public void deleteAsksAndReturnsToTheListWithoutTheEntry() {
		addEntry(now, "I am calm", null, null);
		HistoryList screen = openList();
		row(screen, 0).performClick();
		History entry = open(History.class, next(screen));

		click(entry, R.id.btnDelete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("DELETE SAVED ENTRY?", shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(1); // YES
		ShadowLooper.idleMainLooper();

		// After deletion History starts HistoryList, and a freshly built list has no entries left.
		assertEquals(0, list(open(HistoryList.class, next(entry))).getAdapter().getCount());
	}

	@Test
	public void emailOneEntryWithItsNumberedToDoList() {
		addEntry(now, "I am calm", "Walked in the park", "Call mom\nRead a book");
		HistoryList screen = openList();
		row(screen, 0).performClick();
		History entry = open(History.class, next(screen));

		click(entry, R.id.btnEmail);
		// The e-mail body labels each section with YOUR and numbers the to-do items, with no
		// trailing newline.
		assertEquals("YOUR AFFIRMATION:\nI am calm\n\nYOUR EVENT:\nWalked in the park\n\nYOUR TO DO LIST:\n1) Call mom\n2) Read a book",
				sharedText(next(entry)));
	}

	@Test
	public void emailTheLastWeekByLongPress() {
		addEntry(now, "I am calm", null, "Call mom");
		// Twenty days back is inside the list's 30 days but outside the last week, so the e-mail
		// must leave it out.
		addEntry(now - 20 * DAY, "Not this week", null, null);
		HistoryList screen = openList();

		AlertDialog send = chooseTask(screen, 0, 3); // E-MAIL
		shadowOf(send).clickOnItem(2); // LAST WEEK
		String text = sharedText(next(screen));
		// The body starts with a header line, and each entry is written with an AFFIRMATION:
		// section.
		assertTrue(text.startsWith("HAPPINESS JOURNAL\n"));
		assertTrue(text.contains("AFFIRMATION:\nI am calm\n\nHAPPINESS TO DO LIST:\n1) Call mom"));
		assertFalse(text.contains("Not this week"));
	}

	@Test
	public void emailThePickedDayByLongPress() {
		Calendar picked = Calendar.getInstance();
		picked.add(Calendar.DAY_OF_MONTH, -3);
		// Noon keeps the entry well away from both midnights of the picked day.
		picked.set(Calendar.HOUR_OF_DAY, 12);
		addEntry(now, "Today", null, null);
		addEntry(picked.getTimeInMillis(), "Three days ago", null, null);
		HistoryList screen = openList();
		chooseRange(screen, "calendar");
		CalendarView calendar = open(CalendarView.class, next(screen));
		// Three days back can fall in the previous month, in which case the calendar must move
		// back one month before the grid is searched.
		if (picked.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
			click(calendar, R.id.previous);
		}
		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		int cell = 0;
		while (!grid.getAdapter().getItem(cell).equals(String.valueOf(picked.get(Calendar.DAY_OF_MONTH)))) {
			cell++;
		}
		grid.performItemClick(null, cell, cell);

		// The list opened after the pick shows only that day, so row 0 is the entry from three
		// days back.
		HistoryList day = openList();
		AlertDialog send = chooseTask(day, 0, 3); // E-MAIL
		shadowOf(send).clickOnItem(1); // the picked day
		String text = sharedText(next(day));
		assertTrue(text.contains("AFFIRMATION:\nThree days ago"));
		assertFalse(text.contains("Today"));
	}

	@Test
	public void longPressOpensOnlyTheTaskDialog() {
		addEntry(now, "I am calm", null, null);
		HistoryList screen = openList();
		View row = row(screen, 0);
		// A real touch sequence: press, move the looper clock past the long-press timeout by 100
		// ms so the long-press callback fires, then release at the same point.
		long down = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		ShadowLooper.idleMainLooper();

		assertEquals("CHOOSE TASK:", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(next(screen)); // the entry does not open as well
	}

	@Test
	public void completeToDoItemsByLongPress() {
		long id = addEntry(now, "I am calm", null, "Call mom");
		HistoryList screen = openList();
		chooseTask(screen, 0, 4); // COMPLETE TO DO ITEMS
		Intent toDos = next(open(History.class, next(screen)));
		assertEquals(CompleteToDoListView.class.getName(), toDos.getComponent().getClassName());
		// History starts the to-do screen with the entry's database id. The default of 0 would
		// show up as a mismatch if the extra were absent.
		assertEquals(id, toDos.getLongExtra("diaryEntryId", 0));
	}

	@Test
	public void examplesFromTheDrawerReturnToTheLastPage() {
		Activity any = Robolectric.buildActivity(TermsOfUse.class).setup().get();
		assertNull(PasswordTest.chooseFromDrawer(any, 0, 1)); // NAVIGATION > Journal: a SELECT dialog
		// Item 2 of the Journal dialog starts HistoryExample.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Examples
		HistoryExample examples = open(HistoryExample.class, next(any));
		String[] titles = ctx.getResources().getStringArray(R.array.title_history_array);
		assertEquals(titles[0], text(examples.getWindow().getDecorView(), R.id.eventTitle));

		// The third button moves the pager to index 2.
		click(examples, R.id.btnFragment3);
		ViewPager pager = (ViewPager) examples.findViewById(R.id.viewpager);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(titles[2], text(examples.getWindow().getDecorView(), R.id.eventTitle3));

		// A new instance opens on page 2, so the last page viewed is kept across screens.
		HistoryExample again = open(HistoryExample.class, new Intent(ctx, HistoryExample.class));
		assertEquals(2, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
	}
}
