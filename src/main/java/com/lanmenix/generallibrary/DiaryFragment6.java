/*
 * Handles the page with the positives text and the second distress rating, along with save, delete
 * and help buttons. `getPreferences` loads the entry id, the positives text and the stored rating
 * `suds2Str`. `setOnClickListeners` fills the box and sets up the second spinner from that rating.
 * `savePreferences` writes the entry id, the rating and the positives back, resets `history` and
 * calls `saveToBackup`.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class DiaryFragment6 extends BaseDiaryFragment implements View.OnClickListener {
    public static final String LAYOUT = "LAYOUT";

	private long entryId;
	private String positivesExtra;

	public static final DiaryFragment6 newInstance(int layout) {
		DiaryFragment6 fragment = new DiaryFragment6();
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
		if (viewId == R.id.helpPositives) {
            Utilities.openDialog("COMPLETING POSITIVES", R.string.positives, getActivity());
        } else if (viewId == R.id.btnSave) {
            saveAndValidate();
        } else if (viewId == R.id.helpSUDS2) {
            Utilities.openDialog("COMPLETING DISTRESS RATING", R.string.suds, getActivity());
        } else if (viewId == R.id.btnDelete) {
            openDeleteDialog();
        }
	}

	protected void setScreen() {
        // Setting up this page only resets the `donotsaveinstance` preference to false.
        Utilities.commitPrefs("donotsaveinstance", false, getActivity());
	}

	void setOnClickListeners() {
        nullCheckAndSetEditText(R.id.positives, positivesExtra, "POSITIVES");
        nullCheckAndSetButton(R.id.helpPositives, this);
        nullCheckAndSetButton(R.id.btnSave, this);
        nullCheckAndSetButton(R.id.btnDelete, this);
        nullCheckAndSetButton(R.id.helpSUDS2, this);
        // The spinner starts from `suds2Str`, so `getPreferences` must already have loaded it.
        setupSUDSSpinner2(suds2Str);
	}
	
	int dateDisplayID() {
		return R.id.dateDisplay6;
	}
	
	void getPreferences() {
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
		positivesExtra = Utilities.getPrefs("positivesDiaryForm",getActivity());
        suds2Str = Utilities.getPrefs("suds2StrDiaryForm",getActivity());
	}

	void savePreferences() {
        // Writes back the same entry id that `getPreferences` loaded.
        Utilities.commitLongPrefs("entryIdDiaryForm",entryId,getActivity());
        if (spinnerSUDS2 != null) {
            // The rating is stored as the string form of the selected spinner item, with no focus
            // check, unlike the positives box below.
            Utilities.commitPrefs("suds2StrDiaryForm", spinnerSUDS2.getSelectedItem().toString(), getActivity());
        }
		final EditText positives = (EditText)getActivity().findViewById(R.id.positives);
		if (positives != null && positives.hasFocusable()) {
			Utilities.commitPrefs("positivesDiaryForm", positives.getText().toString(), getActivity());
		}
        Utilities.commitPrefs("history", false, getActivity());
        history = false;
        
        saveToBackup();
	}
}
