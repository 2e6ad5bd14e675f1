/*
 * Lists the emotions for the emotion and intensity passed in the launching intent. On the base
 * class's statement step, it puts the checked ones in front of the incoming emotionList and stores
 * the result under emotionListDiaryForm before making a backup. arrayList and statementMethod both
 * read fields that getExtras fills; with no extras those fields stay null.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class EmotionListView extends BaseListView {
	
	 private String emotion;
	 private String emotionList;
	 private String emotionIntensity;
	 private boolean history;
	
	@Override
    protected void getExtras() {
		 Bundle extras= getIntent().getExtras();
		    if (extras != null) {
		    	emotion = extras.getString("emotion");
		    	emotionList = extras.getString("emotionList");
		    	emotionIntensity = extras.getString("emotionIntensity");
		    	history = extras.getBoolean("history");
		    }
	}
	@Override
	protected boolean exampleListView() {
		return false;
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
	protected ArrayList<String> arrayList() {
		
		// The lookup key is the two strings joined with no separator; e.g. emotion "x" and
		// intensity "2" give "x2".
		String emotionListTitle = emotion + emotionIntensity;
		arrayList = getEmotionsArray(emotionListTitle);

		return arrayList;
	}
	
	@Override
	protected Class<?> classToReturn() {
		return DiarySwipe.class;
	}
	
    @Override
    protected String text() {
    	return "Select Emotions";
    }
    @Override
    protected String statementMethod() {
    	String emotionListSelected = getSavedItems();
    	
		// With nothing checked, emotionList is saved as it came in. Otherwise the new picks go
		// first, joined by a newline; e.g. picks "a\nb" with existing "c" give "a\nb\nc".
		if (emotionListSelected != null && emotionListSelected.length() != 0) {
			if (emotionList != null && !emotionList.equalsIgnoreCase("")) {
				emotionList = emotionListSelected + '\n' + emotionList;
			}
			else { emotionList = emotionListSelected; }
		}

		Utilities.commitPrefs("emotionListDiaryForm", emotionList, this);
		saveToBackup(this);
		return null;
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
    protected void putExtras(Intent i) {
    	
    }
    @Override
    protected String button2() {
    	return "Clear";
    }
    @Override
	protected String prefFromConstants() {
		return null;
	}

}
