/*
 * Runs the shared diary-entry form for several app variants, choosing the variant by matching the
 * package string resource against fixed names. Subclasses supply the screen, their own preference
 * load and save, the listeners and the id of the date view. onResume loads those preferences and
 * then builds the form through init. Form state lives in shared preferences under keys ending in
 * "DiaryForm": spinner listeners write them on every selection, and text edits trigger
 * savePreferences. saveAndValidate checks the variant's required fields, then either asks about a
 * partial save or writes a DiaryEntry through DataBase and clears the form and history keys. The
 * "history" preference marks editing an existing entry; it turns off saving in onPause and the
 * automatic date stamp.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Subclasses fill in the five abstract hooks; everything else here acts on views found through
 * getActivity(), so these methods only work while the fragment is attached and its layout is in
 * place.
 */
public abstract class BaseDiaryFragment extends Fragment{

	/**
	 * Each spinner field stays null until its setup method finds the view, and also stays null
	 * when the current layout lacks that view; the emotion and intensity listeners null-check each
	 * other's field for that reason.
	 */
	protected Spinner spinnerEmotions;
	protected Spinner spinnerBeliefIntensity;
	protected Spinner spinnerIntensity;
	protected Spinner spinnerSUDS;
	protected Spinner spinnerSUDS2;
	protected Spinner spinnerRationalBeliefIntensity;
	/**
	 * Read and written only through the getter and setter below; putEmotionExtras reads the stored
	 * "emotionListDiaryForm" key instead of this field.
	 */
	protected String emotionList;
	/**
	 * Used directly as the initial position of the SUDS spinner, so it must be a valid index into
	 * intensityArray when setupSUDSSpinner runs.
	 */
	protected int suds;
	protected int suds2;
	protected String suds2Str;
	/**
	 * Item text matched against beliefArray to restore the belief spinner; null or empty keeps the
	 * spinner's default selection.
	 */
	protected String beliefIntensity;
	protected String rationalBeliefIntensity;
	/**
	 * Starts true, and editBoxClickListener sets it false once a box holds text or changes; no
	 * method shown here sets it back to true.
	 */
	protected boolean saved = true;
    /**
     * Reloaded from the "history" preference on every onResume; the emotion spinners clear only
     * this field, not the stored preference.
     */
    protected boolean history = false;
	/**
	 * Zero means no date chosen yet; setupDate and the date picker callback set it, and
	 * showDatePicker opens at today while it is zero.
	 */
	protected long dateInMillis =0;
	protected String affirmationText;
	/**
	 * Zero means not yet computed; getDeviceSize fills it on first use and returns the cached
	 * value afterwards.
	 */
	protected int deviceSize;
	protected String sizePreference = "1";
	protected String colorPreference = "1";
	protected boolean visualPreference = false;

    /**
     * Used by saveToBackup and again after every successful database write in saveToDatabase.
     */
    protected BackupManager backupManager = new BackupManager(getActivity());
    /**
     * These are this class's own codes returned by getOrientation, not the Configuration
     * orientation values.
     */
    public static final int PORTRAIT = 2;
    public static final int LANDSCAPE = 1;

    public String getEmotionList() {
        return emotionList;
    }
    public void setEmotionList(String emotionList) {
        this.emotionList = emotionList;
    }

    /**
     * getPreferences runs before init, so whatever the subclass loads into fields such as suds or
     * beliefIntensity is in place when setScreen builds the spinners from them.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	getPreferences();

        history = Utilities.getBooleanPrefs("history", getActivity());
        // In history mode the entry's date is copied into the form key before init when the form
        // holds none, because setupDate reads only "dateInMillisDiaryForm". A date picked while
        // editing stays.
        if(history && Utilities.getLongPrefs("dateInMillisDiaryForm", getActivity()) == 0){
            dateInMillis = Utilities.getLongPrefs("dateInMillis", getActivity());
            Utilities.commitLongPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
        }

        init();

    }

    /**
     * The date display id comes from the subclass, so each form page can show the date in its own
     * view.
     */
    protected void setupDate(){
        int id = dateDisplayID();

        dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", getActivity());

        String todoList = Utilities.getPrefs("todoListDiaryForm", getActivity());

        //no stored to-do list and all fields empty: treat the date as not set
        if(todoList==null && checkVariablesForNull()){
            dateInMillis = 0;
        }

        //if new entry...then connect the date with entry date
        if(!history && (dateInMillis == 0 || Utilities.getBooleanPrefs("donotsaveinstance",getActivity()))){
            Date currentTime = new Date(System.currentTimeMillis());


            dateInMillis = currentTime.getTime();

            Utilities.commitLongPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
            setDateDescription(dateInMillis,id);
        }
        else{
            setDateDescription(dateInMillis, id);
        }

    }

    /**
     * Saving is skipped after stepsToSave or the reset dialog sets "donotsaveinstance", and while
     * a history entry is being edited.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(!Utilities.getBooleanPrefs("donotsaveinstance",getActivity()) && !Utilities.getBooleanPrefs("history", getActivity())){
            savePreferences();
        }

    }

    /**
     * setupDate runs last because checkVariablesForNull reads the views that setOnClickListeners
     * and setScreen have just set up.
     */
    protected void init(){
        setOnClickListeners();
        setScreen();
        setupDate();
    }

    /**
     * The spinner argument is replaced by a fresh lookup of spID, so callers must use the returned
     * value; they find the same id first and call this only when it exists. Items are appended to
     * the adapter, so it has to start empty or entries would repeat.
     */
    protected Spinner setupSpinner(ArrayAdapter<CharSequence> adapter, Spinner spinner, int spID, int spArray){
        spinner = (Spinner)getActivity().findViewById(spID);

        adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);

        spinner.setAdapter(adapter);

