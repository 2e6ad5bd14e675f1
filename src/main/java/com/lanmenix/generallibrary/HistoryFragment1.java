/*
 * Shows the first worked history example. newInstance() stores a layout id in the arguments, and
 * onCreateView() inflates that layout. init() runs setScreen(), which fills text views from
 * resource string arrays at index 0 through setHistoryVariables(). That method takes the index as
 * a parameter, so the same filling works for any entry index.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment1 extends BaseFragment implements View.OnClickListener
{
    /**
     * Argument key under which newInstance() stores the layout resource id and onCreateView()
     * reads it back.
     */
    public static final String LAYOUT = "LAYOUT";
    public static final HistoryFragment1 newInstance(int layout)
    {
        HistoryFragment1 f = new HistoryFragment1();
        // Bundle(1) is sized for the single layout entry it holds.
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, layout);
        f.setArguments(bundle);
        return f;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //set layout programmatically
        int layout = getArguments().getInt(LAYOUT);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false);
    } 
   
    @Override
    public void onClick(View v) 
    {
        int id=v.getId();
        switch (id)
        {   
        }
    }
    
    @Override
    protected void init()
    {         
        setScreen();            
    }

    @Override
    protected void setScreen()
    {
        // Index into every history array. 0 selects the first entry, so each array needs at least
        // one item.
        int exampleNum = 0;
        
        setHistoryVariables( exampleNum);
    }

    /**
     * Looks the views up through getActivity() rather than the fragment's own view. The fragment
     * must therefore be attached, and each id must be present in the activity's current view
     * hierarchy, or the setText calls have no view to act on.
     */
    protected void setHistoryVariables( int exampleNum)
    {
        // Entry exampleNum of each array goes into its matching view; for example,
        // title_history_array[0] fills eventTitle.
        Resources res = getActivity().getResources();
        
        TextView title = (TextView) getActivity().findViewById(R.id.eventTitle);        
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
                
        TextView txtEvent = (TextView) getActivity().findViewById(R.id.txtEvent);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        
        TextView txtThoughts = (TextView) getActivity().findViewById(R.id.txtThoughts);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
       
        TextView txtEmotions = (TextView) getActivity().findViewById(R.id.txtEmotions);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
             
        // The four intensity views take their text from the belief, rational belief, suds and
        // suds2 arrays, in that order.
        TextView yourintensity = (TextView) getActivity().findViewById(R.id.yourintensity);
        yourintensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);                     
        
        TextView yourchallengeintensity = (TextView) getActivity().findViewById(R.id.yourchallengeintensity);
        yourchallengeintensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        
        TextView youremotionintensity = (TextView) getActivity().findViewById(R.id.youremotionintensity);
        youremotionintensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
                
        TextView yourpositivesintensity = (TextView) getActivity().findViewById(R.id.yourpositivesintensity);
        yourpositivesintensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        
        TextView txtChallenge = (TextView) getActivity().findViewById(R.id.txtChallenge);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        
        TextView txtPositives = (TextView) getActivity().findViewById(R.id.txtPositives);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);     
        
        TextView txtBeliefs1 = (TextView) getActivity().findViewById(R.id.txtBelief1);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);   
        
        TextView txtBeliefs2= (TextView) getActivity().findViewById(R.id.txtBelief2);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);   
        
        TextView txtBeliefs3= (TextView) getActivity().findViewById(R.id.txtBelief3);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
       
        TextView txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        
        TextView explanation = (TextView) getActivity().findViewById(R.id.explanation);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);
    }
    
    @Override
    void setOnClickListeners()
    {
    }
}
