/*
 * Activity that lists saved diary entries for a time range held in the "dateChoice" preference and
 * hands a tapped entry to a detail screen. On each resume, init reads the preferences, shows the
 * range as a toast, works out the app variant, builds the list adapter and wires the range
 * spinner. Picking a range in the spinner writes a new dateChoice and starts a fresh HistoryList,
 * which reads it again in onResume. Most state passes between screens through shared preferences
 * rather than intent extras: performClick writes the chosen entry's fields there before launching
 * the detail screen. createEmail turns the entries of one range, fetched by fetchSelectedEntries,
 * into a plain-text export.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HistoryList extends BaseActivity implements View.OnClickListener
{
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Codes stored under the dateChoice preference; the search choice uses the literal 5 in init
	 * and the spinner listener instead of a named constant.
	 */
	private static final int WEEK = 2;
	private static final int DAY = 1;
    private static final int ENTRY_MONTH = 3;
    private static final int ALL = 4;
    static final int PICK_DATE_REQUEST = 1;
    
    /**
     * Adapter built in setupAdapter; performClick looks up tapped entries through it by position.
     */
    private HistoryListAdapter hList;
    private String orderPreference;
    
    protected Drawable divider;
    /**
     * Time of the last resume; prefsReward measures time on screen from it.
     */
    private long startTime = 0;

    /**
     * Intensity labels loaded in init and read by getSuds by position.
     */
    protected String [] suds;
    
    protected Drawable btndiary;
    protected String diaryTitle;
    protected String textStandard;
    protected boolean current = false;

    /**
     * Variant flags set by getPackages and checked by performClick; one getPackages call sets at
     * most one of them.
     */
    boolean stress;
    protected boolean sportpsych;
    protected boolean worrybox;
    protected boolean selfesteem;
    protected boolean happiness;

    /**
     * Score label arrays loaded in onCreate; setValueOfSpinner indexes them from array[0] for 11
     * down to array[10] for 1, so each needs at least 11 items.
     */
    private String [] arraySatisfied;
    private String [] arrayFocused;
    private String [] arrayIntensity;

    /**
     * Assigned in setupSearchSpinner, which openSearchDialog runs before the dialog's Search
     * button can read the selection.
     */
    private Spinner spinnerSearch;

	/**
	 * Start of the single-day window that fetchSelectedEntries uses for the calendar day and for
	 * any other unlisted choice.
	 */
	protected long dateInMillis;
	
	@Override
	protected void onResume()
	{
	   super.onResume();
	   
	   // Reload the chosen day and restart the timer before init, so the list and the reward check
	   // reflect this visit.
	   dateInMillis = Utilities.getLongPrefs("dateInMillisHistoryList", HistoryList.this);
	   
       startTime = System.currentTimeMillis();
		
	   init();
	}

	@Override public void onPause()
	{
		super.onPause();
	}

	/**
	 * Skipped when state is restored, because the fragment manager then brings back the fragment
	 * it already holds.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     
	     if (savedInstanceState == null) {
	     getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();}
	     
		 // The tips dialog appears on every creation until the user presses "Don't Remind" in it,
		 // which sets this flag.
		 boolean noDialog = Utilities.getBooleanPrefs("nodialoghistory", HistoryList.this);
		 
		 if (!noDialog)
		 {
			 openTipsDialog();
		 }
	     
	     arraySatisfied = getResources().getStringArray(R.array.spinnerSatisfied);
	     arrayFocused = getResources().getStringArray(R.array.spinnerFocused);
	     arrayIntensity = getResources().getStringArray(R.array.spinnerIntensity);

	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {

	// Keeps the base configuration and only swaps in the historylist layout as the main content.
	NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
	navDrawerActivityConfiguration.setMainLayout(R.layout.historylist);
	return navDrawerActivityConfiguration;
	}

	private void init()
	{
		// Read only here into current; onClick and the back key clear the stored flag.
		current = Utilities.getBooleanPrefs("currentworries", HistoryList.this);
		
		suds = getResources().getStringArray(R.array.intensityArray);
		diaryTitle = getResources().getString(Constants.PACKAGE);
		
		// Maps the stored code to a toast label; for example 2 gives "LAST WEEK", and any unknown
		// code falls back to "LAST MONTH".
		int dateChoice = Utilities.getIntPrefs("dateChoice", HistoryList.this);
		String dateString = "";
	    if (dateChoice == WEEK) dateString = "LAST WEEK";
	    else if (dateChoice == ALL) dateString = "ALL HISTORY";
	    else if (dateChoice == ENTRY_MONTH) dateString = "LAST MONTH";
	    else if (dateChoice == DAY) dateString = "SELECTED DAY";
		else if (dateChoice == 5) dateString = "SEARCH";
	    else dateString = "LAST MONTH";
		Utilities.showToastText(HistoryList.this, dateString);
		// Variant flags are set first, then the list is built, and the range spinner is wired
		// last.
		getPackages();
		initAll();
		setupAdapter();
	    spinnerCalendar();
	}
	
	private void getPackages()
	{		
		// Checks run in a fixed order and the first match wins, so only that variant's flag is set
		// and its package name is stored under "package"; with no match the default diary package
		// name is stored.
		if(happiness())
		{
			happiness = true;
			Utilities.commitPrefs("package", "com.lanmenix.happiness", this);

		}
		
		else if (selfesteem())
		{
			selfesteem = true;
			Utilities.commitPrefs("package", "com.lanmenix.selfesteem", this);

		}
		
		else if (worrybox())
		{
			worrybox = true;
			Utilities.commitPrefs("package", "com.lanmenix.worrybox", this);

		}
		
		else if (sportpsych())
		{
			sportpsych = true;
			Utilities.commitPrefs("package", "com.lanmenix.sportpsych", this);

		}
		
		else if (stress())
		{
			stress = true;
			Utilities.commitPrefs("package", "com.lanmenix.stress", this);

		} else Utilities.commitPrefs("package", "com.lanmenix.cbtdiary", this);
		
	}


	private void spinnerCalendar() {
	    Spinner spinnerCalendar = (Spinner) findViewById(R.id.calendar);

	    // The layout may have no calendar spinner, in which case no range selection is wired up.
	    if (spinnerCalendar != null)
	    {
	    	ArrayAdapter <CharSequence>adapterCalendar = new ArrayAdapter <CharSequence>(this,R.layout.spinner_transparent,R.id.spinnertext);
	    	spinnerCalendar=setupSpinner(adapterCalendar, spinnerCalendar, R.id.calendar, R.array.calendarArray);

		    spinnerCalendar.setOnItemSelectedListener(
		    new AdapterView.OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	String spinnerStr = parent.getSelectedItem().toString();
		    	// Items are matched by their visible text, ignoring case, so renaming entries in
		    	// calendarArray changes which branch runs.
		    	if (spinnerStr.equalsIgnoreCase("last month")) {
					{
						// Stores the month code and restarts this screen so that onResume and init
						// pick up the new range.
						Utilities.showToastText(HistoryList.this, "LAST MONTH");
						Utilities.commitPrefs("dateChoice", ENTRY_MONTH, HistoryList.this);
						
						Intent intent = new Intent(HistoryList.this, HistoryList.class);
						startActivity(intent);
					}
		    	} 
				else if (spinnerStr.equalsIgnoreCase("all")) {
					{
						// ALL makes fetchSelectedEntries ask for every record from time 0 to a
						// very large upper bound.
						Utilities.showToastText(HistoryList.this, "ALL HISTORY");
						Utilities.commitPrefs("dateChoice", ALL, HistoryList.this);
						
						Intent intent = new Intent(HistoryList.this, HistoryList.class);
						startActivity(intent);
					}
		    	}
				else if (spinnerStr.equalsIgnoreCase("last week")) {
					{
						Utilities.showToastText(HistoryList.this, "LAST WEEK");
						Utilities.commitPrefs("dateChoice", WEEK, HistoryList.this);
						
						Intent intent = new Intent(HistoryList.this, HistoryList.class);
						startActivity(intent);
					}
		    	}
				else if (spinnerStr.equalsIgnoreCase("calendar")) {
					// Stores DAY and opens CalendarView to pick the day; the list is not rebuilt
					// here.
					Utilities.showToastText(HistoryList.this, "CALENDAR SELECTED");
					Utilities.commitPrefs("dateChoice", DAY, HistoryList.this);
					
					Intent intent = new Intent(HistoryList.this, CalendarView.class);
					startActivity(intent);
		    	}
				else if (spinnerStr.equalsIgnoreCase("search")) {
					// Stores the search code 5 first, then asks for the search text in a dialog.
					Utilities.showToastText(HistoryList.this, "SEARCH");
					Utilities.commitPrefs("dateChoice", 5, HistoryList.this);

					openSearchDialog();
		    	}
		    	else
		    	{
		    		if (spinnerStr.equalsIgnoreCase("last month")) {
		    		   	Utilities.commitPrefs("dateChoice", ENTRY_MONTH, HistoryList.this);
		    		}
		    		else {
		    			// Any other item writes the current code back unchanged, so the range
		    			// stays as it was.
		    			int dateChoice = Utilities.getIntPrefs("dateChoice", HistoryList.this);
		    			Utilities.commitPrefs("dateChoice", dateChoice, HistoryList.this);
		    			
		    		}
		    	}    	
		    	
		    }
		 
		    public void onNothingSelected(AdapterView<?> parent) {
		
		    }
		    
		    });
		}
		
	}

	private void setupAdapter()
	{
        ListView lv; 
        lv = (ListView) findViewById(R.id.listLayout);
        
        // The empty-list label is shown in the theme's dark color when the adapter has no rows and
        // hidden otherwise.
        hList = new HistoryListAdapter(HistoryList.this);
        ListAdapter adapter = hList;
        lv.setAdapter(hList);

        TextView empty = (TextView) findViewById(R.id.empty);
        
        if (empty!=null)
        {
        	if (adapter.getCount()==0)
    		{
    			empty.setVisibility(View.VISIBLE);
    			empty.setTextColor(getResources().getColor(ColorSetter.fetchDarkColor(getBaseContext())));
    		}
        	else empty.setVisibility(View.GONE);
        }


	}
	
	/**
	 * Copies the tapped entry into preference keys named as the detail screen reads them, sets
	 * "saved" to true, and opens that screen; the variant flags pick both the key set and the
	 * destination.
	 */
	public void performClick(int position, int choice, int entryChoice)
	{
		 DiaryEntry de = hList.getEntry(position);
		 if(happiness){
		 {
				// Happiness entries also store entrychoice, which the detail screen receives
				// together with choice.
				Utilities.commitPrefs("entryId", de.id, HistoryList.this);
		    	Utilities.commitPrefs("affirmation", de.affirmation, HistoryList.this);
		    	Utilities.commitPrefs("event", de.event, HistoryList.this);
		    	Utilities.commitPrefs("todoList", de.todo, HistoryList.this);
		    	Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this);
		    	Utilities.commitPrefs("saved", true, HistoryList.this);
		    	Utilities.commitPrefs("choice", choice, HistoryList.this);
				Utilities.commitPrefs("entrychoice", entryChoice, HistoryList.this);

		    	Intent intent = new Intent(HistoryList.this, History.class);
		    	startActivity(intent);

		 }
		}
		 
		
		 else if(stress){
         {
            	 // Stress entries open a screen named by class and package strings from resources
            	 // rather than by a class in this package; sudsReset is cleared so the stored
            	 // rating is kept.
            	 Utilities.commitPrefs("title", de.title, HistoryList.this); 
            	 Utilities.commitPrefs("entryId", de.id, HistoryList.this); 
            	 Utilities.commitPrefs("situation", de.situation, HistoryList.this); 
            	 Utilities.commitPrefs("liststeps", de.listSteps, HistoryList.this);
            	 Utilities.commitPrefs("positives", de.positives, HistoryList.this); 
            	 Utilities.commitPrefs("controllable", de.controllable, HistoryList.this); 
            	 Utilities.commitPrefs("coping", de.coping, HistoryList.this); 
            	 Utilities.commitPrefs("todoList", de.todoList, HistoryList.this); 
            	 Utilities.commitPrefs("doneList", de.doneList, HistoryList.this); 
            	 Utilities.commitPrefs("suds", de.suds, HistoryList.this);
            	 Utilities.commitPrefs("suds2Str", de.suds2, HistoryList.this);
            	 Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this); 
            	 Utilities.commitPrefs("saved", true, HistoryList.this);
            	 Utilities.commitPrefs("choice", choice, HistoryList.this);
     			 Utilities.commitPrefs("entrychoice", entryChoice, HistoryList.this);
     			 Utilities.commitPrefs("sudsReset", false, HistoryList.this); 

            	 Intent intent = new Intent();
            	 intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.HISTORY)); 
            	 startActivity(intent);
		 }
		 }
		 
		 else if(selfesteem){
         {
        	 // The affirmation is stored under "challenge", and the form is opened with the
        	 // historyList extra set to true.
        	 Utilities.commitPrefs("entryId", de.id, HistoryList.this);
        	 Utilities.commitPrefs("challenge", de.affirmation, HistoryList.this);
        	 Utilities.commitPrefs("feel", de.feel, HistoryList.this);
        	 Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this);
        	 Utilities.commitPrefs("saved", true, HistoryList.this);
	    		    	
        	 Utilities.commitPrefs("choice", choice, HistoryList.this);
        	 
        	 Intent intent = new Intent();
	            intent.putExtra("historyList", true);
	            intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.APPDIARYFORM));
	            startActivity(intent);
        	 
		 }
		 }
		 
		 else if (worrybox)
		 {
			 // showworry is set before the entry fields; the worry text comes from the entry's
			 // event field.
			 Utilities.commitPrefs("showworry", true, HistoryList.this);
             {
            	 Utilities.commitPrefs("entryId", de.id, HistoryList.this);
                 Utilities.commitPrefs("title", de.title, HistoryList.this);
                 Utilities.commitPrefs("worrycoping", de.worrycoping, HistoryList.this);
                 Utilities.commitPrefs("worry", de.event, HistoryList.this);
                 Utilities.commitPrefs("liststeps", de.liststeps, HistoryList.this);
                 Utilities.commitPrefs("important", de.important, HistoryList.this);
                 Utilities.commitPrefs("controllable", de.controllable, HistoryList.this);
                 Utilities.commitPrefs("nohistory", de.nohistory, HistoryList.this);
                 Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this);
                 Utilities.commitPrefs("saved", true, HistoryList.this);
            	 Utilities.commitPrefs("choice", choice, HistoryList.this);

                 //Go to History page
                 Intent intent = new Intent(HistoryList.this, History.class);
                 startActivity(intent);
             }

		 }
		 
		 else if (sportpsych)
		 {
             // Comments go under "positives" and challenges under "challenge"; the three scores go
             // in as doubles through commitDoublePrefs.
             Utilities.commitPrefs("entryId", de.id, HistoryList.this);
             Utilities.commitPrefs("title", de.title, HistoryList.this);
             Utilities.commitPrefs("positives", de.comments, HistoryList.this);
             Utilities.commitPrefs("challenge", de.challenges, HistoryList.this);
        	 Utilities.commitPrefs("eventtype", de.eventType, HistoryList.this);
        	 Utilities.commitDoublePrefs("focus", de.focus, HistoryList.this);
        	 Utilities.commitDoublePrefs("intensity", de.intensitySport, HistoryList.this);
        	 Utilities.commitDoublePrefs("satisfied", de.satisfied, HistoryList.this);
        	 Utilities.commitPrefs("sport", de.sport, HistoryList.this);
             Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this);
             Utilities.commitPrefs("saved", true, HistoryList.this);
 			 Utilities.commitPrefs("choice", choice, HistoryList.this);


             Intent intent = new Intent();
             intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.HISTORY)); 
             startActivity(intent);
		 }
		 
		 else{
             {
            	 // Default diary variant: emotions are written under both "emotion" and
            	 // "emotionList", notes become the title, and otherString and otherInt become
            	 // "positives" and "suds".
            	 Utilities.commitPrefs("entryId", de.id, HistoryList.this);
            	 Utilities.commitPrefs("emotion", de.emotions, HistoryList.this);
            	 Utilities.commitPrefs("emotionList", de.emotions, HistoryList.this);
            	 Utilities.commitPrefs("suds2Str", de.intensity, HistoryList.this);
                 Utilities.commitPrefs("irrationalBelief1", de.irrationalbelief1, HistoryList.this);
                 Utilities.commitPrefs("irrationalBelief2", de.irrationalbelief2, HistoryList.this);
                 Utilities.commitPrefs("irrationalBelief3", de.irrationalbelief3, HistoryList.this);
                 Utilities.commitPrefs("rationalBelief1", de.rationalbelief1, HistoryList.this);
                 Utilities.commitPrefs("rationalBelief2", de.rationalbelief2, HistoryList.this);
                 Utilities.commitPrefs("rationalBelief3", de.rationalbelief3, HistoryList.this);
                 Utilities.commitPrefs("beliefIntensity", de.beliefintensity, HistoryList.this);
                 Utilities.commitPrefs("rationalBeliefIntensity", de.rationalbeliefintensity, HistoryList.this);
                 Utilities.commitPrefs("thoughts", de.thoughts, HistoryList.this);
                 Utilities.commitPrefs("situation", de.event, HistoryList.this);
                 Utilities.commitPrefs("title", de.notes, HistoryList.this);
                 Utilities.commitPrefs("challenge", de.challenge, HistoryList.this);
                 Utilities.commitPrefs("positives", de.otherString, HistoryList.this);
            	 Utilities.commitPrefs("suds", de.otherInt, HistoryList.this);
            	 Utilities.commitPrefs("dateInMillis", de.date, HistoryList.this);
            	 Utilities.commitPrefs("saved", true, HistoryList.this);
            	 Utilities.commitPrefs("choice", choice, HistoryList.this);
            	 
            	 Intent intent = new Intent(HistoryList.this, History.class);
            	 startActivity(intent);
             }
		 }
	}

	@Override
	public void onClick(View v) 
	{
		// The base handler runs first, then the current-worries flag is cleared and the reward
		// check runs for any click.
		super.onClick(v);
		int viewId = v.getId();
		
		Utilities.commitPrefs("currentworries", false, HistoryList.this);

		prefsReward(); 
		// The evaluation button opens a Compare screen by class name inside the package named in
		// resources.
		if(viewId == R.id.btnEval)
		{
			prefsReward();
        	Intent intent = new Intent();
        	intent.setClassName(getResources().getString(Constants.PACKAGE), "com.lanmenix.sportpsych.Compare"); 
        	startActivity(intent);
		}
	}
	
	private void prefsReward()
	{
	     long stopTime = System.currentTimeMillis();
		 // Grants the reward only after more than 10000 ms on screen; resumed at t and clicked at
		 // t+12000 gives 12000 > 10000, while exactly 10000 does not.
		 if ((stopTime - startTime) > 10000)
		 {
			Utilities.commitPrefs("rewards", "health_read", HistoryList.this);
		 }		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    boolean handled = false;
	    // Only the first back press counts, not key repeats; it clears the flag, runs the reward
	    // check, finishes and consumes the event.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
       	   Utilities.commitPrefs("currentworries", false, HistoryList.this);

	    	prefsReward();
	        finish();
	        handled = true;
	    }
	    else
	    {
	    	handled = super.onKeyDown(keyCode, event);
	    }
	    return handled;
	}

	protected void openTipsDialog() {

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the dialog builder sets it as the dialog's content.
		View layout = li.inflate(R.layout.dialog_terms, null);
		TextView text = (TextView) layout.findViewById(R.id.terms);
		text.setText(getString(R.string.historydialog));
		AlertDialog.Builder builder = new AlertDialog.Builder(HistoryList.this);

		builder.setView(layout);
		builder.setTitle("SOME TIPS");
	 
		// set dialog message
		builder
			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				// OK adds nothing of its own; the button's press closes the dialog.
				public void onClick(DialogInterface dialog,int id) {
				}
			})
			.setNegativeButton("Don't Remind",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Sets the flag that onCreate reads, so the tips no longer appear.
					Utilities.commitPrefs("nodialoghistory", true, HistoryList.this);
				}
			});
 
			// create alert dialog
			AlertDialog alertDialog = builder.create();
		 
			// show it
			alertDialog.show();
    	
    }
	
	   private ArrayList<DiaryEntry> fetchSelectedEntries (int choice)
	   {
		    DataInterface dataBase = DataBase.getDataBase();

			Calendar cal = Calendar.getInstance();  
			cal.setTimeInMillis(System.currentTimeMillis());    
			long endDate = cal.getTimeInMillis();
		    long startDate; 
		    ArrayList<DiaryEntry> entryList;
		    
		    // The range ends now and runs back 2592000000 ms, which is 30 × 86400000 ms, or 30
		    // days.
		    if (choice == ENTRY_MONTH) {
				// 30 days back
				startDate = endDate - 2592000000L;
				entryList = dataBase.getRecord(1, startDate, endDate); 
			}
		    else if (choice == ALL) {
		    	entryList = dataBase.getRecord(1, 0, 99999999999999999L); 
			}
			
			else if (choice == WEEK || choice < 0 ) {
				// 7 days back
				startDate = endDate - 604800000L;
				// Negative codes are treated like WEEK, a span of 604800000 ms, or 7 days.
				entryList = dataBase.getRecord(1, startDate, endDate);			
				
			}
			else {
				// the day picked in the calendar
				startDate = dateInMillis;
				// DAY, the search code 5 and any other value take the 86400000 ms, or 24-hour,
				// span starting at dateInMillis.
				entryList = dataBase.getRecord(1, startDate, startDate + 86400000L);	
			}
		    
		    return entryList;
	   } 

		protected String getNumberedList(String list)
		{
			//This just separates list into ArrayList to enable counting
			String numberedList = null;
			int count;           

			// split drops trailing empty pieces, so "a\nb\n" gives two items.
			String[] listSplit= list.split("\n"); //return String List separate
			
			List<String> listArray = new ArrayList<String>();
	         Collections.addAll(listArray, listSplit);
	         
			count = listArray.size(); //return count of String List
			
			if (count>0)		
			{
					//count times through loop and add to string array
					for (int i = 0; i < count; i++)
					{
				        // Puts "1) " before the first line and adds the next ones after a newline;
				        // for example "milk\neggs" becomes "1) milk\n2) eggs".
				        if (numberedList != null && !numberedList.equalsIgnoreCase(""))
									{
								    	numberedList = numberedList + "\n" + (i+1) + ") " + listArray.get(i);
									}
									else 
									{
								    	numberedList = (i+1) + ") "+ listArray.get(i);
									}
					} 
					return numberedList;	
			}
			return null;
		}
		
		protected String getDateString(long millis, boolean email)
		{
		    // Builds "<month name> <day>, <year>"; Calendar.MONTH counts from 0, and
		    // Utilities.getMonth turns that into the name.
		    Calendar cal = Calendar.getInstance();
		    cal.setTimeInMillis(millis);
		    int month = cal.get(Calendar.MONTH);
		    int year = cal.get(Calendar.YEAR);
		    int date = cal.get(Calendar.DAY_OF_MONTH);

			String strMonth = Utilities.getMonth(month);
		    return strMonth + " " + date + ", " + year; 
		}
	
	private String getSuds(int sudsData)
	{
		// The index must be within the suds array, or ArrayList.get throws
		// IndexOutOfBoundsException.
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(suds);    
    	return arrayList.get(sudsData);
	}


	protected String createEmail(int entryChoice, String packageName)
	{
	 String emailList = "";
	 // With no entries the loop never runs and an empty string is returned.
	 ArrayList<DiaryEntry> entries = fetchSelectedEntries(entryChoice);
	 int size = entries.size();
	 
	 for (int index = 0; index < size; index++)
	 {
		 // The package name is compared ignoring case; each entry adds a dated block ending in a
		 // row of asterisks.
		 if (packageName.equalsIgnoreCase("com.lanmenix.happiness"))
		 {
			 String todo = "";
			 String event = "";
			 // The to-do and event sections appear only when non-empty; the to-do list is numbered
			 // through getNumberedList.
			 if (entries.get(index).todo!=null && !entries.get(index).todo.equalsIgnoreCase(""))
			 {
				 todo = "\n\nHAPPINESS TO DO LIST:\n" + getNumberedList(entries.get(index).todo);
			 }
			 
			 if (entries.get(index).event!=null && !entries.get(index).event.equalsIgnoreCase(""))
			 {
				 event = "\n\nEVENT:\n" + entries.get(index).event;
			 }
			 
			 // The first entry starts the text and later entries are appended, so the export keeps
			 // the order the database returns.
			 if (index>0)
			 {
				 emailList = emailList + getDateString(entries.get(index).date, true)  
			                + "\n\n" + "AFFIRMATION:\n" + entries.get(index).affirmation 
			                + event
			                + todo + "\n" + "**********************************\n\n";

			 }	
	
			 else
			 {
				 emailList = getDateString(entries.get(index).date, true)  
	                        + "\n\n" + "AFFIRMATION:\n" + entries.get(index).affirmation 
	                        + event
	                        + todo + "\n" + "**********************************\n\n";
            
			 }
			 if (emailList.equalsIgnoreCase("")) emailList="No entries available for selected time period.";
		 }
		 
		 else if (packageName.equalsIgnoreCase("com.lanmenix.worrybox"))
		 {
			 String liststeps = "";
			 String title = "";
			 String worrycoping = "";
			 
			 // A missing title leaves an empty line pair in place of the title; steps and
			 // challenges appear only when present.
			 if (entries.get(index).title!=null && !entries.get(index).title.equalsIgnoreCase(""))
			 {
				 title = entries.get(index).title;
			 }
			 
			 if (entries.get(index).liststeps!=null && !entries.get(index).liststeps.equalsIgnoreCase(""))
			 {
				 liststeps = "\n\nSteps to Cope:\n" + entries.get(index).liststeps;
			 }
			 
			 if (entries.get(index).worrycoping!=null && !entries.get(index).worrycoping.equalsIgnoreCase(""))
			 {
				 worrycoping = "\n\nChallenges to Worry:\n" + entries.get(index).worrycoping;
			 }
			 
			 if (index>0)
			 {
				 emailList = emailList + getDateString(entries.get(index).date, true) 
                         + "\n\n" + title + "\n\n" + "WORRY:\n" + entries.get(index).event
                         + liststeps
                         + worrycoping + "\n" + "**********************************\n\n";
			 }	
			 
			 else
			 {
				 emailList = getDateString(entries.get(index).date, true) 
	                     + "\n\n" + title + "\n\n" + "WORRY:\n" + entries.get(index).event
	                     + liststeps
	                     + worrycoping + "\n" + "**********************************\n\n";
			 }
			 if (emailList.equalsIgnoreCase("")) emailList="No entries available for selected time period.";
		 }
		 
		 else if (packageName.equalsIgnoreCase("com.lanmenix.selfesteem"))
		 {
			 // Self-esteem blocks hold only the date and the affirmation.
			 if (index>0)
			 {
				 emailList = emailList + getDateString(entries.get(index).date, true)
	               + "\n\n" + "AFFIRMATION:\n" + entries.get(index).affirmation 
	               + "\n" + "**********************************\n\n";

			 }	
			
			 else
			 {
				 emailList = getDateString(entries.get(index).date, true)
	                + "\n\n" + "AFFIRMATION:\n" + entries.get(index).affirmation 
	                + "\n" + "**********************************\n\n";
	   
			 }
			 if (emailList.equalsIgnoreCase("")) emailList="No entries available for selected time period.";
		 }
		 
		 else if (packageName.equalsIgnoreCase("com.lanmenix.sportpsych"))
		 {
			 
		 }
		 
		 else{//cbt package
			 
		
		 String irrationalBeliefs;
		 
		 // Finds the highest-numbered belief field that is filled and joins all fields up to it;
		 // for example, a filled rationalbelief1 with empty rationalbelief2 and 3 gives three
		 // irrational lines and one rational line.
		 if (entries.get(index).rationalbelief3 !=null && !entries.get(index).rationalbelief3.equalsIgnoreCase(""))
		 {
			 irrationalBeliefs = entries.get(index).irrationalbelief1   
	               + "\n" + entries.get(index).irrationalbelief2   
	               + "\n" + entries.get(index).irrationalbelief3   
	               + "\n" + entries.get(index).rationalbelief1
	               + "\n" + entries.get(index).rationalbelief2
	               + "\n" + entries.get(index).rationalbelief3;
		 }
		 else if(entries.get(index).rationalbelief2 !=null && !entries.get(index).rationalbelief2.equalsIgnoreCase(""))
		 {
			 irrationalBeliefs = entries.get(index).irrationalbelief1   
	               + "\n" + entries.get(index).irrationalbelief2   
	               + "\n" + entries.get(index).irrationalbelief3  
	               + "\n" + entries.get(index).rationalbelief1
	               + "\n" + entries.get(index).rationalbelief2;
		 }
		 else if(entries.get(index).rationalbelief1 !=null && !entries.get(index).rationalbelief1.equalsIgnoreCase(""))
		 {
			 irrationalBeliefs = entries.get(index).irrationalbelief1   
	               + "\n" + entries.get(index).irrationalbelief2   
	               + "\n" + entries.get(index).irrationalbelief3   
	               + "\n" + entries.get(index).rationalbelief1;
		 }
		 else if (entries.get(index).irrationalbelief3 !=null && !entries.get(index).irrationalbelief3.equalsIgnoreCase(""))
		 {
			 irrationalBeliefs = entries.get(index).irrationalbelief1   
	               + "\n" + entries.get(index).irrationalbelief2   
	               + "\n" + entries.get(index).irrationalbelief3; 
		 }
		 else if(entries.get(index).irrationalbelief2 !=null && !entries.get(index).irrationalbelief2.equalsIgnoreCase(""))
		 {
			 irrationalBeliefs = entries.get(index).irrationalbelief1   
	               + "\n" + entries.get(index).irrationalbelief2;
		 }
		 else 
			 {
				 irrationalBeliefs = entries.get(index).irrationalbelief1;
			 }
		 
		 String emotionText;
		 // A null emotion list prints "NONE SELECTED"; the starting rating comes from
		 // sudsStringValue on otherInt.
		 if(entries.get(index).emotions==null) emotionText = "Your emotion(s):\n" + "NONE SELECTED" + "\n\nYour Subjective Units of Distress Scale (SUDS) rating was: " + sudsStringValue(entries.get(index).otherInt) + ".";
		 else {emotionText = "Your emotion(s):\n" + entries.get(index).emotions + "\n\nYour Subjective Units of Distress Scale (SUDS) rating was: " + sudsStringValue(entries.get(index).otherInt) + ".";}
		 String intensityText;
		 // The rating after the entry comes from intensity, and a null value prints "not
		 // available" in its place.
		 if(entries.get(index).intensity==null) intensityText = "Your Subjective Units of Distress Scale (SUDS) rating was: not available after completing entry.";
		 else
		 {
			intensityText = "\n\nYour Subjective Units of Distress Scale (SUDS) rating was: " + entries.get(index).intensity + " after completing entry.";
		 }
		 String positivesText ="";
		 // The comments section is left out when otherString is null or empty.
		 if(entries.get(index).otherString==null || entries.get(index).otherString.equalsIgnoreCase("")) positivesText="";
		 else positivesText  = "\n\nAdditional comments or plans regarding this event were:\n" + entries.get(index).otherString + ".";
	    	String entryTitle;
	    	// Entries without notes are titled by their 1-based position, so the third such entry
	    	// is titled "3".
	    	if (entries.get(index).notes==null) entryTitle = Integer.toString(index+1);
	    	else entryTitle = entries.get(index).notes;
	    	
          if (index>=0)
          {
             // Same text as the branch below; it differs only in appending to the earlier entries
             // instead of starting the string.
             if (index>0)
             {
            	 emailList = emailList + getDateString(entries.get(index).date, true) + ": " + entryTitle
                                + "\n\nYour event:\n" + entries.get(index).event
                                + "\n\n" + emotionText + "\n\nYour "
                                + "thoughts:\n" + entries.get(index).thoughts
                                + "\n\nYou believe these thoughts " + entries.get(index).beliefintensity + ".\n\nYour irrational beliefs were:\n" 
                                + irrationalBeliefs
                                + "\n\nYour challenge:\n" + entries.get(index).challenge                  
                                + "\n\n" + "You believe this challenge " + entries.get(index).rationalbeliefintensity + "." + positivesText
                                + "\n" + intensityText + "\n\n"  + "**********************************\n\n";
             }
             else 
             {
            	 emailList = getDateString(entries.get(index).date, true) + ": " + entryTitle
            	                    + "\n\nYour event:\n" + entries.get(index).event
                                    + "\n\n" + emotionText + "\n\nYour "
                                    + "thoughts:\n" + entries.get(index).thoughts
                                    + "\n\nYou believe these thoughts " + entries.get(index).beliefintensity + ".\n\nYour irrational beliefs were:\n" 
                                    + irrationalBeliefs
                                    + "\n\nYour challenge:\n" + entries.get(index).challenge                  
                                    + "\n\n" + "You believe this challenge " + entries.get(index).rationalbeliefintensity + "." + positivesText
                                    + "\n" + intensityText + "\n\n"  + "**********************************\n\n";
             }
             if (emailList.equalsIgnoreCase("")) emailList="No entries available for selected time period.";
          }
          else
          {
             emailList = "No entries available for selected time period.";
          }
        } 
	 }		 
 return emailList;
}

