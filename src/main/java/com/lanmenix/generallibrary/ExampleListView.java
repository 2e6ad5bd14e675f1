/*
 * Builds a checkable list of statements. Custom statements saved for the chosen example title come
 * first, followed by a built-in resource array picked by category, or the worry array when
 * worrybox() is true. Selections are saved whenever the activity pauses: under statements for the
 * worry box, or under examples otherwise. classToReturn uses the same worrybox() test to choose
 * between DiarySwipe and ExampleList.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class ExampleListView extends BaseListView {
	private boolean exampleList;
	private long entryId;

	private boolean history;
	private int position;
	private int category;
	private String clear;
	private ListView lv = null;
	/**
	 * Preference key for selections made in worry-box mode.
	 */
	final String STATEMENTS = "statements";
	@Override
	protected void getExtras() {
		Bundle extras= getIntent().getExtras();
	    if (extras != null) {
	    	// position indexes examplesTitleArray in arrayList, while category picks the built-in
	    	// statement array.
	    	position = extras.getInt("position");
	    	category = extras.getInt("category");
	    	diaryForm = extras.getBoolean("diaryForm");
	    	history = extras.getBoolean("history");
	    }
	}
	@Override
	protected boolean exampleListView() {
		return true;
	}
	@Override
	protected boolean pointsListView() {
		return false;
	}
	@Override
	protected boolean dragListView() {
		return false;
	}
	@Override
	protected void putExtras(Intent i) {

		// Every intent built through putExtras carries examplelist set to true.
		i.putExtra("examplelist", true);
	}
	
	@Override
	protected Class<?> classToReturn() {
		Class<?> mClass;
	   if(worrybox()) {
		   mClass = DiarySwipe.class;
	   }
		else {
	   mClass = ExampleList.class; 
		}
		
		return mClass;
	}
	
	@Override
    protected String text() {
    	return "Choose\nStatements to Add";
    }
	@Override
    protected String button() {
    	return "Add";
    }
    @Override
   protected boolean saveAndValidate(ListView lv) {
    	return true;
    }
    
	@Override
	protected void onPause() {
		// Saving before super.onPause stores the current checks on every pause, including leaving
		// with the back button, not just on pressing Add.
		SaveSelections();
		super.onPause();
	}
	
	@Override
	protected String button2() {
		return "Clear";
	}
	
	@Override
	protected ArrayList<String> arrayList() {

		ArrayList<String> allStatements = new ArrayList<String> ();
		String[] statements = null;
		
		if(worrybox()) {
			statements = getResources().getStringArray(R.array.worryArray);
		}
		else {
			
			// Each category constant maps to one string-array resource; the first matching branch
			// wins.
			if (category == Constants.HAPPINESS_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.happinessArray);
			} else if (category==Constants.SELFESTEEM_EXAMPLES) {
					statements = 
							getResources().getStringArray(R.array.selfesteemArray);
			} else if (category==Constants.COMPETENCE_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.competenceArray);
			} else if (category==Constants.RELATIONSHIPS_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.relationshipsArray);
			} else if (category==Constants.SOCIAL_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.socialArray);
			} else if (category==Constants.APPEARANCE_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.appearanceArray);
			} else if (category==Constants.COMPETITIVE_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.competitiveArray);
			} else if (category==Constants.SPIRITUAL_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.spiritualArray);
			} else if (category==Constants.CREATIVE_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.creativeArray);
			} else if (category==Constants.MOTIVATION_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.motivationalArray);
			} else if (category==Constants.PURPOSE_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.purposeArray);
			} else if (category==Constants.SPORTPSYCH_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportpsychArray);
			} else if (category==Constants.SPORTANXIETY_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportanxietyArray);
			} else if (category==Constants.SPORTNEGATIVITY_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportnegativityArray);
			} else if (category==Constants.SPORTDEMAND_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportdemandArray);
			} else if (category==Constants.SPORTINTENSITY_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportintensityArray);
			} else if (category==Constants.SPORTGENERALIZING_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportgeneralizingArray);
			} else if (category==Constants.SPORTMISTAKES_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportmistakesArray);
			} else if (category==Constants.SPORTEFFORT_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sporteffortArray);
			} else if (category==Constants.SPORTCOMPARISON_EXAMPLES) {
				statements = 
						getResources().getStringArray(R.array.sportcomparisonArray);
			}
	}
		// position must be a valid index into examplesTitleArray, or get throws
		// IndexOutOfBoundsException. The title found there names the preference holding custom
		// statements; e.g. title "T" reads the key "TcategoryStatements".
		String[] title = getResources().getStringArray(R.array.examplesTitleArray);
		 ArrayList<String> titleArray = Utilities.createArrayFromStringList(title);
		 String titleStr = titleArray.get(position);
		 
		 String customPrefs = Utilities.getPrefs(
				 titleStr+"categoryStatements", this); 
		 ArrayList<String> customPrefsArray = Utilities.createArrayFromString(customPrefs);
		 // Custom statements are added before the built-in ones, so they appear at the top of the
		 // list.
		 allStatements.addAll(customPrefsArray);
		 
		ArrayList<String> examplesList = Utilities.createArrayFromStringList(statements);
		allStatements.addAll(examplesList);

		return allStatements;
		}
	
	private void SaveSelections() {
		
		// The same worrybox() test as in arrayList chooses the key, so worry-box picks and example
		// picks are stored apart.
		String selectedItems = getSavedItems();
		 if(worrybox()) Utilities.commitPrefs(STATEMENTS, selectedItems, this);
		 else Utilities.commitPrefs("examples", selectedItems, this);
		   	}
	
	@Override
	protected String prefFromConstants() {
		return null;
	}
}
