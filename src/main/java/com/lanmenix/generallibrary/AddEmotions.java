/*
 * Lets the user pick an emotion and an intensity from two spinners, then view, add or delete the
 * entries stored for that pair. The pair is joined into a preference key, such as "ANGER" and
 * "STRONG" giving "ANGERSTRONG". Custom entries are kept as a newline-separated string under that
 * key, newest first. Viewing merges those custom entries with a built-in string array chosen
 * through getEmotionId and EmotionsMap. Each onResume rebuilds the spinners and the edit watcher.
 * The change flag set by the watcher decides whether the back key opens saveDialog or finishes.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AddEmotions extends BaseActivity implements View.OnClickListener{
	/**
	 * Toast text shown whenever either spinner still shows its placeholder first item.
	 */
	private static final String SELECT_EMOTION_AND_INTENSITY = 
			"SELECT EMOTION AND INTENSITY";
	private static final String EMOTION_REMINDER = "emotionReminder";
	private String emotionListTitle;
	/**
	 * Upper bound of map keys that getEmotionId scans (0 to 17); it equals the six emotions times
	 * the three intensities the spinners offer.
	 */
	protected static final int EMOTIONS_COUNT = 18;
	/**
	 * Becomes true once the edit field holds non-empty text and is read by onKeyDown to choose
	 * between saveDialog and finish.
	 */
	private boolean change;
	/**
	 * Created lazily by getEmotionsMap from the default shared preferences.
	 */
	private EmotionsMap emotionsMap;
	private EditText editEmotion;
	private TextWatcher emotionWatcher;
	private Spinner spinnerIntensity, spinnerEmotions;
	
	@Override
    protected void onResume() {
    	super.onResume();
    	init();
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set only if savedInstanceState is null
		if (savedInstanceState == null) {
			getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, new Fragment())
			.commit();
		}
		boolean noReminder = Utilities.getBooleanPrefs(EMOTION_REMINDER, this);
		if(!noReminder){
			openDialog(R.string.customizingemotions, 
					"CUSTOMIZING EMOTIONS",EMOTION_REMINDER, this);
		}
	}
    
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.addemotions);
        return navDrawerActivityConfiguration;
	}

	private void init(){
		nullCheckAndSetButton(R.id.viewEmotions, this);
		nullCheckAndSetButton(R.id.addEmotion, this);
		nullCheckAndSetButton(R.id.deleteEmotion, this);
		nullCheckAndSetButton(R.id.helpEmotion, this);
		initAll();
		setupEmotionsSpinner();
		setupIntensitySpinner();
		setupEmotionEdit();
	}
	
	/**
	 * Each call builds a new adapter, so repeat resumes do not append the emotions twice; position
	 * 0 holds "EMOTION:", which onClick treats as no selection.
	 */
	private void setupEmotionsSpinner(){
		spinnerEmotions = (Spinner) findViewById(R.id.emotions);
		
		ArrayAdapter<CharSequence> adapterEmotions =
				new ArrayAdapter<CharSequence>(this, R.layout.spinner_text,
				R.id.spinnertext);
		adapterEmotions.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spinnerEmotions.setAdapter(adapterEmotions);
		adapterEmotions.add("EMOTION:");
		adapterEmotions.add("ANGER");
		adapterEmotions.add("FEAR");
		adapterEmotions.add("SAD");
		adapterEmotions.add("SHAME");
		adapterEmotions.add("CONFUSED");
		adapterEmotions.add("HAPPY");
	}
	
	/**
	 * Built the same way as the emotion spinner; "INTENSITY:" at position 0 counts as no
	 * selection.
	 */
	private void setupIntensitySpinner(){
		spinnerIntensity = (Spinner) findViewById(R.id.intensity);
		
		ArrayAdapter<CharSequence> adapterIntensity =
				new ArrayAdapter<CharSequence>(this, R.layout.spinner_text,
				R.id.spinnertext);
		adapterIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spinnerIntensity.setAdapter(adapterIntensity);
		adapterIntensity.add("INTENSITY:");
		adapterIntensity.add("STRONG");
		adapterIntensity.add("MODERATE");
		adapterIntensity.add("MILD");
	}
	
	private void setupEmotionEdit(){
		editEmotion = (EditText) findViewById(R.id.editEmotion);
		// Removing the earlier watcher before adding a new one keeps repeated resumes from
		// attaching several watchers to the field.
		editEmotion.removeTextChangedListener(emotionWatcher);
		editEmotion.addTextChangedListener(emotionWatcher = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, 
					int before, int count) {
				// Fires only at exactly 40 characters, hiding the keyboard and showing a toast
				// without limiting the text.
				if(s.length() == 40){
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(editEmotion.getWindowToken(), 0);
						Utilities.showToastText(AddEmotions.this, "Maximum length reached.");
				}		
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			// Typing non-empty text marks the screen as changed, so a later back press asks to
			// save instead of closing.
			public void afterTextChanged(Editable s) {
				if(editEmotion != null && 
						!editEmotion.getText().toString().equalsIgnoreCase("")){
						change = true;
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		final int id = v.getId();
		final String emotion,emotionIntensity;
		// Both spinners are read before the id is tested, so every click, help included,
		// recomputes emotionListTitle; this needs init to have set the adapters first.
		emotion = spinnerEmotions.getSelectedItem().toString();	
		emotionIntensity = spinnerIntensity.getSelectedItem().toString();
		
		emotionListTitle = getEmotionTitle(emotion, emotionIntensity);//set the title
		if(id == R.id.helpEmotion){
			Utilities.openDialog("ADDING EMOTIONS",R.string.addingemotions, this);
		}
		else if(id == R.id.viewEmotions){
			// View, add and delete all refuse to act while either spinner is on its placeholder,
			// and show the same toast instead.
			if(emotion.equalsIgnoreCase("EMOTION:") ||
					emotionIntensity.equalsIgnoreCase("INTENSITY:")){
					Utilities.showToastText(AddEmotions.this, SELECT_EMOTION_AND_INTENSITY);
			}
			else{
				openEmotionsDialog(emotion,emotionIntensity, emotionListTitle);
			}
		}
		else if(id == R.id.addEmotion){
			final String newEmotion = editEmotion.getText().toString();
			if(emotion.equalsIgnoreCase("EMOTION:") ||
					emotionIntensity.equalsIgnoreCase("INTENSITY:") ){
					Utilities.showToastText(AddEmotions.this, 
							SELECT_EMOTION_AND_INTENSITY);
			}
			else if(newEmotion != null && 
					!newEmotion.equalsIgnoreCase("")){
				final String emotionList;
				// The list is stored under the joined key, for example "SADMILD", with the new
				// entry first.
				emotionList = getEmotionPref(emotionListTitle, newEmotion);
				Utilities.commitPrefs(emotionListTitle, emotionList,
						AddEmotions.this);
					Utilities.showToastText(AddEmotions.this, "EMOTION ADDED");
				editEmotion.setText("");
				saveToBackup(this);
			}
			else{
				Utilities.showToastText(AddEmotions.this, "NO EMOTION ADDED");
			}
		}
		else if(id == R.id.deleteEmotion){
			if(emotion.equalsIgnoreCase("EMOTION:") ||
					emotionIntensity.equalsIgnoreCase("INTENSITY:") ){
					Utilities.showToastText(AddEmotions.this, 
							SELECT_EMOTION_AND_INTENSITY);
			}
			else{
				// The chosen emotion and intensity travel as extras so the delete screen can
				// rebuild the same key, and this screen finishes so back does not return to it.
				Intent i = new Intent(this, DeleteCustomEmotionsListView.class);
				i.putExtra("emotion", emotion);
				i.putExtra("emotionIntensity", emotionIntensity);
				startActivity(i);
				finish();
			}
		}
	}
	
	/**
	 * Also writes the field, so the latest title stays in instance state; "FEAR" plus "MILD" gives
	 * "FEARMILD".
	 */
	private String getEmotionTitle(String emotion, String emotionIntensity){
		emotionListTitle = emotion + emotionIntensity;
		return emotionListTitle;
	}
		
	protected void openEmotionsDialog(String emotion, String emotionIntensity,
			String emotionListTitle){
		String emotionList = "";
		String emotionEntry = "";
		final ArrayList<String> emotionsArrayList = new ArrayList<String> ();
		emotionsArrayList.addAll(getEmotionsArray(emotionListTitle));
		// Each entry is preceded by two newlines, matching the suggestion dialog's format; an
		// empty list gives an empty body.
		for(int i = 0; i < emotionsArrayList.size(); i++){
			if(emotionsArrayList.size() > 0){
				emotionEntry = emotionsArrayList.get(i);
				emotionList = emotionList + "\n\n" + emotionEntry;
			}
			else{
				emotionList = emotionsArrayList.get(i);
			}
		}	
		Utilities.openDialog("Emotion list: "+ emotion + ", " + emotionIntensity,emotionList, this);
	}
	
	/**
	 * Prepends the new entry when a stored string exists, so stored "a\nb" plus "c" gives
	 * "c\na\nb"; with no stored string, the new entry alone is returned.
	 */
	public String getEmotionPref(String emotionListTitle, String newEmotion){
		String emotionList;
		emotionList = Utilities.getPrefs(emotionListTitle, this);
		if (emotionList != null && 
				!newEmotion.equalsIgnoreCase("")) {
			emotionList = newEmotion + "\n" + 
					emotionList;//new entry goes on top
		} else {
			emotionList = newEmotion;
		}	
		return (emotionList);
	}
	/**
	 * The map is built on first use and reused by later calls.
	 */
	public HashMap<Integer,String> getEmotionsMap(){
		if(emotionsMap == null){
			emotionsMap = new EmotionsMap(PreferenceManager.getDefaultSharedPreferences(this));
		}
		return emotionsMap.getEmotionsHashMap();
	}
	
			
	/**
	 * Custom entries come first, then the built-in resource array at the index from getEmotionId;
	 * a title that matches no key uses index 0.
	 */
	protected ArrayList<String> getEmotionsArray(String emotionListTitle){
		final ArrayList<String> emotionsArrayList = new ArrayList<String>();
		final List<String> emotionArray = getCustomEmotions(emotionListTitle);
		emotionsArrayList.addAll(emotionArray);
		final int i = getEmotionId(emotionListTitle);
		String [] stringArray = getResources().getStringArray(Constants.EMOTIONS_ARRAYIDS[i]);
		Collections.addAll(emotionsArrayList, stringArray);
		emotionArray.addAll(emotionsArrayList);
		return emotionsArrayList;
	}

	/**
	 * Compares case-insensitively with map values for keys 0 to EMOTIONS_COUNT - 1 and returns the
	 * first match, or 0 when nothing matches.
	 */
	private int getEmotionId(String emotionListTitle) {
		for(int i=0; i<EMOTIONS_COUNT; i++) {
			if(emotionListTitle.equalsIgnoreCase(
					getEmotionsMap().get(i))) {
				return i;
			}
		}
		return 0;
	}
	
	public List<String> getCustomEmotions(String emotionListTitle) {
		final List<String>  emotionArray;

		String emotionList = Utilities.getPrefs(emotionListTitle, this);
		
		emotionArray = new ArrayList<String> ();
		
		// A null or empty stored string gives an empty list rather than one empty entry.
		if(emotionList != null && !emotionList.equalsIgnoreCase("")){
			final String emotionSplit[] = emotionList.split("\n");
			Collections.addAll(emotionArray,emotionSplit);
		}
		return emotionArray;
	}
	
	/*
	 * This is to check whether user
	 * has made any changes and so they should be
	 * asked to save changes.
	 * Otherwise, just return to the calling activity.
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back event is handled, not auto-repeats, and returning true consumes it
	    // so the default back handling does not also run.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
	       if(change){
	    	   saveDialog();
	       }
	       else{
	    	   finish();
	       }
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	} 
	@Override
	String getWebAddress() {
		return "http://www.selfhelp.example/articles_all.htm";
	}
}