/**
 * Turns a score from 11 down to 1 into the item at position 11 minus the score; 7 gives array[4].
 * Any other value, including 0 or a fraction, returns null.
 */
private String setValueOfSpinner(double satisfied, String []array)
{
	String spinner = null;

	if(satisfied == 11) spinner = array[0];
	else if(satisfied == 10) spinner = array[1];
	else if(satisfied == 9) spinner = array[2];
	else if(satisfied == 8) spinner = array[3];
	else if(satisfied == 7) spinner = array[4];
	else if(satisfied == 6) spinner = array[5];
	else if(satisfied == 5) spinner = array[6];
	else if(satisfied == 4) spinner = array[7];
	else if(satisfied == 3) spinner = array[8];
	else if(satisfied == 2) spinner = array[9];
	else if(satisfied == 1) spinner = array[10];

	return spinner;

}

@Override
public String getWebAddress() {
	return "http://www.diaryapp.example/articles_all.htm";
}

	protected void openSearchDialog()
	{
		
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_search, null);
		final EditText userInput = (EditText) layout.findViewById(R.id.editTextDialogUserInput);
		// The spinner is set up before the Search handler is created, because that handler reads
		// spinnerSearch.
		setupSearchSpinner(layout);
		AlertDialog.Builder builder = new AlertDialog.Builder(HistoryList.this);

		builder.setView(layout);
        builder.setTitle("SELECT SEARCH");

		builder
			.setPositiveButton("Search",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
				    String searchStr = userInput.getText().toString();
		        	// Stores the text and the chosen search field, then restarts this screen;
		        	// dateChoice was already set to 5 before the dialog opened.
		        	Utilities.commitPrefs("search", searchStr, HistoryList.this);
		        	Utilities.commitPrefs("searchSpinner", spinnerSearch.getSelectedItem().toString(), HistoryList.this);

					Intent intent = new Intent(HistoryList.this, HistoryList.class);
					startActivity(intent);				
				}
			})
		  .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
            	// Cancel rebuilds the calendar spinner and its listener.
            	spinnerCalendar();
        	}
			});
 
			// create alert dialog
			// show it
			builder.show();

	    	
	}
	
	protected void setupSearchSpinner(View layout)
	{
		
		
	spinnerSearch = (Spinner) layout.findViewById(R.id.searchSpinner);
	if (spinnerSearch != null)
	{
		spinnerSearch.setVisibility(View.VISIBLE);
		
		// Fills the adapter with the items of searchArray one at a time.
		ArrayAdapter <CharSequence>adapter = new ArrayAdapter <CharSequence>(this,R.layout.spinner_text,R.id.spinnertext);
	 	adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
	 	spinnerSearch.setAdapter(adapter); //AttachesAdapter to Spinner

		String [] stringList = getResources().getStringArray(R.array.searchArray);
		    
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList); 
		   
		int count = arrayList.size();
		
		for (int i=0; i<count; i++)
		{
			adapter.add(arrayList.get(i));
		}
	}
	}
	
	protected String sudsStringValue(int sudsData) {
	    
		String sudsStrValue;

		// Gives the label for ratings 0–10; any other value, such as -1 or 11, gets the 0 label.
		if (sudsData==0) sudsStrValue = "0--PEACE, SERENITY, NO DISTRESS";
	    else if (sudsData==1) sudsStrValue = "1--FEELING BASICALLY GOOD";
	    else if (sudsData==2) sudsStrValue = "2--A LITTLE UPSET";
	    else if (sudsData==3) sudsStrValue = "3--MILDLY UPSET";
	    else if (sudsData==4) sudsStrValue = "4--SOMEWHAT UPSET";
	    else if (sudsData==5) sudsStrValue = "5--MODERATELY UPSET BUT MANAGEABLE";
	    else if (sudsData==6) sudsStrValue = "6--FEELING BAD";
	    else if (sudsData==7) sudsStrValue = "7--FEELING DISTRESSED, LESS IN CONTROL";
	    else if (sudsData==8) sudsStrValue = "8--HIGH LEVEL OF DISTRESS";
	    else if (sudsData==9) sudsStrValue = "9--FEELING DESPERATE";
	    else if (sudsData==10) sudsStrValue = "10--FEELS UNBEARABLE, OUT-OF-CONTROL";
	    else { sudsStrValue = "0--PEACE, SERENITY, NO DISTRESS";}
	    
	    return sudsStrValue;
	}

}
