/*
 * Shows up to six stored belief texts as numbered lines and opens the belief list or the article
 * list. `getPreferences` loads three irrational and three rational beliefs into fields.
 * `setScreen` displays the non-empty ones unless `worrybox()` holds, and `onClick` passes all six
 * as extras to `BeliefListView` after recording `fragmentposition` 3. `savePreferences` writes the
 * six fields back exactly as they were loaded, since nothing in this class changes them.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DiaryFragment4 extends BaseDiaryFragment implements View.OnClickListener {
    public static final String LAYOUT = "LAYOUT";
    
	private String irrationalBelief1;
	private String irrationalBelief2;
	private String irrationalBelief3;
	private String rationalBelief1;
	private String rationalBelief2;
	private String rationalBelief3;

	private long entryId;

	public static final DiaryFragment4 newInstance(int layout) {
		DiaryFragment4 fragment = new DiaryFragment4();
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
		// Both navigations clear the inherited `history` flag before starting the next activity.
		if (viewId == R.id.help) {
            history = false;
            final Intent articleIntent = new Intent(getActivity(), ArticleList.class);
            startActivity(articleIntent);
        } else if (viewId == R.id.helpIrrational) {
            Utilities.openDialog ("SELECTING IRRATIONAL BELIEFS", R.string.selectirrationalbeliefs, getActivity());
        } else if (viewId == R.id.irrationalBelief) {
            history = false;
            final Intent beliefIntent = new Intent (getActivity(), BeliefListView.class);
            Utilities.commitPrefs("fragmentposition",3,getActivity());
            putBeliefsExtras(beliefIntent);
            startActivity(beliefIntent);
        }
	}

	protected void setScreen() {
        // In worry mode no belief lines are shown.
        if (!worrybox())
		    addIrrationalBeliefs();
	}

	protected void setOnClickListeners() {
        if (!worrybox()) {
            nullCheckAndSetButton(R.id.irrationalBelief, this);
            nullCheckAndSetButton(R.id.helpIrrational, this);
            nullCheckAndSetButton(R.id.helpBelief, this);
        }
        // The general help button gets a listener in every mode; the belief controls get one only
        // outside worry mode.
        nullCheckAndSetButton(R.id.help, this);
	}

	/**
	 * Every extra key matches its field name, and a null field is passed as a null extra.
	 */
	protected void putBeliefsExtras (Intent intent) {
		intent.putExtra("irrationalBelief1",irrationalBelief1);
		intent.putExtra("irrationalBelief2",irrationalBelief2);
		intent.putExtra("irrationalBelief3",irrationalBelief3);
		intent.putExtra("rationalBelief1",rationalBelief1);
		intent.putExtra("rationalBelief2",rationalBelief2);
		intent.putExtra("rationalBelief3",rationalBelief3);
	}
	
	protected void addIrrationalBeliefs() {

        setBeliefViews(irrationalBelief1, R.id.txtBelief1, "1) ");
        setBeliefViews(irrationalBelief2, R.id.txtBelief2, "2) ");
        setBeliefViews(irrationalBelief3, R.id.txtBelief3, "3) ");
        // Rational beliefs continue the numbering after the irrational ones, so they appear as 4
        // to 6.
        setBeliefViews(rationalBelief1, R.id.txtBelief4, "4) ");
        setBeliefViews(rationalBelief2, R.id.txtBelief5, "5) ");
        setBeliefViews(rationalBelief3, R.id.txtBelief6, "6) ");

    }

    private void setBeliefViews(String belief, int id, String num) {
        if (belief != null && !belief.equalsIgnoreCase("")) {
            final TextView txtView = (TextView) getActivity().findViewById(id);
            txtView.setText(num + belief);
            txtView.setVisibility(View.VISIBLE);
        }
    }

	
	int dateDisplayID() {
		return R.id.dateDisplay4;
	}

	void getPreferences() {
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
		irrationalBelief1 = Utilities.getPrefs("irrationalBelief1DiaryForm", getActivity());
		irrationalBelief2 = Utilities.getPrefs("irrationalBelief2DiaryForm", getActivity());
		irrationalBelief3 = Utilities.getPrefs("irrationalBelief3DiaryForm", getActivity());
		rationalBelief1 = Utilities.getPrefs("rationalBelief1DiaryForm", getActivity());
		rationalBelief2 = Utilities.getPrefs("rationalBelief2DiaryForm", getActivity());
		rationalBelief3 = Utilities.getPrefs("rationalBelief3DiaryForm", getActivity());
	}

	void savePreferences() {
		Utilities.commitPrefs("irrationalBelief1DiaryForm", irrationalBelief1, getActivity());
		Utilities.commitPrefs("irrationalBelief2DiaryForm", irrationalBelief2, getActivity());
		Utilities.commitPrefs("irrationalBelief3DiaryForm", irrationalBelief3, getActivity());
		Utilities.commitPrefs("rationalBelief1DiaryForm", rationalBelief1, getActivity());
		Utilities.commitPrefs("rationalBelief2DiaryForm", rationalBelief2, getActivity());
		Utilities.commitPrefs("rationalBelief3DiaryForm", rationalBelief3, getActivity());
	}

}
