/*
 * Exercises the storage layer through one Data instance per test, opened on the Robolectric
 * application in setUp and closed in tearDown. Journal rows are written through the journal helper
 * and read back with getRecord, the search queries and the worry queries. Daily points rows go
 * through the points helper, which looks up the day's row first so that a repeat write updates it.
 * The later tests cover the graph period queries, the questionnaire tables and the shared DataBase
 * store. Each test counts rows from zero, so it relies on an empty store at its start.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lanmenix.happiness.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	/**
	 * Upper bound far past every date used here, so a range from 0 to ALL takes every row.
	 */
	private static final long ALL = 99999999999999999L;

	private Data data;

	@Before
	public void setUp() {
		data = new Data(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		data.close();
	}

	/**
	 * No id is set, so createEntry inserts a new row and returns its id, which the tests expect to
	 * be positive.
	 */
	private long journal(long date, String affirmation, String event, String todo) {
		DiaryEntry e = new DiaryEntry();
		e.date = date;
		e.affirmation = affirmation;
		e.event = event;
		e.todo = todo;
		return data.createEntry(e);
	}

	private static long millis(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes every field first, so minutes, seconds and milliseconds are zero and two
		// calls for the same day give equal values.
		cal.clear();
		cal.set(year, month, day, 12, 0);
		return cal.getTimeInMillis();
	}

	private long points(String date, int points, String text, long dateMillis) {
		Entry e = new Entry();
		// getPointsID gives 0 when the day has no row, so the first write inserts and later writes
		// for the same date string update that row.
		e.id = data.getPointsID(date);
		e.date = date;
		e.points = points;
		e.pointsText = text;
		e.dateMillis = dateMillis;
		return data.createEntry(e);
	}

	@Test
	public void journalSaveThenToDoUpdateKeepsAffirmationAndEvent() {
		long id = journal(1000L, "I am calm", "Walk in the park", "run\nread");
		assertTrue(id > 0);

		// What the to-do screens send: id, date and to-do alone.
		DiaryEntry todoOnly = new DiaryEntry();
		todoOnly.id = id;
		todoOnly.date = 1000L;
		todoOnly.todo = "read";
		// Updating an existing row returns the same id rather than a new one.
		assertEquals(id, data.createEntry(todoOnly));

		ArrayList<DiaryEntry> all = data.getRecord(1, 0, ALL);
		assertEquals(1, all.size());
		DiaryEntry e = all.get(0);
		assertEquals(id, e.id);
		assertEquals("I am calm", e.affirmation);
		assertEquals("Walk in the park", e.event);
		assertEquals("Walk in the park", e.situation);
		assertEquals("read", e.todo);
		assertEquals("read", e.todoList);
		assertEquals("read", data.getToDoList(id));
		// An id with no row gives null, not an empty string.
		assertNull(data.getToDoList(id + 100));

		// An edit that empties a box writes "" and so clears it.
		DiaryEntry edit = new DiaryEntry();
		edit.id = id;
		edit.date = 2000L;
		edit.affirmation = "I am strong";
		edit.event = "";
		edit.todo = "read";
		// Unlike an unset field, an empty string overwrites: event goes from "Walk in the park" to
		// "".
		data.createEntry(edit);
		e = data.getRecord(1, 0, ALL).get(0);
		assertEquals("I am strong", e.affirmation);
		assertEquals("", e.event);
		assertEquals(2000L, e.date);
	}

	@Test
	public void recordRangeIsInclusiveAndOrderOneIsNewestFirst() {
		long a = journal(1000L, "a", "", "");
		long b = journal(2000L, "b", "", "");
		long c = journal(3000L, "c", "", "");

		// Both bounds are inclusive, so 1000 to 2000 returns a and b, with b (2000) first under
		// order 1.
		ArrayList<DiaryEntry> newest = data.getRecord(1, 1000L, 2000L);
		assertEquals(2, newest.size());
		assertEquals(b, newest.get(0).id);
		assertEquals(a, newest.get(1).id);

		ArrayList<DiaryEntry> oldest = data.getRecord(2, 0, ALL);
		assertEquals(Arrays.asList(a, b, c), Arrays.asList(oldest.get(0).id, oldest.get(1).id, oldest.get(2).id));
		// Order 2 and fetchEntryDates both list rows oldest first.
		assertEquals(Arrays.asList(1000L, 2000L, 3000L), data.fetchEntryDates(1000L, 3000L));

		data.deleteEntry(b);
		assertEquals(2, data.getRecord(1, 0, ALL).size());
		assertTrue(data.getRecord(1, 4000L, 5000L).isEmpty());
	}

	@Test
	public void searchMatchesTheColumnTheCategoryNames() {
		journal(1000L, "Sunny day", "Met a friend", "call mum");
		journal(2000L, "Friendly words", "Rain", "buy bread");

		// Matching ignores case, so "friend" finds "Friendly words", but only in the column the
		// category names.
		assertEquals(1, data.getRecordBySearch(1, "friend", "AFFIRMATION").size());
		assertEquals("Friendly words", data.getRecordBySearch(1, "friend", "AFFIRMATION").get(0).affirmation);
		assertEquals("Met a friend", data.getRecordBySearch(1, "FRIEND", "EVENT").get(0).event);
		assertEquals(1, data.getRecordBySearch(1, "bread", "TO DO LIST").size());
		assertTrue(data.getRecordBySearch(1, "bread", "EVENT").isEmpty());

		// "ALL" searches every column: one row matches on its event, the other on its affirmation,
		// and order 2 puts the 1000 row first.
		ArrayList<DiaryEntry> any = data.getRecordBySearch(2, "friend", "ALL");
		assertEquals(2, any.size());
		assertEquals(1000L, any.get(0).date);
		// A null term with a null category returns every row.
		assertEquals(2, data.getRecordBySearch(1, null, null).size());
		assertTrue(data.getRecordBySearch(1, "100%", "ALL").isEmpty());
	}

	@Test
	public void worryQueriesFollowTheNoHistoryFlag() {
		journal(1000L, "", "worry one", "");
		long put = journal(2000L, "", "worry two", "");
		DiaryEntry away = new DiaryEntry();
		away.id = put;
		away.date = 2000L;
		away.event = "worry two";
		away.nohistory = 1;
		// Re-saving the same id with nohistory set to 1 flags that row instead of adding one.
		data.createEntry(away);

		// getTotalWorryRecord ignores the flag, getDeletedWorryRecord returns only flagged rows
		// and getWorryRecord only unflagged ones.
		assertEquals(2, data.getTotalWorryRecord().size());
		assertEquals(1, data.getDeletedWorryRecord().size());
		assertEquals(put, data.getDeletedWorryRecord().get(0).id);
		ArrayList<DiaryEntry> current = data.getWorryRecord(1, 0, ALL);
		assertEquals(1, current.size());
		assertEquals("worry one", current.get(0).event);
	}

	@Test
	public void pointsPerDayAreKeyedByDateString() {
		String day = Utilities.getDateString(millis(2020, Calendar.MARCH, 3));
		// A day with no row yields "" for its text and 0 for its id.
		assertEquals("", data.getPointsText(day));
		assertEquals(0, data.getPointsID(day));

		// Written without dateMillis, as the to-do screen does: the row takes it from its date.
		long id = points(day, 2, "run\nread", 0);
		assertTrue(id > 0);
		assertEquals(id, data.getPointsID(day));
		assertEquals(2, data.getPoints(day));
		assertEquals("run\nread", data.getPointsText(day));
		assertEquals(Arrays.asList(day), data.fetchPointsDates());
		// The March 2 to 4 range finds the row, so its millis were set even though 0 was passed.
		assertEquals(Arrays.asList(day), data.fetchDates(millis(2020, Calendar.MARCH, 2), millis(2020, Calendar.MARCH, 4)));

		// A second write for the same day, with the id getPointsID gives, updates that row.
		assertEquals(id, points(day, 3, "walk\nrun\nread", 0));
		assertEquals(1, data.fetchPointsDates().size());
		assertEquals(Arrays.asList(3), data.fetchPoints(millis(2020, Calendar.MARCH, 2), millis(2020, Calendar.MARCH, 4)));

		data.deletePoints(day);
		// After deletePoints the lookup gives 0 again, so the next write for that day inserts.
		assertEquals(0, data.getPointsID(day));
		assertTrue(data.fetchPointsDates().isEmpty());
	}

	@Test
	public void pointsRangeListsAreParallelAndOldestFirst() {
		long d1 = millis(2020, Calendar.MARCH, 3);
		long d2 = millis(2020, Calendar.MARCH, 5);
		// Written newest day first, so the oldest-first results come from sorting by date, not
		// insertion order.
		points(Utilities.getDateString(d2), 5, "a", d2);
		points(Utilities.getDateString(d1), 1, "b", d1);

		// fetchDates and fetchPoints give parallel lists: index 0 is March 3 with 1, index 1 is
		// March 5 with 5.
		assertEquals(Arrays.asList(Utilities.getDateString(d1), Utilities.getDateString(d2)), data.fetchDates(0, d2));
		assertEquals(Arrays.asList(1, 5), data.fetchPoints(0, d2));
		// The upper bound is inclusive: a range ending at d1 still takes d1.
		assertEquals(Arrays.asList(1), data.fetchPoints(0, d1));
	}

	@Test
	public void graphPeriodsGiveParallelValuesAndDates() {
		// Rows are placed relative to now so the week and month windows hold on any run day.
		long now = System.currentTimeMillis();
		points(Utilities.getDateString(now - DAY), 4, "a", now - DAY);
		points(Utilities.getDateString(now - 20 * DAY), 2, "b", now - 20 * DAY);
		points("March 3, 2020", 2, "c", millis(2020, Calendar.MARCH, 3));
		points("March 10, 2020", 6, "d", millis(2020, Calendar.MARCH, 10));

		// "week" takes yesterday's 4 but not the row 20 days back; "month" takes both, oldest
		// first.
		assertEquals(Arrays.asList(4), data.fetchPoints("week"));
		assertEquals(1, data.fetchDatesInMillisPoints("week").size());
		assertEquals(Arrays.asList(2, 4), data.fetchPoints("month"));
		assertEquals(2, data.fetchDatesInMillisPoints("month").size());

		// All history averaged per month: March 2020 holds (2 + 6) / 2.
		ArrayList<Integer> monthly = data.fetchPoints("monthall");
		// "monthall" pairs each averaged value with its month's start; the 2020 rows are the
		// oldest, so March 2020 comes first.
		ArrayList<Long> monthStarts = data.fetchDatesInMillisPoints("monthall");
		assertEquals(monthly.size(), monthStarts.size());
		assertEquals(Integer.valueOf(4), monthly.get(0));
		Calendar march = Calendar.getInstance();
		march.clear();
		march.set(2020, Calendar.MARCH, 1);
		assertEquals(march.getTimeInMillis(), (long) monthStarts.get(0));
		// Per week, March 3 and March 10, 2020 fall in different weeks.
		assertEquals(Arrays.asList(2, 6), data.fetchPoints("weekall").subList(0, 2));
		// "weekall" likewise keeps values and dates the same length.
		assertEquals(data.fetchPoints("weekall").size(), data.fetchDatesInMillisPoints("weekall").size());
	}

	@Test
	public void questionnaireStoresQuestionsAnswersAndScores() {
		ArrayList<Question> questions = new ArrayList<Question>(data.getQuestionList("Your Happiness Assessment"));
		assertEquals(119, questions.size());
		assertEquals(1, questions.get(0).number);
		assertEquals(TestHappiness.QUESTIONS[1], questions.get(1).text);
		assertTrue(data.getScaleID("Your Happiness Assessment") > 0);
		// An unknown scale name gives an empty list.
		assertTrue(data.getQuestionList("Stress Impact Test").isEmpty());

		data.createUser("Ann");
		// Creating the same name twice still leaves a single user.
		data.createUser("Ann");
		int test = data.getUserID("Ann");
		assertTrue(test > 0);
		assertEquals(0, data.getUserID("Bob"));
		Cursor names = data.fetchAllNames();
		assertEquals(1, names.getCount());
		// The cursor from fetchAllNames is left for the caller to close.
		names.close();

		data.saveAnswer(1, 2, test);
		data.saveAnswer(1, 4, test);
		// A second answer to question 1 replaces the first: one answered question, answer 4.
		assertEquals(Arrays.asList(1), data.getAnsweredQuestion(test));
		assertEquals(4, data.getQuestionAnswerList(test, 1).get(0).answer);
		assertTrue(data.getSuicideAnswer(test, 1));
		assertFalse(data.getSuicideAnswer(test, 2));

		long now = System.currentTimeMillis();
		data.saveScore(test, now, 57, "happiness");
		// Scores are looked up by type and by the user id given as a string.
		assertEquals(57, data.fetchScore("happiness", String.valueOf(test)));
		assertEquals(Arrays.asList(57), data.fetchScores("happiness", null, null, "week"));
		assertEquals(1, data.fetchDatesInMillis(null, null, "week").size());
		assertTrue(data.fetchScores("other", null, null, "month").isEmpty());

		// Deleting the test by name removes the user together with the answers and scores checked
		// below.
		data.deleteTest("Ann");
		assertEquals(0, data.getUserID("Ann"));
		assertTrue(data.getAnsweredQuestion(test).isEmpty());
		assertTrue(data.fetchScores("happiness", null, null, "monthall").isEmpty());
	}

	@Test
	public void sharedStoreWorksAgainAfterClose() {
		// The shared store, used through DataInterface.
		DataInterface db = DataBase.getDataBase();
		DiaryEntry e = new DiaryEntry();
		e.date = 5000L;
		e.affirmation = "Still here";
		assertTrue(db.createEntry(e) > 0);
		db.close();
		// After close the same object still serves reads.
		assertEquals("Still here", db.getRecord(1, 0, ALL).get(0).affirmation);
		db.close();
		assertEquals(0, db.getPointsID("March 3, 2020"));
	}
}
