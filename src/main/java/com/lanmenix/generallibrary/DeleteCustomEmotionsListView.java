/*
 * Lists the custom emotions stored under one emotion and intensity and deletes the chosen one each
 * time Delete is pressed. The preference key is the emotion extra followed by the emotionIntensity
 * extra. arrayList parses that preference, and statementMethod passes the picked item and the same
 * key to the inherited saveCustomPrefs. After each delete the list is rebuilt from the rewritten
 * preference, and Done closes the screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class DeleteCustomEmotionsListView extends BaseListView {

    /**
     * Both values come from the launching intent and together form the preference key, so they
     * must match the key the emotions were saved under.
     */
    private String emotion, emotionIntensity;


    @Override
    protected void getExtras() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            emotion = extras.getString("emotion");
            emotionIntensity = extras.getString("emotionIntensity");
        }
    }

    @Override
    protected ArrayList<String> arrayList() {

        String emotionListTitle = emotion+emotionIntensity;
        String emotionList = Utilities.getPrefs(emotionListTitle, this);

        //create array list from temp list
        arrayList = createCustomArrayList(emotionList);

        //lets the user know if there are no custom emotions
        if (arrayList.size() == 0){
            Utilities.showToastText(this, "No custom emotions to delete.");
        }

        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {

        return AddEmotions.class;
    }

    @Override
    protected String text() {
        return "Choose Emotion\nto Delete";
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
    protected void loadList() {
        super.loadList();
        // Only one row can be chosen, so each Delete removes a single emotion.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected void putExtras(Intent intent) {
        //nothing needed added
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
    protected String statementMethod() {
        String savedItem = savedItem();


        // Built the same way as in arrayList, so the removal targets the list that is shown.
        String emotionListTitle = emotion+emotionIntensity;
        super.saveCustomPrefs(savedItem, emotionListTitle);

        return null;
    }

    @Override
    protected void setupSaveClearOnClickListeners() {

        Button btnSave = (Button) findViewById(R.id.btnSave);//get button from layout
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean valid = saveAndValidate(lv);

                if(valid) {

                    // The deletion must be committed before the list is re-read on the next lines,
                    // or the removed emotion would still appear.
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
