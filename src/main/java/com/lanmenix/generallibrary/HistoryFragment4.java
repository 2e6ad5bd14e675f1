/*
 * Displays one fixed history example, the entry at index 3. The layout resource id passes from
 * newInstance through the arguments Bundle to onCreateView, which inflates it. init, a
 * BaseFragment override, calls setScreen, which hands index 3 to setHistoryVariables, and that
 * method writes element 3 of each history string array into the text views whose ids end in 4.
 * Because those views are looked up on the activity, the inflated layout must already be in the
 * activity's hierarchy.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment4 extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key linking newInstance, which stores the layout id, to onCreateView, which retrieves
     * it.
     */
    public final static String LAYOUT = "LAYOUT";

    /**
     * The layout id goes into the arguments so that it is still available after the system
     * recreates the fragment through the no-argument constructor.
     */
    public final static HistoryFragment4 newInstance(int layout) {
        HistoryFragment4 f = new HistoryFragment4();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HistoryFragment4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An instance created directly has null arguments, and an absent key reads as 0, so
        // onCreateView relies on newInstance having run first.
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot stays false since the fragment manager itself places the returned view into
        // the container.
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void init() {
        setScreen();
    }

    @Override
    protected void setScreen() {
        // With zero-based arrays, 3 picks the fourth entry; each history array must have at least
        // four elements, or indexing throws ArrayIndexOutOfBoundsException.
        int exampleNum = 3;
        setHistoryVariables(exampleNum);
    }

    @Override
    void setOnClickListeners() {

    }

    protected void setHistoryVariables(int exampleNum) {
        Resources res = getActivity().getResources();
        TextView title = (TextView) getActivity().findViewById(R.id.eventTitle4);
        // One shared index across the fifteen arrays keeps every field on screen from the same
        // example. If a view id is not found in the activity, findViewById returns null and
        // setText throws.
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
        TextView txtEvent = (TextView) getActivity().findViewById(R.id.txtEvent4);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        TextView txtThoughts = (TextView) getActivity().findViewById(R.id.txtThoughts4);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
        TextView txtEmotions = (TextView) getActivity().findViewById(R.id.txtEmotions4);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
        TextView yourIntensity = (TextView) getActivity().findViewById(R.id.yourintensity4);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);
        TextView yourChallengeIntensity = (TextView) getActivity().findViewById(R.id.yourchallengeintensity4);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        TextView yourEmotionIntensity = (TextView) getActivity().findViewById(R.id.youremotionintensity4);
        // The suds array fills the emotion-intensity view and suds2 the positives-intensity view;
        // only this list decides that pairing.
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
        TextView yourPositivesIntensity = (TextView) getActivity().findViewById(R.id.yourpositivesintensity4);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        TextView txtChallenge = (TextView) getActivity().findViewById(R.id.txtChallenge4);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        TextView txtPositives = (TextView) getActivity().findViewById(R.id.txtPositives4);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);
        TextView txtBeliefs1 = (TextView) getActivity().findViewById(R.id.txtBelief14);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);
        TextView txtBeliefs2 = (TextView) getActivity().findViewById(R.id.txtBelief24);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);
        TextView txtBeliefs3 = (TextView) getActivity().findViewById(R.id.txtBelief34);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
        TextView txtDate = (TextView) getActivity().findViewById(R.id.txtDate4);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        TextView explanation = (TextView) getActivity().findViewById(R.id.explanation4);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);
    }
}
