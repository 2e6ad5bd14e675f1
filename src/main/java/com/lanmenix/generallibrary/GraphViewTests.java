/*
 * Graphs three score scales over one time period, filtered by the "graphEventType" and
 * "graphSport" preferences. onCreate reads the "dateChoice" extra and fetches one score list per
 * scale name through getValuesForScales(), taking the names from string resources. It then adds a
 * GraphView to graphLayout, or shows a toast when the first scale has no scores. The calendar
 * spinner starts a new instance with a new period key. startTime and prefsRewards() grant the
 * "goal_track" reward when the user leaves through back or btnEval after more than ten seconds
 * with data shown.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

public class GraphViewTests extends BaseActivity implements View.OnClickListener
{
	/**
	 * Period key for the database queries; it defaults to "month" unless the extra overrides it.
	 */
	private String dateChoice = "month";
    /**
     * Scores for scale 1, 2 and 3, one list each, filled together by getValuesForScales().
     */
    private ArrayList<Integer> values;
    private ArrayList<Integer> values2;
    private ArrayList<Integer> values3;
    private ArrayList<Long> horlabels;
    private int numlabels = 0;
    private long startTime = 0;
    

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        }
        // Start of the viewing time measured by prefsRewards().
        startTime = System.currentTimeMillis();
        
        initAll();
        spinnerCalendar();
        
        if (this.getIntent().getExtras()!=null)
        {
            dateChoice = this.getIntent().getExtras().getString("dateChoice");
        }
          
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int density = displaymetrics.densityDpi;                
              
        // Must run before the empty check, since values is read straight after.
        getValuesForScales();

        // Only the first scale decides whether anything is drawn; values2 and values3 are not
        // checked.
        if (values.size()==0)
        {
            // The toast wording depends on sportpsych(): it speaks of entries when that returns
            // true and of tests otherwise.
            boolean sportpsych=sportpsych();
            if (sportpsych)
            {   
                Utilities.showToastText(this, "NO COMPLETED ENTRIES AVAILABLE FOR SELECTED TIME PERIOD");
            }
            else
            {   
                Utilities.showToastText(this, "NO COMPLETED TESTS AVAILABLE FOR SELECTED TIME PERIOD");
            }
        }
        else
        {
            // Vertical labels and the graph title come from resources, so they can differ per
            // build without code changes.
            String[] verlabel = getResources().getStringArray(R.array.graph_labels);
            GraphView graphView = new GraphView(this, values, values2, values3, 
            		getResources().getString(R.string.graph_title), 
            		horlabels, numlabels, verlabel, true, density);     

            LinearLayout ll = (LinearLayout) findViewById(R.id.graphLayout);
            ll.addView(graphView);
        }
    }
    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.graphview);
        return navDrawerActivityConfiguration;
    }
    /**
     * Makes three calls to dateChoice(), and each call also replaces horlabels. The date query
     * does not take the scale name, so all three calls give the same dates for the same period and
     * preferences.
     */
    private void getValuesForScales()
    {
        values = dateChoice(dateChoice, getResources().getString(R.string.graph_scalename1));
        values2 = dateChoice(dateChoice, getResources().getString(R.string.graph_scalename2));
        values3 = dateChoice(dateChoice, getResources().getString(R.string.graph_scalename3));
    }

    @Override
    public void onClick(View v)
    {
    	super.onClick(v);
        int id=v.getId();
        // Runs the reward check first, then opens the Compare screen by class name in the package
        // named by Constants.PACKAGE. This activity stays open.
        if (id == R.id.btnEval)
        {
                prefsRewards();
                Intent intent = new Intent();
        		intent.setClassName(getResources().getString(Constants.PACKAGE), "com.lanmenix.sportpsych.Compare");
        		startActivity(intent);
        }
    }
    /**
     * Uses the same rule as the points graph: data shown and more than 10000 ms since onCreate.
     * For example, 15000 ms with scores present commits the reward, while 9000 ms does not.
     */
    private void prefsRewards()
    {
        long stopTime = System.currentTimeMillis();
        if (values.size()>0)
        {
            if (stopTime-startTime>10000)
            {   
                Utilities.commitPrefs("rewards", "goal_track", this);//reward
            }
        }
    }
    /**
     * Reads event type and sport from preferences on each call, so a changed preference affects
     * the next fetch. Returns a copy of the scores and sets horlabels to a copy of the dates.
     */
    private ArrayList<Integer> dateChoice(String dateChoice, String scaleName)
    {
    	ArrayList<Integer> values = new ArrayList<Integer>();
        
        String eventType = Utilities.getPrefs("graphEventType", this);
        String sport = Utilities.getPrefs("graphSport", this);
     
        values = new ArrayList<Integer>(DataBase.getDataBase().fetchScores(scaleName, eventType, sport, dateChoice));
        horlabels = new ArrayList<Long>(DataBase.getDataBase().fetchDatesInMillis(eventType, sport, dateChoice));
        
        return values;
    }
    private void spinnerCalendar()
    {
        Spinner s = (Spinner) findViewById(R.id.calendar);
        if (s != null)
        {

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_transparent, R.id.spinnertext);
            s = setupSpinner(adapter, s, R.id.calendar, R.array.pointsOptionsArray);

            s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {                                
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id)
                {
                        // Each of the four known option texts sets the period key and reloads. Any
                        // other text does nothing.
                        final String spinnerStr = arg0.getSelectedItem().toString();
                        
                        if (spinnerStr.equalsIgnoreCase("last month"))
                        {
                            Utilities.showToastText(GraphViewTests.this, "MONTH HISTORY BY DAY");
                            dateChoice = "month";
                            loadGraph();
                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("all by week"))
                        {
                            Utilities.showToastText(GraphViewTests.this, "ALL HISTORY AVERAGED BY WEEK");
                            dateChoice = "weekall";
                            loadGraph();                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("all by month"))
                        {
                            Utilities.showToastText(GraphViewTests.this, "ALL HISTORY AVERAGED BY MONTH");
                            dateChoice = "monthall";
                            loadGraph();                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("last week"))
                        {
                            Utilities.showToastText(GraphViewTests.this, "WEEK HISTORY BY DAY");
                            dateChoice = "week";
                            loadGraph();
                        }
                }
                
                // Refetches all three scales, then starts a new instance whose onCreate reads the
                // new "dateChoice" extra.
                private void loadGraph()
                {
                    getValuesForScales();
                    Intent i = new Intent(GraphViewTests.this, GraphViewTests.class);
                    i.putExtra("dateChoice",dateChoice);
                    startActivity(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0)
                {
                }

             });
        }  
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        // Only the first back press is handled; repeats and other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            prefsRewards();
            finish();
            handled = true;
        }
        else        
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    @Override
    String getWebAddress()
    {
        return "http://www.sample-publisher.example/articles_all.htm";
    }
}
