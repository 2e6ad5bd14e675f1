/*
 * Shows and edits the list of completed points items for one calendar date, and stores them per
 * date through the DataInterface that DataBase.getDataBase() returns. Each init reads any intent
 * extras, binds the buttons, and then calls getDate. getDate works out the selected date and,
 * through updateDisplay, calls getPointsInfoForDate. That loads the stored newline-separated text
 * for dateString into pointsList, points and pointsNumberedText and switches the list views on or
 * off. When pointsListView is set, onResume takes the list stored in the "pointsListTemp"
 * preference, saves it for the selected date with saveToDatabase, and reloads. putExtras hands the
 * date, entryId and the current list (through that same preference) to the screens it starts.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PointsForm extends BasePoints implements View.OnClickListener {

    public static boolean USE_FLURRY = true;
    /**
     * Zero means no date has been chosen yet, so getDate sets it to the current time. The extras
     * from getExtras or a date accepted in the picker replace it, and it keeps its value across
     * later inits.
     */
    private long dateInMillis = 0;
    /**
     * Set to the current time in getDate and reused by mDateSetListener to turn a picked year,
     * month and day into milliseconds.
     */
    private Calendar c;
    private TextView mDateDisplay;
    private Button mPickDate;

    /**
     * Passed to showDialog by the pick-date button and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Parts of the selected date; calMonth is zero-based, as Calendar.MONTH gives it. These build
     * dateString and the saved entry's date, and they seed the date picker.
     */
    private int calYear,calMonth, calDay;
    /**
     * Time recorded in getDate; a picked date whose milliseconds exceed it is rejected as a future
     * date.
     */
    private long currentDate;
    private String currentDateString;
    /**
     * Key for every database lookup, update and delete, built as Utilities.getMonth(calMonth) + "
     * " + day + ", " + year.
     */
    private String dateString;

    /**
     * Can be set to null (no stored points, updateDisplay, delete), so readers such as
     * getPointsText and pointListToBeSaved check for null.
     */
    private ArrayList<String> pointsList = new ArrayList<String>();
    /**
     * pointsText holds the items joined by "\n" as stored; pointsNumberedText is the numbered form
     * shown in txtPoints.
     */
    private String pointsText = "", pointsNumberedText;
    private int points = 0;
    /**
     * pointsListView comes from the starting intent and marks a pending list to save; view records
     * whether the full numbered list is expanded.
     */
    private boolean pointsListView = false, view = false;
    /**
     * Database id of the selected date's row; saveToDatabase puts it into the Entry it writes.
     */
    private long entryId;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. Extras are read only on the first run, because getExtras clears
        // them, but the date and list are reloaded each time.
        init();

        // Returning with a pending list: it is read from the preference, written for the selected
        // date, and reloaded from the database. The flag is then cleared so a later resume does
        // not save it again.
        if (pointsListView) {
            String list = Utilities.getPrefs("pointsListTemp", this);
            pointsList = Utilities.createArrayFromString(list);
            points = pointsList.size();
            saveToDatabase();
            getPointsInfoForDate();
            pointsListView = false;
        }
        else if (happiness()) {
            // The text is looked up under the key that Utilities.getDateString builds from
            // dateInMillis before the reload.
            DataInterface dataBase = DataBase.getDataBase();
            pointsText = dataBase.getPointsText(Utilities.getDateString(dateInMillis));
            pointsList = Utilities.createArrayFromString(pointsText);
            points = pointsList.size();
            getPointsInfoForDate();
        }

        // With no items, hideList collapses the list and shows only the background panel.
        if (points == 0 ) {
            hideList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty fragment is added only on first creation; on recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        // onResume calls init again straight after, so on first start the listeners and the date
        // are set up twice.
        init();
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        // Sets the main layout to pointsform; every findViewById id in this screen comes from that
        // layout.
        navDrawerActivityConfiguration.setMainLayout(R.layout.pointsform);
        return navDrawerActivityConfiguration;
    }

    //Gets points for date from DB
    private void getPointsInfoForDate() {
        // Starts from an empty state, so the list, count and text reflect only what the database
        // holds for dateString.
        pointsList = new ArrayList<String>();
        pointsText = "";
        points = 0;

        TextView txtPointsList = (TextView) findViewById(R.id.txtPointsList);
        // The list and the View List controls start hidden and are shown below only when the date
        // has stored text.
        txtPointsList.setVisibility(View.GONE);

        Button btnViewList = (Button) findViewById(R.id.btnViewList);
        btnViewList.setVisibility(View.GONE);

        LinearLayout viewListFrame = (LinearLayout) findViewById(R.id.viewListFrame);
        viewListFrame.setVisibility(View.GONE);

        // Without a pending list the id is cleared, so a date with no stored row ends with id 0.
        if (!pointsListView)
            entryId = 0;

        DataInterface dataBase = DataBase.getDataBase();
        // The match is on the exact date string, so dateString must be built in the same format as
        // the stored keys.
        ArrayList<String> dates = new ArrayList (dataBase.fetchPointsDates());
        if (dates.contains(dateString)) {
            // A date row whose stored text is null or empty keeps the views hidden and points at
            // 0, but hideList is not called.
            entryId = dataBase.getPointsID(dateString);
            pointsText = dataBase.getPointsText(dateString);
            if (pointsText != null && !pointsText.equalsIgnoreCase("")) {
                TextView txtPointsList1 = (TextView) findViewById(R.id.txtPointsList);
                txtPointsList1.setVisibility(View.VISIBLE);
                // Stored text "Walk\nRead" splits into ["Walk", "Read"], giving points 2 and the
                // numbered text "1) Walk\n2) Read".
                String[] pointsTextArray = pointsText.split("\n");
                ArrayList<String> pointsFromDB = new ArrayList<String>(Arrays.asList(pointsTextArray));
                pointsList.addAll(pointsFromDB);
                points = pointsList.size();
                pointsNumberedText = getPointsItems(pointsList);
                showList();
            }

        } else {

            if (pointsList != null && pointsList.size() != 0) {
                TextView txtPointsList1 = (TextView) findViewById(R.id.txtPointsList);
                txtPointsList1.setVisibility(View.VISIBLE);
                pointsNumberedText = getPointsItems(pointsList);
                points = pointsList.size();
                showList();
            }
            else {
                // Set to null rather than emptied; getPointsText then returns "" and
                // pointListToBeSaved falls back to null.
                pointsList = null;

                hideList();
            }

        }

        // Puts the count from this reload (0 when nothing is stored) into the header.
        setGraphic();
    }

    /**
     * Collapses the list completely and leaves only pointsTableBackground visible; used when there
     * are no points.
     */
    private void hideList() {
        TextView txtPointsList = (TextView) findViewById(R.id.txtPointsList);
        txtPointsList.setVisibility(View.GONE);

        TextView txtPoints = (TextView) findViewById(R.id.txtPoints);
        txtPoints.setVisibility(View.GONE);

        LinearLayout pointsTable = (LinearLayout) findViewById(R.id.pointsTable);
        pointsTable.setVisibility(View.GONE);

        LinearLayout hideListFrame = (LinearLayout) findViewById(R.id.hideListFrame);
        hideListFrame.setVisibility(View.GONE);

        LinearLayout viewListFrame = (LinearLayout) findViewById(R.id.viewListFrame);
        viewListFrame.setVisibility(View.GONE);

        Button btnViewList = (Button) findViewById(R.id.btnViewList);
        btnViewList.setVisibility(View.GONE);

        LinearLayout pointsTableBackground = (LinearLayout) findViewById(R.id.pointsTableBackground);
        pointsTableBackground.setVisibility(View.VISIBLE);
    }

    /**
     * With view true, shows the expanded numbered list and the Hide List frame. Otherwise it shows
     * the table collapsed behind the View List button, the same state the btnHideList click sets.
     */
    private void showList() {
        if (view) {
            TextView txtPoints = (TextView) findViewById(R.id.txtPoints);
            txtPoints.setVisibility(View.VISIBLE);

            LinearLayout pointsTable = (LinearLayout) findViewById(R.id.pointsTable);
            pointsTable.setVisibility(View.VISIBLE);

            LinearLayout hideListFrame = (LinearLayout) findViewById(R.id.hideListFrame);
            hideListFrame.setVisibility(View.VISIBLE);

            LinearLayout viewListFrame = (LinearLayout) findViewById(R.id.viewListFrame);
            viewListFrame.setVisibility(View.GONE);

            LinearLayout pointsTableBackground = (LinearLayout) findViewById(R.id.pointsTableBackground);
            pointsTableBackground.setVisibility(View.VISIBLE);

            Button btnViewList = (Button) findViewById(R.id.btnViewList);
            btnViewList.setVisibility(View.GONE);

            // isShown is true only when txtPoints and all its ancestors are visible and attached,
            // so the text is filled in only when it will appear. The collapsed branch leaves the
            // old text as it was.
            if (txtPoints.isShown())
                txtPoints.setText(pointsNumberedText);
        } else {
            TextView txtPoints = (TextView) findViewById(R.id.txtPoints);
            txtPoints.setVisibility(View.GONE);

            LinearLayout pointsTable = (LinearLayout) findViewById(R.id.pointsTable);
            pointsTable.setVisibility(View.VISIBLE);

            LinearLayout hideListFrame = (LinearLayout) findViewById(R.id.hideListFrame);
            hideListFrame.setVisibility(View.GONE);

            LinearLayout pointsTableBackground = (LinearLayout) findViewById(R.id.pointsTableBackground);
            pointsTableBackground.setVisibility(View.GONE);

            LinearLayout viewListFrame = (LinearLayout) findViewById(R.id.viewListFrame);
            viewListFrame.setVisibility(View.VISIBLE);

            Button btnViewList = (Button) findViewById(R.id.btnViewList);
            btnViewList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Numbers items from 1, one per line: ["Walk", "Read"] gives "1) Walk\n2) Read", and an empty
     * list gives "". It also stores the result in the pointsNumberedText field.
     */
    private String getPointsItems(ArrayList<String> pointsListNew) {
        int count = pointsListNew.size();
        pointsNumberedText = "";
        for (int i = 0; i < count; i++)
        {
            // An empty result so far marks the first item, which gets no leading newline.
            if (pointsNumberedText != null && !pointsNumberedText.equalsIgnoreCase(""))
                pointsNumberedText =  pointsNumberedText +  "\n" + (i + 1) + ") " + pointsListNew.get(i);
            else
                pointsNumberedText = (i + 1) + ") "+ pointsListNew.get(i);
        }

        return pointsNumberedText;
    }

    /**
     * Joins pointsList with "\n", the reverse of the split in getPointsInfoForDate; a null list
     * gives "". The local variable hides the field of the same name.
     */
    private String getPointsText() {
        String pointsText = "";
        if (pointsList != null ) {
            int count = pointsList.size();
            for (int i = 0; i < count; i++) {
                if (i == 0)
                    pointsText = pointsList.get(i);
                else
                    pointsText = pointsText + "\n" + pointsList.get(i);
            }
            return pointsText;
        }
        else return pointsText;
    }

    /**
     * This runs from onCreate, from every onResume and after a delete. It takes the intent
     * extras (on the first run only), rebinds the listeners and reloads the selected date.
     */
    private void init() {


        // Must run before getDate, which relies on the dateInMillis that the extras may set.
        getExtras();

        // Each button and the help text are registered with this activity as the click handler,
        // which onClick then dispatches by view id.
        nullCheckAndSetButton(R.id.btnSelectPoints, this);
        nullCheckAndSetButton(R.id.btnPointsGraph, this);
        nullCheckAndSetButton(R.id.btnHideList, this);
        nullCheckAndSetButton(R.id.btnViewList, this);
        nullCheckAndSetButton(R.id.btnDelete, this);
        nullCheckAndSetButton(R.id.btnCustomizePoints, this);
        nullCheckAndSetButton(R.id.btnSuggestionsList, this);
        nullCheckAndSetTxt(R.id.helpPoints, this);
       
        getDate();
        initAll();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the ids below are then matched here.
        super.onClick(v);
        int _id = v.getId();
        Intent intent;
        // The email and send-bar buttons both open sendDialog; the delete and delete-bar buttons
        // both open the delete dialog.
        if (_id == R.id.btnEmail) {
            sendDialog();
        } else if (_id == R.id.btnSuggestionsList) {
            intent = new Intent(this, SuggestionsList.class);
            // Must come before startActivity so the preference and extras hold the current list,
            // date and id when the next screen starts.
            putExtras(intent);
            startActivity(intent);
        } else if (_id == R.id.helpPoints) {
            openHelpPointsDialog();
        } else if (_id == R.id.btnSelectPoints) {
            intent = new Intent(this, PointsListView.class);
            putExtras(intent);
            startActivity(intent);
        } else if (_id == R.id.btnPointsGraph) {
            // The graph and customize screens start without extras.
            intent = new Intent(this, GraphViewPointsData.class);
            startActivity(intent);
        } else if (_id == R.id.btnCustomizePoints) {
            intent = new Intent(this, AddCustomPoints.class);
            startActivity(intent);
        } else if (_id == R.id.btnDelete) {
            openDeleteDialog();
        } else if (_id == R.id.btnHideList) {
            // Collapses to the same state as the view-false branch of showList, and clears view so
            // later reloads stay collapsed.
            TextView txtPoints = (TextView) findViewById(R.id.txtPoints);
            txtPoints.setVisibility(View.GONE);

            LinearLayout pointsTable = (LinearLayout) findViewById(R.id.pointsTable);
            pointsTable.setVisibility(View.VISIBLE);

            LinearLayout hideListFrame = (LinearLayout) findViewById(R.id.hideListFrame);
            hideListFrame.setVisibility(View.GONE);

            LinearLayout viewListFrame = (LinearLayout) findViewById(R.id.viewListFrame);
            viewListFrame.setVisibility(View.VISIBLE);

            Button btnViewList = (Button) findViewById(R.id.btnViewList);
            btnViewList.setVisibility(View.VISIBLE);

            LinearLayout pointsTableBackground = (LinearLayout) findViewById(R.id.pointsTableBackground);
            pointsTableBackground.setVisibility(View.GONE);

            view = false;
        } else if (_id == R.id.btnViewList) {
            // Sets view before the reload so that showList takes the expanded branch and fills in
            // the numbered text.
            view = true;
            getPointsInfoForDate();

        } else if (_id == R.id.btnSendBar) {
            sendDialog();
        } else if (_id == R.id.btnDeleteBar) {
            openDeleteDialog();
        }
    }

    // Pass those values to the database form and adapter activities.
    private void putExtras(Intent intent) {
        // The list goes through the "pointsListTemp" preference rather than an extra; the date,
        // its milliseconds and entryId go as extras.
        String pointsText = getPointsText();
        Utilities.commitPrefs("pointsListTemp", pointsText, this);
        intent.putExtra("pointsListView", false);
        intent.putExtra("dateString", dateString);
        intent.putExtra("dateInMillis", dateInMillis);
        intent.putExtra("entryId", entryId);

    }

    private void openDeleteDialog(){
        new AlertDialog.Builder(this)
                .setTitle("DELETE POINTS FOR SELECTED DATE?")
                .setItems(R.array.delete, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Only the item at index 1 of R.array.delete deletes; any other choice
                        // just closes the dialog.
                        if (i == 1) {
                            // Clears the stored temporary list so a later resume cannot bring the
                            // deleted items back.
                            Utilities.commitPrefs("pointsListTemp", null, PointsForm.this);
                            if(happiness())
                                Utilities.commitPrefs("todoList", null, PointsForm.this);
                            deletePoints();
                            points = 0;
                            pointsText = "";
                            pointsList = null;
                            // Reloads the screen. The extras are already cleared and dateInMillis
                            // is kept, so the same date shows and, with its row gone, the list is
                            // hidden.
                            init();
                        }
                    }
                })
                .show();
    }

    private void deletePoints() {
        DataInterface dataBase = DataBase.getDataBase();
        // Removes the stored row by the dateString key.
        dataBase.deletePoints(dateString);
    }

    private  void openHelpPointsDialog() {
        // A cancelable dialog with a fixed title, the selectpoints text, and a button that only
        // dismisses it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("SELECTING POINTS");
        dialog.setCancelable(true);

        TextView text = (TextView) dialog.findViewById(R.id.TextView01);
        text.setText(R.string.selectpoints);

        Button button = (Button) dialog.findViewById(R.id.Button01);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //now that the dialog is set up, it's time to show it
        dialog.show();
    }

    private void getDate() {

        mDateDisplay = (TextView) findViewById(R.id.dateDisplay);
        mPickDate = (Button) findViewById(R.id.pointsPickDate);
        // The listener is rebound on every init; a click opens the date picker through
        // DATE_DIALOG_ID.
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // get the current date
        c = Calendar.getInstance();
        // Today's date parts are read first; they stay in use only when no date has been chosen.
        calYear = c.get(Calendar.YEAR);
        calMonth = c.get(Calendar.MONTH);
        calDay = c.get(Calendar.DAY_OF_MONTH);
        currentDate = c.getTimeInMillis();
        currentDateString = Utilities.getMonth(calMonth) + " " + calDay + ", " + calYear;

        // No chosen date means today is shown. Otherwise the parts come from the stored
        // milliseconds, so a date kept across resumes or passed in extras is shown again; a March
        // 5 value gives calMonth 2 and calDay 5.
        if (dateInMillis == 0) {
            // display the current date
            dateInMillis = currentDate;
            updateDisplay();
        }
        else
        {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateInMillis);
            calMonth = cal.get(Calendar.MONTH);
            calDay = cal.get(Calendar.DAY_OF_MONTH);
            calYear = cal.get(Calendar.YEAR);
            updateDisplay();
        }
    }


    private void updateDisplay() {
        // The list is dropped unless a pending list is being saved; getPointsInfoForDate then
        // rebuilds it from the database either way.
        if (!pointsListView)
            pointsList = null;

        // Rebuilt from the calendar parts, replacing any dateString taken from the extras.
        dateString = Utilities.getMonth(calMonth) + " " + calDay + ", " + calYear;
        mDateDisplay.setText(dateString);

        //check to see if this date already has information
        getPointsInfoForDate();
    }


    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    calYear = year;
                    calMonth = monthOfYear;
                    calDay = dayOfMonth;

                    // set changes only the date, so c keeps the time of day from getDate. Picking
                    // today therefore gives exactly currentDate, which the <= test accepts.
                    c.set(calYear, calMonth, calDay);
                    // A past or current date becomes the selection and is reloaded with no pending
                    // list. A later date only raises an alert whose Ok button just closes it.
                    if (c.getTimeInMillis() <= currentDate) {
                        dateInMillis = c.getTimeInMillis();
                        pointsListView = false;
                        updateDisplay();
                    } else {
                        new AlertDialog.Builder(PointsForm.this)
                                .setTitle("Wrong Data Input!")
                                .setMessage("The selected date cannot be a future date. Please select a different date.")
                                .setNeutralButton("Ok", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }

                                })
                                .show();
                    }
                }
            };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Called by showDialog for an id not yet created; later shows of that id reuse the same
        // dialog. The picker therefore opens at the date set when it was first built, and unknown
        // ids get null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        calYear, calMonth, calDay);
        }
        return null;
    }

    // Get values from previous activities so this knows what to update.
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys read as false, null or 0; a dateInMillis of 0 sends getDate back to
            // today.
            pointsListView = extras.getBoolean("pointsListView");
            dateString = extras.getString("dateString");
            dateInMillis = extras.getLong("dateInMillis");
            entryId = extras.getLong("entryId");
            // Read once: a later resume keeps the date and list chosen here since.
            getIntent().replaceExtras((Bundle) null);
        }
    }

    /**
     * Saves the points for the selected date to the database and tells the user
     * with a toast whether the save was successful or not.
     * Also attempts to save to the backup file.
     *
     * @return false if the database save failed, true otherwise
     */
    protected boolean saveToDatabase() {
        String date;
        // Same format as dateString, but built from the calendar parts for the entry's date field.
        date = Utilities.getMonth(calMonth) + " " + calDay + ", " + calYear;

        //reuse the ID of an existing entry for this date
        entryId = getEntryIdByDateString(dateString);

        // Built from the pointsList field; the local list on the next line, parsed from this text,
        // hides the field.
        pointsText = getPointsText();

        ArrayList<String> pointsList = Utilities.createArrayFromString(pointsText);
        // An empty list writes nothing and returns true without a toast.
        if (pointsText == null || pointsText.equalsIgnoreCase(""))
            return true;
        else {
            Entry entry = new Entry();
            pointsText = Utilities.formatList(pointsList);
            // The saved count is the number of parsed items.
            points = pointsList.size();
            entry.id = entryId;
            entry.date = date;
            entry.points = points;
            entry.pointsText = pointsText;
            entry.dateMillis = dateInMillis;

            DataInterface dataBase = DataBase.getDataBase();
            long rowId = dataBase.createEntry(entry);
            // createEntry returns -1 on failure; the user gets a toast and the method returns
            // false.
            if (rowId == -1) {
                Toast toast = Toast.makeText(PointsForm.this, "Failed to save to database.", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            } else {
                Utilities.showToastText(PointsForm.this, "SAVED TO HISTORY");
                // After a successful save the database is closed and the backup is written.
                dataBase.close();
                saveToBackup(PointsForm.this);
                return true;
            }
        }

    }

    private long getEntryIdByDateString(String date) {

        DataInterface dataBase = DataBase.getDataBase();
        ArrayList<String> dates = new ArrayList (dataBase.fetchPointsDates());
        // The lookup uses the dateString field. When that date has no stored row, the entryId
        // field is returned unchanged (0 or the value from the extras).
        if (dates.contains(dateString)) {
            entryId = dataBase.getPointsID(dateString);
            dataBase.getPoints(dateString);
        }
        return entryId;
    }

    private void sendDialog() {
        new AlertDialog.Builder(this)
                .setTitle("CHOOSE POINTS TO EMAIL")
                .setItems(R.array.sendpoints, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialoginterface, int i) {

                        // Index 0 sends the selected date's total and items; indexes 1, 2 and 3
                        // send a summary for the last week, the last 30 days, or everything.
                        if (i == 0) {
                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Points for: " + dateString);
                            // Uses the current count and the newline-separated pointsText for the
                            // selected date.
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Total points for: " + dateString + " is " + points
                                    + ".\n\n" +
                                    "The following items were completed:\n" +
                                    pointsText + "\n\n");
                            startActivity(Intent.createChooser(sharingIntent, "Send using:"));

                        }
                        if (i == 1) {
                            sendEmail("week");
                        }
                        if (i == 2) {
                            sendEmail("month");
                        }
                        if (i == 3) {
                            sendEmail("all");
                        }

                    }

                    private void sendEmail(String dateChoice) {
                        ArrayList<String> dates = new ArrayList();
                        ArrayList<Integer> points = new ArrayList();
                        long startDate;
                        String emailList = "";
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(System.currentTimeMillis());
                        long currentDate = cal.getTimeInMillis();

                        if (dateChoice.equalsIgnoreCase("week")) {
                            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, seven days back from now.
                            startDate = currentDate - 604800000L;
                            dates = new ArrayList(DataBase.getDataBase().fetchDates(startDate, currentDate));
                            points = new ArrayList(DataBase.getDataBase().fetchPoints(startDate, currentDate));
                        } else if (dateChoice.equalsIgnoreCase("all")) {
                            // Starting at 0 milliseconds takes in every stored date up to now.
                            startDate = 0L;
                            dates = new ArrayList(DataBase.getDataBase().fetchDates(startDate, currentDate));
                            points = new ArrayList(DataBase.getDataBase().fetchPoints(startDate, currentDate));
                        } else if (dateChoice.equalsIgnoreCase("month") || dateChoice.equals("") || dateChoice == null) {
                            // 2592000000 ms is 30 days back.
                            startDate = currentDate - 2592000000L;
                            dates = new ArrayList(DataBase.getDataBase().fetchDates(startDate, currentDate));
                            points = new ArrayList(DataBase.getDataBase().fetchPoints(startDate, currentDate));
                        }

                        // dates and points are read as parallel lists, so the value at each index
                        // belongs to the date at the same index.
                        int size = dates.size();
                        for (int index = 0; index < size; index++) {
                            // Each entry is "date:  N points\n", and later entries add one more
                            // "\n" in front. Two dates give "A:  3 points\n\nB:  5 points\n".
                            if (index > 0)
                                emailList = emailList + "\n" + dates.get(index) + ":  " + points.get(index) + " points\n";
                            else
                                emailList = dates.get(index) + ":  " + points.get(index) + " points\n";

                        }

                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Points for: " + dateChoice.toUpperCase());
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "DATE               "  + "\n\n" + emailList);
                        startActivity(Intent.createChooser(sharingIntent, "Send using:"));
                    }
                }).show();

    }

    public void setGraphic() {
        TextView topGraphic = (TextView) findViewById(R.id.dayspoints);
        // Skipped when the layout has no dayspoints view; a SMALL device gets one extra leading
        // newline.
        if (topGraphic != null) {
            if (deviceSize == SMALL) {
                topGraphic.setText("\n\nDay's Points:\n" + points);
            }
            else
                topGraphic.setText("\n" + "Day's Points:\n" + points);
        }
    }

    protected ArrayList<String> pointListToBeSaved(ArrayList<String> pointsFromListView) {
        // A null argument falls back to the current pointsList, which can itself be null; in that
        // case an empty list is returned.
        if (pointsFromListView == null)
            pointsFromListView = pointsList;
        List<String> pointsCustomArray = getCustomPoints();
        String[] points = getResources().getStringArray(R.array.suggestionsTitleArray);
        ArrayList<String> pointsArrayList = Utilities.createArrayFromStringList(points);
        ArrayList<String> pointsListToDisplay = new ArrayList<String>();
        // The catalogue order is custom points, then the suggestion titles, then the three extra
        // points; the result follows this order.
        pointsListToDisplay.addAll(pointsCustomArray);
        pointsListToDisplay.addAll(pointsArrayList);
        pointsListToDisplay.add("Extra Point!");
        pointsListToDisplay.add("Another Extra Point!");
        pointsListToDisplay.add("One More Extra Point!");
        ArrayList<String> pointsAlreadySaved = Utilities.createArrayFromString(pointsText);
        if (pointsFromListView != null)
            pointsFromListView.addAll(pointsAlreadySaved);
        ArrayList<String> listToBeSaved = new ArrayList<String>();
        String compare;

        if (pointsFromListView != null) {
            int size = pointsListToDisplay.size();
            for (int i = 0; i < size; i++) {
                compare = pointsListToDisplay.get(i);
                if (pointsFromListView.contains(compare))
                    listToBeSaved.add(compare);
                // Every copy of a matched name is removed, so each name appears once. A later
                // catalogue duplicate no longer matches, and names outside the catalogue are
                // dropped. For example, ["Read", "Walk", "Read"] against [Walk, Read] gives
                // ["Walk", "Read"].
                while (pointsFromListView.contains(compare)) {
                    pointsFromListView.remove(compare);
                }
            }
            return listToBeSaved;
        }
        else
            return listToBeSaved;
    }

    @Override
    String getWebAddress() {
        return "http://www.wellbeing-articles.example/articles_all.htm";
    }
}
