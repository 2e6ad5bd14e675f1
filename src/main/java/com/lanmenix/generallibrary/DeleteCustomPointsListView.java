/*
 * Lets the user pick one saved suggestion and delete it, using the list screen that BaseListView
 * provides. On creation it may show a reminder dialog whose "Don't Remind" button stores a flag so
 * later launches skip it. The base class asks this subclass for its rows (arrayList), labels and
 * flags. The Save button runs saveAndValidate, then statementMethod through SaveSelections, then
 * rebuilds the rows and reloads the list so the deleted entry disappears.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DeleteCustomPointsListView extends BaseListView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // The flag is only ever set to true by the dialog's "Don't Remind" button, so the
            // reminder shows on every launch until that button is pressed.
            boolean noReminder = Utilities.getBooleanPrefs("deletePointsReminder", this);
            if (!noReminder) {
                openDialog(R.string.deletingpoints, "DELETING SUGGESTIONS", "deletePointsReminder", this);
            }

    }

    //opens the instruction reminder dialog
    protected void openDialog(int txtString, String title, final String prefs, Activity activity ) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null root inflates the layout without a parent; the dialog supplies its own container
        // when setView attaches it.
        View layout = inflater.inflate(R.layout.dialog_terms,
                null);
        TextView text = (TextView) layout.findViewById(R.id.terms);
        text.setText((getString(txtString)));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setTitle(title);
        // The OK listener is empty because the button closes the dialog by itself. Only "Don't
        // Remind" has an effect: it commits true under the given prefs key, so onCreate skips the
        // dialog next time.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) { } })
                .setNegativeButton("Don't Remind", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Utilities.commitPrefs(prefs, true, activity);
                    }
                })
         .show();

    }

    @Override
    protected ArrayList<String> arrayList() {
        // A new list is filled on every call, so the save handler gets fresh rows from
        // populateSuggestionsOrder after each deletion.
        ArrayList<String> suggestionsList = new ArrayList<String>();
        suggestionsList.addAll(populateSuggestionsOrder());
        return suggestionsList;
    }

    @Override
    protected void setupSaveClearOnClickListeners() {
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveAndValidate always returns true in this class, so each press deletes the
                // selected item and then rebuilds and redraws the list from the updated
                // suggestions.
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

    @Override
    protected Class<?> classToReturn() {
        return AddCustomPoints.class;
    }

    @Override
    protected String text() {
        return "Choose Suggestion\nto Delete";

    }

    @Override
    protected String button() {
        return  ("Delete");
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        return true;
    }

    @Override
    protected void loadList() {
        super.loadList();
        // Single choice mode is reapplied after each reload so that at most one row is checked,
        // giving statementMethod one item to delete.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected String statementMethod() {
        // The selection is read once, so the same string goes to saveCustomPrefs for all three
        // keys and keeps suggestionsorder, pointsList and suggestion1 in step.
        String savedItem = savedItem();
        saveCustomPrefs(savedItem, "suggestionsorder");
        saveCustomPrefs(savedItem, "pointsList");

        saveCustomPrefs(savedItem, "suggestion1");

        return null;
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }



    @Override
    protected void getExtras() {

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




}
