/*
 * Lets the user add custom challenge or affirmation statements to a chosen belief or category,
 * view them, and move on to deleting them. init runs on every resume: it binds the buttons and,
 * except in the worry-box variant, fills the belief spinner, whose selection drives the prompt
 * label through setupChallengeEdit. In the happiness, self-esteem, worry-box and sport-psychology
 * variants, added text is kept as one preference string per category title. Other variants store
 * it through the belief's challenge list. The change flag is set while typing and cleared after
 * adding, and it decides whether Back asks to save.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class AddChallenges extends BaseBeliefs 
	implements View.OnClickListener {

	/**
	 * Suffix appended to a category title to form the preference key for that category's
	 * user-added statements; for example, a title T is stored under TcategoryStatements.
	 */
	protected static final String CATEGORY_STATEMENTS_PREF = "categoryStatements";
	private static final String ADD_CHALLENGES_REMINDER = "addChallengesReminder";
	private EditText editChallenge;
	private TextWatcher challengeWatcher;
	private Spinner spinnerBelief;
	/**
	 * True once the edit box has held non-empty text that was not yet added; onKeyDown reads it to
	 * show a save dialog instead of finishing.
	 */
	private boolean change;

	public AddChallenges() {
	}

	@Override
	protected void onResume(){
		super.onResume();
		init();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	        if (savedInstanceState == null) {
	            getSupportFragmentManager().beginTransaction()
	                    .replace(R.id.content_frame, new Fragment()).commit();
	       }     
		
		// The help dialog opens on creation unless the boolean preference under
		// ADD_CHALLENGES_REMINDER reads true. openDialog receives that key, and only the dialog
		// title differs between the happiness variant and the rest.
		boolean noReminder = Utilities.getBooleanPrefs(ADD_CHALLENGES_REMINDER, AddChallenges.this);
		if (!noReminder) {
			if (happiness()){
				openDialog(R.string.addingchallenges, "CUSTOMIZING AFFIRMATIONS", ADD_CHALLENGES_REMINDER,this);
			} else {
				openDialog(R.string.addingchallenges, "CUSTOMIZING CHALLENGES", ADD_CHALLENGES_REMINDER,this);
			}
		}
	}
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = 
				super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.addchallenges);
		return navDrawerActivityConfiguration;
	}

	private void init(){
		nullCheckAndSetButton(R.id.viewChallenges, this);
		nullCheckAndSetButton(R.id.addChallenge, this);
		nullCheckAndSetButton(R.id.deleteChallenges, this);
		nullCheckAndSetButton(R.id.helpChallenge, this);
	
		initAll();
		// The worry-box variant has a single fixed category, so it never builds the spinner and
		// spinnerBelief stays null.
		if (worrybox()) {
			setupChallengeEdit();
		} else {
			setupBeliefSpinner();
		}
	}

	private void setupBeliefSpinner() {
		ArrayList<String> beliefs = new ArrayList<String>();
		// These variants offer the example category titles from resources, while the others list
		// the user's beliefs from shared preferences.
		if (happiness() || selfesteem() || worrybox() || sportpsych()) {
			String[] stringList = getResources().getStringArray(R.array.examplesTitleArray); 
			beliefs = Utilities.createArrayFromStringList(stringList);
		} else {
			beliefs = beliefsSharedPreference();
		}
		
		spinnerBelief = (Spinner) findViewById(R.id.beliefs);
		ArrayAdapter<String> adapter_Beliefs = new ArrayAdapter<String>(this,
				R.layout.spinner_text, R.id.spinnertext, beliefs);
		adapter_Beliefs
				.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spinnerBelief.setAdapter(adapter_Beliefs);
		// This runs once directly so the label is filled before any selection event, and again on
		// every selection so the label names the newly chosen belief.
		setupChallengeEdit();

		spinnerBelief.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, 	int arg2, long arg3) {
				setupChallengeEdit();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {	
			}
		});   
	}

	private void setupChallengeEdit() {
		String belief;
		if (worrybox()) {
			belief = "WORRY CHALLENGES";
		} else {
			belief = spinnerBeliefString();
		}
		
		TextView txt = (TextView) findViewById(R.id.txtCategory);
		if (happiness()) {
			txt.setText("ADD AFFIRMATION TO\n" + belief + ":  ");
		} else {
			txt.setText("ADD STATEMENT TO\n" + belief + ":  ");
		}
		
		editChallenge = (EditText) findViewById(R.id.editChallenge);

	    // The previous watcher is removed first because this method runs on each resume and on
	    // each spinner selection; without the removal the edit box would collect duplicate
	    // watchers.
	    editChallenge.removeTextChangedListener(challengeWatcher);
	    editChallenge.addTextChangedListener(challengeWatcher = new TextWatcher()
	    {
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {
	        	// At exactly 45 characters the keyboard is hidden and a toast is shown. The check
	        	// is an equality, so text that jumps past 45 in a single change does not trigger
	        	// it.
	        	if (s.length() == 45) {
	                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(editChallenge.getWindowToken(),0);
	        		Utilities.showToastText(AddChallenges.this,"Maximum reached. Effective challenges need to be short.");
	        	}
	        }
	        public void beforeTextChanged(CharSequence s, int start,	int count, int after) {}
	        public void afterTextChanged(Editable s) {
	        	// Clearing the box leaves change as it was, and only non-empty text sets it.
	        	if (editChallenge != null) {
	        		if (!editChallenge.getText().toString().equalsIgnoreCase(""))
	        		change = true;
	        	}
	        }
	    });
	}
	
	@Override
	public void onClick(View v) {

		super.onClick(v);
		int id = v.getId();
		String title;
		// spinnerBelief is only set up outside the worry-box variant, so that variant uses its
		// fixed title instead.
		if (!worrybox())
			title = spinnerBelief.getSelectedItem().toString();
		else {
			title = "WORRY CHALLENGES";
		}
		
		if (id == R.id.viewChallenges){
			if (happiness() || selfesteem() || worrybox() || sportpsych())  {
				// The title's position in examplesTitleArray selects the built-in example list.
				// User-added statements are shown above the built-in ones, separated by a blank
				// line.
				int index = getCategory(title);
				ArrayList<String> list = arrayList(getCategoryResId(index));
				
				String examples = Utilities.getPrefs(title + CATEGORY_STATEMENTS_PREF, this);
				ArrayList<String> addedList = Utilities.createArrayFromString(examples);
				examples = Utilities.formatListWithLineSpace(addedList);
				String text = Utilities.formatListWithLineSpace(list);
				if (examples != null )
					text = examples + "\n\n" + text;
				
				Utilities.openDialog("STATEMENTS", text, AddChallenges.this); 
			} else {
				int beliefId = getSelectedBeliefId();
				openChallengesDialog(beliefId); 
			}
		} else if (id == R.id.addChallenge){
			String editTextChallenge = editChallenge.getText().toString();
			if (!editTextChallenge.equalsIgnoreCase("")) {
				if (happiness() || selfesteem() || worrybox() || sportpsych())  {
					String currentList = Utilities.getPrefs(title + CATEGORY_STATEMENTS_PREF, this);
					// A new statement is placed before the stored text with a newline between
					// them, so the newest comes first; for example, stored b plus new a is saved
					// as a, a newline, then b.
					if (editTextChallenge != null 
							&& !editTextChallenge.equalsIgnoreCase("")
							&& currentList != null) {
						editTextChallenge =  editTextChallenge + "\n" + currentList;
					}
					Utilities.commitPrefs(title + CATEGORY_STATEMENTS_PREF, editTextChallenge, this);
				} else {
					int beliefId = getSelectedBeliefId();
					addChallenge(beliefId, editTextChallenge);
				}
				Utilities.showToastText(this,"CHALLENGE ADDED");
				editChallenge.setText("");
				// After a successful add the box is emptied and change is reset, so Back then
				// finishes without prompting.
				saveToBackup(this);
				change = false;
			} else {
				Utilities.showToastText(this,"NO CHALLENGE ADDED");
			}
		} else if (id == R.id.deleteChallenges){
			// The belief extra holds a category index in the example-based variants and a belief
			// map key in the others.
			int beliefId;
			
			if (happiness() || selfesteem() || worrybox() || sportpsych())  {
				beliefId = getCategory(title);
			} else {
				beliefId = getSelectedBeliefId();
			}
			Intent intent = new Intent(this, DeleteChallengeListView.class);
			intent.putExtra("belief", beliefId);
			this.startActivity(intent);
			finish();
		} else if (id == R.id.helpChallenge) {
			Utilities.openDialog("CUSTOMIZING CHALLENGES",
					R.string.addingchallenges, this);
		} 
	}

	/**
	 * Returns the title's position in examplesTitleArray, or -1 when the title is not listed,
	 * because ArrayList.indexOf matches with equals.
	 */
	private int getCategory(String title) {
		String[] stringList = getResources().getStringArray(R.array.examplesTitleArray); 
		ArrayList<String> array = Utilities.createArrayFromStringList(stringList);
		return array.indexOf(title);
	}
	
	/**
	 * getChallengePref receives the list name and the new text and returns the list to store, and
	 * that result replaces the whole preference value under the name.
	 */
	private void addChallenge(int beliefId, String editTextChallenge) {
		String challengePrefName = getChallengeListName(beliefId);
		String currentList = getChallengePref(challengePrefName, editTextChallenge);
			
		Utilities.commitPrefs(challengePrefName, currentList, this);
	}

	@Override
	String getWebAddress() {
		return "http://www.publisher.example/articles_all.htm";
	}


	
	/**
	 * Searches belief map keys 0 to 30 for the spinner text, ignoring case, and returns the first
	 * matching key; for example, if key 4 maps to the selected name, it returns 4.
	 */
	private int getSelectedBeliefId() {
		for (int i = 0; i < 31; i++){
			if(spinnerBeliefString().equalsIgnoreCase(getBeliefMap().get(i))) {
				return i;
			}
		}
		//should never reach this point
		throw new UnsupportedOperationException("Belief Not Found");
	}
	
	private String spinnerBeliefString() {
		return spinnerBelief.getSelectedItem().toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first Back event is handled here, and repeat events from a held key fall
	    // through to the default handling. Returning true stops the default back action after the
	    // save dialog or finish.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		      if (change) {
		    	  saveDialog();
		      } else { 
		    	  	finish(); 
			  }
		      return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Maps an example category constant to its string array resource by checking each constant in
	 * turn, then converts that array to a list.
	 */
	private ArrayList<String> arrayList(int category) {
		String[] stringList = null;   
		ArrayList<String> beliefList = new ArrayList<String>();
		if (category == Constants.WORRY_EXAMPLES)
			stringList = getResources().getStringArray(R.array.worryArray);
		else if (category == Constants.HAPPINESS_EXAMPLES)
			stringList = getResources().getStringArray(R.array.happinessArray);
		else if (category == Constants.SELFESTEEM_EXAMPLES)
			stringList = getResources().getStringArray(R.array.selfesteemArray);
		else if (category == Constants.SELFESTEEM_EXAMPLES)
			stringList = getResources().getStringArray(R.array.selfesteemArray);
		else if (category == Constants.COMPETENCE_EXAMPLES)
			stringList = getResources().getStringArray(R.array.competenceArray);
		else if (category == Constants.RELATIONSHIPS_EXAMPLES)
			stringList = getResources().getStringArray(R.array.relationshipsArray);
		else if (category == Constants.SOCIAL_EXAMPLES)
			stringList = getResources().getStringArray(R.array.socialArray);
		else if (category == Constants.APPEARANCE_EXAMPLES)
			stringList = getResources().getStringArray(R.array.appearanceArray);
		else if (category == Constants.COMPETITIVE_EXAMPLES)
			stringList = getResources().getStringArray(R.array.competitiveArray);
		else if (category == Constants.SPIRITUAL_EXAMPLES)
			stringList = getResources().getStringArray(R.array.spiritualArray);
		else if (category == Constants.CREATIVE_EXAMPLES)
			stringList = getResources().getStringArray(R.array.creativeArray);
		else if (category == Constants.MOTIVATION_EXAMPLES)
			stringList = getResources().getStringArray(R.array.motivationalArray);
		else if (category == Constants.PURPOSE_EXAMPLES)
			stringList = getResources().getStringArray(R.array.purposeArray);
	
		else if (category == Constants.SPORTCOMPARISON_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportcomparisonArray);
		else if (category == Constants.SPORTEFFORT_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sporteffortArray);
		else if (category == Constants.SPORTMISTAKES_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportmistakesArray);
		else if (category == Constants.SPORTGENERALIZING_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportgeneralizingArray);
		else if (category == Constants.SPORTINTENSITY_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportintensityArray);
		else if (category == Constants.SPORTDEMAND_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportdemandArray);
		else if (category == Constants.SPORTNEGATIVITY_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportnegativityArray);
		else if (category == Constants.SPORTANXIETY_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportanxietyArray);
		else if (category == Constants.SPORTPSYCH_EXAMPLES)
			stringList = getResources().getStringArray(R.array.sportpsychArray);
		

		beliefList = Utilities.createArrayFromStringList(stringList);
		return beliefList;
	}
}
