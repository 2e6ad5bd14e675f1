/*
 * Hosts a swipeable diary form: a ViewPager shows three pages in the worry, happiness and stress
 * modes and six in the full diary, with one round button per page that jumps to it and marks the
 * current one. Field values are read straight from the page views, while the draft and the last
 * saved entry sit in shared preferences under paired keys, the DiaryForm-suffixed ones and the
 * bare ones. Leaving through the back key, the back button or the drawer calls hasAnythingChanged
 * to choose between a save prompt and discarding. Saving runs saveAndValidate, then the
 * partial-save dialog or stepsToSave, which writes through saveToDatabase and clears both key
 * sets.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mode checks worrybox(), happiness() and stress() pick the layout; when none of them is true
 * the full six-page diary is used, and every mode-dependent branch below repeats that same test.
 */
public class DiarySwipe extends BaseActivity {
	
	static final int GO_AHEAD = 1;
	static final int DONT_GO = 2;
	
	/**
	 * Page buttons, looked up in onCreate after their click listeners are set;
	 * setFragmentCallButtons needs them assigned, and it touches the last three only in the full
	 * diary, where they are visible.
	 */
	private Button btnFragment1;
	private Button btnFragment2;
	private Button btnFragment3;
	private Button btnFragment4;
	private Button btnFragment5;
	private Button btnFragment6;
	
	/**
	 * Adapter over the list from getFragments; its item ids also form the fragment tag looked up
	 * in onPageSelected.
	 */
	FragmentPageAdapter pageAdapter;
	ViewPager pager;
	
