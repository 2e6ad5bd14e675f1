/*
 * Displays one fixed history example, the entry at index 2. newInstance puts a layout resource id
 * into the arguments Bundle, and onCreateView inflates it. init, a BaseFragment override, calls
 * setScreen, which passes index 2 to setHistoryVariables to copy that element of each history
 * string array into the text views whose ids end in 3. The lookups search the activity, not the
 * inflated view, so the layout must already be attached there before init runs.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment3 extends BaseFragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores the layout id and onCreateView reads it; both sides must
     * use this same string.
     */
    public final static String LAYOUT = "LAYOUT";

    /**
     * Keeping the layout id in the arguments rather than a field means it is restored when the
     * framework rebuilds the fragment through the empty constructor.
     */
    public final static HistoryFragment3 newInstance(int layout) {
        HistoryFragment3 f = new HistoryFragment3();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HistoryFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without newInstance, getArguments returns null, and a missing key makes getInt return 0,
        // so only factory-built instances have a layout to inflate.
        int layout = getArguments().getInt(LAYOUT);
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, which
        // adds it to the container.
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
        // Index 2 is the third entry of each zero-based array, so every history array needs at
        // least three elements, or ArrayIndexOutOfBoundsException is thrown.
        int exampleNum = 2;
        setHistoryVariables(exampleNum);
    }

    @Override
    void setOnClickListeners() {

    }

    protected void setHistoryVariables(int exampleNum) {
        Resources res = getActivity().getResources();
        TextView title = (TextView) getActivity().findViewById(R.id.eventTitle3);
        // Each getStringArray call uses the same index, so all fifteen fields shown come from one
        // example. A view id absent from the activity yields null, and setText throws.
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
        TextView txtEvent = (TextView) getActivity().findViewById(R.id.txtEvent3);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        TextView txtThoughts = (TextView) getActivity().findViewById(R.id.txtThoughts3);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
        TextView txtEmotions = (TextView) getActivity().findViewById(R.id.txtEmotions3);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
        TextView yourIntensity = (TextView) getActivity().findViewById(R.id.yourintensity3);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);
        TextView yourChallengeIntensity = (TextView) getActivity().findViewById(R.id.yourchallengeintensity3);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        TextView yourEmotionIntensity = (TextView) getActivity().findViewById(R.id.youremotionintensity3);
        // suds goes to the emotion-intensity view and suds2 to the positives-intensity view; the
        // link is set by this code, not by the names.
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
        TextView yourPositivesIntensity = (TextView) getActivity().findViewById(R.id.yourpositivesintensity3);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        TextView txtChallenge = (TextView) getActivity().findViewById(R.id.txtChallenge3);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        TextView txtPositives = (TextView) getActivity().findViewById(R.id.txtPositives3);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);
        TextView txtBeliefs1 = (TextView) getActivity().findViewById(R.id.txtBelief13);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);
        TextView txtBeliefs2 = (TextView) getActivity().findViewById(R.id.txtBelief23);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);
        TextView txtBeliefs3 = (TextView) getActivity().findViewById(R.id.txtBelief33);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
        TextView txtDate = (TextView) getActivity().findViewById(R.id.txtDate3);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        TextView explanation = (TextView) getActivity().findViewById(R.id.explanation3);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);
    }
}
