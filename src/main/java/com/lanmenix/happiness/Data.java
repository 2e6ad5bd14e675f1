/*
 * Keeps the app's journal entries, daily points and questionnaire data in one SQLite database
 * through SQLiteOpenHelper, implementing the shared DataInterface. onCreate builds seven tables
 * and seeds the built-in scale's questions. Every public method then takes a readable or writable
 * database from the helper, runs its query or write, and closes any cursor it opened, except the
 * two methods that return a Cursor. Journal rows map to DiaryEntry through one column order shared
 * by the schema, texts() and searchColumns(). Point and score rows reach graphs through series(),
 * which buckets them by day, week or month on their datemillis column.
 */
package com.lanmenix.happiness;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.DataInterface;
import com.lanmenix.generallibrary.DiaryEntry;
import com.lanmenix.generallibrary.Entry;
import com.lanmenix.generallibrary.Question;
import com.lanmenix.generallibrary.TestHappiness;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's SQLite store: journal entries (diary), the points of each day (points) and the
 * questionnaire (scales, questions, users, answers, scores). One instance is shared by the whole
 * app and used again after close(), so every method takes its database from the helper, which
 * opens it again when needed.
 */
public class Data extends SQLiteOpenHelper implements DataInterface {

	/**
	 * Schema version given to the helper; raising it runs onUpgrade, which drops every table and
	 * rebuilds it, so all stored rows are lost.
	 */
	private static final int VERSION = 1;

	/**
	 * Table names; onUpgrade's drop list must name every one of them.
	 */
	private static final String DIARY = "diary";
	private static final String POINTS = "points";
	private static final String SCALES = "scales";
	private static final String QUESTIONS = "questions";
	private static final String USERS = "users";
	private static final String ANSWERS = "answers";
	private static final String SCORES = "scores";

	/**
	 * Milliseconds in 24 hours; a day range adds DAY - 1 to a day start so that the range ends on
	 * its last millisecond.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/** Text columns of the diary table, in the order of texts(DiaryEntry). */
	private static final String[] TEXT_COLUMNS = {"affirmation", "event", "todo", "title",
		"liststeps", "worrycoping", "controllable", "important", "positives", "donelist",
		"emotions", "intensity", "thoughts", "challenge", "irrationalbelief1", "irrationalbelief2",
		"irrationalbelief3", "rationalbelief1", "rationalbelief2", "rationalbelief3",
		"beliefintensity", "rationalbeliefintensity", "notes", "otherstring"};

