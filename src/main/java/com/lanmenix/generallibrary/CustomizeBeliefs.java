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

import java.util.ArrayList;

/**
 * Screen for retitling a belief. The new title is stored in the prefs key "belief" plus the belief
 * index.
 */
public class CustomizeBeliefs extends BaseBeliefs implements View.OnClickListener{

    private EditText editBelief;
    private TextWatcher beliefWatcher;
    private Spinner spinnerBelief;
    /**
     * Set by the reset button, so leaving asks to save even when the edit box was then cleared.
     */
    private boolean reset; // identifies whether or not something was reset in the page.
    ArrayList<String> beliefsArray = new ArrayList<String>(); // array list for beliefs Spinner


    @Override
    protected void onResume() {
        super.onResume();
        // The spinner and buttons are rebuilt on every resume, so titles saved elsewhere show up.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder fragment is added only on first creation; after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new Fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }

        boolean noReminder = Utilities.getBooleanPrefs("beliefsReminder", this);
        // The reminder dialog keeps appearing until the "beliefsReminder" pref becomes true.
        if (!noReminder){
            openDialog(R.string.customizingbeliefs, "CUSTOMIZING BELIEFS", "beliefsReminder", this);
        }

    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {

        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();

        navDrawerActivityConfiguration.setMainLayout(R.layout.changebeliefs);

        return navDrawerActivityConfiguration;
    }

    private void init(){

        initAll();

        setupBeliefSpinner(); // Displays the Spinner for the list of beliefs.

        nullCheckAndSetButton(R.id.viewChallenges, this);
        nullCheckAndSetButton(R.id.helpBelief, this); // Instructions on "Changing Belief" function

        nullCheckAndSetButton(R.id.btnSave, this);
    }

    // Presents the Spinner with default and custom beliefs
    private void setupBeliefSpinner()
    {
        beliefsArray = beliefsSharedPreference();
        // "Positives" is taken out, so it cannot be chosen or retitled here.
        beliefsArray.remove("Positives");

        spinnerBelief = (Spinner) findViewById(R.id.beliefs);

        //create array adapter
        ArrayAdapter<String> adapterBelief = new ArrayAdapter<String>(this, R.layout.spinner_text, R.id.spinnertext, beliefsArray);
        adapterBelief.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinnerBelief.setAdapter(adapterBelief);

        // Called once before the listener is attached, so the edit box hint matches the initial
        // selection.
        setupBeliefEdit(); //calls the method for Presenting the belief associated with the spinner

        spinnerBelief.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id ) {
                setupBeliefEdit();//update belief text here
            }
            //nothing can be checked here
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }
    // Presents the EditText view box with a choice of either default belief or existing custom belief
    private void setupBeliefEdit()
    {
        // Assumes the spinner holds at least one item; with none, getSelectedItem returns null.
        String belief = spinnerBelief.getSelectedItem().toString();//get text of selected item

        editBelief = (EditText) findViewById(R.id.editBelief);//get reference to edittext

        editBelief.setText("");//reset as this may be used again
        editBelief.setHint(belief);//set text here to what was chosen

        editBelief.removeTextChangedListener(beliefWatcher);
        editBelief.addTextChangedListener(beliefWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Fires only when the length reaches exactly 45. The keyboard is hidden and a
                // toast shown, but the text itself is not cut here.
                if (s.length() == 45) {
                    //hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editBelief.getWindowToken(), 0);
                    Utilities.showToastText(CustomizeBeliefs.this, "Maximum reached for title.");
                }
            }
        });
    }

    // Handles the buttons on the page
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        //determine which belief is selected nd get id from map
        int belief = getBeliefIdFromSpinner();

        if(id == R.id.viewChallenges) {
            openChallengesDialog(belief);

            //user chooses which category of challenges to delete
        }else if(id == R.id.deleteChallenges){
            //go to a page to delete the selected challenges within a particular category
            Intent intent = new Intent(this, DeleteChallengeListView.class);
            intent.putExtra("belief", belief);
            startActivity(intent);

        }else if(id == R.id.btnSave) {

            boolean success = validateAndSave();
            if (success){
                String beliefNew = editBelief.getText().toString();

                // For example, index 3 is stored under "belief3".
                Utilities.commitPrefs("belief" + Integer.toString(belief), beliefNew, this);
                reset = false; // reset if necessary

                saveToBackup(this);
                // Rebuilt so the spinner shows the newly saved title.
                setupBeliefSpinner(); // sets up the spinner again so updated array map is used
            }

        //reset a belief
        }else if(id == R.id.reset) {
            // Only fills the edit box with the default title. Nothing is stored until Save is
            // pressed.
            editBelief.setText(Constants.DEFAULT_BELIEF_STRINGS[belief]);

            reset = true;

        //get instructions on changing belief
        }else if (id == R.id.helpBelief){
            Utilities.openDialog("CUSTOMIZING BELIEFS", R.string.customizingbeliefs, this);

        //on exit, ask to save if anything was changed
        }else if(id == R.id.btnBack){
            // A pending reset or any non-empty text triggers the save prompt; otherwise the screen
            // just closes.
            if (reset || (editBelief.getText().toString() != null && !(editBelief.getText().toString().equalsIgnoreCase("")))) {
                saveDialog();
            }else{
                finish();
            }
        }


    }

    // associates the item in spinner with the belief index
    private int getBeliefIdFromSpinner()
    {
        // Matches the selected title against belief map entries 0 to 30. A title with no match
        // returns 0.
        String strBelief = spinnerBelief.getSelectedItem().toString();

        for (int i = 0; i< 31; i++) {
            if (strBelief.equals(getBeliefMap().get(i)))
            {
                return i;
            }
        }
        return 0;

    }

    // Checks to see if all data is accounted for and if so, saves data
    private boolean validateAndSave()
    {
        // Only checks that the text is non-empty. The caller does the actual write.
        boolean saveSuccess = true;
        //check to see if field is empty
        if (editBelief.getText().toString().equals("")) {
            Utilities.showToastText(this, "PLEASE COMPLETE TITLE");

            saveSuccess = false;
        }else{
            Utilities.showToastText(this, "BELIEF HAS BEEN SAVED");

            saveSuccess = true;
        }
        return saveSuccess;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held back key acts once; returning true consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (reset || (editBelief.getText().toString() != null && !(editBelief.getText().toString().equalsIgnoreCase("")))) {
                saveDialog();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    String getWebAddress() {
        return null;
    }
}
