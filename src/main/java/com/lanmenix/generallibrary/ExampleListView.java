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
	final String STATEMENTS = "statements";
	@Override
	protected void getExtras() {
		Bundle extras= getIntent().getExtras();
	    if (extras != null) {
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

		// Flags the return intent as coming from the example list.
		i.putExtra("examplelist", true);
	}
	
	@Override
	protected Class<?> classToReturn() {
		Class<?> mClass;
	   // Worry-box mode returns to DiarySwipe. All other cases return to ExampleList.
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
    
	/**
	 * Selections are saved on every pause, before super.onPause(), so leaving the screen in any
	 * way keeps them.
	 */
	@Override
	protected void onPause() {
		SaveSelections();
		super.onPause();
	}
	
	@Override
	protected String button2() {
		return "Clear";
	}
	
	@Override
	protected ArrayList<String> arrayList() {

		ArrayList<String> CHALLENGES = new ArrayList<String> ();
		String[] statements = null;
		
		if(worrybox()) {
			statements = getResources().getStringArray(R.array.worryArray);
		}
		else {
			
			// Category numbers 0–10 and 12–20 each pick a statement array. No branch handles 11.
			if (category == 0) {
				statements = 
						getResources().getStringArray(R.array.happinessArray);
			} else if (category==1) {
					statements = 
							getResources().getStringArray(R.array.selfesteemArray);
			} else if (category==2) {
				statements = 
						getResources().getStringArray(R.array.competenceArray);
			} else if (category==3) {
				statements = 
						getResources().getStringArray(R.array.relationshipsArray);
			} else if (category==4) {
				statements = 
						getResources().getStringArray(R.array.socialArray);
			} else if (category==5) {
				statements = 
						getResources().getStringArray(R.array.appearanceArray);
			} else if (category==6) {
				statements = 
						getResources().getStringArray(R.array.competitiveArray);
			} else if (category==7) {
				statements = 
						getResources().getStringArray(R.array.spiritualArray);
			} else if (category==8) {
				statements = 
						getResources().getStringArray(R.array.creativeArray);
			} else if (category==9) {
				statements = 
						getResources().getStringArray(R.array.motivationalArray);
			} else if (category==10) {
				statements = 
						getResources().getStringArray(R.array.purposeArray);
			} else if (category==12) {
				statements = 
						getResources().getStringArray(R.array.sportpsychArray);
			} else if (category==13) {
				statements = 
						getResources().getStringArray(R.array.sportanxietyArray);
			} else if (category==14) {
				statements = 
						getResources().getStringArray(R.array.sportnegativityArray);
			} else if (category==15) {
				statements = 
						getResources().getStringArray(R.array.sportdemandArray);
			} else if (category==16) {
				statements = 
						getResources().getStringArray(R.array.sportintensityArray);
			} else if (category==17) {
				statements = 
						getResources().getStringArray(R.array.sportgeneralizingArray);
			} else if (category==18) {
				statements = 
						getResources().getStringArray(R.array.sportmistakesArray);
			} else if (category==19) {
				statements = 
						getResources().getStringArray(R.array.sporteffortArray);
			} else if (category==20) {
				statements = 
						getResources().getStringArray(R.array.sportcomparisonArray);
			}
	}
		String[] title = getResources().getStringArray(R.array.examplesTitleArray);
		 ArrayList<String> titleArray = Utilities.createArrayFromStringList(title);
		 // position must be a valid index into examplesTitleArray; otherwise get() throws
		 // IndexOutOfBoundsException.
		 String titleStr = titleArray.get(position);
		 
		 // The user's own statements are stored under the title plus "categoryStatements". For
		 // example, the title "Happiness" gives the key "HappinesscategoryStatements".
		 String customPrefs = Utilities.getPrefs(
				 titleStr+"categoryStatements", this); 
		 ArrayList<String> customPrefsArray = Utilities.createArrayFromString(customPrefs);
		 // Custom statements are added before the built-in examples, so they are listed first.
		 CHALLENGES.addAll(customPrefsArray);
		 
		ArrayList<String> examplesList = Utilities.createArrayFromStringList(statements);
		CHALLENGES.addAll(examplesList);

		return CHALLENGES;
		}
	
	private void SaveSelections() {
		
		String selectedItems = getSavedItems();
		 // Worry-box selections go to "statements" and the rest go to "examples". Each save
		 // replaces the previous value under that key.
		 if(worrybox()) Utilities.commitPrefs(STATEMENTS, selectedItems, this);
		 else Utilities.commitPrefs("examples", selectedItems, this);
		   	}
	
	@Override
	protected String prefFromConstants() {
		return null;
	}
}
