/*
 * Shows one saved diary entry, read back from shared preferences, and lets the user edit, share or
 * delete it. On every resume, init reloads the entry fields through getPreferences, wires the
 * buttons and fills the layout in setScreen. Which fields are read and which views are filled
 * depends on the first of worrybox, happiness, stress, selfesteem or sportpsych that answers true,
 * with the cognitive-diary layout as the fallback. The instance fields are the state shared by the
 * loader, the screen filler, setupEmail and saveDiaryPreferences, so getPreferences must run
 * before any of them. Buttons and a pending "choice" preference lead to the same actions: copying
 * the entry into DiaryForm keys and opening another screen, building a plain-text share intent, or
 * asking for deletion and returning to HistoryList.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick serves all six action buttons, which
 * setOnClickListeners registers again on each resume.
 */
public class History extends BaseActivity implements View.OnClickListener{

	protected long recordNumber;
	/**
	 * Row id of the shown entry, read from the "entryId" preference. deleteEntry uses it,
	 * saveToDatabase writes it into DiaryEntry.id, and case 4 of setupChoice forwards it.
	 */
	protected long entryId;
	/**
	 * Entry date in epoch milliseconds. A value of 0 counts as no date, and onResume and setScreen
	 * then leave the date view untouched.
	 */
	protected long dateInMillis;
	/**
	 * Copy of the "choice" preference taken by getPreferences. setupChoice reads the preference
	 * into a local of the same name, so this field does not drive it.
	 */
	protected int choice;
	protected TextView mDateDisplay;
	/**
	 * Formatted date that only setDateDescription writes, and only when R.id.txtDate exists. The
	 * worry share subject and body read it.
	 */
	protected String dateString;
	/**
	 * Copied into the worry DiaryForm preferences. It is not assigned in this class, so it holds
	 * its default 0.
	 */
	protected int nohistory;
	protected String eventText;

	private String sport;
	private long sportsFocus, sportsIntensity, sportsSatisfied;
	
	/**
	 * Shown as stored. In the cognitive share text, null becomes NONE SELECTED.
	 */
	protected String emotionList;
	private String emotion;
	
	private String eventType;
	
	protected long currentDate;
	protected Calendar c;
	protected boolean saved = true;
	/**
	 * Stored answer strings. setScreen compares important against "YES" and "NO", ignoring case.
	 */
	protected String controllable, important;
	private String intensity;
	protected String beliefIntensity, rationalBeliefIntensity;
	protected String affirmationText = "";

	private String todoExtra, feelExtra;
	/**
	 * Entry text fields loaded by getPreferences. Each mode loads only its own keys, so fields of
	 * other modes keep whatever they held before. Some start as "" rather than null, which matters
	 * for the null-only checks in setScreen.
	 */
	protected String todoList, situationExtra, 
	thoughtsExtra, challengeExtra,positivesExtra,titleExtra, copingExtra,
	irrationalBelief1,irrationalBelief2,irrationalBelief3,affirmationExtra = "",
	rationalBelief1,rationalBelief2,rationalBelief3,worryCopingExtra = "",listStepsExtra = "",
	numberedList, doneList = "", suds2Str, sudsMessage = "";
	/**
	 * suds is a position in R.array.intensityArray that getSuds resolves to a label. The stress
	 * share text prints the raw number instead.
	 */
	protected int suds, suds2;
	protected ArrayList<String> list;
	protected RadioButton rbControllable;
	protected Spinner spinnerSUDS2;
	protected int clear = 0;
	protected boolean sudsReset = false;


	/**
	 * Runs on first show and on every return from the editor, the chooser or other screens, so the
	 * display always matches the current preference values. setScreen inside init already sets the
	 * date when it is nonzero. setupChoice runs last, so a pending action starts only after the
	 * screen is filled.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		init();
		if(dateInMillis != 0){
			setDateDescription(dateInMillis);
		}
		
		setupChoice();
	}

	/**
	 * An empty Fragment goes into content_frame only on a fresh start. After recreation the
	 * fragment manager restores the existing one, so the transaction is skipped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}

	/**
	 * Puts this screen's R.layout.history into the drawer configuration built by the base class.
	 * All other settings come unchanged from super.
	 */
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration(){
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.history);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Each action has a plain button and a bar button, and both are handled the same way. Delete
	 * opens the worry dialog in worry mode and the general dialog otherwise; edit opens
	 * DiarySwipe; send builds the share intent. super.onClick runs first so the base class can
	 * react to its own views.
	 */
	public void onClick(View v)
	{  
		super.onClick(v);
		int id = v.getId();
		if(id == R.id.btnDelete)  //dialogue will appear asking whether to delete or cancel
		{
			if(worrybox()){
				openDeleteWorryDialog();
			}
			else{
				openDeleteDialog();
			}
		}
		else if(id == R.id.btnDeleteBar)  //dialogue will appear asking whether to delete or cancel
		{
			if(worrybox()){
				openDeleteWorryDialog();
			}
			else{
				openDeleteDialog();
			}
		}
		else if(id == R.id.btnEdit) //start editing activity
		{
			// The edit intent carries no extras. The entry travels only through the preferences
			// committed here, so saveDiaryPreferences has to run before startActivity.
			Utilities.commitPrefs("fragmentposition", 0, this);
			Utilities.commitPrefs("showworry", true, this);
			Intent intentEdit = new Intent(this,DiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intentEdit);
		}
		else if(id == R.id.btnEditBar) //start editing activity
		{
			// Same steps as btnEdit; the two branches must stay in step.
			Utilities.commitPrefs("fragmentposition", 0, this);
			Utilities.commitPrefs("showworry", true, this);
			Intent intentEditBar = new Intent(this,DiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intentEditBar);
		}
		else if(id == R.id.btnEmail)
		{
			setupEmail();
		}
		else if(id == R.id.btnSendBar)
		{
			setupEmail();
		}
	}

