/*
 * Hosts the design settings pages in a ViewPager, with a row of round buttons that act as page
 * indicators and shortcuts. The intent extras colorSelect and themeSelect, read by getExtras
 * before the setup, decide how many pages getFragments builds and which buttons show. That gives
 * four pages when themeSelect is set, five otherwise, and six when colorSelect is also set.
 * onPageSelected highlights the matching button and saves the page index under
 * fragmentpositiondesign; onCreate restores that index once and resets it to 0, so the same page
 * reopens when the activity is next created.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class DesignCustomize extends BaseActivity {
    private ViewPager pager;
    FragmentPageAdapter pageAdapter;
    private Button btnFragment1;
    private Button btnFragment2;
    private Button btnFragment3;
    private Button btnFragment4;
    private Button btnFragment5;
    private Button btnFragment6;
    /**
     * Both flags default to false and keep that value when the intent has no extras.
     */
    protected boolean colorSelect = false;
    protected boolean themeSelect = false;

    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            colorSelect = extras.getBoolean("colorSelect");
            themeSelect = extras.getBoolean("themeSelect");
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super
                .getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.page_viewer);
        return navDrawerActivityConfiguration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The placeholder fragment is added only on first creation; after a recreation the
        // fragment manager restores its own fragments, and adding it again would stack a second
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        // getExtras must come before the button setup and getFragments below, because both branch
        // on the two flags.
        getExtras();

        initAll();

        //don't show save or delete buttons on this activity
        Button btnSaveBar = (Button) findViewById(R.id.btnSaveBar);
        btnSaveBar.setVisibility(View.INVISIBLE);

        Button btnDeleteBar = (Button) findViewById(R.id.btnDeleteBar);
        btnDeleteBar.setVisibility(View.INVISIBLE);

        // Buttons 5 and 6 are passed to nullCheckAndSetButton only under the same conditions that
        // getFragments uses to add pages 5 and 6.
        nullCheckAndSetButton(R.id.btnFragment1, this);
        nullCheckAndSetButton(R.id.btnFragment2, this);
        nullCheckAndSetButton(R.id.btnFragment3, this);
        nullCheckAndSetButton(R.id.btnFragment4, this);
        if (!themeSelect){
            nullCheckAndSetButton(R.id.btnFragment5, this);
            if(colorSelect) {
                nullCheckAndSetButton(R.id.btnFragment6, this);
            }
        }

        List<Fragment> fragments = getFragments();
        pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        pager = (ViewPager)findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so with at
        // most six pages none is destroyed while swiping.
        pager.setOffscreenPageLimit(5);

        btnFragment1 = (Button) findViewById(R.id.btnFragment1);
        // Button 1 starts highlighted because the pager opens on page 0; setFragmentCallButtons
        // changes this if a saved page is restored.
        btnFragment1.setBackgroundResource(R.drawable.abtncircle);

        btnFragment2 = (Button) findViewById(R.id.btnFragment2);

        btnFragment3 = (Button) findViewById(R.id.btnFragment3);

        btnFragment4 = (Button) findViewById(R.id.btnFragment4);
        btnFragment4.setVisibility(View.VISIBLE);

        btnFragment5 = (Button) findViewById(R.id.btnFragment5);
        btnFragment5.setVisibility(View.VISIBLE);

        btnFragment6 = (Button) findViewById(R.id.btnFragment6);
        // Button 6 is hidden unless colorSelect is set, and button 5 is hidden when themeSelect is
        // set. colorSelect is applied last, so when it is set it shows both buttons 5 and 6.
        btnFragment6.setVisibility(View.GONE);
        if (themeSelect){
            btnFragment5.setVisibility(View.GONE);
        }

        if (colorSelect) {
            btnFragment5.setVisibility(View.VISIBLE);
            btnFragment6.setVisibility(View.VISIBLE);
        }

        int position = Utilities.getIntPrefs("fragmentpositiondesign", this);
        // A stored 0 matches the default first page, so only other values need restoring;
        // resetting the key to 0 makes the restore happen once.
        if (position != 0){
            pager.setCurrentItem(position);
            // setCurrentItem runs before the page change listener is attached, so the buttons are
            // updated here directly rather than through onPageSelected.
            setFragmentCallButtons(pager.getCurrentItem());
            Utilities.commitPrefs("fragmentpositiondesign", 0, this);
        }

        //returns to this fragment when returning from example view
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setFragmentCallButtons(position);
                // Saving on every change, not on exit, keeps the stored index current whenever
                // this activity is left.
                Utilities.commitPrefs("fragmentpositiondesign", position, DesignCustomize.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    /**
     * Pages are added in button order, so page index n matches button n+1. Pages 5 and 6 are given
     * themeSelect false because they are only added when it is false.
     */
    private List<Fragment> getFragments(){
        List<Fragment> fList = new ArrayList<Fragment>();
        fList.add(DesignFragment1.newInstance(R.layout.designfragment1, colorSelect, themeSelect));

        fList.add(DesignFragment2.newInstance(R.layout.designfragment2, colorSelect, themeSelect));

        fList.add(DesignFragment3.newInstance(R.layout.designfragment3, colorSelect, themeSelect));

        fList.add(DesignFragment4.newInstance(R.layout.designfragment4, colorSelect, themeSelect));

        if (!themeSelect){
            fList.add(DesignFragment5.newInstance(R.layout.designfragment5, colorSelect, false));
            if(colorSelect) {
                fList.add(DesignFragment6.newInstance(R.layout.designfragment6, colorSelect, false));
            }
        }


        return fList;
    }

    /**
     * Gives the button for position the abtncircle background and the others abtncirclepress; for
     * example, position 2 highlights button 3. Buttons 5 and 6 are updated under the same flag
     * conditions as in getFragments, and a position outside 0 to 5 matches no case and leaves the
     * backgrounds unchanged.
     */
    private void setFragmentCallButtons(int position) {
        switch (position) {
            case 0://first fragment background
                btnFragment1.setBackgroundResource(R.drawable.abtncircle);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if (!themeSelect){
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect) {
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
                    }
                }

                break;
            case 1://second fragment background
                btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncircle);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if (!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect) {
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
                    }
                }
                break;
            case 2://third fragment background
                btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncircle);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if (!themeSelect){
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if(colorSelect) {
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
                    }
                }
                break;
            case 3:
                btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncircle);
                if (!themeSelect){
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if(colorSelect) {
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
                    }
                }
                break;
            case 4:
                btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if (!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncircle);
                    if (colorSelect){
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
                    }
                }
                break;
            case 5:
                btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if (!themeSelect){
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if(colorSelect) {
                        btnFragment6.setBackgroundResource(R.drawable.abtncircle);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Each fragment button id then maps to its page,
        // from btnFragment1 to page 0 up to btnFragment6 to page 5, with smooth scrolling.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnFragment1) {
            pager.setCurrentItem(0, true);
        } else if (id == R.id.btnFragment2) {
            pager.setCurrentItem(1, true);
        } else if (id == R.id.btnFragment3) {
            pager.setCurrentItem(2, true);
        } else if (id == R.id.btnFragment4) {
            pager.setCurrentItem(3, true);
        } else if (id == R.id.btnFragment5) {
            pager.setCurrentItem(4, true);
        } else if (id == R.id.btnFragment6) {
            pager.setCurrentItem(5, true);
        }
    }

    @Override
    String getWebAddress(){
        return "http://www.wellbeing-articles.example/articles_all.htm";
    }


}
