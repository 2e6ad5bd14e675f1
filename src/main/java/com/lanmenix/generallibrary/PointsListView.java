/*
 * Lets the user pick points from a checkable list and stores the picks as a formatted string in
 * preferences. checkListItems reads the stored string, checks each row that matches a saved entry
 * and keeps the saved entries with no matching row in pointsNotListed. On save, putExtras merges
 * those unmatched entries with the rows checked now and writes the result back under the same key.
 * diaryForm, set from the intent in getExtras, chooses that key, and history decides which screen
 * comes next.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class PointsListView extends BaseListView {
    private ArrayList<String> pointsList;
    /**
     * Saved entries with no row in the current list, kept so that saving does not drop them.
     */
    ArrayList<String> pointsNotListed;
    private String dateString;
    private long dateInMillis;
    private long entryId;
    private boolean history;

    @Override
    protected void checkListItems(ListView lv, String listPref){
        // The diary form and the standalone flow keep separate selections under different
        // preference keys.
        if (diaryForm) {
            String todoList = Utilities.getPrefs("todoListDiaryForm",this);
            pointsList = Utilities.createArrayFromString(todoList);
        }
        else {
            String list = Utilities.getPrefs("pointsListTemp", this);
            pointsList = Utilities.createArrayFromString(list);
        }
        if (pointsList != null) {
            pointsNotListed = new ArrayList<>();
            for (int i = 0, size = pointsList.size(); i < size; i++) {
                String compare = pointsList.get(i);
                // Example: a saved entry "Extra Point!" found at row 5 of arrayList gets row 5
                // checked; an entry missing from arrayList goes to pointsNotListed instead.
                if (arrayList.contains(compare)) {
                    int item = arrayList.indexOf(compare);
                    lv.setItemChecked(item, true);
                }
                else pointsNotListed.add(compare);
            }
        }
    }


    /**
     * Builds the selection to store: unmatched saved entries first, then every checked row in list
     * order. pointsList is replaced with the result so that it matches what is written.
     */
    private ArrayList<String> getSavedList() {
        ArrayList<String> savedItems = new ArrayList<>();
        savedItems.addAll(pointsNotListed);
        for (int i = 0, count = lv.getAdapter().getCount(); i < count; i++) {
            if (lv.isItemChecked(i)) {
                savedItems.add((String)lv.getItemAtPosition(i));
            }
        }
        if (savedItems != null) pointsList = savedItems;
        return pointsList;
    }

    @Override
    protected ArrayList<String> arrayList() {
        // The three fixed entries go after the suggestions, so they always fill the last three
        // rows.
        ArrayList<String> points = populateSuggestionsOrder();
        points.add("Extra Point!");
        points.add("Another Extra Point!");
        points.add("One More Extra Point!");
        return points;
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();

        // Without extras the fields keep their defaults: zero date and both flags false.
        if (extras != null) {
            dateInMillis = extras.getLong("dateInMillis");
            diaryForm = extras.getBoolean("diaryForm");
            history = extras.getBoolean("history");
        }
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        // History is chosen only when the history flag and stress() are both true; otherwise
        // control goes to PointsForm.
        if (history && stress()) {
            mClass = History.class;
        }
        else {
            mClass = PointsForm.class;
        }
        return mClass;
    }

    @Override
    protected String text() {
        return "SELECT POINTS\nTO ADD";
    }

    @Override
    protected String button() {
        return "Save";
    }

    @Override
    protected boolean saveAndValidate(ListView lv){
        return true;
    }

    @Override
    protected void putExtras(Intent intent) {
        // Both branches store the list, set the "rewards" preference to "goal_track" and pass the
        // date on; only the standalone branch also adds the pointsListView flag.
        if (diaryForm) {
            ArrayList<String> list = getSavedList();
            String todoList = Utilities.formatList(list);
            Utilities.commitPrefs("todoListDiaryForm", todoList, this);
            Utilities.commitPrefs("rewards","goal_track",this);
            intent.putExtra("dateInMillis", dateInMillis);
        }
        else {
            ArrayList<String> list = getSavedList();
            String pointsListTemp = Utilities.formatList(list);
            Utilities.commitPrefs("pointsListTemp", pointsListTemp, this);
            Utilities.commitPrefs("rewards","goal_track",this);
            intent.putExtra("dateInMillis", dateInMillis);
            intent.putExtra("pointsListView", true);
        }
    }

    @Override
    protected boolean exampleListView() {
        return false;
    }

    @Override
    protected boolean pointsListView() {
        return true;
    }

    @Override
    protected boolean dragListView() {
        return false;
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