	/**
	 * Order matters: getPreferences fills the fields that setScreen then displays.
	 */
	protected void init(){
		getPreferences();
		setOnClickListeners();
		initAll();
		setScreen();
	}

	/**
	 * Registers this activity as the click handler for the edit, send and delete buttons in both
	 * plain and bar forms. onClick tells them apart by view id.
	 */
	protected void setOnClickListeners()
	{
		nullCheckAndSetButton(R.id.btnEdit,this);		
		nullCheckAndSetButton(R.id.btnEditBar,this);
		nullCheckAndSetButton(R.id.btnSendBar,this);		
		nullCheckAndSetButton(R.id.btnDeleteBar,this);
		nullCheckAndSetButton(R.id.btnDelete,this);
		nullCheckAndSetButton(R.id.btnEmail,this);
	}

	/**
	 * Fills the layout for the current mode from the loaded fields. Null and empty are treated
	 * alike. A missing required field shows the ENTRY NOT COMPLETED prompt, while optional
	 * sections are set to GONE so no empty table remains.
	 */
	protected void setScreen()
	{
		//gets date and displays as text
		if(dateInMillis != 0){
			setDateDescription(dateInMillis);
		}

		// The title is set only when it is non-null; otherwise the view keeps its existing text.
		nullCheckAndSetText(R.id.eventTitle,titleExtra);

		if (worrybox()) {
			TextView txtEvent = (TextView) findViewById(R.id.txtEvent);
			if(txtEvent != null){
				if(situationExtra != null && !situationExtra.equalsIgnoreCase("")){
					txtEvent.setText(situationExtra);
				}
				else if(situationExtra == null || situationExtra.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtEvent.setText(msg);
				}
			}

			// Only the label that matches the stored answer is made visible. Any other value,
			// including null, leaves both labels at their layout visibility. These views are not
			// null-checked, so the worry layout must contain them.
			if(important != null && important.equalsIgnoreCase("YES")){
				TextView txtImportantYes = (TextView) findViewById(R.id.txtImportantYes);
				txtImportantYes.setVisibility(View.VISIBLE);
			}
			else if(important != null && important.equalsIgnoreCase("NO")){
				TextView txtImportantNo = (TextView) findViewById(R.id.txtImportantNo);
				txtImportantNo.setVisibility(View.VISIBLE);
			}

			// The controllable Yes/No labels follow which follow-up text exists, not the
			// controllable field. Stored steps show Yes, stored coping statements show No, and an
			// empty section hides its whole table.
			TextView txtListSteps = (TextView) findViewById(R.id.txtListSteps);
			if(txtListSteps != null){
				if(listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")){
					txtListSteps.setText(listStepsExtra);
					TextView txtControllableYes = (TextView) findViewById(R.id.txtControllableYes);
					txtControllableYes.setVisibility(View.VISIBLE);
				}
				else if(listStepsExtra == null || listStepsExtra.equalsIgnoreCase("")){
					LinearLayout historyListStepsTable = (LinearLayout) findViewById(R.id.historyListStepsTable);
					historyListStepsTable.setVisibility(View.GONE);
				}
			}

			TextView txtWorryCoping = (TextView) findViewById(R.id.txtWorryCoping);
			if(txtWorryCoping != null){
				if(worryCopingExtra != null && !worryCopingExtra.equalsIgnoreCase("")){
					txtWorryCoping.setText(worryCopingExtra);
					TextView txtControllableNo = (TextView) findViewById(R.id.txtControllableNo);
					txtControllableNo.setVisibility(View.VISIBLE);
				}
				else if(worryCopingExtra == null || worryCopingExtra.equalsIgnoreCase("")){
					LinearLayout historyWorryCopingTable = (LinearLayout) findViewById(R.id.historyWorryCopingTable);
					historyWorryCopingTable.setVisibility(View.GONE);
				}
			}

		}
		else if(happiness()){
			// Each happiness section is hidden when its text is null or empty. The to-do text is
			// renumbered line by line, e.g. "walk\nread" is shown as "1) walk" and "2) read".
			LinearLayout historyToDoTable = (LinearLayout) findViewById(R.id.historyToDoTable);
			if(todoExtra != null && !todoExtra.equalsIgnoreCase("")){
				TextView txtToDoList = (TextView) findViewById(R.id.txtToDoList);
				if(txtToDoList != null){
					txtToDoList.setText(getNumberedList(todoExtra));
				}	
			}
			else
				historyToDoTable.setVisibility(View.GONE);
			
			LinearLayout historyPositivesTable = (LinearLayout) findViewById(R.id.historyPositivesTable);
			if(situationExtra != null	&& !situationExtra.equalsIgnoreCase("")){
				TextView txtPositives = (TextView) findViewById(R.id.txtPositives);
				if(txtPositives != null)
					txtPositives.setText(situationExtra);	
			}
			else
				historyPositivesTable.setVisibility(View.GONE);
			
			// The event slot shows the affirmation. The prompt appears only when all three fields
			// are null. An empty string still counts as present, so the table is hidden instead.
			TextView txtEvent = (TextView) findViewById(R.id.txtEvent);
			LinearLayout historyEventTable = (LinearLayout) findViewById(R.id.historyEventTable);
			if(affirmationExtra != null && !affirmationExtra.equalsIgnoreCase("")){
				if(txtEvent != null)
					txtEvent.setText(affirmationExtra);	
			}
			else if(todoExtra == null && situationExtra == null && affirmationExtra == null){
				String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
				txtEvent.setText(msg);	
			}
			else{
				historyEventTable.setVisibility(View.GONE);
			}
			
			if(todoExtra == null && affirmationExtra == null && situationExtra == null){
				String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
				txtEvent.setText(msg);
			}
		}
		else{
			// Fallback cognitive-diary layout: each text section shows its field, or the
			// completion prompt when the field is null or empty.
			TextView txtEvent = (TextView) findViewById(R.id.txtEvent);
			if(txtEvent != null){
				if(situationExtra != null && !situationExtra.equalsIgnoreCase("")){
					txtEvent.setText(situationExtra);
				}
				else if(situationExtra == null || situationExtra.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtEvent.setText(msg);
				}
			}

			TextView txtThoughts = (TextView) findViewById(R.id.txtThoughts);
			if(txtThoughts != null){
				if(thoughtsExtra != null && !thoughtsExtra.equalsIgnoreCase("")){
					txtThoughts.setText(thoughtsExtra);
				}
				else if(thoughtsExtra == null || thoughtsExtra.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtThoughts.setText(msg);
				}
			}

			TextView txtEmotions = (TextView) findViewById(R.id.txtEmotions);
			if(txtEmotions != null){
				if(emotionList != null && !emotionList.equalsIgnoreCase("")){
					txtEmotions.setText(emotionList);
				}
				else if(emotionList == null || emotionList.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtEmotions.setText(msg);
				}
			}

			nullCheckAndSetText(R.id.yourintensity,"You believe these thoughts "+beliefIntensity+".");
			nullCheckAndSetText(R.id.yourchallengeintensity,"You believe this challenge "+rationalBeliefIntensity+".");
			// The initial SUDS line resolves the stored index through getSuds, so suds must be a
			// valid position in R.array.intensityArray. The follow-up line comes from suds2Text
			// and is empty when no second rating was stored.
			nullCheckAndSetText(R.id.youremotionintensity,"You reported an initial SUDS rating of\n"+getSuds(suds)+".");
			nullCheckAndSetText(R.id.yourpositivesintensity,suds2Text());

			TextView txtChallenge = (TextView) findViewById(R.id.txtChallenge);
			if(txtChallenge != null){
				if(challengeExtra != null && !challengeExtra.equalsIgnoreCase("")){
					txtChallenge.setText(challengeExtra);
				}
				else if(challengeExtra == null || challengeExtra.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtChallenge.setText(msg);
				}
			}

			TextView txtPositives = (TextView) findViewById(R.id.txtPositives);
			if(txtPositives != null){
				if(positivesExtra != null 
						&& !positivesExtra.equalsIgnoreCase("")){

					txtPositives.setText(positivesExtra);
				}
				else if(positivesExtra == null || positivesExtra.equalsIgnoreCase("")){
					String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
					txtPositives.setText(msg);
				}
			}

			addIrrationalBeliefs();
		}
	}
	