	/**
	 * Nothing is opened here; the helper opens or creates the database named by Constants.DATANAME
	 * on the first get...Database call, and that is when onCreate or onUpgrade runs.
	 */
	public Data(Context context) {
		super(context, Constants.DATANAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The diary text columns are generated from TEXT_COLUMNS to keep the schema in step with
		// texts() and readEntry; a new field needs the same position in TEXT_COLUMNS and texts(),
		// plus a line in readEntry.
		StringBuilder diary = new StringBuilder("CREATE TABLE " + DIARY
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER NOT NULL DEFAULT 0");
		for (String column : TEXT_COLUMNS) {
			diary.append(", ").append(column).append(" TEXT");
		}
		// Number columns default to 0, so a row inserted without them still reads cleanly with
		// getInt in readEntry.
		diary.append(", nohistory INTEGER NOT NULL DEFAULT 0, suds INTEGER NOT NULL DEFAULT 0,"
				+ " suds2 INTEGER NOT NULL DEFAULT 0, otherint INTEGER NOT NULL DEFAULT 0)");
		db.execSQL(diary.toString());
		// points identifies a day by its date string and also keeps datemillis, the number that
		// range queries and graph series filter and sort on.
		db.execSQL("CREATE TABLE " + POINTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " date TEXT, points INTEGER NOT NULL DEFAULT 0, pointstext TEXT,"
				+ " datemillis INTEGER NOT NULL DEFAULT 0)");
		db.execSQL("CREATE TABLE " + SCALES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " name TEXT NOT NULL UNIQUE)");
		// Together with the unique scale name, this makes a second saveQuestions call for the same
		// scale throw instead of duplicating questions.
		db.execSQL("CREATE TABLE " + QUESTIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " scale_id INTEGER NOT NULL, number INTEGER NOT NULL, text TEXT,"
				+ " UNIQUE (scale_id, number))");
		db.execSQL("CREATE TABLE " + USERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " name TEXT NOT NULL UNIQUE, date INTEGER NOT NULL DEFAULT 0)");
		// One answer per (test_id, question); saveAnswer needs this constraint so that
		// CONFLICT_REPLACE overwrites an earlier answer instead of adding a row.
		db.execSQL("CREATE TABLE " + ANSWERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " test_id INTEGER NOT NULL, question INTEGER NOT NULL, answer INTEGER NOT NULL,"
				+ " UNIQUE (test_id, question))");
		// Scores have no uniqueness rule, so each saveScore adds a row, and latestScore picks the
		// newest by datemillis, then by _id.
		db.execSQL("CREATE TABLE " + SCORES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " test_id INTEGER NOT NULL, scalename TEXT, datemillis INTEGER NOT NULL,"
				+ " score INTEGER NOT NULL)");
		// Runs inside the helper's creation transaction, so an exception here rolls back the
		// tables created above as well.
		saveQuestions(db, TestHappiness.NAME, TestHappiness.QUESTIONS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every table is dropped before onCreate runs, because onCreate uses plain CREATE TABLE
		// and would fail on a table that still exists.
		for (String table : new String[]{DIARY, POINTS, SCALES, QUESTIONS, USERS, ANSWERS, SCORES}) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	// ------------------------------------------------------------------ journal entries

	/**
	 * Inserts the entry when its id is 0 (or names no row), otherwise updates that row with the
	 * date and the text fields that are not null. Number fields are written on insert and on a
	 * full save, but not by an update that carries nothing but the to-do list. Returns the row id,
	 * or -1 on failure.
	 */
	@Override
	public long createEntry(DiaryEntry diaryEntry) {
		ContentValues values = new ContentValues();
		// texts[i] belongs to TEXT_COLUMNS[i]; only non-null texts are put, so an update keeps the
		// stored text of every field left null.
		String[] texts = texts(diaryEntry);
		boolean full = false;
		for (int i = 0; i < TEXT_COLUMNS.length; i++) {
			if (texts[i] != null) {
				values.put(TEXT_COLUMNS[i], texts[i]);
				if (!TEXT_COLUMNS[i].equals("todo")) {
					full = true;
				}
			}
		}
		// date is written on every save, updates included, so an update also moves the row to the
		// entry's date.
		values.put("date", diaryEntry.date);
		try {
			SQLiteDatabase db = getWritableDatabase();
			// An id that names no row, for example one deleted in the meantime, falls through to
			// an insert with a fresh id, so callers must use the returned id rather than
			// diaryEntry.id.
			if (diaryEntry.id > 0 && exists(db, DIARY, diaryEntry.id)) {
				if (full) {
					putNumbers(values, diaryEntry);
				}
				db.update(DIARY, values, "_id = ?", args(diaryEntry.id));
				return diaryEntry.id;
			}
			// Inserts always carry the number columns, whatever full says.
			putNumbers(values, diaryEntry);
			return db.insert(DIARY, null, values);
		} catch (SQLException e) {
			// An SQLException from opening or writing gives -1; db.insert also returns -1 on its
			// own failures without throwing.
			return -1;
		}
	}

	@Override
	public void deleteEntry(long diaryEntryId) {
		// Deleting an id that has no row changes nothing.
		getWritableDatabase().delete(DIARY, "_id = ?", args(diaryEntryId));
	}

	/** Entries with start <= date <= end: newest first for order 1, oldest first for 2. */
	@Override
	public ArrayList<DiaryEntry> getRecord(int order, long start, long end) {
		// BETWEEN includes both ends; any order other than 2 gives newest first.
		return diaryQuery("date BETWEEN ? AND ?", args(start, end), order);
	}

	/** The entries of the day that holds dateInMillis, oldest first. */
	@Override
	public ArrayList<Object> getRecord(long dateInMillis) {
		// dayStart uses the default time zone, so the range runs from local midnight to the last
		// millisecond before the next midnight. Example: 14:30 on a day gives that day's
		// 00:00:00.000 through 23:59:59.999.
		long dayStart = dayStart(dateInMillis);
		// The entries are copied into an ArrayList<Object> because the interface declares that
		// return type.
		return new ArrayList<Object>(getRecord(2, dayStart, dayStart + DAY - 1));
	}

	@Override
	public ArrayList<DiaryEntry> getRecordDiary(int order, long start, long end) {
		return getRecord(order, start, end);
	}

	/**
	 * Entries whose column named by the searchArray label category contains text (a null text
	 * matches every entry). Ordered as getRecord.
	 */
	@Override
	public ArrayList<DiaryEntry> getRecordBySearch(int order, String text, String category) {
		// The words are escaped so that %, _ and backslash match literally, then wrapped in % for
		// a contains match; a null or empty text gives %%, which matches every row.
		String pattern = "%" + escapeLike(text == null ? "" : text) + "%";
		String[] columns = searchColumns(category);
		StringBuilder where = new StringBuilder();
		String[] whereArgs = new String[columns.length];
		// Builds one OR clause per column with the same pattern for each. IFNULL makes a NULL
		// column compare as '' so it can still match %%, and ESCAPE names backslash as the escape
		// mark that escapeLike inserted. For EVENT this is one clause on event; for any unknown
		// label it repeats over all 24 text columns.
		for (int i = 0; i < columns.length; i++) {
			if (i > 0) {
				where.append(" OR ");
			}
			where.append("IFNULL(").append(columns[i]).append(", '') LIKE ? ESCAPE '\\'");
			whereArgs[i] = pattern;
		}
		return diaryQuery(where.toString(), whereArgs, order);
	}

	/** Current worries (not put away) with start <= date <= end, ordered as getRecord. */
	@Override
	public ArrayList<DiaryEntry> getWorryRecord(int order, long start, long end) {
		// Filters on the nohistory flag that putNumbers writes; rows saved with nohistory 1 show
		// up only in getDeletedWorryRecord.
		return diaryQuery("nohistory = 0 AND date BETWEEN ? AND ?", args(start, end), order);
	}

	@Override
	public ArrayList<DiaryEntry> getDeletedWorryRecord() {
		// Order 1 gives newest first.
		return diaryQuery("nohistory = 1", null, 1);
	}

	@Override
	public ArrayList<DiaryEntry> getTotalWorryRecord() {
		// A null selection returns every diary row, whatever its nohistory flag, newest first.
		return diaryQuery(null, null, 1);
	}

	/** The to-do text of the entry, or null when there is no such entry. */
	@Override
	public String getToDoList(long diaryEntryId) {
		return stringQuery("SELECT todo FROM " + DIARY + " WHERE _id = ?", args(diaryEntryId));
	}

	/** The dates of the entries with start <= date <= end, oldest first. */
	@Override
	public ArrayList<Long> fetchEntryDates(long startDate, long endDate) {
		// column() reads every date and closes this cursor.
		return column(getReadableDatabase().rawQuery("SELECT date FROM " + DIARY
				+ " WHERE date BETWEEN ? AND ? ORDER BY date ASC", args(startDate, endDate)), Long.class);
	}

	/** The id of the entry saved at exactly dateInMillis, 0 when there is none. */
	@Override
	public long getEntryId(long dateInMillis) {
		// Matches the stored millisecond value exactly; when several rows share it, idOf's
		// MAX(_id) gives the newest one.
		return idOf(getReadableDatabase(), DIARY, "date", String.valueOf(dateInMillis));
	}

	// ------------------------------------------------------------------ points per day

	/**
	 * Updates the row of entry.id (callers take it from getPointsID), or inserts a new row when it
	 * is 0. A dateMillis of 0 is taken from the date. Returns the row id, or -1 on failure.
	 */
	@Override
	public long createEntry(Entry entry) {
		ContentValues values = new ContentValues();
		values.put("date", entry.date);
		values.put("points", entry.points);
		values.put("pointstext", entry.pointsText);
		// datemillis drives range and graph queries, so a missing value is rebuilt from the date
		// string; if the string does not parse, 0 is stored and the row then matches only ranges
		// that start at 0 or below.
		values.put("datemillis", entry.dateMillis != 0 ? entry.dateMillis : millisOfDate(entry.date));
		try {
			SQLiteDatabase db = getWritableDatabase();
			// An id > 0 is updated without checking that the row exists; if no row has that id,
			// nothing changes and the same id is returned.
			if (entry.id > 0) {
				db.update(POINTS, values, "_id = ?", args(entry.id));
				return entry.id;
			}
			return db.insert(POINTS, null, values);
		} catch (SQLException e) {
			return -1;
		}
	}

	@Override
	public void deletePoints(String date) {
		// Removes every row with this date string, so rows that share one day are deleted
		// together.
		getWritableDatabase().delete(POINTS, "date = ?", new String[]{date});
	}

	/** The points text of the day, "" when the day has none. */
	@Override
	public String getPointsText(String date) {
		// When several rows share the date, the first row the query returns supplies the text.
		String text = stringQuery("SELECT pointstext FROM " + POINTS + " WHERE date = ?", new String[]{date});
		return text == null ? "" : text;
	}

	/** The row id of the day, 0 when the day has none. */
	@Override
	public int getPointsID(String date) {
		// The cast to int keeps the low 32 bits of the row id.
		return (int) idOf(getReadableDatabase(), POINTS, "date", date);
	}

	@Override
	public int getPoints(String date) {
		// MAX picks the highest points among rows that share the date, and IFNULL turns a day with
		// no row into 0, because MAX over no rows is NULL.
		return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(points), 0) FROM "
				+ POINTS + " WHERE date = ?", new String[]{date});
	}

	/** The date strings of every day with points, oldest first. */
	@Override
	public ArrayList<String> fetchPointsDates() {
		// Sorted by datemillis and then _id, so the order follows the stored time, not the text of
		// the date string.
		return pointsColumn("date", String.class, null, null);
	}

	@Override
	public ArrayList<String> fetchDates() {
		return fetchPointsDates();
	}

	/** The date strings of the days with start <= dateMillis <= end, oldest first. */
	@Override
	public ArrayList<String> fetchDates(long startDate, long endDate) {
		// Filters on datemillis, not on the date string, so rows whose date did not parse
		// (datemillis 0) fall outside any positive range.
		return pointsColumn("date", String.class, "datemillis BETWEEN ? AND ?", args(startDate, endDate));
	}

	/** The points of the same days as fetchDates(start, end), in the same order. */
	@Override
	public ArrayList<Integer> fetchPoints(long startInMillis, long endInMillis) {
		// Uses the same selection and ordering as fetchDates(start, end), which keeps the two
		// lists index-aligned for a graph.
		return pointsColumn("points", Integer.class, "datemillis BETWEEN ? AND ?", args(startInMillis, endInMillis));
	}

	/** Graph values for a period: "week", "month" (by day), "weekall", "monthall" (averaged). */
	@Override
	public ArrayList<Integer> fetchPoints(String period) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		// series fills values and times in one pass; the times are thrown away here, and
		// fetchDatesInMillisPoints repeats the query to keep them instead.
		series(POINTS, "points", null, null, period, values, new ArrayList<Long>());
		return values;
	}

	/** The x-axis times of fetchPoints(period), one for each value. */
	@Override
	public ArrayList<Long> fetchDatesInMillisPoints(String period) {
		ArrayList<Long> dates = new ArrayList<Long>();
		series(POINTS, "points", null, null, period, new ArrayList<Integer>(), dates);
		return dates;
	}

	@Override
	public ArrayList<Long> fetchDatesInMillisPoints() {
		// Every row's datemillis, not bucketed, oldest first.
		return pointsColumn("datemillis", Long.class, null, null);
	}

	// ------------------------------------------------------------------ questionnaire

	/** The questions stored for the scale, by number. */
	@Override
	public Collection<? extends Question> getQuestionList(String scaleName) {
		ArrayList<Question> questions = new ArrayList<Question>();
		// The join lets callers name the scale; an unknown name gives an empty list.
		Cursor c = getReadableDatabase().rawQuery("SELECT q.number, q.text FROM " + QUESTIONS + " q JOIN "
				+ SCALES + " s ON q.scale_id = s._id WHERE s.name = ? ORDER BY q.number",
				new String[]{scaleName});
		try {
			while (c.moveToNext()) {
				// A Question is built from (number, text), where number is the 1-based position
				// that saveQuestions assigned.
				questions.add(new Question(c.getInt(0), c.getString(1)));
			}
		} finally {
			c.close();
		}
		return questions;
	}

	/** The row id of the scale's first question, 0 when it has none. */
	@Override
	public int getQuestionsID(String scaleName) {
		// MIN(_id) is the first question inserted for the scale, because saveQuestions inserts
		// questions in number order and ids only grow.
		return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MIN(q._id), 0) FROM "
				+ QUESTIONS + " q JOIN " + SCALES + " s ON q.scale_id = s._id WHERE s.name = ?",
				new String[]{scaleName});
	}

	@Override
	public int getScaleID(String scaleName) {
		return getScaleID(getReadableDatabase(), scaleName);
	}

	/** The id of the named scale in db, 0 when it is not stored. */
	@Override
	public int getScaleID(SQLiteDatabase db, String scaleName) {
		// Uses the given db instead of the helper's, so it works on a database the caller already
		// holds.
		return (int) idOf(db, SCALES, "name", scaleName);
	}

	/** Stores the questions of a new scale in db, numbered from 1 in the given order. */
	private void saveQuestions(SQLiteDatabase db, String scaleName, String[] texts) {
		ContentValues scale = new ContentValues();
		scale.put("name", scaleName);
		// insertOrThrow fails when the scale name is already stored (name is UNIQUE), so no
		// question is added for a duplicate scale.
		int scaleId = (int) db.insertOrThrow(SCALES, null, scale);
		for (int i = 0; i < texts.length; i++) {
			ContentValues question = new ContentValues();
			question.put("scale_id", scaleId);
			// The text at index 0 becomes question 1.
			question.put("number", i + 1);
			question.put("text", texts[i]);
			db.insertOrThrow(QUESTIONS, null, question);
		}
	}

	/** Stores (or replaces) the answer of test instance testId to a question number. */
	@Override
	public void saveAnswer(int question, int answer, int testId) {
		ContentValues values = new ContentValues();
		values.put("test_id", testId);
		values.put("question", question);
		values.put("answer", answer);
		// CONFLICT_REPLACE on UNIQUE (test_id, question) deletes the earlier answer row and
		// inserts the new one. Example: saving answer 3 and then answer 1 for question 9 of test 4
		// leaves one row, with answer 1.
		getWritableDatabase().insertWithOnConflict(ANSWERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The numbers of the questions answered in test instance testId, lowest first. */
	@Override
	public ArrayList<Integer> getAnsweredQuestion(int testId) {
		// The unique (test_id, question) pair means each question number appears at most once.
		return column(getReadableDatabase().rawQuery("SELECT question FROM " + ANSWERS
				+ " WHERE test_id = ? ORDER BY question", args(testId)), Integer.class);
	}

	/** The answers of test instance testId as Questions (number, answer), by number; order 2 reverses. */
	@Override
	public ArrayList<Question> getQuestionAnswerList(int testId, int order) {
		ArrayList<Question> questions = new ArrayList<Question>();
		Cursor c = getReadableDatabase().rawQuery("SELECT question, answer FROM " + ANSWERS
				+ " WHERE test_id = ? ORDER BY question " + (order == 2 ? "DESC" : "ASC"), args(testId));
		try {
			while (c.moveToNext()) {
				// These Questions carry no text; only the number and the answer are filled.
				Question question = new Question(c.getInt(0), null);
				question.answer = c.getInt(1);
				questions.add(question);
			}
		} finally {
			c.close();
		}
		return questions;
	}

	/** True when the answer to that question is any but the first choice (answers count from 1). */
	@Override
	public boolean getSuicideAnswer(int testId, int question) {
		// With no row, IFNULL gives 0 and the result is false. Example: answer 1 gives false,
		// answer 2 or higher gives true.
		return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(answer), 0) FROM "
				+ ANSWERS + " WHERE test_id = ? AND question = ?", args(testId, question)) > 1;
	}

	@Override
	public void saveScore(int testId, long dateInMillis, int score) {
		// Stores a NULL scalename, and NULL never equals a name in scalename = ?, so
		// fetchScore(scaleName, id) and fetchScores skip this score; fetchScore(id) still finds
		// it.
		saveScore(testId, dateInMillis, score, null);
	}

	/** Stores a score of test instance testId under the scale name scaleName. */
	@Override
	public void saveScore(int testId, long dateInMillis, int score, String scaleName) {
		ContentValues values = new ContentValues();
		values.put("test_id", testId);
		values.put("scalename", scaleName);
		values.put("datemillis", dateInMillis);
		values.put("score", score);
		// Each call adds a new row, even for the same test and time.
		getWritableDatabase().insert(SCORES, null, values);
	}

	/** The latest score of test instance id under scale name scaleName, 0 when none. */
	@Override
	public int fetchScore(String scaleName, String id) {
		return latestScore("scalename = ? AND test_id = ?", scaleName, id);
	}

	/** The latest score of test instance id, 0 when none. */
	@Override
	public int fetchScore(String id) {
		return latestScore("test_id = ?", id);
	}

	private int latestScore(String where, String... whereArgs) {
		// The subquery takes the newest row by datemillis, with ties going to the later _id, and
		// IFNULL turns no row into 0. The number of ? marks in where must equal the number of
		// whereArgs.
		return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL((SELECT score FROM "
				+ SCORES + " WHERE " + where + " ORDER BY datemillis DESC, _id DESC LIMIT 1), 0)", whereArgs);
	}

	/**
	 * Graph values of the scores stored under scale name scaleName for the period ("week",
	 * "month", "weekall", "monthall"). eventType and sport (sport diary filters) are not kept with
	 * scores and are ignored.
	 */
	@Override
	public ArrayList<Integer> fetchScores(String scaleName, String eventType, String sport, String period) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		// Only scores stored under this scale name are bucketed; series applies the period rules.
		series(SCORES, "score", "scalename = ?", new String[]{scaleName}, period, values, new ArrayList<Long>());
		return values;
	}

	/**
	 * The x-axis times of the scores for the period (of any scale; this app stores scores
	 * under one name). eventType and sport are sport diary filters not kept with scores.
	 */
	@Override
	public ArrayList<Long> fetchDatesInMillis(String eventType, String sport, String period) {
		ArrayList<Long> dates = new ArrayList<Long>();
		// Runs the same bucketing as fetchScores but without its name filter, and discards the
		// values list.
		series(SCORES, "score", null, null, period, new ArrayList<Integer>(), dates);
		return dates;
	}

	/** The times of the scores with start <= time <= end; type and column are ignored filters as above. */
	@Override
	public ArrayList<Long> fetchDatesInMillis(long startDate, long endDate, String type, String column) {
		// Not bucketed: one time for each score row, oldest first.
		return column(getReadableDatabase().query(SCORES, new String[]{"datemillis"}, "datemillis BETWEEN ? AND ?",
				args(startDate, endDate), null, null, "datemillis ASC"), Long.class);
	}

	/** Cursor (_id, name, date) over the test takers, by name. The caller closes it. */
	@Override
	public Cursor fetchAllNames() {
		// The cursor includes _id, which Android's CursorAdapter requires of any cursor it shows.
		return getReadableDatabase().query(USERS, new String[]{"_id", "name", "date"}, null, null,
				null, null, "name");
	}

	/** Cursor (_id, name, date) over the test takers, newest first. The caller closes it. */
	@Override
	public Cursor fetchAllDates() {
		// Users with the same date are ordered by the later _id first.
		return getReadableDatabase().query(USERS, new String[]{"_id", "name", "date"}, null, null,
				null, null, "date DESC, _id DESC");
	}

	/** The id of the test taker stored under name, 0 when none. */
	@Override
	public int getUserID(String name) {
		return (int) idOf(getReadableDatabase(), USERS, "name", name);
	}

	/** Stores a test taker under name, dated now; a name already stored is kept as it is. */
	@Override
	public void createUser(String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("date", System.currentTimeMillis());
		// CONFLICT_IGNORE keeps the first row, and its date, when the name is already taken, and
		// raises no error.
		getWritableDatabase().insertWithOnConflict(USERS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/** Deletes the test stored under the name date, with its answers and scores. */
	@Override
	public void deleteTest(String date) {
		SQLiteDatabase db = getWritableDatabase();
		// The test is found by user name, so the argument must be the name that createUser stored;
		// that user's _id is the test_id of its answers and scores.
		int id = getUserID(date);
		// An unknown name gives id 0 and nothing is deleted.
		if (id == 0) {
			return;
		}
		// Answers and scores are removed before the user row that their test_id refers to.
		db.delete(ANSWERS, "test_id = ?", args(id));
		db.delete(SCORES, "test_id = ?", args(id));
		db.delete(USERS, "_id = ?", args(id));
	}

	// ------------------------------------------------------------------ helpers

	private static String[] args(long... values) {
		// Turns numbers into the String[] that SQLite selection arguments take.
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = String.valueOf(values[i]);
		}
		return strings;
	}

	private static boolean exists(SQLiteDatabase db, String table, long id) {
		// COUNT(*) on the primary key is either 0 or 1.
		return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + table + " WHERE _id = ?", args(id)) > 0;
	}

	/** The id of the row whose column holds value, 0 when none. */
	private static long idOf(SQLiteDatabase db, String table, String column, String value) {
		// MAX picks the newest id when several rows hold the value; IFNULL gives 0 for no match,
		// an id that no AUTOINCREMENT row ever has.
		return DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(_id), 0) FROM " + table + " WHERE " + column
				+ " = ?", new String[]{value});
	}

	/** The first column of the first row, or null when there is no row. */
	private String stringQuery(String sql, String[] selectionArgs) {
		Cursor c = getReadableDatabase().rawQuery(sql, selectionArgs);
		try {
			// Also null when the value in the column is NULL.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	private <T> ArrayList<T> pointsColumn(String column, Class<T> type, String where, String[] whereArgs) {
		// The _id tie-break gives rows with equal datemillis a fixed order, so separate calls for
		// dates and for points line up.
		return column(getReadableDatabase().query(POINTS, new String[]{column}, where, whereArgs, null, null,
				"datemillis ASC, _id ASC"), type);
	}

	/** The first column of every row as type (Integer, Long or String); closes the cursor. */
	private static <T> ArrayList<T> column(Cursor c, Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		try {
			while (c.moveToNext()) {
				// Integer and Long are read as numbers and every other type as a String; type.cast
				// then throws unless the type is one of the three.
				Object value = type == Integer.class ? (Object) c.getInt(0)
						: type == Long.class ? (Object) c.getLong(0) : c.getString(0);
				list.add(type.cast(value));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Text fields in the order of TEXT_COLUMNS; the to-do list is written as todo or todoList. */
	private static String[] texts(DiaryEntry e) {
		return new String[]{e.affirmation, e.event, e.todo != null ? e.todo : e.todoList, e.title,
			e.liststeps, e.worrycoping, e.controllable, e.important, e.positives, e.doneList,
			e.emotions, e.intensity, e.thoughts, e.challenge, e.irrationalbelief1, e.irrationalbelief2,
			e.irrationalbelief3, e.rationalbelief1, e.rationalbelief2, e.rationalbelief3,
			e.beliefintensity, e.rationalbeliefintensity, e.notes, e.otherString};
	}

	private static void putNumbers(ContentValues values, DiaryEntry e) {
		// Written on every insert, and on updates only when full is true.
		values.put("nohistory", e.nohistory);
		values.put("suds", e.suds);
		values.put("suds2", e.suds2);
		values.put("otherint", e.otherInt);
	}

	private ArrayList<DiaryEntry> diaryQuery(String where, String[] whereArgs, int order) {
		ArrayList<DiaryEntry> entries = new ArrayList<DiaryEntry>();
		Cursor c = getReadableDatabase().query(DIARY, null, where, whereArgs, null, null,
				order == 2 ? "date ASC, _id ASC" : "date DESC, _id DESC");
		try {
			while (c.moveToNext()) {
				entries.add(readEntry(c));
			}
		} finally {
			c.close();
		}
		return entries;
	}

	private static String text(Cursor c, String column) {
		// getColumnIndexOrThrow throws if the column is missing, so a column dropped from
		// TEXT_COLUMNS fails here rather than reading as null.
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	private static DiaryEntry readEntry(Cursor c) {
		DiaryEntry e = new DiaryEntry();
		e.id = c.getLong(c.getColumnIndexOrThrow("_id"));
		e.date = c.getLong(c.getColumnIndexOrThrow("date"));
		e.affirmation = text(c, "affirmation");
		e.event = text(c, "event");
		e.situation = e.event;
		e.todo = text(c, "todo");
		e.todoList = e.todo;
		e.title = text(c, "title");
		e.liststeps = text(c, "liststeps");
		e.listSteps = e.liststeps;
		e.worrycoping = text(c, "worrycoping");
		e.coping = e.worrycoping;
		e.controllable = text(c, "controllable");
		e.important = text(c, "important");
		e.positives = text(c, "positives");
		e.doneList = text(c, "donelist");
		e.emotions = text(c, "emotions");
		e.intensity = text(c, "intensity");
		e.thoughts = text(c, "thoughts");
		e.challenge = text(c, "challenge");
		e.irrationalbelief1 = text(c, "irrationalbelief1");
		e.irrationalbelief2 = text(c, "irrationalbelief2");
		e.irrationalbelief3 = text(c, "irrationalbelief3");
		e.rationalbelief1 = text(c, "rationalbelief1");
		e.rationalbelief2 = text(c, "rationalbelief2");
		e.rationalbelief3 = text(c, "rationalbelief3");
		e.beliefintensity = text(c, "beliefintensity");
		e.rationalbeliefintensity = text(c, "rationalbeliefintensity");
		e.notes = text(c, "notes");
		e.otherString = text(c, "otherstring");
		// The number columns are NOT NULL DEFAULT 0, so getInt never meets a NULL here.
		e.nohistory = c.getInt(c.getColumnIndexOrThrow("nohistory"));
		e.suds = c.getInt(c.getColumnIndexOrThrow("suds"));
		e.suds2 = c.getInt(c.getColumnIndexOrThrow("suds2"));
		e.otherInt = c.getInt(c.getColumnIndexOrThrow("otherint"));
		return e;
	}

	/** The search columns for a searchArray label; "ALL" or null: every text column. */
	private static String[] searchColumns(String category) {
		// Labels match exactly, including case; any other label, null included, falls through to
		// all text columns.
		if ("AFFIRMATION".equals(category)) {
			return new String[]{"affirmation"};
		}
		if ("EVENT".equals(category)) {
			return new String[]{"event"};
		}
		if ("TO DO LIST".equals(category)) {
			return new String[]{"todo"};
		}
		return TEXT_COLUMNS;
	}

	private static String escapeLike(String text) {
		// Backslash is escaped first, so the backslashes added for % and _ are not doubled.
		// Example: 50%_off becomes 50\%\_off.
		return text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
	}

	private static long dayStart(long millis) {
		// Uses the device's default time zone and locale.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/** The start of the day named "Month d, yyyy" (Utilities.getDateString), 0 when it does not parse. */
	private static long millisOfDate(String date) {
		try {
			// Locale.US makes the English month names parse whatever language the device uses; the
			// result is midnight in the default time zone.
			return new SimpleDateFormat("MMMM d, yyyy", Locale.US).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Fills parallel lists of values and their times for a graph period: "week" and "month" (the
	 * last 7 or 30 days, any other period too) give one point a day, "weekall" and "monthall" all
	 * rows averaged per week or month; oldest first. Times are the starts of the day, week or
	 * month.
	 */
	private void series(String table, String valueColumn, String where, String[] whereArgs, String period,
			ArrayList<Integer> values, ArrayList<Long> dates) {
		// Period names are compared ignoring case; weekall and monthall keep start at 0 and so
		// read every row.
		boolean byWeek = "weekall".equalsIgnoreCase(period);
		boolean byMonth = "monthall".equalsIgnoreCase(period);
		long start = 0;
		if ("week".equalsIgnoreCase(period)) {
			// The window counts back from the current instant, not from a day start, so the oldest
			// day is cut short. Example: at 15:00, week starts at 15:00 seven days earlier.
			start = System.currentTimeMillis() - 7 * DAY;
		} else if (!byWeek && !byMonth) {
			// Any other period, month included, uses 30 days.
			start = System.currentTimeMillis() - 30 * DAY;
		}
		// The caller's where goes inside parentheses so that an OR within it cannot get around the
		// datemillis bound.
		String selection = "datemillis >= ?" + (where == null ? "" : " AND (" + where + ")");
		// start is always argument 0 because datemillis >= ? comes first; the caller's arguments
		// follow in their order.
		String[] selectionArgs = new String[1 + (whereArgs == null ? 0 : whereArgs.length)];
		selectionArgs[0] = String.valueOf(start);
		for (int i = 1; i < selectionArgs.length; i++) {
			selectionArgs[i] = whereArgs[i - 1];
		}
		// LinkedHashMap keeps the buckets in the order their first rows arrived, which the ORDER
		// BY makes ascending in time.
		Map<Long, long[]> buckets = new LinkedHashMap<Long, long[]>();
		Cursor c = getReadableDatabase().query(table, new String[]{"datemillis", valueColumn}, selection,
				selectionArgs, null, null, "datemillis ASC, _id ASC");
		try {
			while (c.moveToNext()) {
				Calendar cal = Calendar.getInstance();
				// Every row is moved to its local midnight first, so week and month keys are
				// midnights as well.
				cal.setTimeInMillis(dayStart(c.getLong(0)));
				if (byWeek) {
					// Setting DAY_OF_WEEK to the locale's first weekday moves the date to the
					// first day of its calendar week. Example: with Sunday as the first day, a
					// Wednesday maps to the Sunday before it.
					cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
				} else if (byMonth) {
					cal.set(Calendar.DAY_OF_MONTH, 1);
				}
				long key = cal.getTimeInMillis();
				long[] sumCount = buckets.get(key);
				if (sumCount == null) {
					sumCount = new long[2];
					buckets.put(key, sumCount);
				}
				// Running sum and count for the bucket; the sum is a long, so many large values
				// cannot overflow an int.
				sumCount[0] += c.getLong(1);
				sumCount[1]++;
			}
		} finally {
			c.close();
		}
		for (Map.Entry<Long, long[]> bucket : buckets.entrySet()) {
			dates.add(bucket.getKey());
			// Averages are rounded half up: a sum of 7 over 2 rows gives 3.5, which becomes 4. A
			// bucket exists only after its first row, so the count is never 0.
			values.add((int) Math.round((double) bucket.getValue()[0] / bucket.getValue()[1]));
		}
	}
}
