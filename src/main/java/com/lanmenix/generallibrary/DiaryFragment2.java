/*
 * Page 2 of the diary forms, with one class serving four form kinds. The form kind is picked by
 * testing worrybox(), happiness() and stress() in turn, and anything else is treated as the
 * emotions form. newInstance stores a layout id in the arguments, and onCreateView inflates it.
 * getPreferences loads stored draft values into fields, and setScreen and setOnClickListeners use
 * them to fill and wire the views. Radio and list clicks commit answers to preferences straight
 * away, and savePreferences writes the text and spinner values before calling saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * DiaryFragment2 supplies extra data fields at page 2 of the diary forms.
 *
 */
public class DiaryFragment2 extends BaseDiaryFragment implements View.OnClickListener {
    /**
     * Loaded from "entryIdDiaryForm" in getPreferences for every form kind.
     */
    private long entryId;
    private String listStepsExtra, situationExtra, todoList,
            important, controllable;
    /**
     * Argument key that newInstance writes and onCreateView reads back to choose the layout
     * resource.
     */
    public static final String LAYOUT = "LAYOUT";

    /**
     * Stores the answer to the important question
     */
    private View.OnClickListener radioImportant = new View.OnClickListener() {
        public void onClick(View v) {
            RadioButton rbImportant = (RadioButton) v;
            // Any label other than "NO" falls to the else branch and is stored as YES. The answer
            // is committed at once, so it is still there when the page is rebuilt. The explanatory
            // dialog opens only when Settings.nodialog returns false.
            if (rbImportant.getText().equals("NO")) {
                Utilities.commitPrefs("imporrtantDiaryForm", "NO", getActivity());
                important = "NO";
                if (!Settings.nodialog(getActivity().getBaseContext()))
                    Utilities.openDialog("DO YOU NEED THIS WORRY?",
                            R.string.noimportant, getActivity());
            } else {
                Utilities.commitPrefs("imporrtantDiaryForm", "YES", getActivity());
                important = "YES";
            }
        }
    };
    /**
     * Stores the answer to the controllable question
     */
    private View.OnClickListener radioControllable = new View.OnClickListener() {
        public void onClick(View v) {
            RadioButton rbControllable = (RadioButton) v;
            // Unlike the important question, a label that is neither "YES" nor "NO" commits
            // nothing. On stress forms the list-steps section is shown or hidden before the answer
            // is stored, and the NO path also opens the what-to-do dialog.
            if (rbControllable.getText().equals("YES")) {
                if (stress())
                    setupControllableYes();
                Utilities.commitPrefs("controllableDiaryForm", "YES", getActivity());
            } else if (rbControllable.getText().equals("NO")) {
                if (stress())
                    setupControllableNo();
                Utilities.commitPrefs("controllableDiaryForm", "NO", getActivity());
            }
            // On worrybox forms, either answer moves the DiarySwipe pager on to item 2. The cast
            // requires the host activity to be a DiarySwipe.
            if (worrybox())
                ((DiarySwipe) getActivity()).setCurrentItem(2, true);
        }
    };

