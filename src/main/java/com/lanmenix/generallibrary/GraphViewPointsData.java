/*
 * Shows a graph of stored points for one time period, chosen from a spinner and passed between
 * instances as the "dateChoice" extra. onCreate reads the period and calls dateChoice() to fill
 * values and horlabels from the database. It then either adds a GraphViewPoints view to
 * graphLayout or shows a toast when there are no points. Picking a spinner option starts a new
 * instance with the new period. startTime, set in onCreate, lets prefsRewards() grant the
 * "goal_track" reward when the user leaves through btnBack or the back key after more than ten
 * seconds with points shown.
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
import android.widget.TextView;

import java.util.ArrayList;

public class GraphViewPointsData extends BaseActivity implements View.OnClickListener
{
    /**
     * Period key sent to the database. "month" is used unless an extra overrides it, and the
     * spinner sets "month", "week", "weekall" or "monthall".
     */
    private String dateChoice = "month";
    private ArrayList<Integer> values = null;
    /**
     * values2 and values3 are never assigned here, so both reach GraphViewPoints as null.
     */
    private ArrayList<Integer> values2 = null;
    private ArrayList<Integer> values3 = null;
    /**
     * Dates in milliseconds for the horizontal axis, replaced by dateChoice() each time values is
     * fetched.
     */
    private ArrayList<Long> horlabels = null;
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

        // Start of the viewing time that prefsRewards() compares against.
        startTime = System.currentTimeMillis();

        initAll();
        spinnerCalendar();

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("POINTS GRAPH");

        // Replaces the default period when this instance was started by loadGraph() with the
        // extra.
        if (this.getIntent().getExtras()!=null)
        {
            dateChoice = this.getIntent().getExtras().getString("dateChoice");
        }
               

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int density = displaymetrics.densityDpi;

        GraphViewPoints graphView;
                
        // Must run before the size check below, and before prefsRewards() can read values.size().
        values=dateChoice(dateChoice);

        if (values.size()==0)
        {
            Utilities.showToastText(this, "NO POINTS AVAILABLE FOR SELECTED TIME PERIOD");
        }
        else
        {
        	// Six vertical-axis labels, passed to GraphViewPoints as they are.
        	String []verlabel =  {"AMAZING!", "TERRIFIC!","WOW!","GREAT!","GOOD JOB!", "NONE" };
     
            graphView = new GraphViewPoints(this, values, values2, values3, "", horlabels, numlabels, verlabel, true, density);

            LinearLayout ll = (LinearLayout) findViewById(R.id.graphLayout);
            ll.addView(graphView);
        } 
        
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        // Keeps the base drawer settings and only swaps in the graphview layout, which holds the
        // views looked up in onCreate.
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.graphview);
        return navDrawerActivityConfiguration;
    }
    
    private void spinnerCalendar()
    {
        Spinner s = (Spinner) findViewById(R.id.calendar);
        // When the layout has no calendar spinner, no period can be picked on this screen.
        if (s != null)
        {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_transparent, R.id.spinnertext);
            s = setupSpinner(adapter, s, R.id.calendar, R.array.pointsOptionsArray);

            s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {                                
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id)
                {
                        // The text is matched case-insensitively against four options. Any other
                        // text leaves dateChoice unchanged and loads nothing.
                        final String spinnerStr = arg0.getSelectedItem().toString();
                        
                        if (spinnerStr.equalsIgnoreCase("last month"))
                        {
                            Utilities.showToastText(GraphViewPointsData.this, "MONTH HISTORY BY DAY");
                            dateChoice = "month";
                            loadGraph();
                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("all by week"))
                        {
                            Utilities.showToastText(GraphViewPointsData.this, "ALL HISTORY AVERAGED BY WEEK");
                            dateChoice = "weekall";
                            loadGraph();                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("all by month"))
                        {
                            Utilities.showToastText(GraphViewPointsData.this, "ALL HISTORY AVERAGED BY MONTH");
                            dateChoice = "monthall";
                            loadGraph();                            
                        }
                        else if (spinnerStr.equalsIgnoreCase("last week"))
                        {
                            Utilities.showToastText(GraphViewPointsData.this, "WEEK HISTORY BY DAY");
                            dateChoice = "week";
                            loadGraph();
                        }                        
                }
                
                // Refetches values, then starts a new instance that rebuilds the graph from the
                // "dateChoice" extra. The current instance is not finished.
                private void loadGraph()
                {
                    values = dateChoice(dateChoice);
                    Intent i = new Intent(GraphViewPointsData.this, GraphViewPointsData.class);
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
    public void onClick(View v) 
    {
    	// The base class handles its clicks first; only btnBack is handled here.
    	super.onClick(v);
        int id=v.getId();
        if (id == R.id.btnBack)
        {
            prefsRewards();
            this.finish();
        } 
    }
    /**
     * Grants the reward only when points were shown and more than 10000 ms have passed since
     * onCreate. For example, leaving after 12000 ms commits it, but leaving after exactly 10000 ms
     * does not.
     */
    private void prefsRewards()
    {
        long stopTime = System.currentTimeMillis();
        if (values.size()>0)
        {
            if (stopTime-startTime>10000)
            {   
                Utilities.commitPrefs("rewards","goal_track", this);//reward
            }
        }
    }  
    /**
     * Returns a copy of the fetched points. As a side effect, it replaces horlabels with a copy of
     * the dates for the same period key.
     */
    private ArrayList<Integer> dateChoice(String dateChoice)
    {
    	ArrayList<Integer> values = new ArrayList<Integer>();
                
        values = new ArrayList<Integer>(DataBase.getDataBase().fetchPoints(dateChoice));
        horlabels = new ArrayList<Long>(DataBase.getDataBase().fetchDatesInMillisPoints(dateChoice));
        
        return values;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        // Only the first press of back is handled. Repeated key events and all other keys go to
        // the base class.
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
