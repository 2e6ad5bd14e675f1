/*
 * Displays one fixed history example, the entry at index 4. newInstance places a layout resource
 * id in the arguments Bundle for onCreateView to inflate. init, a BaseFragment override, calls
 * setScreen, which sets index 4 and calls setHistoryVariables to fill the text views whose ids end
 * in 5 with element 4 of each history string array. Since the views are fetched from the activity
 * instead of the inflated view, the layout has to be attached to the activity before the fill
 * runs.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment5 extends BaseFragment implements View.OnClickListener {
    /**
     * Shared key: newInstance writes the layout id under it and onCreateView reads the id back
     * with it.
     */
    public final static String LAYOUT = "LAYOUT";

    /**
     * Storing the layout id in the arguments lets it outlive recreation, when the framework calls
     * the empty constructor and restores the arguments.
     */
    public final static HistoryFragment5 newInstance(int layout) {
        HistoryFragment5 f = new HistoryFragment5();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HistoryFragment5() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null unless the fragment came from newInstance, and a missing key reads
        // as 0, so a directly constructed instance has no usable layout.
        int layout = getArguments().getInt(LAYOUT);
        // false for attachToRoot, because the fragment manager attaches the returned view to the
        // container on its own.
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
        // 4 is the fifth entry of each zero-based array, so all history arrays need at least five
        // elements, or ArrayIndexOutOfBoundsException follows.
        int exampleNum = 4;
        setHistoryVariables(exampleNum);
    }

    @Override
    void setOnClickListeners() {

    }

    protected void setHistoryVariables(int exampleNum) {
        Resources res = getActivity().getResources();
        TextView title = (TextView) getActivity().findViewById(R.id.eventTitle5);
        // The one index used for all fifteen arrays keeps every displayed field from a single
        // example. A view id that the activity does not contain gives null, and setText throws.
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
        TextView txtEvent = (TextView) getActivity().findViewById(R.id.txtEvent5);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        TextView txtThoughts = (TextView) getActivity().findViewById(R.id.txtThoughts5);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
        TextView txtEmotions = (TextView) getActivity().findViewById(R.id.txtEmotions5);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
        TextView yourIntensity = (TextView) getActivity().findViewById(R.id.yourintensity5);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);
        TextView yourChallengeIntensity = (TextView) getActivity().findViewById(R.id.yourchallengeintensity5);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        TextView yourEmotionIntensity = (TextView) getActivity().findViewById(R.id.youremotionintensity5);
        // suds feeds the emotion-intensity view and suds2 the positives-intensity view; the
        // pairing is fixed by this code alone.
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
        TextView yourPositivesIntensity = (TextView) getActivity().findViewById(R.id.yourpositivesintensity5);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        TextView txtChallenge = (TextView) getActivity().findViewById(R.id.txtChallenge5);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        TextView txtPositives = (TextView) getActivity().findViewById(R.id.txtPositives5);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);
        TextView txtBeliefs1 = (TextView) getActivity().findViewById(R.id.txtBelief15);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);
        TextView txtBeliefs2 = (TextView) getActivity().findViewById(R.id.txtBelief25);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);
        TextView txtBeliefs3 = (TextView) getActivity().findViewById(R.id.txtBelief35);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
        TextView txtDate = (TextView) getActivity().findViewById(R.id.txtDate5);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        TextView explanation = (TextView) getActivity().findViewById(R.id.explanation5);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);
    }
}