    /**
     * The layout travels in the argument bundle rather than a field, because the framework keeps
     * the arguments when it recreates the fragment. The bundle is sized for this single entry.
     */
    public static final DiaryFragment2 newInstance(int layout) {
        DiaryFragment2 fragment2 = new DiaryFragment2();
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, layout);
        fragment2.setArguments(bundle);
        return fragment2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // getArguments() is null unless the fragment was built through newInstance, so that is the
        // required way to create it.
        int layout = getArguments().getInt(LAYOUT);
        return inflater.inflate(layout,container, false);
    }

    /**
     * Dispatches on form kind first and view id second. helpControllable therefore gets a worry
     * title on worrybox forms and a stress title on stress forms. Ids that don't belong to the
     * current form kind are ignored.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (happiness()) {
            if (viewId == R.id.helpEvent) {
                Utilities.openDialog("COMPLETING POSITIVE EVENT", R.string.event, getActivity());
            }
        } else if (worrybox()) {
            if (viewId == R.id.helpControllable)
                Utilities.openDialog("IS YOUR WORRY CONTROLLABLE?",
                        R.string.controllable, getActivity());
            else if (viewId == R.id.helpImportant)
                Utilities.openDialog("IS YOUR WORRY IMPORTANT?",
                        R.string.important, getActivity());
        } else if (stress()) {
            if (viewId == R.id.helpControllable)
                Utilities.openDialog("IS YOUR STRESS CONTROLLABLE?",
                        R.string.controllable, getActivity());
            else if (viewId == R.id.helpListSteps) {
                Utilities.openDialog("COMPLETING LIST STEPS", R.string.liststeps,
                        getActivity());
            } else if (viewId == R.id.helpTodo)
                Utilities.openDialog("SELECTING SUGGESTIONS", R.string.todohelp,
                        getActivity());
            else if (viewId == R.id.todoList) {
                // Before leaving for the list screen, stores 1 under "fragmentposition" and passes
                // diaryForm=true as an extra. doneList below follows the same steps with
                // CompleteToDoListView.
                Intent intent = new Intent(getActivity(), PointsListView.class);
                Utilities.commitPrefs("fragmentposition", 1, getActivity());
                intent.putExtra("diaryForm", true);
                startActivity(intent);
            } else if (viewId == R.id.doneList) {
                Intent intent = new Intent(getActivity(), CompleteToDoListView.class);
                Utilities.commitPrefs("fragmentposition", 1, getActivity());
                intent.putExtra("diaryForm", true);
                startActivity(intent);
            }
        } else {
            if (viewId == R.id.helpEmotion) {
                Utilities.openDialog("COMPLETING EMOTION", R.string.emotionintensity,
                        getActivity());
            } else if (viewId == R.id.deleteEmotion) {
                //history variable is to differentiate if you'd like to update your history or not
                history = false;
                // The current emotionList string goes to DeleteEmotionsListView as the
                // "emotionList" extra.
                Intent intent = new Intent(getActivity(), DeleteEmotionsListView.class);
                Utilities.commitPrefs("fragmentposition", 1, getActivity());
                intent.putExtra("emotionList", emotionList);
                startActivity(intent);
            } else if (viewId == R.id.helpSUDS)
                Utilities.openDialog("COMPLETING DISTRESS RATING", R.string.suds,
                        getActivity());
        }
    }

    /**
     * Override to enter code to manage what user sees
     */
    protected void setScreen() {
        //if it's a worrybox form, get the number of worries from database and put on screen
        if (worrybox()) {
            DataInterface dataBase = DataBase.getDataBase();
            ArrayList<DiaryEntry> worryList = dataBase.getTotalWorryRecord();
            ArrayList<DiaryEntry> deletedList = dataBase.getDeletedWorryRecord();
            // Active worries are the total count minus the deleted count. For example, 5 total and
            // 2 deleted gives "You have 3 worries.", and exactly 1 gives the singular. A count of
            // 0 or below leaves the text as the layout set it.
            int size = worryList.size() - deletedList.size();
            TextView tv = (TextView) getActivity().findViewById(R.id.topGraphic2);
            if (tv != null && size == 1)
                tv.setText("You have " + size + " worry.");
            else if (tv != null && size > 1)
                tv.setText("You have " + size + " worries.");
        }
        //if it's a happiness form, get the flower and put it on screen, if background settings right
        else if (happiness()) {
            String backgroundPref = Utilities.getDesignPrefs("background", getActivity());
            // The flower is made visible only for background values "0" or "1". Other values leave
            // its visibility as the layout set it.
            if (backgroundPref.equals("0") || backgroundPref.equals("1")) {
                ImageView flower = (ImageView) getActivity().findViewById(R.id.diaryFlower2);
                flower.setVisibility(View.VISIBLE);
            }
        }
        //if the form is the stress record, set buttons with lists of any previous things selected
        else if (stress()) {
            Button btnToDo = (Button) getActivity().findViewById(R.id.todoList);
            btnToDo.setOnClickListener(this);
            if (todoList != null && !todoList.equalsIgnoreCase("")) {
                String numberedList = getNumberedList(todoList);
                btnToDo.setText(numberedList);
            }
            String doneList = Utilities.getPrefs("doneListDiaryForm", getActivity());
            Button btnDone = (Button) getActivity().findViewById(R.id.doneList);
            btnDone.setOnClickListener(this);
            if (doneList != null && !doneList.equalsIgnoreCase("")) {
                String numberedDoneList = getNumberedList(doneList);
                btnDone.setText(numberedDoneList);
            }
            // The YES section is reopened based on saved step text, not on the saved controllable
            // answer. setControllable only rechecks the radio button, and that does not show the
            // section.
            if (listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")) {
                setupControllableYes();
            }
        } else {
            //display the list of emotions if there is any
            TextView txtEmotions = (TextView) getActivity().findViewById(R.id.emotionList);
            // Null when the inflated layout has no emotionList view, in which case nothing is
            // shown.
            if (txtEmotions != null)
                showEmotionList(txtEmotions);
        }
    }

    /**
     * Helper to display the emotion list if there is any
     */
    protected void showEmotionList(TextView tv) {
        // The list view itself is always made visible. Only the label and delete button follow the
        // emptiness check, and a null or empty list hides both of them.
        tv.setVisibility(View.VISIBLE);
        Button deleteEmotion = (Button) getActivity().findViewById(R.id.deleteEmotion);
        TextView txtEmotionList = (TextView) getActivity().findViewById(R.id.txtEmotionList);
        if (emotionList == null || emotionList.equalsIgnoreCase("")) {
            if (txtEmotionList != null)
                txtEmotionList.setVisibility(View.GONE);
            if (deleteEmotion != null)
                deleteEmotion.setVisibility(View.GONE);
        } else {
            if (txtEmotionList != null)
                txtEmotionList.setVisibility(View.VISIBLE);
            if (deleteEmotion != null)
                deleteEmotion.setVisibility(View.VISIBLE);
            tv.setText(emotionList);
        }
        // Commits emotionList back on every call, even when it is null or empty.
        Utilities.commitPrefs("emotionListDiaryForm", emotionList, getActivity());
    }

    /**
     * Override to set specific onClickListeners
     */
    protected void setOnClickListeners() {
        // Worrybox forms wire both questions. Stress forms wire only the controllable question
        // plus their help buttons. Happiness forms fill the event field and affirmation text, and
        // the emotions form sets up its three spinners.
        if (worrybox()) {
            setImportant();
            setControllable();
        } else if (stress()) {
            setControllable();
            nullCheckAndSetButton(R.id.helpTodo, this);
            nullCheckAndSetButton(R.id.helpListSteps, this);
        } else if (happiness()) {
            // Restores the saved event text loaded into situationExtra by getPreferences.
            nullCheckAndSetEditText(R.id.event, situationExtra, "EVENT");
            Button helpEvent = (Button) getActivity().findViewById(R.id.helpEvent);
            helpEvent.setOnClickListener(this);
            TextView txtTopGraphic = (TextView) getActivity().findViewById(R.id.txtTopGraphic2);
            if (txtTopGraphic != null)
                txtTopGraphic.setText(affirmationText);
        } else {
            nullCheckAndSetButton(R.id.deleteEmotion, this);
            nullCheckAndSetButton(R.id.helpEmotion, this);
            nullCheckAndSetButton(R.id.helpSUDS, this);
            setupEmotionsSpinner();
            setupIntensitySpinner();
            setupSUDSSpinner();
        }
    }

    /**
     * Sets up the controllable question for stress or worrybox
     */
    private void setControllable() {
        nullCheckAndSetButton(R.id.helpControllable, this);
        RadioButton radioYesControllable = (RadioButton)
                getActivity().findViewById(R.id.radioYesControllable);
        RadioButton radioNoControllable = (RadioButton)
                getActivity().findViewById(R.id.radioNoControllable);
        radioYesControllable.setOnClickListener(radioControllable);
        radioNoControllable.setOnClickListener(radioControllable);
        // Restores the saved answer by checking a radio button. setChecked does not fire the
        // OnClickListener, so restoring does not rerun the setup helpers, the dialogs or the page
        // jump. equalsIgnoreCase also accepts lower-case values.
        controllable = Utilities.getPrefs("controllableDiaryForm", getActivity());
        if (controllable != null) {
            if (controllable.equalsIgnoreCase("YES")) {
                RadioButton yesButton = (RadioButton)
                        getActivity().findViewById(R.id.radioYesControllable);
                yesButton.setChecked(true);
            }
            if (controllable.equalsIgnoreCase("NO")) {
                RadioButton noButton = (RadioButton)
                        getActivity().findViewById(R.id.radioNoControllable);
                noButton.setChecked(true);
            }
        }
    }

    /**
     * Sets up the important question for worrybox
     */
    private void setImportant() {
        // Mirrors setControllable, reading back the same preference key that radioImportant
        // writes.
        nullCheckAndSetButton(R.id.helpImportant, this);
        RadioButton radioYesImportant = (RadioButton)
                getActivity().findViewById(R.id.radioYesImportant);
        RadioButton radioNoImportant = (RadioButton)
                getActivity().findViewById(R.id.radioNoImportant);
        radioYesImportant.setOnClickListener(radioImportant);
        radioNoImportant.setOnClickListener(radioImportant);
        important = Utilities.getPrefs("imporrtantDiaryForm", getActivity());
        if (important != null) {
            if (important.equalsIgnoreCase("YES")) {
                RadioButton yesButton = (RadioButton)
                        getActivity().findViewById(R.id.radioYesImportant);
                yesButton.setChecked(true);
            } else if (important.equalsIgnoreCase("NO")) {
                RadioButton noButton = (RadioButton)
                        getActivity().findViewById(R.id.radioNoImportant);
                noButton.setChecked(true);
            }
        }
    }

    /**
     * Get corresponding R.id for 'date' display on the form
     */
    int dateDisplayID() {
        // Id of this page's date view, supplied for the base fragment.
        return R.id.dateDisplay2;
    }

    /**
     * Override to get the appropriate preferences
     */
    protected void getPreferences() {
        // Only the fields for the current form kind are loaded. Worrybox answers are read later in
        // setImportant and setControllable, not here.
        entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
        if (happiness()) {
            affirmationText = Utilities.getPrefs("affirmationDiaryForm", getActivity());
            situationExtra = Utilities.getPrefs("eventDiaryForm", getActivity());
        } else if (!worrybox()) {
            if (stress()) {
                listStepsExtra = Utilities.getPrefs("listStepsDiaryForm",
                        getActivity());
                todoList = Utilities.getPrefs("todoListDiaryForm", getActivity());
            } else {
                //get the prefs that is unique to emotions form
                emotionList = Utilities.getPrefs("emotionListDiaryForm", getActivity());
                suds = Utilities.getIntPrefs("sudsDiaryForm", getActivity());
            }
        }
    }

    /**
     * Override to save preferences for this form
     */
    protected void savePreferences() {
        // The cast and getText assume the happiness layout contains an EditText with id event.
        if (happiness()) {
            Utilities.commitPrefs("eventDiaryForm",
                    ((EditText) getActivity().findViewById(R.id.event)).getText().toString(),
                    getActivity());
        }
        else if (!worrybox()) {
            if (stress()) {
                EditText listSteps = (EditText) getActivity().findViewById(R.id.listSteps);
                // hasFocusable() is false while the field is GONE, which setupControllableNo
                // causes. In that case the earlier list-steps text stays in preferences instead of
                // being overwritten.
                if (listSteps != null && listSteps.hasFocusable())
                    Utilities.commitPrefs("listStepsDiaryForm", listSteps.getText().toString(),
                            getActivity());
                Utilities.commitPrefs("todoListDiaryForm", todoList, getActivity());
            } else {
                Utilities.commitPrefs("emotionListDiaryForm", emotionList, getActivity());
                // The suds field is written first, then replaced by the spinner position when the
                // spinner exists. For example, position 4 stores 4.
                Utilities.commitPrefs("sudsDiaryForm", suds, getActivity());
                if (spinnerSUDS != null)
                    Utilities.commitPrefs("sudsDiaryForm",
                            spinnerSUDS.getSelectedItemPosition(), getActivity());
            }
        }
        // Runs for every form kind, after the kind-specific values are committed.
        saveToBackup();
    }

    /**
     * Helper to enter the stress controllable NO portion of screen
     */
    private void setupControllableNo() {
        // Reached only from radioControllable on stress forms. It hides the steps table, the field
        // and its help button, then opens the advice dialog.
        TableLayout listStepsTable = (TableLayout) getActivity().findViewById(R.id.listStepsTable);
        listStepsTable.setVisibility(View.GONE);
        TextView listSteps = (TextView) getActivity().findViewById(R.id.listSteps);
        listSteps.setVisibility(View.GONE);
        Button helpListSteps = (Button) getActivity().findViewById(R.id.helpListSteps);
        helpListSteps.setVisibility(View.GONE);
        controllable = "NO";
        openNoControllable();
    }

    /**
     * Helper to enter the stress controllable YES portion of screen
     */
    private void setupControllableYes() {
        TableLayout listStepsTable = (TableLayout) getActivity().findViewById(R.id.listStepsTable);
        listStepsTable.setVisibility(View.VISIBLE);
        TextView listSteps = (TextView) getActivity().findViewById(R.id.listSteps);
        listSteps.setVisibility(View.VISIBLE);
        // Fills the field with listStepsExtra as it was loaded in getPreferences.
        listSteps.setText(listStepsExtra);
        Button helpListSteps = (Button) getActivity().findViewById(R.id.helpListSteps);
        helpListSteps.setVisibility(View.VISIBLE);
        controllable = "YES";
    }

    /**
     * Opens a dialog for stress if answers no to being controllable.
     */
    private void openNoControllable() {
        // The dialog must be final so the anonymous button listener can dismiss it. The layout
        // must provide TextView01 and Button01, or the lookups return null.
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("WHAT TO DO ABOUT THIS STRESS?");
        // With setCancelable(true), back or an outside tap also closes the dialog, not only
        // Button01.
        dialog.setCancelable(true);
        TextView text = (TextView) dialog.findViewById(R.id.TextView01);
        text.setText(R.string.nocontrollable);
        Button button = (Button) dialog.findViewById(R.id.Button01);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