	/**
	 * Returns "" when suds2Str is null, which leaves the after-entry sentence out. Any non-null
	 * value, even an empty one, is wrapped in the sentence.
	 */
	private String suds2Text(){
		String suds2Text;
		if(suds2Str == null){
			suds2Text = "";
		}
		else{
			suds2Text = "You reported a SUDS rating of\n"+suds2Str+" after completing the entry.";
		}
		return suds2Text;
		
	}

	/**
	 * If the first irrational belief is null or empty, txtBelief1 shows the completion prompt and
	 * none of the other five lines is touched, even when later beliefs exist. Otherwise each
	 * non-empty belief is numbered by its slot, and rational beliefs continue at 4 to 6, so a
	 * skipped slot leaves a gap: beliefs 1 and 3 show "1)" and "3)". None of these views is
	 * null-checked, so the layout must contain txtBelief1 to txtBelief6.
	 */
	protected void addIrrationalBeliefs(){
		TextView txtBeliefs1 = (TextView) findViewById(R.id.txtBelief1);
		if(irrationalBelief1 == null || irrationalBelief1.equalsIgnoreCase("")){
			String msg = "ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE";
			txtBeliefs1.setVisibility(View.VISIBLE);
			txtBeliefs1.setText(msg);
		}
		else{
			if(irrationalBelief1 != null && !irrationalBelief1.equalsIgnoreCase("")){
				txtBeliefs1.setText("1) "+irrationalBelief1);
				txtBeliefs1.setVisibility(View.VISIBLE);
			}
			if(irrationalBelief2 != null && !irrationalBelief2.equalsIgnoreCase("")){
				TextView txtBeliefs2 = (TextView) findViewById(R.id.txtBelief2);
				txtBeliefs2.setText("2) "+irrationalBelief2);
				txtBeliefs2.setVisibility(View.VISIBLE);
			}
			if(irrationalBelief3 != null && !irrationalBelief3.equalsIgnoreCase("")){
				TextView txtBeliefs3 = (TextView) findViewById(R.id.txtBelief3);
				txtBeliefs3.setText("3) "+irrationalBelief3);
				txtBeliefs3.setVisibility(View.VISIBLE);
			}

			if(rationalBelief1 != null && !rationalBelief1.equalsIgnoreCase("")){
				TextView txtBeliefs4 = (TextView) findViewById(R.id.txtBelief4);
				txtBeliefs4.setText("4) "+rationalBelief1);
				txtBeliefs4.setVisibility(View.VISIBLE);
			}
			if(rationalBelief2 != null && !rationalBelief2.equalsIgnoreCase("")){
				TextView txtBeliefs5 = (TextView) findViewById(R.id.txtBelief5);
				txtBeliefs5.setText("5) "+rationalBelief2);
				txtBeliefs5.setVisibility(View.VISIBLE);
			}
			if(rationalBelief3 != null && !rationalBelief3.equalsIgnoreCase("")){
				TextView txtBeliefs6 = (TextView) findViewById(R.id.txtBelief6);
				txtBeliefs6.setText("6) "+rationalBelief3);
				txtBeliefs6.setVisibility(View.VISIBLE);
			}
		}

	}


