/*
 * Declares the storage operations the screens use against the app's SQLite data: diary entries,
 * daily points, tests with their questions, answers and scores, users, and worry records. Callers
 * here get an implementation from DataBase.getDataBase(), write with createEntry, read with
 * getters such as getToDoList and getPointsText, and call close after a write succeeds.
 */
package com.lanmenix.generallibrary;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

public interface DataInterface {

    public SQLiteDatabase getReadableDatabase();

    /**
     * Callers in this code treat a return of -1 from either createEntry overload as a failed
     * write.
     */
    public long createEntry(Entry entry);

    public long createEntry(DiaryEntry diaryEntry);

    public void deleteEntry(long diaryEntryId);

    public void deletePoints(String date);

    public ArrayList<String> fetchDates();

    public ArrayList<String> fetchPointsDates();

    public ArrayList<String> fetchDates(long startDate, long endDate);

    public ArrayList<DiaryEntry> getRecord(int order, long start, long end);

    public ArrayList<Object> getRecord(long dateInMillis);

    public ArrayList<Long> fetchEntryDates(long startDate, long endDate);

    public ArrayList<Integer> fetchPoints(long startInMillis, long endInMillis);

    public ArrayList<Integer> fetchPoints(String period);

    public ArrayList<Long> fetchDatesInMillis(long startDate, long endDate, String type, String column);

    public ArrayList<Long> fetchDatesInMillis(String eventType, String sport, String period);

    public ArrayList<Long> fetchDatesInMillisPoints(String period);

    public ArrayList<Long> fetchDatesInMillisPoints();



    public long getEntryId(long dateInMillis);

    /**
     * Points records are keyed by the date string from Utilities.getDateString, while diary
     * entries use their numeric id.
     */
    public String getPointsText(String date);

    /**
     * Used to fill the id of a points Entry before that Entry is passed to createEntry.
     */
    public int getPointsID(String date);

    public int getPoints(String date);



    public Cursor fetchAllNames();

    public ArrayList<DiaryEntry> getRecordDiary(int order, long start, long end);

    public int getUserID(String name);

    public void createUser(String name);

    public void saveScore(int testId, long dateInMillis, int score);
    
    public void saveScore(int testId, long dateInMillis, int score, String scaleName);

    public void saveAnswer(int question, int answer, int testId);

    /**
     * Returns the stored to-do text of one diary entry, which the list screen then parses into
     * items.
     */
    public String getToDoList(long diaryEntryId);

    public int fetchScore(String scaleName, String id);

    public int fetchScore(String id);

    public ArrayList<Integer> fetchScores(String scaleName, String eventType, String sport, String period);

    public boolean getSuicideAnswer(int testId, int question);

    public Collection<? extends Question> getQuestionList(String scaleName);

    public int getQuestionsID(String scaleName);

    public ArrayList<Integer> getAnsweredQuestion(int testId);

    public ArrayList<Question> getQuestionAnswerList(int testId, int order);

    public int getScaleID(String scaleName);

    public void deleteTest(String date);

    public int getScaleID(SQLiteDatabase db, String scaleName);

    public ArrayList<DiaryEntry> getRecordBySearch(int order, String text, String category);

    public ArrayList<DiaryEntry> getWorryRecord(int order, long start, long end);

    public ArrayList<DiaryEntry> getDeletedWorryRecord();

    public ArrayList<DiaryEntry> getTotalWorryRecord();

    public Cursor fetchAllDates();

    /**
     * Callers here close the database only after a write has succeeded.
     */
    public void close();
}
