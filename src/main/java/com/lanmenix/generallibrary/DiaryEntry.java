/*
 * Plain mutable record with public fields and no logic, passed between screens and the store. Text
 * columns are Strings, counts are ints and slider values are doubles. Nothing here checks, trims
 * or converts a value, so whatever a writer puts in a field is what gets stored. The paired alias
 * fields are separate variables, so writing one never changes its partner.
 */
package com.lanmenix.generallibrary;

/**
 * One journal entry as stored in the diary table. A writer sets only the fields it has; the
 * others stay null (or 0) and an update leaves their stored values alone. Some readers use a
 * second name for a column: situation is event, listSteps is liststeps, coping is worrycoping and
 * todoList is todo; a row read back fills both names.
 */
public class DiaryEntry {

	/** Row id; 0 for an entry not saved yet. */
	public long id;
	/** Time of the entry in milliseconds. */
	public long date;

	public String affirmation;
	public String event;
	public String situation;
	public String todo;
	public String todoList;
	public String doneList;
	public String title;
	public String liststeps;
	public String listSteps;
	public String worrycoping;
	public String coping;
	public String controllable;
	public String important;
	public String positives;
	public String feel;
	public String emotions;
	public String intensity;
	public String thoughts;
	public String challenge;
	public String irrationalbelief1;
	public String irrationalbelief2;
	public String irrationalbelief3;
	public String rationalbelief1;
	public String rationalbelief2;
	public String rationalbelief3;
	public String beliefintensity;
	public String rationalbeliefintensity;
	public String notes;
	public String otherString;
	public String comments;
	public String challenges;
	public String eventType;
	public String sport;

	/** 1 when a worry has been put away. */
	public int nohistory;
	public int suds;
	public int suds2;
	public int otherInt;

	/**
	 * The three doubles hold fractional slider values and start at 0.0 when a writer does not set
	 * them.
	 */
	public double focus;
	public double intensitySport;
	public double satisfied;
}
