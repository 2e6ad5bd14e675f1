/*
 * Displays one fixed history example, the entry at index 5. The layout resource id from
 * newInstance is kept in the arguments Bundle and inflated by onCreateView. init, a BaseFragment
 * override, calls setScreen, which sets index 5 for setHistoryVariables, and that method copies
 * element 5 of each history string array into the text views whose ids end in 6. All lookups go
 * through the activity, so the inflated layout must already be attached to its hierarchy.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment6 extends BaseFragment implements View.OnClickListener {
    /**
     * Key that newInstance uses to store the layout id and onCreateView uses to read it.
     */
    public final static String LAYOUT = "LAYOUT";

    /**
     * Arguments carry the layout id so that it survives the framework re-creating the fragment
     * with the empty constructor.
     */
    public final static HistoryFragment6 newInstance(int layout) {
        HistoryFragment6 f = new HistoryFragment6();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HistoryFragment6() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments set, getArguments is null, and with the key absent getInt returns 0,
        // so the fragment must be built by newInstance to inflate a layout.
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false; the fragment manager inserts the returned view into the container
        // itself.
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
        // Index 5 is the sixth entry of each zero-based array; any history array shorter than six
        // elements makes indexing throw ArrayIndexOutOfBoundsException.
        int exampleNum = 5;
        setHistoryVariables(exampleNum);
    }

    @Override
    void setOnClickListeners() {

    }

    protected void setHistoryVariables(int exampleNum) {
        Resources res = getActivity().getResources();
        TextView title = (TextView) getActivity().findViewById(R.id.eventTitle6);
        // Reading index 5 from all fifteen arrays keeps the whole screen on one example. A view id
        // missing from the activity returns null, and setText then throws.
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
        TextView txtEvent = (TextView) getActivity().findViewById(R.id.txtEvent6);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        TextView txtThoughts = (TextView) getActivity().findViewById(R.id.txtThoughts6);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
        TextView txtEmotions = (TextView) getActivity().findViewById(R.id.txtEmotions6);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
        TextView yourIntensity = (TextView) getActivity().findViewById(R.id.yourintensity6);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);
        TextView yourChallengeIntensity = (TextView) getActivity().findViewById(R.id.yourchallengeintensity6);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        TextView yourEmotionIntensity = (TextView) getActivity().findViewById(R.id.youremotionintensity6);
        // suds goes to the emotion-intensity view and suds2 to the positives-intensity view; this
        // list, not the names, sets the pairing.
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
        TextView yourPositivesIntensity = (TextView) getActivity().findViewById(R.id.yourpositivesintensity6);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        TextView txtChallenge = (TextView) getActivity().findViewById(R.id.txtChallenge6);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        TextView txtPositives = (TextView) getActivity().findViewById(R.id.txtPositives6);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);
        TextView txtBeliefs1 = (TextView) getActivity().findViewById(R.id.txtBelief16);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);
        TextView txtBeliefs2 = (TextView) getActivity().findViewById(R.id.txtBelief26);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);
        TextView txtBeliefs3 = (TextView) getActivity().findViewById(R.id.txtBelief36);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
        TextView txtDate = (TextView) getActivity().findViewById(R.id.txtDate6);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        TextView explanation = (TextView) getActivity().findViewById(R.id.explanation6);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);
    }
}
