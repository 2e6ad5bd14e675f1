/*
 * Shows the newline-separated emotion list passed in the launching intent and deletes the one row
 * the user picks. The rows come from the emotionList field that getExtras fills, so with no extras
 * the list is empty. On Save, statementMethod removes the selection, rewrites emotionList, stores
 * it under emotionListDiaryForm and calls saveToBackup. The handler then calls arrayList again,
 * which splits the rewritten field afresh so the deleted row disappears.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteEmotionsListView extends BaseListView {

    private String emotion;
    private String emotionList;
    private String emotionIntensity;
    private boolean history;

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            emotion = extras.getString("emotion");
            emotionList = extras.getString("emotionList");
            emotionIntensity = extras.getString("emotionIntensity");
            history = extras.getBoolean("history");
        }
    }

    @Override
    protected ArrayList<String> arrayList() {
        arrayList = getEmotions();
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        return DiarySwipe.class;
    }

    @Override
    protected String text() {
        return "CHOOSE STATEMENT\nTO DELETE";
    }

    /**
     * Splits on newline, so "Happy\nSad" gives the rows Happy and Sad. A null list gives no rows,
     * while an empty string splits into one empty element and so shows one blank row.
     */
    private ArrayList<String> getEmotions() {
        ArrayList<String> emotions = new ArrayList<String>();
        if (emotionList != null) {
            String[] emotionSplit = emotionList.split("\n");
            List<String> emotionArray = new ArrayList<String>();
            Collections.addAll(emotionArray, emotionSplit);
            emotions.addAll(emotionArray);
        }
        return emotions;
    }

    @Override
    protected String statementMethod() {

        ArrayList<String> emotionArray = new ArrayList<String>();
        // The empty check leaves emotionArray with no elements, instead of one blank element, when
        // there is nothing to split.
        if (emotionList != null && !emotionList.equalsIgnoreCase("")) {
            String[] emotionSplit = emotionList.split("\n");
            Collections.addAll(emotionArray, emotionSplit);
        }

        // remove(Object) drops only the first equal entry: deleting Happy from Happy, Sad, Happy
        // leaves Sad, Happy. An item that is not found leaves the list unchanged.
        emotionArray.remove(savedItem());
        // The field is rewritten as well as the preference because the save handler's next
        // arrayList call rebuilds the rows from this field.
        emotionList = Utilities.formatList(emotionArray);

        Utilities.commitPrefs("emotionListDiaryForm", emotionList, this);
        saveToBackup(this);
        return null;
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected String button() {
        return ("Delete");
    }

    @Override
    protected void loadList() {
        super.loadList();
        // Single choice mode is set after each reload so that at most one row is checked when Save
        // is pressed.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        return true;
    }

    @Override
    protected void putExtras(Intent intent) {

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
    protected String button2() {
        return "Done";
    }

    @Override
    protected void setupSaveClearOnClickListeners() {
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveAndValidate always returns true here, so every press deletes the selection
                // and then reloads the list.
                if (saveAndValidate(lv)) {
                    SaveSelections();
                    arrayList = arrayList();
                    loadList();
                }
            }
        });

        Button btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
    }

    private void SaveSelections() {
        statements = statementMethod();
    }

}