        String[] stringList = getResources().getStringArray(spArray);
        ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList);
        int count = arrayList.size();

        for (int i=0; i<count; i++){
            adapter.add(arrayList.get(i));
        }

        return spinner;

    }

    /**
     * Reads the "visuallyimpaired" flag from the default shared preferences, defaulting to false,
     * and caches it in visualPreference before returning it.
     */
    public boolean getVisualPrefs(){
		SharedPreferences mySharedPreferences =
				PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
		visualPreference = mySharedPreferences.getBoolean("visuallyimpaired", false);
		return visualPreference;
	}
	
	protected void saveToBackup() {
        backupManager.saveToBackup(getActivity());
	}

    /**
     * No access modifier makes these package-private, so subclasses have to sit in this package to
     * override them.
     */
    abstract void setScreen();
    abstract void savePreferences();
    abstract void getPreferences();
    abstract void setOnClickListeners();
    abstract int dateDisplayID();
	
	/**
	 * The listener is attached only when the button exists and hasFocusable() is true; that
	 * Android check is false for views that are not visible, so hidden buttons get no listener.
	 */
	protected void nullCheckAndSetButton(final int id, View.OnClickListener buttonListener){
		Button button = (Button) getActivity().findViewById(id);
		if (button!=null && button.hasFocusable()){
				button.setOnClickListener(buttonListener);
		}
	}
	
	/**
	 * Unlike the button helper, this attaches to any found view, whether visible or not.
	 */
	protected void nullCheckAndSetTxt(final int id, View.OnClickListener buttonListener){
		TextView textView = (TextView) getActivity().findViewById(id);
		if (textView!=null){
			textView.setOnClickListener(buttonListener);
		}
	}

    /**
     * Each variant test compares the PACKAGE string resource without regard to case; since the
     * names differ, at most one test is true, and when none match saveAndValidate,
     * checkVariablesForNull and saveToDatabase fall through to their default branch.
     */
    protected boolean happiness(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.happiness")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean selfesteem(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.selfesteem")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean stress(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.stress")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean ocd(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.ocd")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean worrybox(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.worrybox")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean sportpsych(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.sportpsych")){
            packageMatch = true;
        }
        return packageMatch;
    }

    protected boolean jealousy(){
        boolean packageMatch = false;
        String packageId = getResources().getString(Constants.PACKAGE);
        if(packageId.equalsIgnoreCase("com.lanmenix.jealousy")){
            packageMatch = true;
        }
        return packageMatch;
    }
	/**
	 * A null text leaves the view's current text as it is, rather than clearing it.
	 */
	protected void nullCheckAndSetText(final int id, String text){
		TextView textView = (TextView) getActivity().findViewById(id);
       if (textView != null && text != null){
           textView.setText(text);
       }
		
	}
	
	/**
	 * The view is cast to TextView, so the id must name a TextView or a subclass of it.
	 */
	protected void nullCheckAndSetVisibility(final int id, int visibility){
		TextView textView = (TextView) getActivity().findViewById(id);
		if (textView != null){
			textView.setVisibility(visibility);
		}
		
	}
	
	/**
	 * Shows the box and hands it to editBoxClickListener, which fills it and attaches the change
	 * tracking; the return value is null when the layout has no such view.
	 */
	protected EditText nullCheckAndSetEditText(final int id, String text, String nameText){
		EditText editText = (EditText) getActivity().findViewById(id);
		if (editText != null){
			editText.setVisibility(View.VISIBLE);
            
            editBoxClickListener(editText, text, nameText);
		}

		return editText;
		
	}
	
	protected void setupEmotionsSpinner(){
		spinnerEmotions = (Spinner) getActivity().findViewById(R.id.emotions);
		if (spinnerEmotions!=null){
			spinnerEmotions.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerEmotions = setupSpinner(adapter, spinnerEmotions, R.id.emotions, R.array.emotionsArray );
				 

		     // Selecting an emotion opens the emotion list only when an intensity other than the
		     // "INTENSITY:" placeholder is already chosen, so the intensity spinner's listener
		     // covers the other order.
		     spinnerEmotions.setOnItemSelectedListener(
						new AdapterView.OnItemSelectedListener(){
	
						    public void onItemSelected(
						    		AdapterView<?> parentView, View selectedItemView, int position, long id){
						    	
						    	//open the emotion list only once an intensity has been chosen
						    	 if (spinnerIntensity!=null && !spinnerIntensity.getSelectedItem().equals("INTENSITY:")){
	                                 // Clearing the field marks the form as a new entry for the
	                                 // rest of this fragment's life, until the next onResume
	                                 // reloads it.
	                                 history = false;

                                     Intent intent = new Intent(getActivity(), EmotionListView.class);

                                     Utilities.commitPrefs("fragmentposition",1,getActivity());
						    		 // The intent carries the two current spinner labels and the
						    		 // stored emotion list, so EmotionListView receives the form's
						    		 // state without a save.
						    		 putEmotionExtras(intent);
						    		 startActivity(intent);

						    	 }
	
						    }
						    
						    public void onNothingSelected(AdapterView<?> parentView) {
						        //currently not using this but still need
						    }
	
					 });
		}
	}
	
	

	
	protected void setupIntensitySpinner(){
		spinnerIntensity = (Spinner) getActivity().findViewById(R.id.intensity);
		if (spinnerIntensity!=null){
			spinnerIntensity.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerIntensity = setupSpinner(adapter, spinnerIntensity, R.id.intensity, R.array.emotionIntensityArray );
		     
		     spinnerIntensity.setOnItemSelectedListener(
						new AdapterView.OnItemSelectedListener(){
	
						    public void onItemSelected(
						    		AdapterView<?> parentView, View selectedItemView, int position, long id){
						    	
						    	//open the emotion list only once an emotion has been chosen
						    	 if (spinnerEmotions!=null && !spinnerEmotions.getSelectedItem().equals("EMOTION:")){
                                     history = false;

                                     Intent intent = new Intent(getActivity(), EmotionListView.class);

                                     Utilities.commitPrefs("fragmentposition",1,getActivity());
                                     putEmotionExtras(intent);
                                     startActivity(intent);
						    	 } 
	
						    }
						    
						    public void onNothingSelected(AdapterView<?> parentView) {
						        // currently not using this but still need
						    }
	
					 });
		}
	}
	
	protected void setupBeliefIntensitySpinner(){
		spinnerBeliefIntensity = (Spinner) getActivity().findViewById(R.id.beliefIntensity);
		if (spinnerBeliefIntensity!=null){
			spinnerBeliefIntensity.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerBeliefIntensity = setupSpinner(adapter, spinnerBeliefIntensity, R.id.beliefIntensity, R.array.beliefArray );
			
			// adapter.getPosition matches the exact item text, so the stored label must be spelled
			// as in beliefArray.
			if (beliefIntensity != null && !beliefIntensity.equalsIgnoreCase("")){
				int spinnerPosition = adapter.getPosition(beliefIntensity);
				spinnerBeliefIntensity.setSelection(spinnerPosition);
				
			}
		     
		
		spinnerBeliefIntensity.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener(){

				    public void onItemSelected(
				    		AdapterView<?> parentView, View selectedItemView, int position, long id){
				    	
				    	
					    String text;
					    // The text is read back by id from the activity and committed at once, so
					    // the choice persists even when onPause is skipped.
					    text = Utilities.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity());
                        Utilities.commitPrefs("beliefIntensityDiaryForm", text, getActivity());
				    }
				    
				    public void onNothingSelected(AdapterView<?> parentView) {
				        // currently not using this but still need
				    }

					

			 });
		}
	}
	
	protected void setupSUDSSpinner(){
		spinnerSUDS = (Spinner) getActivity().findViewById(R.id.SUDS);
		if (spinnerSUDS!=null){
			spinnerSUDS.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerSUDS = setupSpinner(adapter, spinnerSUDS, R.id.SUDS, R.array.intensityArray );
		     
			// suds is a position here, so an index of 0 selects the first intensityArray entry.
			spinnerSUDS.setSelection(suds);
		
		spinnerSUDS.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener(){

				    public void onItemSelected(
				    		AdapterView<?> parentView, View selectedItemView, int position, long id){
				    	
				    	
					    int sudsInt;
					    // Stores whatever integer Utilities derives from the SUDS spinner;
					    // checkVariablesForNull treats 0 as unset.
					    sudsInt = Utilities.nullCheckGetSpinnerInt(R.id.SUDS, getActivity());
					    Utilities.commitPrefs("sudsDiaryForm", sudsInt, getActivity());
					    
				    }
				    
				    public void onNothingSelected(AdapterView<?> parentView) {
				        // currently not using this but still need
				    }
	
					

			 });
		}
	}
	
	protected void setupSUDSSpinner2(String listItem){
		spinnerSUDS2 = (Spinner) getActivity().findViewById(R.id.SUDS2);
		if (spinnerSUDS2!=null){
			spinnerSUDS2.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerSUDS2 = setupSpinner(adapter, spinnerSUDS2, R.id.SUDS2, R.array.intensityArray );
		

			// Unlike the first SUDS spinner, this one is restored from an item label, turned into
			// a position by getSpinnerPosition.
			spinnerSUDS2.setSelection(getSpinnerPosition(listItem)); 
		
		spinnerSUDS2.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener(){

				    public void onItemSelected(
				    		AdapterView<?> parentView, View selectedItemView, int position, long id){
				    	
				    	
				    	String text;
				    	
					    text = Utilities.nullCheckGetSpinnerText(R.id.SUDS2, getActivity());
					    
					    // The SUDS2 choice is kept as text under "suds2StrDiaryForm"; the default
					    // branch of saveToDatabase saves the spinner text as the entry's
					    // intensity.
					    Utilities.commitPrefs("suds2StrDiaryForm", text, getActivity());
					    
				    }
				    
				    public void onNothingSelected(AdapterView<?> parentView) {
				        // currently not using this but still need
				    }
	
					

			 });
		}
	}
	
	/**
	 * Returns the index of the exact label in intensityArray, or -1 from ArrayList.indexOf when
	 * the label is missing or null.
	 */
	protected int getSpinnerPosition(String listItem){
		String[] list = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(list);
		return arrayList.indexOf(listItem);
	}
	
	protected void setupRationalBeliefIntensitySpinner(){
		spinnerRationalBeliefIntensity = (Spinner) getActivity().findViewById(R.id.rationalBeliefIntensity);
		if (spinnerRationalBeliefIntensity!=null){
			spinnerRationalBeliefIntensity.setVisibility(View.VISIBLE);
			
			ArrayAdapter<CharSequence> adapter = new
					 ArrayAdapter<CharSequence>(getActivity(),
					 R.layout.spinner_text, R.id.spinnertext);
					
			spinnerRationalBeliefIntensity = setupSpinner(adapter, spinnerRationalBeliefIntensity, R.id.rationalBeliefIntensity, R.array.beliefArray );
			// Same restore rule as the belief spinner: exact text from beliefArray, skipped when
			// null or empty.
			if (rationalBeliefIntensity != null && !rationalBeliefIntensity.equalsIgnoreCase("")){
				int spinnerPosition = adapter.getPosition(rationalBeliefIntensity);
				spinnerRationalBeliefIntensity.setSelection(spinnerPosition);
				
			}


            

        spinnerRationalBeliefIntensity.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener(){

                    public void onItemSelected(
                            AdapterView<?> parentView, View selectedItemView, int position, long id){


                        // The rational belief choice is committed on each selection, just as the
                        // belief intensity is.
                        Utilities.commitPrefs("rationalBeliefIntensityDiaryForm",
                                Utilities.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity,
                                        getActivity()), getActivity());
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {
                        // currently not using this but still need
                    }



                });
		}
	}
	
	/**
	 * Each spinner extra is added only when its spinner was set up, so the receiver may get
	 * neither label, either one or both.
	 */
	protected void putEmotionExtras(Intent intent){ 
		if(spinnerEmotions!=null){
			intent.putExtra("emotion",spinnerEmotions.getSelectedItem().toString());
		}
		if(spinnerIntensity!=null){
			intent.putExtra("emotionIntensity", spinnerIntensity.getSelectedItem().toString());
		}

        // The list comes from preferences and may be null when no emotions were chosen; the null
        // is still put as the extra.
        String emotionList = Utilities.getPrefs("emotionListDiaryForm", getActivity());
		intent.putExtra("emotionList", emotionList);

	}
	
	/**
	 * Maps a stored SUDS index back to its label; for example 0 gives the first intensityArray
	 * entry, and an index outside the array throws IndexOutOfBoundsException.
	 */
	protected String  getSuds(int suds){
			String[] array = getResources().getStringArray(R.array.intensityArray);
			ArrayList<String> arrayList = Utilities.createArrayFromStringList(array);
		return arrayList.get(suds);
	}
	
	
	/**
	 * Prefixes each line with its 1-based number; for example "calm\nsad" becomes "1) calm\n2)
	 * sad". String.split drops trailing empty lines, and an empty input still yields one element,
	 * so it returns "1) ". The list must not be null.
	 */
	protected String getNumberedList(String list){
		String numberedList=null;
				
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);

		
		int count = listArray.size();
		
		if (count>0){
			for(int i=0;i<count;i++){
				// Only the first line starts the string; every later line is appended after a
				// newline with its own number.
				if(numberedList==null || numberedList.equalsIgnoreCase("")){
					numberedList = i+1+") "+listArray.get(i);
				}
				else{
					numberedList = numberedList+"\n"+(i+1)+") "+listArray.get(i);
				}

			}
			
			
		}                    

		return numberedList;
		
	}

    /**
     * The key listener returns false, so every key event passes on to the box's normal handling.
     */
    protected void editBoxClickListener(final EditText editText, String text, String nameText){
        editText.setOnKeyListener(new View.OnKeyListener()

                {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {

                        }
                        return false;
                    }
                }

        );
        // Existing text is only replaced when the box is focusable and visible and the new text is
        // non-empty, so an empty stored value keeps whatever the box already shows.
        if(editText!=null && editText.hasFocusable()){
            if (text!=null && !text.equalsIgnoreCase("")){
                editText.setText(text);
            }

        }

        // A box that already holds text counts as unsaved work as soon as it is set up.
        if (!editText.getText().toString().equalsIgnoreCase("")){
            Log.d("LOG", "triggered false");
            saved = false;
        }

        // Every edit marks the form unsaved and calls the subclass's savePreferences, so form keys
        // are rewritten on each change, not only in onPause.
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                Log.d("LOG", "triggered afterTextChanged");
                saved = false;
                savePreferences();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
         			 saved = false;
            }
        });

    }

    /**
     * Splits the millis into the device's local year, 0-based month and day, the form
     * updateDisplay and Utilities.getMonth expect.
     */
    protected void setDateDescription(long dateInMillis, int id){
        Calendar calScreen = Calendar.getInstance();
        calScreen.setTimeInMillis(dateInMillis);

        int calYear = calScreen.get(Calendar.YEAR);
        int calMonth = calScreen.get(Calendar.MONTH);
        int calDay = calScreen.get(Calendar.DAY_OF_MONTH);

        updateDisplay(calMonth,calDay,calYear, id);
    }

    /**
     * Writes the month name from Utilities.getMonth, then " day, year " with a trailing space; for
     * example month index 0 and day 5 give getMonth(0) followed by " 5, " and the year. A missing
     * view is skipped.
     */
    protected void updateDisplay(int calMonth, int calDay, int calYear, int id) {
        TextView mDateDisplay = (TextView) getActivity().findViewById(id);
        if(mDateDisplay != null){
            mDateDisplay
                    .setText(
                            new StringBuilder()
                                    .append(Utilities.getMonth(calMonth))
                                    .append(" ").append(calDay).append(", ").append(calYear)
                                    .append(" "));

        }
    }

    /**
     * The picker opens at dateInMillis, or at today when it is 0, since Calendar.getInstance
     * already holds the current time.
     */
    protected void showDatePicker(){
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();

        if(dateInMillis==0){

            calender.getTimeInMillis();
        }
        else{
            calender.setTimeInMillis(dateInMillis);
        }

        Bundle args = new Bundle();
        // The month put here is Calendar's 0-based value, the same form onDateSet passes back.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        date.setCallBack(ondate);
        date.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Receives the picked date from DatePickerFragment and accepts it only when it is not in the
     * future.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int calYear, int calMonth, int calDay) {

            Calendar c = Calendar.getInstance();
            // set(year, month, day) keeps the hour, minute and second from getInstance, so picking
            // today gives a time at or just before the Calendar made next and passes the check.
            c.set(calYear, calMonth, calDay);

            Calendar currentTime = Calendar.getInstance();

            if (c.getTimeInMillis() <= currentTime.getTimeInMillis()){

                dateInMillis= c.getTimeInMillis();


                // Every known date view is refreshed because the form pages use different ids; ids
                // missing from the current layout are skipped inside updateDisplay.
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay1);
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay2);
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay3);
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay4);
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay5);
                updateDisplay(calMonth,calDay,calYear, R.id.dateDisplay6);

                // The picked date goes into the form key that setupDate and saveToDatabase read,
                // so it survives leaving and returning to the screen.
                Utilities.commitPrefs("dateInMillisDiaryForm",dateInMillis, getActivity());
            }
            else{

                new AlertDialog.Builder(getActivity()).setTitle("Wrong Data Input!")
                        .setMessage("The selected date cannot be a future date. Please select a different date.")
                        .setNeutralButton("Ok", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }

        }
    };

    /**
     * Copies the form's entry id into "entryId", which saveToDatabase reads. Each variant then
     * checks its required fields: when any are missing the partial-save dialog opens, otherwise
     * stepsToSave runs and HistoryList starts. It always returns true.
     */
    protected boolean saveAndValidate(){

        long entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());

        Utilities.commitPrefs("entryId", entryId, getActivity());


        String title = Utilities.getPrefs("titleDiaryForm", getActivity());

        if(worrybox()){
            String situation =  Utilities.getPrefs("worryDiaryForm", getActivity());

            String listSteps = null;
            // Steps and coping are read straight from the boxes; a box that is absent or hidden
            // leaves its value null.
            EditText listStepsET = (EditText) getActivity().findViewById(R.id.listSteps);
            if (listStepsET != null && listStepsET.hasFocusable()){
                listSteps = listStepsET.getText().toString();
            }

            String worryCoping = null;
            EditText worryCopingET = (EditText) getActivity().findViewById(R.id.worryCopingEditBox);
            if (worryCopingET != null && worryCopingET.hasFocusable()){
                worryCoping = worryCopingET.getText().toString();
            }

            // Stored title and worry are only tested for null, so empty strings pass; the entry is
            // partial when either is null or when neither the steps box nor the coping box could
            // be read.
            if (worrybox() && (title == null || situation == null || (listSteps == null && worryCoping == null))){

                savePartial();
            }
            else{
                Intent intent = new Intent(getActivity(), HistoryList.class);

                stepsToSave();

                startActivity(intent);
            }
        }
        else if(happiness()){
            // Happiness entries need an affirmation, an event and a to-do list in preferences;
            // null in any one of them makes the entry partial.
            String affirmation =  Utilities.getPrefs("affirmationDiaryForm", getActivity());

            String situation =  Utilities.getPrefs("eventDiaryForm", getActivity());

            String todo =  Utilities.getPrefs("todoListDiaryForm", getActivity());


            if (affirmation == null || situation == null || todo == null){
                savePartial();
            }
            else{

                Intent intent = new Intent(getActivity(), HistoryList.class);

                stepsToSave();

                startActivity(intent);
            }
        }
        else if(stress()){
            String situation =  Utilities.getPrefs("situationDiaryForm", getActivity());

            // For stress entries both null and empty title or situation count as missing.
            if (title == null || title.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("")){
                savePartial();
            }
            else{
                stepsToSave();
                Intent intent = new Intent(getActivity(), HistoryList.class);
                startActivity(intent);
            }

        }
        else{
            String situation =  Utilities.getPrefs("situationDiaryForm", getActivity());

            String thoughts = null;
            // The default variant needs the thoughts and challenge boxes to be visible; a missing
            // or hidden box counts as an unfilled field.
            EditText thoughtsET = (EditText) getActivity().findViewById(R.id.thoughts);
            if (thoughtsET != null && thoughtsET.hasFocusable()){
                thoughts = thoughtsET.getText().toString();
            }

            String challenges = null;
            EditText challengesET = (EditText) getActivity().findViewById(R.id.challenge);
            if (challengesET != null && challengesET.hasFocusable()){
                challenges = challengesET.getText().toString();
            }

            if (title == null || situation == null || thoughts == null || challenges == null){
                savePartial();
            }
            else{

                Intent intent = new Intent(getActivity(), HistoryList.class);

                stepsToSave();

                startActivity(intent);

            }
        }

        return true;
    }


    /**
     * Clears every form key, including "history" and "statements", and sets the date to 0L so
     * setupDate stamps the next new entry. Key names must match exactly those read elsewhere, such
     * as "imporrtantDiaryForm" in saveToDatabase.
     */
    protected void resetDiaryFormPrefs(){

        Utilities.commitPrefs("beliefIntensityDiaryForm",null, getActivity());
        Utilities.commitPrefs("thoughtsDiaryForm",null, getActivity());
        Utilities.commitPrefs("titleDiaryForm",null, getActivity());
        Utilities.commitPrefs("situationDiaryForm", null, getActivity());
        Utilities.commitPrefs("irrationalBelief1DiaryForm",null, getActivity());
        Utilities.commitPrefs("irrationalBelief2DiaryForm",null, getActivity());
        Utilities.commitPrefs("irrationalBelief3DiaryForm",null, getActivity());
        Utilities.commitPrefs("rationalBelief1DiaryForm",null, getActivity());
        Utilities.commitPrefs("rationalBelief2DiaryForm",null, getActivity());
        Utilities.commitPrefs("rationalBelief3DiaryForm",null, getActivity());
        Utilities.commitPrefs("emotionListDiaryForm",null, getActivity());
        Utilities.commitPrefs("dateInMillisDiaryForm",0L, getActivity());
        Utilities.commitPrefs("challengeDiaryForm",null, getActivity());
        Utilities.commitPrefs("rationalBeliefIntensityDiaryForm",null, getActivity());
        Utilities.commitPrefs("beliefIntensityDiaryForm",null, getActivity());
        Utilities.commitPrefs("positivesDiaryForm",null, getActivity());
        Utilities.commitPrefs("sudsDiaryForm",0, getActivity());
        Utilities.commitPrefs("suds2DiaryForm",0, getActivity());
        Utilities.commitPrefs("entryIdDiaryForm", 0L,getActivity());
        Utilities.commitPrefs("statements",null,getActivity());
        Utilities.commitPrefs("history",false,getActivity());
        Utilities.commitPrefs("suds2StrDiaryForm",null, getActivity());
        Utilities.commitPrefs("listStepsDiaryForm",null, getActivity());
        Utilities.commitPrefs("worryCopingDiaryForm",null, getActivity());
        Utilities.commitPrefs("worryDiaryForm",null, getActivity());
        Utilities.commitPrefs("imporrtantDiaryForm",null, getActivity());
        Utilities.commitPrefs("controllableDiaryForm",null, getActivity());
        Utilities.commitPrefs("affirmationDiaryForm", null, getActivity());
        Utilities.commitPrefs("todoListDiaryForm", null, getActivity());
        Utilities.commitPrefs("doneListDiaryForm", null, getActivity());
        Utilities.commitPrefs("eventDiaryForm", null, getActivity());

    }

    /**
     * Clears the keys without the DiaryForm suffix; resetting "entryId" to 0L keeps the next
     * saveToDatabase from reusing the previous entry's id.
     */
    protected void resetHistoryPrefs(){
        Utilities.commitPrefs("beliefIntensity",null, getActivity());
        Utilities.commitPrefs("thoughts",null, getActivity());
        Utilities.commitPrefs("title",null, getActivity());
        Utilities.commitPrefs("situation", null, getActivity());
        Utilities.commitPrefs("irrationalBelief1",null, getActivity());
        Utilities.commitPrefs("irrationalBelief2",null, getActivity());
        Utilities.commitPrefs("irrationalBelief3",null, getActivity());

        Utilities.commitPrefs("rationalBelief1",null, getActivity());
        Utilities.commitPrefs("rationalBelief2",null, getActivity());
        Utilities.commitPrefs("rationalBelief3",null, getActivity());

        Utilities.commitPrefs("emotionList",null, getActivity());

        Utilities.commitPrefs("challenge",null, getActivity());
        Utilities.commitPrefs("rationalBeliefIntensity",null, getActivity());
        Utilities.commitPrefs("beliefIntensity",null, getActivity());
        Utilities.commitPrefs("positives",null, getActivity());

        Utilities.commitPrefs("suds",0, getActivity());
        Utilities.commitPrefs("suds2",0, getActivity());
        Utilities.commitPrefs("suds2Str",null, getActivity());
        Utilities.commitPrefs("entryId", 0L,getActivity());

        Utilities.commitPrefs("liststeps",null, getActivity());
        Utilities.commitPrefs("worrycoping",null, getActivity());
        Utilities.commitPrefs("worry",null, getActivity());
        Utilities.commitPrefs("showworry",false, getActivity());
        Utilities.commitPrefs("important",null, getActivity());
        Utilities.commitPrefs("controllable",null, getActivity());
        Utilities.commitPrefs("affirmation", null, getActivity());
        Utilities.commitPrefs("todoList", null, getActivity());
        Utilities.commitPrefs("doneList", null, getActivity());
        Utilities.commitPrefs("event", null, getActivity());
    }

    /**
     * Asks before saving an incomplete entry; "Yes" runs the same stepsToSave path and opens
     * HistoryList, and "Not now" closes the dialog and leaves the form and its keys untouched.
     */
    protected void savePartial(){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_terms,null);
        TextView text = (TextView) layout.findViewById(R.id.terms);
        text.setText(getString(R.string.savepartial));

        new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setTitle("SAVE PARTIAL ENTRY?")
                .setPositiveButton("Yes,\nsave to History.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(getActivity(), HistoryList.class);

                        stepsToSave();

                        startActivity(intent);
                    }
                })
                .setNegativeButton("Not now,\nreturn to entry.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .show();
    }

    /**
     * Order matters here. saveToDatabase reads the on-screen fields and the form keys, so it has
     * to run before the two resets clear them; a failed save keeps them. Setting
     * "donotsaveinstance" afterwards makes onPause skip saving and makes setupDate stamp the next
     * form with the current time.
     */
    private void stepsToSave()
    {

        if (!saveToDatabase()) return;

        resetDiaryFormPrefs();
        resetHistoryPrefs();

        Utilities.commitPrefs("donotsaveinstance", true, getActivity());
        Utilities.commitPrefs("dateChoice", 3, getActivity());
    }

    /**
     * Returns true when the current variant's form is empty and no history entry is being edited.
     * Because && binds tighter than ||, each block between the || lines is one variant's full
     * test, and only the block whose variant test is true can succeed. Spinners count as empty at
     * their placeholder texts or a SUDS value of 0.
     */
    protected boolean checkVariablesForNull(){
        Utilities.nullCheckGetEditText(R.id.title, getActivity());
        Utilities.nullCheckGetEditText(R.id.event, getActivity());
        Utilities.nullCheckGetEditText(R.id.listSteps, getActivity());
        Utilities.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity());

        return worrybox() && !history
                &&(Utilities.nullCheckGetEditText(R.id.title, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.event, getActivity()) == null
                    || Utilities.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.listSteps, getActivity()) == null
                    || Utilities.nullCheckGetEditText(R.id.listSteps, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity()) == null
                    || Utilities.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity()).equalsIgnoreCase(""))

                || happiness() && !history
                && (Utilities.nullCheckGetEditText(R.id.affirmation, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.affirmation, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.event, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))

                || stress() && !history
                && (Utilities.nullCheckGetEditText(R.id.title, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.event, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.listSteps, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.listSteps, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.positives, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.positives, getActivity()).equalsIgnoreCase(""))
                && Utilities.nullCheckGetSpinnerInt(R.id.SUDS, getActivity()) == 0
                && Utilities.nullCheckGetSpinnerInt(R.id.SUDS2, getActivity()) == 0

                || !worrybox() && !happiness() && !stress() && !history
                && (Utilities.nullCheckGetEditText(R.id.title, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.event, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.thoughts, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.thoughts, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.challenge, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.challenge, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetEditText(R.id.positives, getActivity()) == null
                || Utilities.nullCheckGetEditText(R.id.positives, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetText(R.id.txtBelief1, getActivity()) == null
                || Utilities.nullCheckGetText(R.id.txtBelief1, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity()) == null
                || Utilities.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity())
                    .equalsIgnoreCase("0% or NOT AT ALL"))
                && (Utilities.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, getActivity()) == null
                || Utilities.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, getActivity())
                    .equalsIgnoreCase("0% or NOT AT ALL"))
                && Utilities.nullCheckGetSpinnerInt(R.id.SUDS, getActivity()) == 0
                && (Utilities.nullCheckGetText(R.id.emotionList, getActivity()) == null
                || Utilities.nullCheckGetText(R.id.emotionList, getActivity()).equalsIgnoreCase(""))
                && (Utilities.nullCheckGetSpinnerText(R.id.SUDS2, getActivity()) == null
                || Utilities.nullCheckGetSpinnerText(R.id.SUDS2, getActivity())
                    .equalsIgnoreCase("0--PEACE, SERENITY, NO DISTRESS"));

    }

    /**
     * Builds a DiaryEntry for the current variant from the on-screen boxes and spinners and a few
     * form keys, then writes it. It returns true only when createEntry does not return -1.
     */
    protected boolean saveToDatabase(){
        DiaryEntry diaryEntry = new DiaryEntry();

        long entryId = Utilities.getLongPrefs("entryId", getActivity());
        long dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", getActivity());
        // The form's date holds a date picked while editing; a history entry without one falls
        // back to its stored date.
        if (history && dateInMillis==0){
            dateInMillis = Utilities.getLongPrefs("dateInMillis", getActivity());
        }

        if (worrybox()){
            // Titles are saved upper-cased in every variant except happiness, which stores no
            // title.
            String titleExtra = Utilities.nullCheckGetEditText(R.id.title,getActivity()).toUpperCase();
            String situationExtra = Utilities.nullCheckGetEditText(R.id.event,getActivity());
            String listStepsExtra = Utilities.nullCheckGetEditText(R.id.listSteps,getActivity());
            String copingExtra = Utilities.nullCheckGetEditText(R.id.worryCopingEditBox,getActivity());

            String controllable = Utilities.getPrefs("controllableDiaryForm",getActivity());
            String important = Utilities.getPrefs("imporrtantDiaryForm",getActivity());

            diaryEntry.id = entryId;
            diaryEntry.date = dateInMillis;
            diaryEntry.event = situationExtra;
            diaryEntry.liststeps = listStepsExtra;
            diaryEntry.worrycoping = copingExtra;
            diaryEntry.title = titleExtra;
            diaryEntry.controllable = controllable;
            diaryEntry.important = important;
        }
        else if (happiness()){
            String situationExtra = Utilities.nullCheckGetEditText(R.id.event,getActivity());
            String affirmationText = Utilities.nullCheckGetEditText(R.id.affirmation,getActivity());
            String todoText =
                    Utilities.getPrefs("todoListDiaryForm", getActivity());

            diaryEntry.id = entryId;
            diaryEntry.date = dateInMillis;
            diaryEntry.event = situationExtra;
            diaryEntry.affirmation = affirmationText;
            diaryEntry.todo = todoText;
        }
        else if (stress()){
            String titleExtra = Utilities.nullCheckGetEditText(R.id.title,getActivity()).toUpperCase();
            String situationExtra = Utilities.nullCheckGetEditText(R.id.event,getActivity());
            String listStepsExtra = Utilities.nullCheckGetEditText(R.id.listSteps,getActivity());
            String controllable = Utilities.getPrefs("controllableDiaryForm",getActivity());
            String todoList = Utilities.getPrefs("todoListDiaryForm", getActivity());
            String doneList = Utilities.getPrefs("doneListDiaryForm", getActivity());
            int suds = Utilities.nullCheckGetSpinnerInt(R.id.SUDS,getActivity());
            int suds2 = Utilities.nullCheckGetSpinnerInt(R.id.SUDS2,getActivity());
            String positive = Utilities.nullCheckGetEditText(R.id.positives,getActivity());


            diaryEntry.positives = positive;
            diaryEntry.id = entryId;
            diaryEntry.date = dateInMillis;
            diaryEntry.event = situationExtra;
            diaryEntry.liststeps = listStepsExtra;
            diaryEntry.title = titleExtra;
            diaryEntry.controllable = controllable;
            diaryEntry.todoList = todoList;
            diaryEntry.doneList = doneList;
            diaryEntry.suds = suds;
            diaryEntry.suds2 = suds2;
        }
        else{
            String titleExtra = Utilities.nullCheckGetEditText(R.id.title,getActivity()).toUpperCase();
            String situationExtra = Utilities.nullCheckGetEditText(R.id.event,getActivity());
            String thoughtsExtra = Utilities.nullCheckGetEditText(R.id.thoughts,getActivity());
            String challengeExtra = Utilities.nullCheckGetEditText(R.id.challenge,getActivity());
            String positive = Utilities.nullCheckGetEditText(R.id.positives,getActivity());


            String irrationalBelief1 = Utilities.nullCheckGetText(R.id.txtBelief1,getActivity());
            if(irrationalBelief1!=null){
                irrationalBelief1 = irrationalBelief1.replace("1) ","");
            }
            String irrationalBelief2 = Utilities.nullCheckGetText(R.id.txtBelief2,getActivity());
            if(irrationalBelief2!=null){
                irrationalBelief2 = irrationalBelief2.replace("2) ","");
            }
            String irrationalBelief3 = Utilities.nullCheckGetText(R.id.txtBelief3,getActivity());
            if(irrationalBelief3!=null){
                irrationalBelief3 = irrationalBelief3.replace("3) ","");
            }
            String rationalBelief1 = Utilities.nullCheckGetText(R.id.txtBelief4,getActivity());
            if(rationalBelief1!=null){
                rationalBelief1 = rationalBelief1.replace("4) ","");
            }

            String rationalBelief2 = Utilities.nullCheckGetText(R.id.txtBelief5,getActivity());
            if(rationalBelief2!=null){
                rationalBelief2 = rationalBelief2.replace("5) ","");
            }
            String rationalBelief3 = Utilities.nullCheckGetText(R.id.txtBelief6,getActivity());
            if(rationalBelief3!=null){
                rationalBelief3 = rationalBelief3.replace("6) ","");
            }
            String beliefIntensity = Utilities.nullCheckGetSpinnerText(R.id.beliefIntensity,getActivity());
            String rationalBeliefIntensity = Utilities.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity,getActivity());
            int suds = Utilities.nullCheckGetSpinnerInt(R.id.SUDS,getActivity());
            String suds2Str = Utilities.nullCheckGetSpinnerText(R.id.SUDS2,getActivity());

            String emotionList = Utilities.nullCheckGetText(R.id.emotionList,getActivity());
            diaryEntry.id = entryId;
            diaryEntry.date = dateInMillis;
            diaryEntry.event = situationExtra;
            diaryEntry.emotions = emotionList;
            diaryEntry.thoughts = thoughtsExtra;
            diaryEntry.challenge = challengeExtra;
            diaryEntry.irrationalbelief1 = irrationalBelief1;
            diaryEntry.irrationalbelief2 = irrationalBelief2;
            diaryEntry.irrationalbelief3 = irrationalBelief3;

            diaryEntry.rationalbelief1 = rationalBelief1;
            diaryEntry.rationalbelief2 = rationalBelief2;
            diaryEntry.rationalbelief3 = rationalBelief3;

            diaryEntry.beliefintensity = beliefIntensity;
            diaryEntry.rationalbeliefintensity = rationalBeliefIntensity;
            // The default variant reuses generic columns: the title also goes into notes, the SUDS
            // integer into otherInt, positives into otherString and the SUDS2 label into
            // intensity.
            diaryEntry.notes = titleExtra;
            diaryEntry.otherInt = suds;
            diaryEntry.otherString = positive;
            diaryEntry.intensity = suds2Str;

        }

        DataInterface dataInterface = DataBase.getDataBase();
        boolean result = false;
        if (dataInterface.createEntry(diaryEntry) == -1) {
            // error occurred during saving to the database
            Utilities.showToastText(getActivity(), "Failed to save to database.");
            result = false;
        }
        else{

            // After a successful write the form's page position is reset to 0, "rewards" is set,
            // the interface is closed and a backup is made.
            Utilities.commitPrefs("fragmentposition",0, getActivity());
            Utilities.commitPrefs("rewards", "health_write", getActivity());


            Utilities.showToastText(getActivity(), "SAVED TO HISTORY");

            dataInterface.close();
            backupManager.saveToBackup(getActivity());

            result = true;
        }
        return result;
    }

    /**
     * Resets the form without touching any saved database entry; only item index 1 of
     * R.array.delete acts, and any other choice just closes the list.
     */
    protected void openDeleteDialog(){

        AlertDialog myDialog = new AlertDialog.Builder(getActivity())
                .setTitle("RESET ENTRY?\n(Will NOT delete saved entry)")
                .setItems(R.array.delete, new DialogInterface.OnClickListener(){

                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1){


                            resetDiaryFormPrefs();
                            resetHistoryPrefs();


                            // Setting "donotsaveinstance" keeps onPause from writing the old
                            // screen contents back, and restarting DiarySwipe rebuilds the form
                            // from the cleared keys.
                            Utilities.commitPrefs("donotsaveinstance", true, getActivity());
                            Utilities.commitPrefs("fragmentposition",0, getActivity());


                            Intent intent = new Intent(getActivity(),
                                    DiarySwipe.class);
                            startActivity(intent);
                        }

                    }
                }).show();

    }

    /**
     * Any orientation other than landscape, including square or undefined, is reported as
     * PORTRAIT.
     */
    public int getOrientation()
    {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
    }

    public static final int SMALL = 1;
    public static final int MEDIUM = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    /**
     * The masked screenLayout size is compared with 1 to 4, which match Android's
     * SCREENLAYOUT_SIZE_SMALL, NORMAL, LARGE and XLARGE values, so MEDIUM stands for the normal
     * size. An undefined size (0) leaves deviceSize at 0, so the check runs again on the next
     * call.
     */
    public int getDeviceSize(){
        if (deviceSize == 0){
            if ((getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK)== XLARGE )
            {
                setDeviceSize(XLARGE);
            }
            else
            if ((getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK)== LARGE )
            {
                setDeviceSize(LARGE);
            }
            else if ((getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK)== SMALL )
            {
                setDeviceSize(SMALL);
            }
            else if ((getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK)== MEDIUM )
            {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;
    }
    protected void setDeviceSize(int deviceSize){
        this.deviceSize = deviceSize;
    }

    /**
     * Shows the affirmation box with its text, which may be null, and mirrors every change into up
     * to three top-graphic views.
     */
    protected void setupEditTextAffirmation(final EditText affirmation, String affirmationText){

        affirmation.setVisibility(View.VISIBLE);
        affirmation.setText(affirmationText);

        affirmation.setOnKeyListener(new View.OnKeyListener()

                {
                    // The key listener returns false, so typing is handled by the box as usual.
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {

                        }
                        return false;
                    }
                }

        );
        affirmation.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                String txt = s.toString();

                // Each of the three graphic views is updated only when it exists in the current
                // layout.
                TextView textView = (TextView) getActivity().findViewById(R.id.txtTopGraphic);
                if (textView != null){
                    textView.setText(txt);
                }

                textView = (TextView) getActivity().findViewById(R.id.txtTopGraphic2);
                if (textView != null){
                    textView.setText(txt);
                }

                textView = (TextView) getActivity().findViewById(R.id.txtTopGraphic3);
                if (textView != null){
                    textView.setText(txt);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // The toast appears only when a change leaves the length at exactly 100 characters,
               // not on every change beyond that.
               if (affirmation.length() == 100){
                   Utilities.showToastText(
                           getActivity(),
                           "MAXIMUM CHARACTERS REACHED\nSTATEMENTS SHOULD BE SHORT TO BE MEMORABLE" );
               }


            }



        });
    }

    /**
     * Sets one chosen graphic view directly, for example when restoring a stored affirmation
     * without going through the text watcher.
     */
    protected void setAffirmationTopGraphicText( String affirmationText, int id){
        TextView textView = (TextView) getActivity().findViewById(id);
        if (textView!=null){
            textView.setText(affirmationText);
        }
    }

}