	boolean goAhead = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		//On a fresh start, put an empty fragment into the content frame.
		if (savedInstanceState == null) {
			// Skipping this on recreation leaves the fragment restored by the fragment manager in
			// place instead of putting a new one over it.
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
		initAll();
		
		//This will check the buttons and set the listeners if they are not null.
		nullCheckAndSetButton(R.id.btnFragment1, this);
        nullCheckAndSetButton(R.id.btnFragment2, this);
        nullCheckAndSetButton(R.id.btnFragment3, this);
        nullCheckAndSetButton(R.id.btnFragment4, this);
        nullCheckAndSetButton(R.id.btnFragment5, this);
        nullCheckAndSetButton(R.id.btnFragment6, this);
		
		// The list length, three or six, has to match the visible buttons, since button n calls
		// setCurrentItem(n-1).
		List<Fragment> fragments = getFragments();
			
		pageAdapter = new FragmentPageAdapter(
			getSupportFragmentManager(), fragments);
		
		pager = (ViewPager)findViewById(R.id.viewpager);
		// With the offscreen limit at or above the page count, every page stays created, so the
		// findViewById calls in saveAndValidate, hasAnythingChanged and saveToDatabase can reach
		// fields on pages that are not on screen.
		pager.setAdapter(pageAdapter);
		
		//The worry, happiness and stress diaries have three pages, the full diary has six.
		if (worrybox()||happiness()||stress()) pager.setOffscreenPageLimit(3);
		else pager.setOffscreenPageLimit(6);
		
		btnFragment1 = (Button) findViewById(R.id.btnFragment1);
		// Page 0 starts with abtncircle, the background setFragmentCallButtons gives the current
		// page; the other buttons keep their layout background until the first page change.
		btnFragment1.setBackgroundResource(R.drawable.abtncircle);
		btnFragment2 = (Button) findViewById(R.id.btnFragment2);
		btnFragment3 = (Button) findViewById(R.id.btnFragment3);
		btnFragment4 = (Button) findViewById(R.id.btnFragment4);
		btnFragment5 = (Button) findViewById(R.id.btnFragment5);
		btnFragment6 = (Button) findViewById(R.id.btnFragment6);
		
		//The last three buttons are only shown for the full diary.
		btnFragment4.setVisibility(View.GONE);
		btnFragment5.setVisibility(View.GONE);
		btnFragment6.setVisibility(View.GONE);
		// Hiding first and showing only when no mode flag is set makes the three extra buttons
		// appear exactly when getFragments adds pages 4 to 6.
		if (!worrybox()&&!happiness()&&!stress()){
			btnFragment4.setVisibility(View.VISIBLE);
			btnFragment5.setVisibility(View.VISIBLE);
			btnFragment6.setVisibility(View.VISIBLE);
		}
		
		//this is to tell what fragment to come back to when you change orientation.
		//we reset fragmentposition when the person saves from a different fragment.
		int position = Utilities.getIntPrefs("fragmentposition", this);
		// A stored position of 0 means there is nothing to restore. Example: the user is on page 4
		// and rotates; onCreate reads 4, moves the pager there, highlights button 5 and writes 0
		// back, so a later fresh start opens at page 0.
		if (position != 0){
			pager.setCurrentItem(position);
			setFragmentCallButtons(position);
			// The listener is attached only after this jump, so the restore does not fire
			// onPageSelected and the stored value stays 0 until the next page change.
			Utilities.commitPrefs("fragmentposition", 0, this);
		} 
		
		//This is the way the button stays selected when you change between fragments.
		//It also keeps track of what fragment you are in so the rotate can keep you on the same fragment.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            	setFragmentCallButtons(position);
            	// Every selection, including taps on the page buttons, rewrites the stored
            	// position that onCreate reads back after recreation.
            	Utilities.commitPrefs("fragmentposition", position, DiarySwipe.this);
            	//the third worry page sets up its screen when it is shown.
            	if (worrybox()){
            		// Page 2 is DiaryFragment3 in getFragments, which the cast relies on; the
            		// lookup depends on the adapter having tagged the fragment in the form
            		// android:switcher:<pager id>:<item id>.
            		if (position == 2){
            			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
            					"android:switcher:" + pager.getId() + ":"+ pageAdapter.getItemId(position));
            			((DiaryFragment3) fragment).setScreen();
            		}
            	}
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
		});
	}
	
	/**
	 * List order is page order: indexes 0 to 2 are shared by every mode, 3 to 5 exist only in the
	 * full diary. Each fragment receives its layout id through newInstance.
	 */
	private List<Fragment> getFragments() { 
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(DiaryFragment1.newInstance(R.layout.diaryfragment1));
        fragmentList.add(DiaryFragment2.newInstance(R.layout.diaryfragment2));
        fragmentList.add(DiaryFragment3.newInstance(R.layout.diaryfragment3));
        if (!worrybox()&&!happiness()&&!stress()){
        	fragmentList.add(DiaryFragment4.newInstance(R.layout.diaryfragment4));
        	fragmentList.add(DiaryFragment5.newInstance(R.layout.diaryfragment5));
        	fragmentList.add(DiaryFragment6.newInstance(R.layout.diaryfragment6));
        }
        return fragmentList; 
	} 
	
	/**
	 * Gives the button for position the abtncircle background and every other button
	 * abtncirclepress; buttons 4 to 6 are left alone outside the full diary because they are
	 * hidden there. Positions outside 0 to 5 change nothing. Example: position 2 in the full diary
	 * sets button 3 to abtncircle and buttons 1, 2, 4, 5 and 6 to abtncirclepress.
	 */
	private void setFragmentCallButtons(int position){
		switch (position){
    	case 0:
    		btnFragment1.setBackgroundResource(R.drawable.abtncircle);
    		btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
    		}
    		break;
    	case 1:
    		btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment2.setBackgroundResource(R.drawable.abtncircle);
    		btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
    		}
    		break;
    	case 2:
    		btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment3.setBackgroundResource(R.drawable.abtncircle);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
    		}
    		break;
    	case 3:
    		btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncircle);
    			btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
    		}
    		break;
    	case 4:
    		btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment5.setBackgroundResource(R.drawable.abtncircle);
    			btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);	
    		}
    		break;
    	case 5:
    		btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
    		btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
    		if (!worrybox()&&!happiness()&&!stress()) {
    			btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
    			btnFragment6.setBackgroundResource(R.drawable.abtncircle);
    		}
    		break;
    	}
	}
    
    @Override
    public void onClick(View v) {
    	// Ids are tested in a chain of separate ifs; a view has one id, so at most one branch
    	// acts.
    	int id = v.getId();
    	if (id == R.id.btnSaveBar) saveAndValidate();
    	if (id == R.id.btnDelete) openDeleteDialog();
    	if (id == R.id.btnDeleteBar) openDeleteDialog();
    	if (id == R.id.btnWeb){
    		// Hands the article address to whatever app handles ACTION_VIEW.
    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.diaryapp.example/articles_all.htm"));
    		startActivity(intentWebLaunch);
    	}
    	// Same three-way choice as the back key in onKeyDown: a stored entry id with changes asks
    	// through openSaveDialog, a stored id without changes discards the draft and opens
    	// HistoryList, and an id of 0 just finishes.
    	if (id == R.id.btnBack){
    		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
    		if (entryId != 0 && hasAnythingChanged()){
    			openSaveDialog(HistoryList.class);
    		}else if (entryId != 0){	
    			resetDiaryFormPrefs();
    			resetHistoryPrefs();
    			// donotsaveinstance is committed as true on every path in this class that clears
    			// both key sets.
    			Utilities.commitPrefs("donotsaveinstance", true, this);
    			Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);
    		}else finish();
    	}
    	if (id == R.id.btnHomeBar){
    		// Opens the navigation drawer held in mDrawerLayout, showing mDrawerList.
    		mDrawerLayout.openDrawer(mDrawerList);
    	}
    	// Buttons map to zero-based pages with smooth scrolling; the resulting onPageSelected
    	// updates the highlight and the stored position.
    	if (id == R.id.btnFragment1) pager.setCurrentItem(0, true);
    	if (id == R.id.btnFragment2) pager.setCurrentItem(1, true);
    	if (id == R.id.btnFragment3) pager.setCurrentItem(2, true);
    	if (id == R.id.btnFragment4) pager.setCurrentItem(3, true);
    	if (id == R.id.btnFragment5) pager.setCurrentItem(4, true);
    	if (id == R.id.btnFragment6) pager.setCurrentItem(5, true);
    }
	
    /**
     * Lets other code move the pager; pager must already have been set up by onCreate.
     */
    public void setCurrentItem (int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }
	
	/**
	 * Reads the fields the current mode needs, treating a missing view or empty text as absent,
	 * then either opens the partial-save dialog or saves and opens HistoryList. It returns true
	 * whatever the outcome.
	 */
	private boolean saveAndValidate(){
    	
    	String title, situation, thoughts, challenge;
		
		EditText editText = (EditText) findViewById(R.id.title);
		// Title and event are read without the focusable test used for the other fields; an absent
		// view gives null, which the checks below treat like empty text.
		if (editText != null) title = editText.getText().toString(); else title = null;
		
		editText = (EditText) findViewById(R.id.event);
		if (editText != null) situation = editText.getText().toString(); else situation = null;
		
    	if (worrybox()){
    		String listSteps = null, worryCoping = null;
    		editText = (EditText) findViewById(R.id.listSteps);
    		// hasFocusable() must also hold, so a view that exists but has no focusable part
    		// counts as missing.
    		if (editText != null && editText.hasFocusable()){
    			listSteps = editText.getText().toString();
    		}
    		editText = (EditText) findViewById(R.id.worryCopingEditBox);
    		if (editText != null && editText.hasFocusable()){
    			worryCoping = editText.getText().toString();
    		}
        	//if title or situation is missing, or both list steps and coping are missing
        	if (   title == null || title.equalsIgnoreCase("")    		
        			|| situation == null || situation.equalsIgnoreCase("")
        			|| ( (listSteps == null || listSteps.equalsIgnoreCase(""))
        		   		  && (worryCoping == null || worryCoping.equalsIgnoreCase("")) )
        	  ){
        		// Worry mode needs title and situation plus at least one of list steps or coping.
        		// Example: title Bills, situation Rent due, steps empty and coping Call bank goes
        		// on to save; with coping also empty it ends here in savePartial.
        		savePartial();
        	}else{
        		// The emptiness tests use equalsIgnoreCase(""), so text made only of spaces counts
        		// as filled in.
        		stepsToSave();
        		Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);    	
    		}
		}else if (happiness()){
			
			String affirmation;
			editText = (EditText) findViewById(R.id.affirmation);
			if (editText != null && editText.hasFocusable()) affirmation = editText.getText().toString(); else affirmation = null;
    		
    		// Event is read a second time, now with the focusable test, replacing the value read
    		// above; title is not required in this mode.
    		editText = (EditText) findViewById(R.id.event);
    		if (editText != null && editText.hasFocusable()) situation = editText.getText().toString(); else situation = null;
    		//if affirmation or situation (event) is missing
    		if ( affirmation == null || affirmation.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("") )
    		{
        		savePartial();
        	}else{
        		stepsToSave();
        		Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);    	
    		}
        }else if (stress()){
        	//if title, or situation is missing
        	if (title == null || title.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("")){
        		// Stress mode requires only title and situation; list steps, lists and ratings may
        		// stay empty.
        		savePartial();
        	}else{
        		stepsToSave();
        		Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);    	
    		}
		}else{
			// The full diary needs all four of title, situation, thoughts and challenge before it
			// saves without asking.
			editText = (EditText) findViewById(R.id.thoughts);
			if (editText != null && editText.hasFocusable()){
				thoughts = editText.getText().toString();
			}else{
				thoughts = null;
			}
			editText = (EditText) findViewById(R.id.challenge);
			if (editText != null && editText.hasFocusable()){
				challenge = editText.getText().toString();
			}else{
				challenge = null;
			}
			
			//If title, situation, thoughts or challenge is missing
        	if (title == null || title.equalsIgnoreCase("") 	
        			|| situation == null || situation.equalsIgnoreCase("")
        			|| thoughts == null || thoughts.equalsIgnoreCase("")
        			|| challenge == null || challenge.equalsIgnoreCase("")
        	  ){
        		savePartial();
        	}else{
        		//if they are present, we save and go to the History List
        		stepsToSave();
        		Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);    	
    		}
        }
    	return true;
    }
	
	/**
	 * Three-choice prompt for leaving an entry that has changes: Yes saves through stepsToSave and
	 * opens classToGoTo, No clears both key sets and opens it unsaved, Return to Entry only closes
	 * the dialog. The message is the savehistory string shown in the dialog_terms layout.
	 */
	private void openSaveDialog(final Class<?> classToGoTo){
		LayoutInflater betterInflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = betterInflater.inflate(R.layout.dialog_terms, null);

		TextView t = (TextView) dialogLayout.findViewById(R.id.terms);
		t.setText(getString(R.string.savehistory));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogLayout);

		builder.setTitle("SAVE CHANGES?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
					// stepsToSave reports no result, so the target activity starts after either
					// outcome of the save; on a failed insert the draft keys stay set.
					Intent goToIntent = new Intent(DiarySwipe.this, classToGoTo);
					stepsToSave();
					startActivity(goToIntent);
			}
		}).setNeutralButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {	
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
				Intent intent = new Intent(DiarySwipe.this, classToGoTo);
    			startActivity(intent);

			}
		}).setNegativeButton("Return to Entry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            	dialog.cancel();
            }
       	}).show();
	}
	
	@Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // A repeat count of 0 handles only the first press, not auto-repeats while the key is
        // held. The event is still passed to super afterwards, except when the save dialog
        // opens: super would finish the activity and take the dialog with it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	// A non-zero entryIdDiaryForm marks a draft in progress; resetDiaryFormPrefs sets it
        	// back to 0.
        	long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
        	if (entryId != 0 && hasAnythingChanged()){
        		openSaveDialog(HistoryList.class);
        		return true;
        	}else if (entryId != 0){	
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, this);
				Intent intent = new Intent(this, HistoryList.class);
    			startActivity(intent);
        	}else finish();
        } 
         
        return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        // Starts from the base configuration and swaps in page_viewer as the main layout, which
        // onCreate then expects to hold the viewpager and the page buttons.
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.page_viewer);
        return navDrawerActivityConfiguration;
    }
	
	/**
	 * Compares the current form with the bare-named preference keys and returns true at the first
	 * difference. String checks ignore case and count as a change only when both sides are
	 * non-null, so a cleared key on either side never reports a change; int and long keys compare
	 * directly. Example: a stored title WORK against field text work compares equal, and a stored
	 * null against any text counts as unchanged.
	 */
	protected boolean hasAnythingChanged(){
		// A difference between dateInMillis and dateInMillisDiaryForm counts as a change in every
		// mode.
		long dateInMillisPrefs = Utilities.getLongPrefs("dateInMillis", this); 
		long dateInMillisDiaryPrefs = Utilities.getLongPrefs("dateInMillisDiaryForm", this); 
		
		boolean changed;
		if (worrybox()){
			EditText editText = (EditText) findViewById(R.id.title);
			// Field views are looked up directly, so this relies on the mode's pages being
			// created, which the offscreen limit set in onCreate keeps true.
			String titleExtra = editText.getText().toString().toUpperCase();     
		
			editText = (EditText) findViewById(R.id.event);
			String situationExtra = editText.getText().toString();    
			
			editText = (EditText) findViewById(R.id.listSteps);
			String listStepsExtra = editText.getText().toString();

    		editText = (EditText) findViewById(R.id.worryCopingEditBox);
    		String worryCopingExtra = editText.getText().toString();

    		// Worry mode checks title, the worry text, list steps and coping against their stored
    		// values, then the date.
    		String titlePref = Utilities.getPrefs("title", this);
    		String situationPref = Utilities.getPrefs("worry", this);			
    		String listStepsPrefs = Utilities.getPrefs("liststeps", this);			
    		String worryCopingPrefs = Utilities.getPrefs("worrycoping", this);			
    		
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra)){ 
				changed = true;
			}else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra)){
				changed = true;
			}else if (listStepsPrefs != null && listStepsExtra != null && !listStepsPrefs.equalsIgnoreCase(listStepsExtra)){
				changed = true;
			}else if (worryCopingPrefs != null && worryCopingExtra != null && !worryCopingPrefs.equalsIgnoreCase(worryCopingExtra)){
				changed = true;
			}else if (dateInMillisPrefs != dateInMillisDiaryPrefs){
				changed = true;
			}else changed = false;	
			
		}else if (happiness()){
			EditText editText = (EditText) findViewById(R.id.event);
			String situationExtra = editText.getText().toString();  
			
			editText = (EditText) findViewById(R.id.affirmation);
			String affirmationText = editText.getText().toString(); 
			
			Button todoListButton = (Button) findViewById(R.id.todoList);
    		String todoText = Utilities.getPrefs("todoListDiaryForm", this);

    		String affirmationPref = Utilities.getPrefs("affirmation", this);			
    		String situationPref = Utilities.getPrefs("event", this);			
    		String todoListPref = Utilities.getPrefs("todoList", this);			
    		
			if (affirmationPref != null && affirmationText != null && !affirmationPref.equalsIgnoreCase(affirmationText)){ 
				changed = true;
			}else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra)){
				changed = true;
			}else if (todoListPref != null && todoText != null && !todoListPref.equalsIgnoreCase(todoText)){
				changed = true;
			}else if (dateInMillisPrefs != dateInMillisDiaryPrefs){
				changed = true; 
			}else changed = false;	
			
		}else if (stress()){
			EditText editText = (EditText) findViewById(R.id.title);
			String titleExtra = editText.getText().toString().toUpperCase();      

			editText = (EditText) findViewById(R.id.listSteps);
			String listStepsExtra = editText.getText().toString();
			
			editText = (EditText) findViewById(R.id.event);
			String situationExtra = editText.getText().toString();    

			Button todoListButton = (Button) findViewById(R.id.todoList);
    		String todoText = todoListButton.getText().toString();
    		
    		Button doneListButton = (Button) findViewById(R.id.doneList);
    		String doneText = doneListButton.getText().toString();
    		
			editText = (EditText) findViewById(R.id.positives);
			String positivesExtra = editText.getText().toString();			
	
    		String situationPref = Utilities.getPrefs("event", this);			
    		String todoListPref = Utilities.getPrefs("todoList", this);			
    		String doneListPref = Utilities.getPrefs("doneList", this);
    		
			
			String titlePref = Utilities.getPrefs("title", this);
    		String listStepsPrefs = Utilities.getPrefs("liststeps", this);				
			
			int SUDSPrefs = Utilities.getIntPrefs("suds", this); 
			int SUDSDiaryPrefs = Utilities.getIntPrefs("sudsDiaryForm", this); 
			
			int SUDS2Prefs = Utilities.getIntPrefs("suds2", this); 
			int SUDS2DiaryPrefs = Utilities.getIntPrefs("suds2DiaryForm", this); 
	
			String positivesPref = Utilities.getPrefs("positives", this); 
			
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra))
				changed = true;
			else if (listStepsPrefs != null && listStepsExtra != null && !listStepsPrefs.equalsIgnoreCase(listStepsExtra))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (todoListPref != null && todoText != null && !todoListPref.equalsIgnoreCase(todoText))
				changed = true;
			else if (doneListPref != null && doneText != null && !doneListPref.equalsIgnoreCase(doneText))
				changed = true;
			else if (positivesPref != null && positivesExtra != null && !positivesPref.equalsIgnoreCase(positivesExtra))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
			else if (SUDSPrefs != SUDSDiaryPrefs)
				changed = true;
			else if (SUDS2Prefs != SUDS2DiaryPrefs)
				changed = true;
			else changed = false;	
	
		}else{
			// Full diary: five text fields are compared with their stored values, then the emotion
			// list, the two SUDS values, the two intensities and the six beliefs compare each bare
			// key with its DiaryForm twin.
			EditText editText = (EditText) findViewById(R.id.title);
			String titleExtra = editText.getText().toString().toUpperCase();      

			editText = (EditText) findViewById(R.id.event);
			String situationExtra = editText.getText().toString();    

			editText = (EditText) findViewById(R.id.thoughts);
			String thoughtsExtra = editText.getText().toString();
			
			editText = (EditText) findViewById(R.id.challenge);
			String challengeExtra = editText.getText().toString();
	
			editText = (EditText) findViewById(R.id.positives);
			String positivesExtra = editText.getText().toString();		

			String titlePref = Utilities.getPrefs("title", this);			
			String thoughtsPref = Utilities.getPrefs("thoughts", this); 
			String challengePref = Utilities.getPrefs("challenge", this); 
			String positivesPref = Utilities.getPrefs("positives", this); 
			String situationPref = Utilities.getPrefs("situation", this); 
	
			String emotionListPrefs = Utilities.getPrefs("emotionList", this);
    		String emotionListDiaryPrefs = Utilities.getPrefs("emotionListDiaryForm", this);
			
			int SUDSPrefs = Utilities.getIntPrefs("suds", this); 
			int SUDSDiaryPrefs = Utilities.getIntPrefs("sudsDiaryForm", this); 
			
			String SUDS2Prefs = Utilities.getPrefs("suds2Str", this); 
			String SUDS2DiaryPrefs = Utilities.getPrefs("suds2StrDiaryForm", this); 

			String believePrefs = Utilities.getPrefs("beliefIntensity", this); 
			String believeDiaryPrefs =  Utilities.getPrefs("beliefIntensityDiaryForm", this); 
			
			String rationalBelievePrefs =  Utilities.getPrefs("rationalBeliefIntensity", this);
			String rationalBelieveDiaryPrefs =  Utilities.getPrefs("rationalBeliefIntensityDiaryForm", this); 
					
			String irrationalBelief1Prefs =  Utilities.getPrefs("irrationalBelief1", this);
			String irrationalBelief1DiaryPrefs = Utilities.getPrefs("irrationalBelief1DiaryForm", this);
			
			String irrationalBelief2Prefs =  Utilities.getPrefs("irrationalBelief2", this);
			String irrationalBelief2DiaryPrefs = Utilities.getPrefs("irrationalBelief2DiaryForm", this);
					
			String irrationalBelief3Prefs =  Utilities.getPrefs("irrationalBelief3", this);
			String irrationalBelief3DiaryPrefs = Utilities.getPrefs("irrationalBelief3DiaryForm", this);
					
			String rationalBelief1Prefs =  Utilities.getPrefs("rationalBelief1", this);
			String rationalBelief1DiaryPrefs = Utilities.getPrefs("rationalBelief1DiaryForm", this);
			
			String rationalBelief2Prefs =  Utilities.getPrefs("rationalBelief2", this);
			String rationalBelief2DiaryPrefs = Utilities.getPrefs("rationalBelief2DiaryForm", this);
					
			String rationalBelief3Prefs =  Utilities.getPrefs("rationalBelief3", this);
			String rationalBelief3DiaryPrefs = Utilities.getPrefs("rationalBelief3DiaryForm", this);
	
			//Check to see if any data has been changed.
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (thoughtsPref != null && thoughtsExtra != null && !thoughtsPref.equalsIgnoreCase(thoughtsExtra))
				changed = true;
			else if (challengePref != null && challengeExtra != null && !challengePref.equalsIgnoreCase(challengeExtra)) 
				changed = true;
			else if (positivesPref != null && positivesExtra != null && !positivesPref.equalsIgnoreCase(positivesExtra))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
			else if (emotionListPrefs != null && emotionListDiaryPrefs != null && !emotionListPrefs.equalsIgnoreCase(emotionListDiaryPrefs))
				changed = true;
			else if (SUDSPrefs != SUDSDiaryPrefs)
				changed = true;
			else if (SUDS2Prefs != null && SUDS2DiaryPrefs != null && !SUDS2Prefs.equalsIgnoreCase(SUDS2DiaryPrefs))
				changed = true;
			else if (believePrefs != null && believeDiaryPrefs != null && !believePrefs.equalsIgnoreCase(believeDiaryPrefs))
				changed = true;
			else if (rationalBelievePrefs != null && rationalBelieveDiaryPrefs != null && !rationalBelievePrefs.equalsIgnoreCase(rationalBelieveDiaryPrefs))
				changed = true;
			else if (irrationalBelief1Prefs != null && irrationalBelief1DiaryPrefs != null && !irrationalBelief1Prefs.equalsIgnoreCase(irrationalBelief1DiaryPrefs))
				changed = true; 
			else if (irrationalBelief2Prefs != null && irrationalBelief2DiaryPrefs != null && !irrationalBelief2Prefs.equalsIgnoreCase(irrationalBelief2DiaryPrefs))
				changed = true; 
			else if (irrationalBelief3Prefs != null && irrationalBelief3DiaryPrefs != null && !irrationalBelief3Prefs.equalsIgnoreCase(irrationalBelief3DiaryPrefs))
				changed = true; 
			else if (rationalBelief1Prefs != null && rationalBelief1DiaryPrefs != null && !rationalBelief1Prefs.equalsIgnoreCase(rationalBelief1DiaryPrefs))
				changed = true; 
			else if (rationalBelief2Prefs != null && rationalBelief2DiaryPrefs != null && !rationalBelief2Prefs.equalsIgnoreCase(rationalBelief2DiaryPrefs))
				changed = true; 
			else if (rationalBelief3Prefs != null && rationalBelief3DiaryPrefs != null && !rationalBelief3Prefs.equalsIgnoreCase(rationalBelief3DiaryPrefs))
				changed = true; 
			else changed = false;	
		} 
		return changed;
	}
	
	/**
	 * Builds one DiaryEntry from the current fields and draft keys, with id and date taken from
	 * entryIdDiaryForm and dateInMillisDiaryForm in every mode, then hands it to createEntry.
	 * Returns false after a toast when createEntry gives -1L; on success it also resets the stored
	 * page position, sets the rewards key, closes the database and calls saveToBackup before
	 * returning true.
	 */
	protected boolean saveToDatabase(){
		DiaryEntry entry = new DiaryEntry();

		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
		long dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
		
		if (worrybox()){
			// Titles are stored upper-cased in the worry, stress and full modes; happiness mode
			// stores no title.
			String titleExtra = Utilities.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = Utilities.nullCheckGetEditText(R.id.event, this);
			String listStepsExtra = Utilities.nullCheckGetEditText(R.id.listSteps, this);
    		String copingExtra = Utilities.nullCheckGetEditText(R.id.worryCopingEditBox, this);    		
    		// The controllable and imporrtantDiaryForm values come from the draft keys, not from
    		// views on screen.
    		String controllable = Utilities.getPrefs("controllableDiaryForm", this);
    		String important = Utilities.getPrefs("imporrtantDiaryForm", this);
    		
    		entry.id = entryId;
			entry.date = dateInMillis;
    		entry.event = situationExtra;
			entry.liststeps = listStepsExtra;
			entry.worrycoping = copingExtra;	
			entry.title = titleExtra;
			entry.controllable = controllable;
			entry.important=important;
			
		}else if (happiness()){
			String situationExtra = Utilities.nullCheckGetEditText(R.id.event, this);
			String affirmationText = Utilities.nullCheckGetEditText(R.id.affirmation, this);			
			String todoText = Utilities.getPrefs("todoListDiaryForm", this);

			entry.id = entryId;
			entry.date = dateInMillis;
			entry.event = situationExtra;
    		entry.affirmation = affirmationText;
    		entry.todo = todoText;
			
		}else if (stress()){
			String titleExtra = Utilities.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = Utilities.nullCheckGetEditText(R.id.event, this);
			String listStepsExtra = Utilities.nullCheckGetEditText(R.id.listSteps, this);
    		String controllable = Utilities.getPrefs("controllableDiaryForm", this);
    		String todoText = Utilities.getPrefs("todoListDiaryForm", this);
			String doneText = Utilities.getPrefs("doneListDiaryForm", this);
			// Spinner ratings are read as ints in this mode; the full diary reads SUDS2 as text
			// instead.
			int suds =  Utilities.nullCheckGetSpinnerInt(R.id.SUDS, this);
			int suds2 =  Utilities.nullCheckGetSpinnerInt(R.id.SUDS2, this);
			String positivesExtra = Utilities.nullCheckGetEditText(R.id.positives, this);
				
			entry.positives = positivesExtra;			

			entry.id = entryId;
			entry.date = dateInMillis;
    		entry.event = situationExtra;
			entry.liststeps = listStepsExtra;
			entry.title = titleExtra;
			entry.controllable = controllable;
			entry.todoList = todoText;
			entry.doneList = doneText;
			entry.suds = suds;
			entry.suds2 = suds2;
			
		}else{
			String titleExtra = Utilities.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = Utilities.nullCheckGetEditText(R.id.event, this);
			String thoughtsExtra = Utilities.nullCheckGetEditText(R.id.thoughts, this);
			String challengeExtra = Utilities.nullCheckGetEditText(R.id.challenge, this);
			String positivesExtra = Utilities.nullCheckGetEditText(R.id.positives, this);		
			// Belief labels carry a number prefix such as 1) followed by a space, the format
			// getNumberedList produces; replace removes every occurrence of that prefix, so 1)
			// Must win becomes Must win.
			String irrationalBelief1 = Utilities.nullCheckGetText(R.id.txtBelief1, this);
			if (irrationalBelief1 != null) irrationalBelief1 = irrationalBelief1.replace("1) ", "");
			String irrationalBelief2 = Utilities.nullCheckGetText(R.id.txtBelief2, this);
			if (irrationalBelief2 != null) irrationalBelief2 = irrationalBelief2.replace("2) ", "");
			String irrationalBelief3 = Utilities.nullCheckGetText(R.id.txtBelief3, this);
			if (irrationalBelief3 != null) irrationalBelief3 = irrationalBelief3.replace("3) ", "");
			String rationalBelief1 = Utilities.nullCheckGetText(R.id.txtBelief4, this);
			if (rationalBelief1 != null) rationalBelief1 = rationalBelief1.replace("4) ", "");
			String rationalBelief2 = Utilities.nullCheckGetText(R.id.txtBelief5, this);
			if (rationalBelief2 != null) rationalBelief2 = rationalBelief2.replace("5) ", "");
			String rationalBelief3 = Utilities.nullCheckGetText(R.id.txtBelief6, this);
			if (rationalBelief3 != null) rationalBelief3 = rationalBelief3.replace("6) ", "");

			String beliefIntensity = Utilities.nullCheckGetSpinnerText(R.id.beliefIntensity, this);
			String rationalBeliefIntensity = Utilities.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, this);	
			int suds =  Utilities.nullCheckGetSpinnerInt(R.id.SUDS, this);
			String suds2Str =  Utilities.nullCheckGetSpinnerText(R.id.SUDS2, this);
			String emotionList = Utilities.nullCheckGetText(R.id.emotionList, this);

			// In the full diary several values go into general-purpose fields: the title into
			// notes, SUDS into otherInt, positives into otherString and the SUDS2 text into
			// intensity.
			entry.id = entryId;
			entry.date = dateInMillis;
    		entry.event = situationExtra;
			entry.emotions = emotionList;
			entry.thoughts = thoughtsExtra;
			entry.challenge = challengeExtra;
			entry.irrationalbelief1 = irrationalBelief1;
			entry.irrationalbelief2 = irrationalBelief2;
			entry.irrationalbelief3 = irrationalBelief3;
			entry.rationalbelief1 = rationalBelief1;
			entry.rationalbelief2 = rationalBelief2;
			entry.rationalbelief3 = rationalBelief3;
			entry.beliefintensity = beliefIntensity;
			entry.rationalbeliefintensity = rationalBeliefIntensity;	
			entry.notes = titleExtra;
			entry.otherInt = suds;
			entry.otherString = positivesExtra;
			entry.intensity = suds2Str;
						
		}
		DataInterface dataBase = DataBase.getDataBase();
		// -1L from createEntry is the only failure signal checked here.
		if (dataBase.createEntry(entry) == -1L){
			Utilities.showToastText(this, "Failed to save to database."); return false;
		}else{
			// Resetting fragmentposition makes the next DiarySwipe open on page 0.
			Utilities.commitPrefs("fragmentposition", 0, this);
			Utilities.commitPrefs("rewards", "health_write", this);
			Utilities.showToastText(this, "SAVED TO HISTORY");
			dataBase.close();
			saveToBackup (this);
			return true;
		}

	}
	
	/**
	 * Clears the draft keys, the DiaryForm-suffixed ones plus statements and history: strings
	 * become null, ints and longs 0, booleans false. Setting entryIdDiaryForm to 0 is what later
	 * makes the back key, the back button and the drawer skip the save prompt.
	 */
	protected void resetDiaryFormPrefs(){
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("thoughtsDiaryForm", null, this);
		Utilities.commitPrefs("titleDiaryForm", null, this);
		Utilities.commitPrefs("situationDiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief1DiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief2DiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief3DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief1DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief2DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief3DiaryForm", null, this);
		Utilities.commitPrefs("emotionListDiaryForm", null, this);
		Utilities.commitPrefs("dateInMillisDiaryForm", 0L, this);
		Utilities.commitPrefs("challengeDiaryForm", null, this);
		Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("positivesDiaryForm", null, this);
		Utilities.commitPrefs("sudsDiaryForm", 0, this);
		Utilities.commitPrefs("suds2DiaryForm", 0, this);
		Utilities.commitPrefs("suds2StrDiaryForm", null, this);
		Utilities.commitPrefs("entryIdDiaryForm", 0L, this);
		Utilities.commitPrefs("statements", null, this);

		//for distract from worry.
		Utilities.commitPrefs("history", false, this);
		Utilities.commitPrefs("listStepsDiaryForm", null, this);
		Utilities.commitPrefs("worryCopingDiaryForm", null, this);
		Utilities.commitPrefs("worryDiaryForm", null, this);
		Utilities.commitPrefs("imporrtantDiaryForm", null, this);
		Utilities.commitPrefs("controllableDiaryForm", null, this);
		
		Utilities.commitPrefs("affirmationDiaryForm", null, this);
		Utilities.commitPrefs("todoListDiaryForm", null, this);
		Utilities.commitPrefs("doneListDiaryForm", null, this);
		Utilities.commitPrefs("eventDiaryForm", null, this);
	}
	
	/**
	 * Clears the bare-named keys that hasAnythingChanged compares against; every caller in this
	 * class runs it right after resetDiaryFormPrefs.
	 */
	protected void resetHistoryPrefs(){
		Utilities.commitPrefs("beliefIntensity", null, this);
		Utilities.commitPrefs("thoughts", null, this);
		Utilities.commitPrefs("title", null, this);
		Utilities.commitPrefs("situation", null, this);
		Utilities.commitPrefs("irrationalBelief1", null, this);
		Utilities.commitPrefs("irrationalBelief2", null, this);
		Utilities.commitPrefs("irrationalBelief3", null, this);
		Utilities.commitPrefs("rationalBelief1", null, this);
		Utilities.commitPrefs("rationalBelief2", null, this);
		Utilities.commitPrefs("rationalBelief3", null, this);
		Utilities.commitPrefs("emotionList", null, this);
		Utilities.commitPrefs("challenge", null, this);
		Utilities.commitPrefs("rationalBeliefIntensity", null, this);
		Utilities.commitPrefs("beliefIntensity", null, this);
		Utilities.commitPrefs("positives", null, this);
		Utilities.commitPrefs("suds", 0, this);
		Utilities.commitPrefs("suds2", 0, this);
		Utilities.commitPrefs("suds2Str", null, this);
		Utilities.commitPrefs("entryId", 0L, this);
		
		//for distract from worry.
		Utilities.commitPrefs("liststeps", null, this);
		Utilities.commitPrefs("worrycoping", null, this);
		Utilities.commitPrefs("worry", null, this);
		Utilities.commitPrefs("showworry", false, this);
		Utilities.commitPrefs("important", null, this);
		Utilities.commitPrefs("controllable", null, this);
		
		Utilities.commitPrefs("affirmation", null, this);
		Utilities.commitPrefs("todoList", null, this);
		Utilities.commitPrefs("doneList", null, this);
		Utilities.commitPrefs("event", null, this);
	}
	
	/**
	 * Lists the R.array.delete items; only index 1 clears both key sets, sets donotsaveinstance
	 * and starts a new DiarySwipe, and any other item just closes the list. Nothing in the
	 * database is touched.
	 */
	protected void openDeleteDialog(){
		new AlertDialog.Builder(this)
			.setTitle("RESET ENTRY?\n(Will NOT delete saved entry)")
			.setItems(R.array.delete, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int idlist) {
					if (idlist == 1) {
						resetDiaryFormPrefs();
						resetHistoryPrefs();
						Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
						Intent intent = new Intent(DiarySwipe.this, DiarySwipe.class);
						startActivity(intent);
						// This pager move applies to the current instance, not to the one just
						// started.
						pager.setCurrentItem(0, true);
					}
				}
			}
			)
		.show();
	}
	
	/**
	 * Maps a rating index to its label in intensityArray; suds must lie between 0 and the array
	 * length minus 1, or get throws IndexOutOfBoundsException.
	 */
	protected String getSuds(int suds){
		String [] intensities = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> intensityList = Utilities.createArrayFromStringList(intensities);
		return intensityList.get(suds);
	}
	
	/**
	 * Prefixes each line with its 1-based number: calm, newline, tired becomes 1) calm, newline,
	 * 2) tired. split drops trailing empty strings, so a trailing newline adds no line and input
	 * made only of newlines gives an empty array and a null result, while an empty string still
	 * yields 1) and a space. list must not be null.
	 */
	protected String getNumberedList(String list) {
		String [] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count = listArray.size();
		String numberedList = null;
		if (count > 0){
			for (int i = 0; i < count; i++){
				// After the first item numberedList is never null or empty, so this test only
				// tells the first line apart from the rest.
				if (numberedList != null && !numberedList.equalsIgnoreCase("")){
					numberedList += "\n"+ (i+1) + ") " + listArray.get(i);
				}else{
					numberedList = (i+1) + ") " + listArray.get(i);
				}
			}
		}
		return numberedList;
	}
	
	/**
	 * Asks whether to save an entry that failed the required-field checks in saveAndValidate. Yes
	 * saves through stepsToSave and then starts DiarySwipe and HistoryList; Not now leaves the
	 * entry as it is and the dialog closes.
	 */
	protected void savePartial(){
		LayoutInflater betterInflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = betterInflater.inflate(R.layout.dialog_terms, null);
		
		TextView t = (TextView) dialogLayout.findViewById(R.id.terms);
		t.setText(getString(R.string.savepartial));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogLayout);
		
		builder.setTitle("SAVE PARTIAL ENTRY?");
		
		builder.setPositiveButton("Yes,\nsave to History.", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Both activities start in this order, so HistoryList is launched last.
				Intent diarySwipeIntent = new Intent(DiarySwipe.this, DiarySwipe.class);
				stepsToSave();
				startActivity(diarySwipeIntent);
				Intent intent = new Intent(DiarySwipe.this, HistoryList.class);
    			startActivity(intent);
			}
		}).setNegativeButton("Not now,\nreturn to entry.", new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int id) {	
			}
		}).show();
	}
	
	/**
	 * Overrides the base hook with the article page for this diary.
	 */
	@Override
	String getWebAddress(){
		return "http://www.diaryapp.example/articles/cognitive_diary.htm";
	}
	
	/**
	 * Order matters: the keys are cleared only after saveToDatabase succeeds, so a failed insert
	 * keeps the draft for another try. After clearing, donotsaveinstance is set true and
	 * dateChoice 3.
	 */
	private void stepsToSave(){
		if (!saveToDatabase()) return; //save to database; a failed save keeps the draft.
		resetDiaryFormPrefs(); //reset the preferences.
		resetHistoryPrefs();

		Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
		Utilities.commitPrefs("dateChoice", 3, DiarySwipe.this);
	}
	
	/**
	 * With a draft in progress and changes, the openSaveDialog2 prompt opens unless
	 * Settings.nosavedialog is true, in which case the entry is saved without asking; otherwise
	 * the draft is discarded, the pager returns to page 0 and navigation goes on through the base
	 * class.
	 */
	@Override
	protected void onNavItemSelected(final long navId, final int group, final int child) {
			//they have a valid Entry Id, and something has changed, so ask them
			if (Utilities.getLongPrefs("entryIdDiaryForm", this) != 0 && hasAnythingChanged()){				
				if (!Settings.nosavedialog(getBaseContext())){
					openSaveDialog2(navId, group, child);
				}else{
					stepsToSave();
					super.onNavItemSelected(navId, group, child);
				}
			}else{
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
				pager.setCurrentItem(0, true);
				super.onNavItemSelected(navId, group, child);
			}
	}

	//Asks whether to save the changes before navigating away.
	private void openSaveDialog2(final long navId, final int group, final int child){
		// Same three-way prompt as openSaveDialog, but each choice ends in the base
		// onNavItemSelected with the kept drawer ids instead of starting an activity; Don't Remind
		// saves and also commits nosavedialog as true.
		LayoutInflater betterInflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = betterInflater.inflate(R.layout.dialog_terms, null);

		TextView t = (TextView) dialogLayout.findViewById(R.id.terms);
		t.setText(getString(R.string.savehistory));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogLayout);
		builder.setTitle("SAVE CHANGES?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
					stepsToSave();
					// DiarySwipe.super calls the base implementation directly, so this class's
					// change check in onNavItemSelected does not run a second time.
					DiarySwipe.super.onNavItemSelected(navId, group, child);
			}
		}).setNeutralButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {	
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
				// Returning to page 0 here matches the discard path in onNavItemSelected.
				pager.setCurrentItem(0, true);
				DiarySwipe.super.onNavItemSelected(navId, group, child);
			}
		}).setNegativeButton("Don't Remind", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            	stepsToSave();
				Utilities.commitPrefs("nosavedialog", true, DiarySwipe.this);
				DiarySwipe.super.onNavItemSelected(navId, group, child);
            }
       	}).show();
	}
}
