package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoneListView extends BaseListView {
	private String doneList;
	private String todoList;
	private ArrayList<String> LIST;
	private long entryId;
	private boolean history;
	private boolean diary;
		
		@Override
	    protected void getExtras() {
			
		}
		
		@Override
	    protected void putExtras(Intent i) {

		}

		/**
		 * Reads both stored lists, then rebuilds them from the current check state of lv, so it
		 * must run while lv still holds the rows that arrayList loaded. The results are saved
		 * under the DiaryForm keys, and this screen is finished after DiarySwipe starts.
		 */
		private void DeleteSelections()
	    {
		  todoList = Utilities.getPrefs("todoList", this);
		  doneList = Utilities.getPrefs("doneList", this);	
		  
		  // Checked rows go ahead of the existing done items, one per line; e.g. checked "a","b"
		  // with done "c" gives "a\nb\nc".
		  doneList = getSavedItems() + "\n" + doneList;
		  todoList = todoItems();
		  
		  Utilities.commitPrefs("todoListDiaryForm", todoList, this);
		  Utilities.commitPrefs("doneListDiaryForm", doneList, this);
		  
		  Intent intent = new Intent(this,
				  DiarySwipe.class);
		  startActivity(intent);  
		  finish();
	    }
		
		@Override
		protected boolean exampleListView() {
			return false;
		}
		
		@Override
		protected boolean dragListView() {
			return false;
		}
		
		@Override
		protected boolean pointsListView() {
			return false;
		}
		
		
		@Override
		protected ArrayList<String> arrayList() {
			
			todoList = Utilities.getPrefs("todoListDiaryForm", this);
			arrayList = createCustomArrayList(todoList);

			// An empty list is still returned to the caller; the toast only tells the user there
			// is nothing to tick.
			if(arrayList.size() == 0)
		    {
		        Utilities.showToastText(this, "No to do items available.");
		    }
			return arrayList;
		}
		
		@Override
		protected Class<?> classToReturn() {
			return DiarySwipe.class;
		}
		
		@Override
	    protected String text() {
	    	return "Choose Completed Tasks";
	    }
		
		@Override
	    protected String button() {
	    	return "Done";
	    }
		
		@Override
	    protected String button2() {
	    	return "Clear";
	    }
		@Override
	   protected boolean saveAndValidate(ListView lv) {
	    	return false;
	    }
	   
	   @Override
	   protected String prefFromConstants() {
		   return null;
	   }
	    
		
		@Override
		protected String getSavedItems() {
			// Starts as null rather than empty so the first match is stored without a leading
			// newline; with no checked rows the method returns null.
			String selectedItems = null;
			 int count = lv.getAdapter().getCount();
		     for (int i = 0; i < count; i++) {
		       if (lv.isItemChecked(i)) {
		    	   if (selectedItems != null) {
		    	   selectedItems = selectedItems + "\n" + lv.getItemAtPosition(i).toString(); }
		    	   else {
		    		selectedItems = lv.getItemAtPosition(i).toString();}
		           
		       }
		     }
		   return selectedItems;

		} 
		
		/**
		 * Mirror of getSavedItems over the unchecked rows; returns null when every row is checked
		 * or the adapter is empty.
		 */
		private String todoItems() {
			String selectedItems = null;
			 int count = lv.getAdapter().getCount();
		     for (int i = 0; i < count; i++) {
		       if (!lv.isItemChecked(i)) {
		    	   if (selectedItems != null) {
		    	   selectedItems = selectedItems + "\n" + lv.getItemAtPosition(i).toString(); }
		    	   else {
		    		selectedItems = lv.getItemAtPosition(i).toString();}
		           
		       }
		     }
		   return selectedItems;

		} 
		
		public List<String> getCustomList(String list) {
			// One entry per line; split drops trailing empty strings, so "a\nb\n" gives [a, b],
			// and list must not be null.
			String[] customArray = list.split("\n");
			List<String> customList = new ArrayList<String>();
			Collections.addAll(customList, customArray);
			        return customList;
		}
}