	/**
	 * Builds the month string from Utilities.getMonth, then the day, a comma and the year.
	 * Calendar.MONTH is zero-based, so the first month passes 0, and day 5 of it gives getMonth(0)
	 * followed by " 5, " and the year. Calendar.getInstance uses the device's default time zone,
	 * so the day shown follows the device's zone.
	 */
	private void setDateDescription(long dateInMillis)
	{
		Calendar  calScreen = Calendar.getInstance();

		calScreen.setTimeInMillis(dateInMillis); 
		int  calYear = calScreen.get(Calendar.YEAR);
		int  calMonth = calScreen.get(Calendar.MONTH);
		int  calDay = calScreen.get(Calendar.DAY_OF_MONTH);

		// Month_day_year_text
		String month;
		month = Utilities.getMonth(calMonth);	     

		TextView txtDate = (TextView) findViewById(R.id.txtDate);
		if(txtDate != null){
			dateString = 
					new StringBuilder().append(month).append(" ")
					.append(calDay).append(", ").append(calYear)
					.toString();      

			txtDate.setText(dateString);
		}
	}

	/**
	 * Sets the text only when both the view and the value exist. A null value leaves what the view
	 * already shows instead of clearing it.
	 */
	private void nullCheckAndSetText(int id, String extra)
	{
		TextView txt = (TextView)findViewById(id);
		if(txt != null && extra != null)
		{
			txt.setText(extra);
		}
	}

	/**
	 * Builds and launches a plain-text ACTION_SEND chooser for the current entry. It reloads
	 * preferences first, so the text reflects the stored entry rather than fields changed since
	 * the last load, such as positivesExtra below. Subject and body depend on the mode, checked in
	 * the order happiness, selfesteem, worrybox, stress, then the cognitive-diary fallback.
	 */
	protected void setupEmail()
	{
		getPreferences();
		dateInMillis = Utilities.getLongPrefs("dateInMillis", this);

		Calendar  calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis); 
		int  calYear = calScreen.get(Calendar.YEAR);
		int  calMonth = calScreen.get(Calendar.MONTH);
		int  calDay = calScreen.get(Calendar.DAY_OF_MONTH);

		// Month_day_year_text
		String month = Utilities.getMonth(calMonth);

		String date = new StringBuilder().append(month).append(" ")
				.append(calDay).append(", ").append(calYear)
				.toString(); 

		// Finds the highest filled belief slot, checking from rationalBelief3 down to
		// irrationalBelief2, and joins every slot up to it with newlines. The slots before it are
		// appended without their own empty check. For example, with only irrationalBelief1 and
		// rationalBelief1 set, the rationalBelief1 branch is taken and the result has four lines,
		// two of which come from the unset slots.
		String irrationalBeliefs;    
		if(rationalBelief3 != null && !rationalBelief3.equalsIgnoreCase(""))
		{
			irrationalBeliefs = new StringBuilder().append(irrationalBelief1).append("\n").append(irrationalBelief2)
					.append("\n").append(irrationalBelief3).append("\n").append(rationalBelief1).append("\n")
					.append(rationalBelief2).append("\n").append(rationalBelief3).toString();
		}

		else if(rationalBelief2 != null && !rationalBelief2.equalsIgnoreCase(""))
		{
			irrationalBeliefs = new StringBuilder().append(irrationalBelief1).append("\n").append(irrationalBelief2).append("\n")
					.append(irrationalBelief3).append("\n").append(rationalBelief1).append("\n").append(rationalBelief2).toString();	
		}
		else if(rationalBelief1 != null && !rationalBelief1.equalsIgnoreCase(""))
		{
			irrationalBeliefs = new StringBuilder().append(irrationalBelief1).append("\n").append(irrationalBelief2).append("\n")
					.append(irrationalBelief3).append("\n").append(rationalBelief1).toString();

		}
		else if(irrationalBelief3 != null && !irrationalBelief3.equalsIgnoreCase(""))
		{
			irrationalBeliefs = new StringBuilder().append(irrationalBelief1).append("\n").append(irrationalBelief2).append("\n")
					.append(irrationalBelief3).toString();
		}
		else if(irrationalBelief2 != null && !irrationalBelief2.equalsIgnoreCase(""))
		{
			irrationalBeliefs = new StringBuilder().append(irrationalBelief1).append("\n").append(irrationalBelief2).toString();
		}
		else			
		{
			irrationalBeliefs = irrationalBelief1;
		}

