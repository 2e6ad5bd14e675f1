/*
 * Handles the challenge page: a challenge text box, a rational-belief intensity spinner, help
 * dialogs and a challenge list. `getPreferences` loads the intensity, the challenge text and any
 * pending `statements`, then clears that preference so it is consumed only once.
 * `setOnClickListeners` merges the pending statements into the challenge text before filling the
 * box. `savePreferences` stores the spinner and box contents and calls `saveToBackup`.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class DiaryFragment5  extends BaseDiaryFragment implements View.OnClickListener {
    public static final String LAYOUT = "LAYOUT";
    
	private String challengeExtra;

	private long entryId;
    /**
     * Pending statements taken from preferences; `addStatements` appends them and then clears this
     * field.
     */
    private String statements = null;


	public static final DiaryFragment5 newInstance(int layout) {
		DiaryFragment5 fragment = new DiaryFragment5();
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
        if (viewId == R.id.helpChallenge) {
            Utilities.openDialog("COMPLETING CHALLENGE", R.string.challenge, getActivity());
        } else if (viewId == R.id.helpBelieveChallenge) {
            Utilities.openDialog("COMPLETING BELIEVE\nTHOUGHTS", R.string.believechallenge, getActivity());
        } else if (viewId == R.id.helpSelectChallenges) {
            Utilities.openDialog("SELECTING CHALLENGES", R.string.selectchallenge, getActivity());
        } else if (viewId == R.id.rationalBelief) {
            final Intent intent = new Intent(getActivity(), ChallengeListView.class);
            // Records 4 under `fragmentposition` before opening the challenge list.
            Utilities.commitPrefs("fragmentposition", 4, getActivity());
            startActivity(intent);
        }
    }

	protected void setScreen() {
		setupRationalBeliefIntensitySpinner();
	}

	protected void setOnClickListeners() {
        // The merge must run before the box is filled, or the merged statements would not appear
        // in it.
        addStatements();
        nullCheckAndSetEditText(R.id.challenge, challengeExtra, "CHALLENGE");
        nullCheckAndSetButton(R.id.helpSelectChallenges, this);
        nullCheckAndSetButton(R.id.helpChallenge, this);
        nullCheckAndSetButton(R.id.helpBelieveChallenge, this);
        nullCheckAndSetButton(R.id.rationalBelief, this);
	}

    /**
     * Joins the texts with a newline and trims the result: "Reframe" and "It is fine" give
     * "Reframe\nIt is fine", and an empty challenge with "x" gives just "x" after trimming.
     */
    protected void addStatements() {
        if (statements != null && challengeExtra == null) {
            challengeExtra = statements;
            statements = null;
        } else if (statements != null && challengeExtra != null) {
                challengeExtra = challengeExtra + "\n"+statements;
                challengeExtra = challengeExtra.trim();
                statements = null;
        }
    }

	int dateDisplayID() {
		return R.id.dateDisplay5;
	}
	
	void getPreferences() {
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
		rationalBeliefIntensity = Utilities.getPrefs("rationalBeliefIntensityDiaryForm",getActivity());
		challengeExtra = Utilities.getPrefs("challengeDiaryForm",getActivity());
        // Reading and then clearing the preference means a later load finds no statements and does
        // not append them again.
        statements = Utilities.getPrefs("statements", getActivity());
        Utilities.commitPrefs("statements", null, getActivity());
	}

	void savePreferences() {
		// Both the spinner and the text box are saved only when `hasFocusable()` is true;
		// otherwise the stored values stay as they were.
		if (spinnerRationalBeliefIntensity != null && spinnerRationalBeliefIntensity.hasFocusable()) {
			Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", ((CharSequence) spinnerRationalBeliefIntensity.getSelectedItem()).toString(), getActivity());
		}
        final EditText challenge = (EditText)getActivity().findViewById(R.id.challenge);
        if (challenge != null && challenge.hasFocusable()) {
            Utilities.commitPrefs("challengeDiaryForm", challenge.getText().toString(), getActivity());
        }
        saveToBackup();
	}
}
