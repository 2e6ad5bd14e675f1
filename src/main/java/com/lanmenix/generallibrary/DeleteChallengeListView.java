/*
 * Lists the statements saved for one belief category and deletes one chosen statement each time
 * Delete is pressed. The category index arrives as the belief extra. In happiness, selfesteem,
 * worrybox and sportpsych modes the statements live in a preference named after the matching
 * examplesTitleArray entry; otherwise getChallengesToDelete supplies them. Delete runs
 * statementMethod, which removes the choice through saveCustomPrefs and backs it up, and then the
 * list is reloaded. Done just closes the screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class DeleteChallengeListView extends BaseListView {
    /**
     * Index into examplesTitleArray and the challenge lists; it is 0 when no extra is passed.
     */
    private int belief;

    @Override
    protected void getExtras() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            belief = extras.getInt("belief");
        }
    }

    @Override
    protected ArrayList<String> arrayList() {
        if (happiness() || selfesteem() || worrybox() || sportpsych()){
            arrayList = getPrefsArray(belief);
        }else{


            arrayList = getChallengesToDelete(belief);//get the right array of challenges
        }
        return arrayList;
    }

    private ArrayList<String> getPrefsArray(int id){
        ArrayList<String> titleList = Utilities.createArrayFromStringList(getResources().getStringArray(R.array.examplesTitleArray));
        // The key is the title at index id followed by categoryStatements; an id past the end of
        // the resource array throws IndexOutOfBoundsException.
        String title = titleList.get(id) + "categoryStatements";
        String statements = Utilities.getPrefs(title, this);
        arrayList = Utilities.createArrayFromString(statements);
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {

        return AddChallenges.class;
    }

    @Override
    protected void loadList() {
        super.loadList();
        // Set after super.loadList so it applies to the list just built, which means only one row
        // can be chosen per delete.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected String statementMethod() {
        String savedItem = savedItem();

        if (happiness() || selfesteem() || worrybox() || sportpsych() ){
            ArrayList<String> titleList = Utilities.createArrayFromStringList(getResources().getStringArray(R.array.examplesTitleArray));
            // Must build the same key as getPrefsArray so the removal hits the list that is on
            // screen.
            String title = titleList.get(belief) + "categoryStatements";
            saveCustomPrefs(savedItem, title);
        }else{
            String prefs = getChallengeListName(belief);
            if (savedItem != null) {
                saveCustomPrefs(savedItem, prefs);
            }
        }

        // Returning null leaves the inherited statements field null once SaveSelections assigns
        // it.
        return null;
    }

    @Override
    protected String text() {
        return "CHOOSE STATEMENT\nTO DELETE";
    }

    @Override
    protected String button() {
        return "Delete";
    }

    @Override
    protected String button2() {
        return "Done";
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {

        //this can always be saved no matter what
        return true;
    }


    @Override
    protected void putExtras(Intent intent) {
        //nothing needed added

    }

    @Override
    protected boolean dragListView() {
        return false;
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
    protected void saveCustomPrefs(String savedItem, String prefs){
        String customPrefs = Utilities.getPrefs(prefs, this);
        ArrayList<String> customArray = Utilities.createArrayFromString(customPrefs);

        //remove selected item
        customArray.remove(savedItem);

        //update the prefs with the item now removed
        String savedItemStatements = Utilities.formatList(customArray);
        //add string to prefs
        Utilities.commitPrefs(prefs, savedItemStatements, this);
        saveToBackup(this);
    }

    @Override
    protected void setupSaveClearOnClickListeners() {

        Button btnSave = (Button) findViewById(R.id.btnSave);//get button from layout
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // saveAndValidate always returns true here, so every press goes on to delete.
                boolean valid = saveAndValidate(lv);

                if(valid) {

                    // The removal must be committed before arrayList re-reads the preference
                    // below; without the reload the deleted row would still show.
                    SaveSelections();

                    //refresh the list so the deleted item no longer appears in the list
                    arrayList = arrayList();
                    loadList();

                }

            }
        });

        Button btnClear = (Button) findViewById(R.id.btnClear);//get button from layout
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void SaveSelections(){
        statements = statementMethod();
    }



}