		// A null emotion list is written as NONE SELECTED. An empty string is passed through as it
		// is.
		String emotionText;
		if (emotionList == null)
		{
			emotionText = "Your emotion(s):\nNONE SELECTED\n\nYour Subjective Units of Distress Scale (SUDS) rating was: " + getSuds(suds)+".";
		}
		else
		{
			emotionText = "Your emotion(s):\n"+emotionList+"\n\nYour Subjective Units of Distress Scale (SUDS) rating was: "+getSuds(suds)+".";
		}

		// Overwrites the field itself, so setScreen would also show NONE until the next
		// getPreferences call, which is the first step of setupEmail.
		if(positivesExtra == null || positivesExtra.equalsIgnoreCase(""))
		{
			positivesExtra = "NONE";
		}


		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain"); 

		if(happiness())
		{
			if(todoExtra != null)
			{
				numberedList = getNumberedList(todoExtra);
			}
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Happy Habits Entry: " + date);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "YOUR AFFIRMATION:\n" + affirmationExtra +
					"\n\nYOUR EVENT:\n"+ situationExtra+ "\n\nYOUR TO DO LIST:\n" + numberedList);
		}
		else if(selfesteem())
		{
			// Reads the challenge preference again directly; getPreferences has already loaded the
			// same key in this mode. The body holds only that text.
			challengeExtra = Utilities.getPrefs("challenge",this);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Self-Esteem Affirmation Entry: " + date);

			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "YOUR AFFIRMATION:\n" + challengeExtra);
		}

		else if(worrybox())
		{
			String addListSteps = "";
			String addWorryCoping = "";
			// Called for its effect on dateString, which the worry subject and body use in place
			// of the local date. It assigns dateString only when R.id.txtDate is in the layout.
			setDateDescription(dateInMillis);

			// Optional sections are added only when they are filled, each with its own header and
			// surrounding newlines.
			if(listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")){

				addListSteps = "\nWHAT I CAN DO ABOUT THIS WORRY:\n" + listStepsExtra + "\n";
			}
			if(worryCopingExtra != null && !worryCopingExtra.equalsIgnoreCase("")){

				addWorryCoping = "\nSTATEMENTS TO COPE WITH THIS WORRY:\n" + worryCopingExtra + "\n";
			}
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Worry Entry: " + dateString + " " +titleExtra);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					new StringBuilder().append(dateString).append("\n\n").append(titleExtra).append("\n\n").
					append("My worry:\n").append(situationExtra).append("\n\n").
					append(addListSteps).append(addWorryCoping).toString());
		}
		
		else if(stress())
		{

			// The stress body prints suds as the raw number rather than through getSuds.
			// sudsMessage keeps its initial empty string unless something else in this class sets
			// it.
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Stress Journal Entry: " + date +" "+titleExtra);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, 
					"Your situation:\n" + situationExtra + "\n\n"
							+ "Your level of distress (SUDS) was: " + suds + "\n\nYour steps to manage situation:\n" + listStepsExtra
							+ "\n\nYour chosen methods to cope with stress:\n" + todoExtra
							+ "\n\nYou have completed the following stress management:\n" + doneList
							+ "\n\n" + sudsMessage
							+ "\n\n\nAdditional comments, outcomes or plans regarding this event were:\n"
							+ positivesExtra +".");
		}
		else	
		{
			// Fallback cognitive-diary body. Its closing SUDS part comes from suds2Text, which is
			// empty when there is no second rating.
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT, "Cognitive Diary Entry: " + date+" "+titleExtra);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, 
					"Your event:\n" + situationExtra + "\n\n"
							+ emotionText +"\n\nYour thoughts:\n" 
							+ thoughtsExtra + "\n\nYou believe these thoughts " 
							+ beliefIntensity+"." + "\n\nYour irrational beliefs were:\n" 
							+ irrationalBeliefs + "\n\nYour challenge:\n" 
							+ challengeExtra + "\n\nYou believe this challenge " 
							+rationalBeliefIntensity+"."+ "\n\nAdditional comments or plans regarding this event were:\n" 
							+ positivesExtra +".\n\nYour level of distress (SUDS) was: " + suds2Text());

		}

		// createChooser shows the app picker with this title on every send.
		startActivity(Intent.createChooser(sharingIntent, "Send using:"));
	}

	/**
	 * Shows the R.array.delete items as a list dialog. Choosing index 1 deletes the row by
	 * entryId, resets the list-screen preferences (fragment position 0, dateChoice 3), runs
	 * saveToBackup and opens HistoryList. Any other index only closes the dialog, since setItems
	 * dismisses on selection.
	 */
	protected void openDeleteDialog(){
		new AlertDialog.Builder(this)
		.setTitle("DELETE SAVED ENTRY?")
		.setItems(R.array.delete, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(which == 1){
					DataInterface dataBase = DataBase.getDataBase();
					dataBase.deleteEntry(entryId);
					Utilities.commitPrefs("fragmentposition", 0, History.this);
					Utilities.commitPrefs("dateChoice", 3, History.this);
					saveToBackup(History.this);

					Intent intent = new Intent(History.this,HistoryList.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}

	/**
	 * Worry variant using R.array.deleteworry. Index 1 rewrites the entry through saveToDatabase
	 * with nohistory set to 1 instead of removing the row. Index 2 deletes the row as
	 * openDeleteDialog does. Both then reset the list preferences, back up and open HistoryList;
	 * any other index only closes the dialog.
	 */
	protected void openDeleteWorryDialog(){
		new AlertDialog.Builder(this)
		.setTitle("DELETE SAVED ENTRY?")
		.setItems(R.array.deleteworry, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(which == 1){
					saveToDatabase();
					Utilities.commitPrefs("fragmentposition", 0, History.this);
					Utilities.commitPrefs("dateChoice", 3, History.this);
					saveToBackup(History.this);
					Intent intent = new Intent(History.this,HistoryList.class);
					startActivity(intent);
				}
				if(which == 2)
				{
					DataInterface dataBase = DataBase.getDataBase();
					dataBase.deleteEntry(entryId);
					Utilities.commitPrefs("fragmentposition", 0, History.this);
					Utilities.commitPrefs("dateChoice", 3, History.this);
					saveToBackup(History.this);

					Intent intent = new Intent(History.this,HistoryList.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}

	/**
	 * Builds a DiaryEntry from the worry fields with the current entryId and nohistory 1, then
	 * passes it to createEntry. A return of -1 shows a failure toast and makes this method return
	 * false. Any other return shows a DELETED toast, closes the database and backs up. Only worry
	 * fields are set on the entry.
	 */
	protected boolean saveToDatabase()
	{
		boolean success = true;

		DiaryEntry entry = new DiaryEntry();

		entry.id = entryId;
		entry.date = dateInMillis;
		entry.event = situationExtra;
		entry.liststeps = listStepsExtra;
		entry.worrycoping = worryCopingExtra;
		entry.title = titleExtra;
		entry.controllable = controllable;
		entry.important = important;
		entry.nohistory = 1;

		DataInterface dataBase = DataBase.getDataBase();
		if(dataBase.createEntry(entry) == -1)
		{
			Utilities.showToastText(this, "Failed to save to database.");
			success = false;
			return success;
		}
		else{
			Utilities.showToastText(this, "DELETED");
			dataBase.close();
			saveToBackup(this);
		}
		return success;
	}


	/**
	 * Turns the stored rating index into its label, e.g. suds 3 returns element 3 of the list
	 * built from R.array.intensityArray. An index outside that list makes ArrayList.get throw
	 * IndexOutOfBoundsException.
	 */
	protected String getSuds(int suds)
	{
		String[] intensities = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(intensities);
		return arrayList.get(suds);
	}

	/**
	 * Runs a one-shot action requested through the "choice" preference: 1 edit, 2 delete dialog, 3
	 * share, 4 complete to-do list, 5 delete to-do list. Each case stores 0 back before acting, so
	 * the action does not repeat on the next onResume. Setting the local to 0 also keeps the later
	 * checks from matching, so at most one action runs per call. 0 and any other value do nothing.
	 */
	protected void setupChoice(){
		int choice = Utilities.getIntPrefs("choice", this);
		if(choice == 1){
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			Intent intent = new Intent(this,DiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intent);
		}
		if(choice == 2){
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			if(worrybox()){
				openDeleteWorryDialog();
			}
			else{
				openDeleteDialog();
			}
		}
		if(choice == 3){
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			setupEmail();
		}
		if(choice == 4){
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			// The to-do completion screen gets the entry id, the date and a diaryForm flag as
			// extras, and opens at fragment position 2, unlike the edit path, which uses 0.
			Intent intent = new Intent(this,CompleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			intent.putExtra("diaryEntryId",entryId);
			intent.putExtra("diaryForm",true);
			intent.putExtra("dateInMillis",dateInMillis);
			saveDiaryPreferences();
			startActivity(intent);
		}
		if(choice == 5){
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			// Unlike case 4, no entry id or date extras are sent; saveDiaryPreferences still
			// commits the DiaryForm copy first.
			Intent intent = new Intent(this,DeleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			intent.putExtra("diaryForm",true);
			saveDiaryPreferences();
			startActivity(intent);
		}
	}


	protected String getNumberedList(String list){
		String [] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count = listArray.size();
		String numberedList = null;
		if(count > 0){
			for(int i = 0; i < count; i++){
				// The null-or-empty test finds the first line, which gets no leading newline.
				if(numberedList != null && !numberedList.equalsIgnoreCase("")){
					numberedList = new StringBuilder().append(numberedList).append("\n").
							append(i+1).append(") ").append(listArray.get(i)).toString();
				}
				else{
					numberedList = new StringBuilder().append(i+1).append(") ").append(listArray.get(i)).toString();
				}
			}
			
			return numberedList;
		}
		else
			return numberedList;
	}

	/**
	 * Loads id, title and date in every mode, then only the keys of the active mode. Mode checks
	 * run in the order worrybox, happiness, stress, selfesteem, sportpsych, and the first true one
	 * wins. Fields of the other modes keep the values from earlier loads.
	 */
	protected void getPreferences()
	{
		entryId = Utilities.getLongPrefs("entryId",this);
		titleExtra = Utilities.getPrefs("title",this);
		dateInMillis = Utilities.getLongPrefs("dateInMillis",this);

		if(worrybox()){
			situationExtra = Utilities.getPrefs("worry", this);
			worryCopingExtra = Utilities.getPrefs("worrycoping",this);
			listStepsExtra = Utilities.getPrefs("liststeps", this);
			important = Utilities.getPrefs("important", this);
			controllable = Utilities.getPrefs("controllable", this);
		}
		else if(happiness())
		{
			affirmationExtra = Utilities.getPrefs("affirmation", this);
			situationExtra = Utilities.getPrefs("event",this);
			todoExtra = Utilities.getPrefs("todoList", this);
		}
		else if(stress())
		{
			situationExtra = Utilities.getPrefs("situation", this);
			listStepsExtra = Utilities.getPrefs("liststeps",this);
			positivesExtra = Utilities.getPrefs("positives", this);
			controllable = Utilities.getPrefs("controllable", this);
			copingExtra = Utilities.getPrefs("coping", this);
			todoExtra = Utilities.getPrefs("todoList", this);
			doneList = Utilities.getPrefs("doneList", this);
			suds = Utilities.getIntPrefs("suds", this);
			suds2Str = Utilities.getPrefs("suds2Str", this);
		}
		else if(selfesteem())
		{
			challengeExtra = Utilities.getPrefs("challenge",this);
			feelExtra = Utilities.getPrefs("feel", this);
		}
		
		else if(sportpsych())
		{
			positivesExtra = Utilities.getPrefs("positives",this);
			challengeExtra = Utilities.getPrefs("challenge", this);			
			eventType = Utilities.getPrefs("eventtype", this);
			// Sports ratings are read as longs, matching the long fields that saveDiaryPreferences
			// later copies.
			sportsFocus = Utilities.getLongPrefs("focus", this);
			sportsIntensity = Utilities.getLongPrefs("intensity", this);
			sportsSatisfied = Utilities.getLongPrefs("satisfied",this);
			sport = Utilities.getPrefs("sport", this);
		}
		else
		{
			situationExtra = Utilities.getPrefs("situation", this);
			emotion = Utilities.getPrefs("emotion",this);
			emotionList = Utilities.getPrefs("emotionList", this);
			irrationalBelief1 = Utilities.getPrefs("irrationalBelief1", this);
			irrationalBelief2 = Utilities.getPrefs("irrationalBelief2",this);
			irrationalBelief3 = Utilities.getPrefs("irrationalBelief3", this);
			rationalBelief1 = Utilities.getPrefs("rationalBelief1", this);
			rationalBelief2 = Utilities.getPrefs("rationalBelief2", this);
			rationalBelief3 = Utilities.getPrefs("rationalBelief3", this);
			beliefIntensity = Utilities.getPrefs("beliefIntensity", this);
			rationalBeliefIntensity = Utilities.getPrefs("rationalBeliefIntensity", this);
			thoughtsExtra = Utilities.getPrefs("thoughts", this);
			challengeExtra = Utilities.getPrefs("challenge", this);
			positivesExtra = Utilities.getPrefs("positives",this);
			suds = Utilities.getIntPrefs("suds", this);
			suds2Str = Utilities.getPrefs("suds2Str", this);
		}
		choice = Utilities.getIntPrefs("choice", this);
	}
	
	/**
	 * Clears the history keys of the active mode, using the same checks as getPreferences but
	 * testing selfesteem before stress. entryId becomes 0L, text keys become null and SUDS becomes
	 * 0. Worry mode writes booleans to the important, controllable and nohistory keys rather than
	 * null.
	 */
	protected void resetHistoryPrefs(){
		Utilities.commitPrefs("entryId",0L,this);
		Utilities.commitPrefs("title",null,this);

		if(worrybox()){
			Utilities.commitPrefs("worrycoping",null,this);
			Utilities.commitPrefs("worry",null,this);
			Utilities.commitPrefs("liststeps", null, this);
			Utilities.commitPrefs("important", true, this);
			Utilities.commitPrefs("controllable", false, this);
			Utilities.commitPrefs("nohistory", false, this);
		}
		else if(happiness())
		{
			Utilities.commitPrefs("event",null,this);
			Utilities.commitPrefs("affirmation",null,this);
			Utilities.commitPrefs("todoList", null, this);
		}
		else if(selfesteem()){
			Utilities.commitPrefs("challenge",null,this);
			Utilities.commitPrefs("feel", null, this);
		}
		else if(stress())
		{
			Utilities.commitPrefs("situation", null, this);
			Utilities.commitPrefs("liststeps",null, this);
			Utilities.commitPrefs("positives", null, this);
			Utilities.commitPrefs("controllable", null, this);
			Utilities.commitPrefs("coping", null, this);
			Utilities.commitPrefs("todoList", null, this);
			Utilities.commitPrefs("doneList", null, this);
			Utilities.commitPrefs("suds", 0, this);	
			Utilities.commitPrefs("suds2Str", null, this);
		}
		else if(sportpsych())
		{
			Utilities.commitPrefs("positives",null, this);
			Utilities.commitPrefs("challenge", null, this);			
			Utilities.commitPrefs("eventtype", null, this);
			Utilities.commitPrefs("focus", null, this);
			Utilities.commitPrefs("intensity", null, this);
			Utilities.commitPrefs("satisfied",null,this);
			Utilities.commitPrefs("sport", null, this);
		}
		else 
		{
			Utilities.commitPrefs("situation",null,this);
			Utilities.commitPrefs("beliefIntensity",null, this);
			Utilities.commitPrefs("thoughts",null, this);
			Utilities.commitPrefs("irrationalBelief1", null, this);
			Utilities.commitPrefs("irrationalBelief2", null, this);
			Utilities.commitPrefs("irrationalBelief3", null, this);
			Utilities.commitPrefs("rationalBelief1", null, this);
			Utilities.commitPrefs("rationalBelief2", null, this);
			Utilities.commitPrefs("rationalBelief3", null, this);
			Utilities.commitPrefs("emotionList",null, this);
			Utilities.commitPrefs("challenge",null,this);
			Utilities.commitPrefs("rationalBeliefIntensity",null,this);
			Utilities.commitPrefs("beliefIntensity",null,this);
			Utilities.commitPrefs("positives",null,this);
			Utilities.commitPrefs("suds", 0, this);	
			Utilities.commitPrefs("suds2Str", null, this);
		}
	}

	/**
	 * Copies the loaded entry into a parallel set of keys ending in DiaryForm and sets "history"
	 * to true. It runs just before every start of DiarySwipe, CompleteToDoListView and
	 * DeleteToDoListView in this class. The keys per mode mirror getPreferences in the same mode
	 * order, so a field added there needs a matching copy here.
	 */
	protected void saveDiaryPreferences(){
		Utilities.commitPrefs("entryIdDiaryForm",entryId,this);
		Utilities.commitPrefs("history",true,this);
		Utilities.commitPrefs("titleDiaryForm",titleExtra,this);
		Utilities.commitPrefs("dateInMillisDiaryForm",dateInMillis,this);
		if(worrybox()){
			Utilities.commitPrefs("worryCopingDiaryForm",worryCopingExtra,this);
			Utilities.commitPrefs("worryDiaryForm",situationExtra,this);
			Utilities.commitPrefs("listStepsDiaryForm",listStepsExtra,this);
			Utilities.commitPrefs("imporrtantDiaryForm",important,this);
			Utilities.commitPrefs("controllableDiaryForm",controllable,this);
			Utilities.commitPrefs("noHIstoryDiaryForm", nohistory, this);
		}
		else if(happiness()){
			Utilities.commitPrefs("eventDiaryForm", situationExtra, this);
			Utilities.commitPrefs("affirmationDiaryForm", affirmationExtra, this);
			Utilities.commitPrefs("todoListDiaryForm", todoExtra, this);
		}
		else if(stress()){
			Utilities.commitPrefs("situationDiaryForm",situationExtra,this);
			Utilities.commitPrefs("listStepsDiaryForm",listStepsExtra,this);
			Utilities.commitPrefs("positivesDiaryForm",positivesExtra,this);
			Utilities.commitPrefs("controllableDiaryForm",controllable,this);
			Utilities.commitPrefs("copingDiaryForm",copingExtra,this); 
			Utilities.commitPrefs("todoListDiaryForm",todoExtra,this); 
			Utilities.commitPrefs("doneListDiaryForm", doneList, this);
			Utilities.commitPrefs("sudsDiaryForm",suds,this);
			Utilities.commitPrefs("suds2StrDiaryForm", suds2Str, this);
		}
		else if(selfesteem()){
			Utilities.commitPrefs("challengeDiaryForm",challengeExtra,this);
			Utilities.commitPrefs("feelDiaryForm",feelExtra,this); 
		}
		else if(sportpsych()){
			Utilities.commitPrefs("positivesDiaryForm",positivesExtra,this); 
			Utilities.commitPrefs("challengeDiaryForm",challengeExtra,this); 
			Utilities.commitPrefs("sportsEventTypeDiaryForm", eventType, this);
			Utilities.commitPrefs("sportsFocusDiaryForm", sportsFocus, this);
			Utilities.commitPrefs("sportsIntensityDiaryForm", sportsIntensity, this);
			Utilities.commitPrefs("sportsSatisfiedDiaryForm", sportsSatisfied, this);
			Utilities.commitPrefs("sportsSportDiaryForm", sport, this);
		}
		else{
			Utilities.commitPrefs("situationDiaryForm",situationExtra,this);
			Utilities.commitPrefs("beliefIntensityDiaryForm",beliefIntensity,this); 
			Utilities.commitPrefs("thoughtsDiaryForm",thoughtsExtra,this); 
			Utilities.commitPrefs("irrationalBelief1DiaryForm", irrationalBelief1, this);
			Utilities.commitPrefs("irrationalBelief2DiaryForm", irrationalBelief2, this);
			Utilities.commitPrefs("irrationalBelief3DiaryForm", irrationalBelief3, this);
			Utilities.commitPrefs("rationalBelief1DiaryForm", rationalBelief1, this);
			Utilities.commitPrefs("rationalBelief2DiaryForm", rationalBelief2, this);
			Utilities.commitPrefs("rationalBelief3DiaryForm", rationalBelief3, this);
			Utilities.commitPrefs("emotionListDiaryForm",emotionList,this);
			Utilities.commitPrefs("challengeDiaryForm",challengeExtra,this);
			Utilities.commitPrefs("rationalBeliefIntensityDiaryForm",rationalBeliefIntensity,this);
			Utilities.commitPrefs("positivesDiaryForm",positivesExtra,this);
			Utilities.commitPrefs("sudsDiaryForm",suds,this);
			Utilities.commitPrefs("suds2StrDiaryForm", suds2Str, this);
		}
	}
	/**
	 * Gives the base class this screen's fixed web address string.
	 */
	@Override
	String getWebAddress() {
		return "http://www.publisher.example/articles_all.htm";
	}	
}
