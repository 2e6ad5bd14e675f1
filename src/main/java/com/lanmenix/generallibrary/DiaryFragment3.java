/*
 * Shows one diary form page whose widgets and click handling depend on which of three modes holds:
 * the `worrybox()` branch, the `happiness()` branch, or neither. `getPreferences` loads the stored
 * form values into the fields. `setScreen` and `setOnClickListeners` then show those values and
 * attach this fragment as the click listener, so the fields stay null until `getPreferences` has
 * run. `onClick` dispatches by view id inside the same three branches: it opens help dialogs,
 * saves, deletes, or records `fragmentposition` 2 and starts a list activity. `savePreferences`
 * writes widget contents back to preferences, clears the pending `statements` value and calls
 * `saveToBackup`.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DiaryFragment3 extends BaseDiaryFragment implements View.OnClickListener {
    /**
     * Key under which `newInstance` stores the layout resource id that `onCreateView` inflates.
     */
    public static final String LAYOUT = "LAYOUT";
    
	/**
	 * To-do text loaded in the `happiness()` branch; `savePreferences` writes this field back as
	 * loaded, since no widget is read for it.
	 */
	private String todoList;
	/**
	 * Pending text read from the `statements` preference; `addStatements` appends it to the coping
	 * text once and then sets it to null so it is not appended a second time.
	 */
	private String statements;
	private String listStepsExtra;
	private String worryCopingExtra;
	private String thoughtsExtra;

	/**
	 * Entry id loaded from preferences and passed to `CompleteToDoListView` as `diaryEntryId`.
	 */
	private long entryId;

	/**
	 * The bundle only needs room for the layout id; a fragment created without this factory has no
	 * arguments, and `onCreateView` would fail on them.
	 */
	public static final DiaryFragment3 newInstance(int layout) {
		DiaryFragment3 fragment = new DiaryFragment3();
		Bundle args = new Bundle(1);

		args.putInt(LAYOUT,layout);
		fragment.setArguments(args);

		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		int layout = getArguments().getInt(LAYOUT);
		return inflater.inflate(layout,container,false);

	}
    
	public void onClick(View v) {
        int viewId = v.getId();

        // The branches match those in `setOnClickListeners`, so an id only does something in the
        // mode where its listener was attached; save and delete are handled in both the worry and
        // happiness modes.
        if (happiness()) {
            if (viewId == R.id.todoList) {
                final Intent intent = new Intent(getActivity(), PointsListView.class);
                // Each navigation in this class first records 2 under `fragmentposition`, and the
                // page is left through `startActivity`.
                Utilities.commitPrefs("fragmentposition", 2, getActivity());
                intent.putExtra("diaryForm", true);
                startActivity(intent);
            } else if (viewId == R.id.btnSave) {
                saveAndValidate();
            } else if (viewId == R.id.btnDelete) {
                openDeleteDialog();
            } else if (viewId == R.id.btnComplete) {
                // Completing items needs the current entry id and the inherited `dateInMillis` as
                // well as the `diaryForm` flag.
                final Intent intent = new Intent(getActivity(), CompleteToDoListView.class);
                Utilities.commitPrefs("fragmentposition", 2, getActivity());
                intent.putExtra("diaryEntryId", entryId);
                intent.putExtra("diaryForm", true);
                intent.putExtra("dateInMillis", dateInMillis);
                startActivity(intent);
            } else if (viewId == R.id.btnRemove) {
                Intent intent = new Intent(getActivity(), DeleteToDoListView.class);
                Utilities.commitPrefs("fragmentposition", 2, getActivity());
                intent.putExtra("diaryForm", true);
                startActivity(intent);
            } else if (viewId == R.id.helpTodo) {
                Utilities.openDialog("USING TO DO LIST", R.string.todohelp, getActivity());
            }
        } else if (worrybox()) {
            if (viewId == R.id.helpListSteps) {
                Utilities.openDialog("LIST STEPS TO COPE WITH WORRY", R.string.liststeps, getActivity());
            } else if (viewId == R.id.helpWorryCoping) {
                Utilities.openDialog("WRITE COPING STATEMENTS", R.string.copingstatements, getActivity());
            } else if (viewId == R.id.worryCoping) {
                final Intent intent = new Intent(getActivity(), ExampleListView.class);
                Utilities.commitPrefs("fragmentposition", 2, getActivity());
                startActivity(intent);
            } else if (viewId == R.id.btnSave) {
                saveAndValidate();
            } else if (viewId == R.id.btnDelete) {
                openDeleteDialog();
            }
        } else {
            if (viewId == R.id.helpThoughts) {
                Utilities.openDialog("COMPLETING THOUGHTS", R.string.thoughts, getActivity());
            } else if (viewId == R.id.helpBelieve) {
                Utilities.openDialog("COMPLETING BELIEVE THOUGHTS", R.string.believe, getActivity());
            }
        }
	}

	protected void setScreen() {
        if (worrybox()) {
            Utilities.commitPrefs("donotsaveinstance", false, getActivity());
            final String controllable = Utilities.getPrefs("controllableDiaryForm", getActivity());
            // The match ignores case, so "yes" also selects the steps layout; a null or any other
            // value selects the coping-statements layout.
            if (controllable != null && controllable.equalsIgnoreCase("YES")) {
                setupControllableYes();
            } else {
                setupControllableNo();
            }

            // The statements must be read before `addStatements`, which merges them into the
            // coping box.
            statements = Utilities.getPrefs("statements", getActivity());

            addStatements();

            final DataInterface dataBase = DataBase.getDataBase();
            final ArrayList<DiaryEntry> worryList = dataBase.getTotalWorryRecord();
            final ArrayList<DiaryEntry> deletedList = dataBase.getDeletedWorryRecord();
            // Live worries are total records minus deleted ones; for example, 5 total and 2
            // deleted gives "You have 3 worries.", while a count of 0 or less leaves the text
            // unchanged.
            final int size = worryList.size()-deletedList.size();
            final TextView tv = (TextView)getActivity().findViewById(R.id.topGraphic3);
            if (tv != null && size == 1) {
                tv.setText("You have " + size + " worry.");
            } else if (tv != null && size > 1) {
                tv.setText("You have " + size + " worries.");
            }
        } else if (happiness()) {
            final String backgroundPref = Utilities.getDesignPrefs("background", getActivity());
            // The flower image appears only for background values "0" and "1".
            if (backgroundPref.equals("0") || backgroundPref.equals("1") ) {
                final ImageView image = (ImageView) getActivity().findViewById(R.id.diaryFlower3);
                image.setVisibility(View.VISIBLE);
            }
            final boolean history = Utilities.getBooleanPrefs("history", getActivity());
            if (history) {
                final LinearLayout layout = (LinearLayout)getActivity().findViewById(R.id.completedTable);
                layout.setVisibility(View.VISIBLE);
            }
            Utilities.commitPrefs("donotsaveinstance", false, getActivity());
            final Button btnToDo = (Button) getActivity().findViewById(R.id.todoList);
            btnToDo.setOnClickListener(this);
            // Only a non-empty to-do list replaces the button label, with the numbered form built
            // by `getNumberedList`.
            if (todoList != null && !todoList.equalsIgnoreCase("")) {
                final String numberedList = getNumberedList(todoList);
                btnToDo.setText(numberedList);
            }
        } else if (!stress()) {
			setupBeliefIntensitySpinner();
        }
	}

	/**
	 * Four cases arise. With both values set, they are joined by a space: "Breathe" and "It
	 * passes" become "Breathe It passes". With only statements, the statements become the coping
	 * text. With only non-empty coping text, it is shown as is. If the edit box is absent, nothing
	 * changes and the statements stay pending.
	 */
	private void addStatements() {
        final EditText worryCoping = (EditText)getActivity().findViewById(R.id.worryCopingEditBox);
        if (worryCoping != null) {
            if (statements != null && worryCopingExtra != null) {
                worryCopingExtra = worryCopingExtra + " "+statements;
                worryCoping.setText(worryCopingExtra);
                statements = null;
            } else if (statements != null && worryCopingExtra == null) {
                worryCopingExtra = statements;
                worryCoping.setText(worryCopingExtra);
                statements = null;
            } else if (worryCopingExtra != null && !worryCopingExtra.equalsIgnoreCase("")){
                worryCoping.setText(worryCopingExtra);
            }
        }
    }

	/**
	 * Besides attaching listeners, this fills the edit boxes from the loaded fields, passing each
	 * with its label.
	 */
	protected void setOnClickListeners() {
        if (worrybox()) {
            nullCheckAndSetEditText(R.id.listSteps, listStepsExtra, "STEPS TO CONTROL WORRY");
            nullCheckAndSetEditText(R.id.worryCopingEditBox, worryCopingExtra, "COPING STATEMENTS");
            nullCheckAndSetButton(R.id.helpListSteps, this);
            nullCheckAndSetButton(R.id.helpWorryCoping, this);
            nullCheckAndSetButton(R.id.btnSave, this);
            nullCheckAndSetButton(R.id.btnDelete, this);
            nullCheckAndSetButton(R.id.worryCoping, this);
        } else if (happiness()) {
            nullCheckAndSetButton(R.id.helpTodo, this);
            nullCheckAndSetButton(R.id.btnComplete, this);
            nullCheckAndSetButton(R.id.btnRemove, this);
            nullCheckAndSetButton(R.id.btnSave, this);
            nullCheckAndSetButton(R.id.btnDelete, this);
            final TextView txtTopGraphic = (TextView) getActivity().findViewById(R.id.txtTopGraphic3);
            if (txtTopGraphic != null) {
                // `affirmationText` is the inherited field that `getPreferences` fills in the
                // `happiness()` branch.
                txtTopGraphic.setText(affirmationText);
            }
        } else if (!stress()) {
			nullCheckAndSetEditText(R.id.thoughts, thoughtsExtra, "THOUGHTS");
            nullCheckAndSetButton(R.id.helpThoughts, this);
            nullCheckAndSetButton(R.id.helpBelieve, this);
        }
	}
	
	int dateDisplayID() {
		// Gives the id of this page's date view.
		return R.id.dateDisplay3;
	}

	/**
	 * The entry id loads in every mode; the final branch also covers the `stress()` case, which
	 * `setScreen` and `setOnClickListeners` exclude.
	 */
	void getPreferences() {
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
        if (worrybox()) {
            listStepsExtra = Utilities.getPrefs("listStepsDiaryForm",getActivity());
            worryCopingExtra = Utilities.getPrefs("worryCopingDiaryForm",getActivity());
        } else if (happiness()) {
            affirmationText = Utilities.getPrefs("affirmationDiaryForm", getActivity());
            todoList = Utilities.getPrefs("todoListDiaryForm", getActivity());
        } else {
            beliefIntensity = Utilities.getPrefs("beliefIntensityDiaryForm", getActivity());
            thoughtsExtra = Utilities.getPrefs("thoughtsDiaryForm", getActivity());
        }
	}

	void savePreferences() {
        if (worrybox()) {
            final EditText listSteps = (EditText) getActivity().findViewById(R.id.listSteps);
            // A box is saved only when `hasFocusable()` is true; otherwise its stored value is
            // kept.
            if (listSteps != null && listSteps.hasFocusable()) {
                Utilities.commitPrefs("listStepsDiaryForm", listSteps.getText().toString(), getActivity());
            }
            final EditText worryCopingEditBox = (EditText)getActivity().findViewById(R.id.worryCopingEditBox);
            if (worryCopingEditBox != null && worryCopingEditBox.hasFocusable()) {
                Utilities.commitPrefs("worryCopingDiaryForm", worryCopingEditBox.getText().toString(), getActivity());
            }
            // Saving in worry mode also resets `history`, in both preferences and the inherited
            // field.
            Utilities.commitPrefs("history", false, getActivity());
            history = false;
        } else if (happiness()) {
            Utilities.commitPrefs("todoListDiaryForm", todoList, getActivity());
        } else {
            if (spinnerBeliefIntensity != null) {
                // The selected spinner item is cast to `CharSequence` before it is stored as a
                // string.
                Utilities.commitPrefs("beliefIntensityDiaryForm", ((CharSequence) spinnerBeliefIntensity.getSelectedItem()).toString(), getActivity());
            }
            final EditText thoughts = (EditText) getActivity().findViewById(R.id.thoughts);
            if (thoughts != null && thoughts.hasFocusable()) {
                Utilities.commitPrefs("thoughtsDiaryForm", thoughts.getText().toString(), getActivity());
            }
        }
        // Clearing `statements` after every save keeps the same statements from being merged into
        // the coping text again.
        Utilities.commitPrefs("statements", null, getActivity());
        saveToBackup();
	}

	private void setupControllableNo() {
		// Shows the coping-statements table and hides the steps table; `setupControllableYes` does
		// the reverse.
		final LinearLayout table = (LinearLayout)getActivity().findViewById(R.id.worryCopingTable);
		table.setVisibility(View.VISIBLE);
		
		final LinearLayout stepsTable = (LinearLayout)getActivity().findViewById(R.id.listStepsTable);
		stepsTable.setVisibility(View.GONE);
	}

	private void setupControllableYes() {
		final LinearLayout table = (LinearLayout)getActivity().findViewById(R.id.worryCopingTable);
		table.setVisibility(View.GONE);
		
		final LinearLayout stepsTable = (LinearLayout)getActivity().findViewById(R.id.listStepsTable);
		stepsTable.setVisibility(View.VISIBLE);
	}

}
