/*
 * Pages through six example history entries in a ViewPager, one fragment per page, with six round
 * buttons serving as page indicators and shortcuts. onCreate hides the save and delete bar
 * buttons, registers the page buttons and builds the fragments. It also restores the last page
 * from the "fragmentpositionhistory" preference. Page changes restyle the buttons through
 * setFragmentCallButtons() and store the new position in that preference. A button click moves the
 * pager, which then fires the same page-change path. Button N always maps to page N-1, in both
 * directions.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class HistoryExample extends BaseActivity
{
    /**
     * Serves the six fragments from getFragments() in list order.
     */
    FragmentPageAdapter pageAdapter;
    /**
     * The six button fields are assigned after the pager is set up, and setFragmentCallButtons()
     * needs all six to be non-null before it runs.
     */
    private Button btnFragment1;
    private Button btnFragment2;
    private Button btnFragment3;
    private Button btnFragment4;
    private Button btnFragment5;
    private Button btnFragment6;
    
    private ViewPager pager;

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.page_viewer);
        return navDrawerActivityConfiguration;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            // Runs only on a fresh start; after recreation the fragment manager restores its own
            // fragments.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        }        

        initAll();

        Button btnSave = (Button)findViewById(R.id.btnSaveBar);
        // Hidden on this screen. Both buttons are looked up without a null check, so the layout
        // must contain them.
        btnSave.setVisibility(View.INVISIBLE);
        
        Button btnDelete = (Button)findViewById(R.id.btnDeleteBar);
        btnDelete.setVisibility(View.INVISIBLE);
        
        // Registers each page button with this activity as its click listener, skipping any id
        // that is not in the layout.
        nullCheckAndSetButton(R.id.btnFragment1, this);
        nullCheckAndSetButton(R.id.btnFragment2, this);
        nullCheckAndSetButton(R.id.btnFragment3, this);
        nullCheckAndSetButton(R.id.btnFragment4, this);
        nullCheckAndSetButton(R.id.btnFragment5, this);
        nullCheckAndSetButton(R.id.btnFragment6, this);
        
        List<Fragment> fragments = getFragments();
        pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        pager=(ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // With six pages, a limit of five keeps every page alive on both sides, so switching pages
        // does not recreate a fragment.
        pager.setOffscreenPageLimit(5);
        
        btnFragment1 = (Button) findViewById(R.id.btnFragment1);
        // Default highlight for page 0, before any restore.
        btnFragment1.setBackgroundResource(R.drawable.abtncircle);
        
        btnFragment2 = (Button) findViewById(R.id.btnFragment2);
        btnFragment3 = (Button) findViewById(R.id.btnFragment3);
        btnFragment4 = (Button) findViewById(R.id.btnFragment4);
        btnFragment5 = (Button) findViewById(R.id.btnFragment5);
        btnFragment6 = (Button) findViewById(R.id.btnFragment6);

        // Restores the page stored under "fragmentpositionhistory". A value of 0, or no value, keeps
        // the first page. After a restore, "fragmentpositionhistory" is reset to 0.
        int position = Utilities.getIntPrefs("fragmentpositionhistory", this);
        if (position != 0)
        {
            pager.setCurrentItem(position);
            // The page-change listener is not set yet, so the setCurrentItem() call above does not
            // restyle the buttons; this call does it. For example, a stored 3 opens the fourth
            // page and highlights btnFragment4.
            setFragmentCallButtons(position);
            Utilities.commitPrefs("fragmentpositionhistory", 0, this);
        }
                
        // Highlight the matching page button and remember the page when it changes.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int position)
            {
                setFragmentCallButtons(position);
                
                // Storing each position means the screen reopens on the last page viewed. Page 0
                // is stored as 0, which the restore step treats as no saved page.
                Utilities.commitPrefs("fragmentpositionhistory", position, HistoryExample.this);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {   
            }

            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }
        });
    }

    /**
     * The order here sets the page order: index 0 is HistoryFragment1 with historyfragment1, up to
     * index 5 with HistoryFragment6. Each fragment receives its layout id through newInstance().
     */
    private List<Fragment> getFragments()
    {
        List<Fragment> fList = new ArrayList<Fragment>();
        
        fList.add(HistoryFragment1.newInstance(R.layout.historyfragment1));
        fList.add(HistoryFragment2.newInstance(R.layout.historyfragment2));
        fList.add(HistoryFragment3.newInstance(R.layout.historyfragment3));
        fList.add(HistoryFragment4.newInstance(R.layout.historyfragment4));
        fList.add(HistoryFragment5.newInstance(R.layout.historyfragment5));
        fList.add(HistoryFragment6.newInstance(R.layout.historyfragment6));

        return fList;
    }
    /**
     * Gives the button for the current page the abtncircle background and the other five
     * abtncirclepress. Positions outside 0 to 5 change nothing.
     */
    private void setFragmentCallButtons(int position)
    {
        switch (position)
        {
        case 0:
            btnFragment1.setBackgroundResource(R.drawable.abtncircle);
            btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
       break;
        case 1:
            btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment2.setBackgroundResource(R.drawable.abtncircle);
            btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
        break;
        case 2:
            btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment3.setBackgroundResource(R.drawable.abtncircle);
            btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
        break;
        case 3:        
            btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment4.setBackgroundResource(R.drawable.abtncircle);
            btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
        break;
        case 4:
            btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment5.setBackgroundResource(R.drawable.abtncircle);
            btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
        break;
        case 5:        
            btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
            btnFragment6.setBackgroundResource(R.drawable.abtncircle);
        break;
        default:
        break;
        }
    }
  
    @Override
    public void onClick(View v)
    {
        // The base class handles its own clicks first. The page buttons then jump with smooth
        // scrolling, and the page-change listener restyles the buttons and saves the position.
        super.onClick(v);
        int id=v.getId();
        if (id == R.id.btnFragment1)
        {
                pager.setCurrentItem(0,true);// move to specific page
        }
        else if (id == R.id.btnFragment2)
        {
                pager.setCurrentItem(1,true);// move to specific page
        }
        else if (id == R.id.btnFragment3)
        {
                pager.setCurrentItem(2,true);// move to specific page
        }
        else if (id == R.id.btnFragment4)
        {
                pager.setCurrentItem(3,true);// move to specific page
        }
        else if (id == R.id.btnFragment5)
        {
                pager.setCurrentItem(4,true);// move to specific page
        }
        else if (id == R.id.btnFragment6)
        {
                pager.setCurrentItem(5,true);// move to specific page
        }
    }
    @Override
    String getWebAddress()
    {
        return "http://www.sample-publisher.example/articles_all.htm";
    }
}
