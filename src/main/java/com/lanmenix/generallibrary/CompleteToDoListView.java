/*
 * Shows a diary entry's to-do items so the user can tick the completed ones, then writes the
 * unticked remainder back as the open to-do list. arrayList loads the items from preferences in
 * stress mode, and otherwise from the database entry along with that date's points text.
 * saveAndValidate stores the unticked items on the diary entry and, in happiness mode, adds the
 * ticked ones to the date's points record. getExtras must run first, because both reads and writes
 * key on diaryEntryId and dateInMillis.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class CompleteToDoListView extends BaseListView{
    /**
     * Both stay 0 when the launching intent carries no extras, and the lookups and the saved entry
     * then use 0.
     */
    private long diaryEntryId, dateInMillis;
    private String todoList, pointsText;
    private ArrayList<String> pointsList;

    @Override
    protected ArrayList<String> arrayList() {

        // Stress mode reads the list the diary form left in preferences instead of querying the
        // database, so pointsText and pointsList are not loaded on this path.
        if (stress()){

            todoList = Utilities.getPrefs("todoListDiaryForm", this);

        }else {

            DataInterface dataBase = DataBase.getDataBase();
            todoList = dataBase.getToDoList(diaryEntryId);

            //gets the points text saved for this date
            String dateString = Utilities.getDateString(dateInMillis);
            // Points rows are looked up by the formatted date string, not by the diary entry id.
            pointsText = dataBase.getPointsText(dateString);

            //create array from the string
            pointsList = Utilities.createArrayFromString(pointsText);

        }

        //create array list from temp list
        arrayList = createCustomArrayList(todoList);

        if (arrayList.size() == 0){
            Utilities.showToastText(this, "No to do items available.");
        }


        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {

        Class<?> mClass;
        // Stress and happiness flows return to DiarySwipe; every other flow continues to
        // PointsForm.
        if (stress() || happiness()){

            mClass = DiarySwipe.class;
        }else{

            mClass = PointsForm.class;
        }
        return mClass;
    }

    @Override
    protected String text() {
        return "Choose Completed\nItems";
    }

    @Override
    protected String button() {
        return "Save";
    }

    @Override
    protected String button2() {
        return "Clear";
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        boolean valid = true;

        //add previous items completed to the list not completed now
        String doneListTemp = Utilities.getPrefs("doneListDiaryForm", this);
        ArrayList<String> list = getListNotChecked();
        String pointsListTemp = Utilities.formatList(list);
        // The combined string is the stored doneListDiaryForm text followed by the formatted
        // unticked items.
        String doneList = doneListTemp + pointsListTemp;
        if (!happiness()){
            Utilities.commitPrefs("pointsListTemp", pointsListTemp, this);

            //update the todo list from whatever is not checked
            Utilities.commitPrefs("todoList", pointsListTemp, this);
            Utilities.commitPrefs("doneList", doneList, this);
        }

        //stores the todo items in the database

        DiaryEntry entry = new DiaryEntry();
        entry.id = diaryEntryId;
        entry.date = dateInMillis;
        // The entry keeps only the unticked items as its to-do text; getListNotChecked also
        // replaces the pointsList field as a side effect.
        entry.todo = Utilities.formatList(getListNotChecked());

        DataInterface dataBase = DataBase.getDataBase();

        long result = dataBase.createEntry(entry);
        // createEntry reports a failed write with -1, and returning false passes that failure on
        // to the caller.
        if (result == -1){
            Toast toast = Toast.makeText(this, "Failed to save to database.", Toast.LENGTH_SHORT );
            toast.show();
            valid = false;
        }else{
            dataBase.close();

            if (happiness()){
                //save the checked items to points
                Entry pointsEntry = new Entry();
                // Newly ticked items go in front of the points text loaded in arrayList, and the
                // point total is the number of items Utilities.createArrayFromString finds in the
                // combined text. For example, two ticked items added to text holding three saved
                // items give 5 when each parses as one entry.
                pointsText = (Utilities.formatList(getListChecked()) + pointsText);
                int points = Utilities.createArrayFromString(pointsText).size();
                String dateString = Utilities.getDateString(dateInMillis);
                // The id is that of the points row already stored under this date string.
                pointsEntry.id = dataBase.getPointsID(dateString);
                pointsEntry.date = Utilities.getDateString(dateInMillis);
                pointsEntry.pointsText = pointsText;
                pointsEntry.points = points;

                DataInterface pointsDataBase = DataBase.getDataBase();

                long pointsResult = pointsDataBase.createEntry(pointsEntry);
                if (pointsResult == -1){
                    Toast toastPoints = Toast.makeText(this, "Failed to save to database.", Toast.LENGTH_SHORT );
                    toastPoints.show();
                    valid = false;
                }else{
                    pointsDataBase.close();
                }
            }


        }
        return valid;
    }

    private ArrayList<String> getListNotChecked(){
        ArrayList<String> savedItems = new ArrayList<String>();
        // Walks every adapter position and keeps the ones the ListView reports as unticked. The
        // result also replaces the pointsList field, so whichever of the two helpers runs last
        // decides its content.
        int size = lv.getAdapter().getCount();
        int i = 0;
        for(i=0;i<size;i++){
            if(!lv.isItemChecked(i)){
                savedItems.add((String) lv.getItemAtPosition(i));
            }
        }
        if (savedItems != null){
            pointsList = savedItems;
        }
        return pointsList;
    }

    /**
     * Same walk as getListNotChecked, but it keeps the ticked positions and likewise overwrites
     * pointsList.
     */
    private ArrayList<String> getListChecked(){
        ArrayList<String> savedItems = new ArrayList<String>();
        int size = lv.getAdapter().getCount();
        int i = 0;
        for(i=0;i<size;i++){
            if(lv.isItemChecked(i)){
                savedItems.add((String) lv.getItemAtPosition(i));
            }
        }
        if (savedItems != null){
            pointsList = savedItems;
        }
        return pointsList;
    }

    @Override
    protected void getExtras() {
        //checks to see if there were any extras sent from the diary form
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            diaryEntryId = extras.getLong("diaryEntryId");
            dateInMillis = extras.getLong("dateInMillis");
        }
    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected void putExtras(Intent intent) {
        //store the update todo list as it may have changed in the preferences
        Utilities.commitPrefs("todoListDiaryForm", Utilities.formatList(getListNotChecked()), this);

        // Passing the same id and date on lets the next screen keep working on this diary entry;
        // pointsListView is always sent as false from here.
        intent.putExtra("diaryEntryId", diaryEntryId);
        intent.putExtra("dateInMillis", dateInMillis);
        intent.putExtra("diaryForm", diaryForm);
        intent.putExtra("pointsListView", false);
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected boolean exampleListView() {
        return false;
    }

    @Override
    protected boolean pointsListView() {
        return false;
    }

}
