/*
 * A diary-form fragment that inflates the layout whose id it was given, then adapts one form to
 * the active mode: worry box, happiness (affirmations), stress (SUDS rating) or a default
 * situation form. Draft values travel through shared preferences. getPreferences loads them into
 * fields, setOnClickListeners pushes them into the views, and savePreferences writes them back and
 * then calls saveToBackup. Every help button in onClick sends its title and string resource to one
 * dialog call at the end. Worry counts shown on screen are the total worry records minus the
 * deleted ones.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One onClick handler serves every button that setOnClickListeners registers with this fragment as
 * listener.
 */
public class DiaryFragment1 extends BaseDiaryFragment implements View.OnClickListener
{
	/**
	 * Key in the arguments bundle holding the layout resource id to inflate.
	 */
	public static final String LAYOUT = "LAYOUT1";

	/**
	 * Read from preferences in getPreferences and written back unchanged in savePreferences; no
	 * other code here assigns it.
	 */
	private long entryId;
	private String situationExtra;
	private String titleExtra;

	/**
	 * Puts the layout id in the arguments bundle, which Android keeps when it recreates the
	 * fragment, so onCreateView can always find it.
	 */
	public static final DiaryFragment1 newInstance (int layout)
	{
		DiaryFragment1 f = new DiaryFragment1();
		Bundle bundle = new Bundle (1);
		bundle.putInt(LAYOUT, layout);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Precondition: the fragment was built through newInstance, otherwise there are no
		// arguments to read.
		int layout = getArguments().getInt(LAYOUT);
		return inflater.inflate(layout, container, false);
	}

	public void onResume()
	{
		super.onResume();

		// The worry screen is built only in worry-box mode with the "showworry" flag set, and
		// savePreferences sets that flag on every save. setupDate and setOnClickListeners run
		// after setWorryScreen has made the date table and text layouts visible.
		if (worrybox() && Utilities.getBooleanPrefs("showworry", getActivity()))
		{
			setWorryScreen ();
			dateDisplayID();
			setupDate();
			setOnClickListeners ();
		}
		else if (happiness())
		{
			// Happiness mode merges any pending example text into the saved affirmation before
			// showing it.
			setupAddAffirmation();
		}
	}

	@Override
	public void onClick(View v) 
	{
		// Branches below only collect the dialog title and text; the dialog opens once, after all
		// branches.
		boolean openDialog = false;
		int resStr = 0;
		String title = "";

		int id = v.getId();

		// Happiness is tested before worry box here, so if both modes report true, the happiness
		// buttons win.
		if (happiness())
		{
			if (id == R.id.helpAffirmation) 
			{
				openDialog = true;
				title = "WRITING AFFIRMATION";
				resStr = R.string.writestatement;
			}
			else if (id == R.id.calendar) 
			{
				showDatePicker();
			}
			else if (id == R.id.examples) 
			{
				Intent intent = new Intent (getActivity(), ExampleList.class);
				putExtras(intent);
				startActivity (intent);
			}
		}
		else if (worrybox())
		{
			if (id == R.id.worryAway) 
			{
				setWorryScreen ();
			}
			else if (id == R.id.topGraphic)
			{
				Intent intent = new Intent (getActivity(), HistoryList.class);
				// The flag is committed before the history list opens.
				Utilities.commitPrefs("nohistory", true, getActivity());
				startActivity(intent);
			}
			else if (id == R.id.helpEvent) 
			{
				openDialog = true;
				title = "COMPLETING EVENT";
				resStr = R.string.event;
			}
			else if (id == R.id.helpTitle) 
			{
				openDialog = true;
				title = "COMPLETING TITLE";
				resStr = R.string.title;
			}
			else if (id == R.id.calendar) 
			{
				showDatePicker();
			}
		}
		else if (stress())
		{
			if (id == R.id.helpEvent) 
			{
				openDialog = true;
				title = "COMPLETING EVENT";
				resStr = R.string.event;
			}
			else if (id == R.id.helpTitle) 
			{
				openDialog = true;
				title = "COMPLETING TITLE";
				resStr = R.string.title;
			}
			else if (id == R.id.calendar) 
			{
				showDatePicker();
			}
			else if (id == R.id.helpSUDS) 
			{
				openDialog = true;
				title = "COMPLETING SUDS";
				resStr = R.string.suds;
			}
		}
		else
		{
			// Default mode handles only the event, title and calendar buttons.
			if (id == R.id.helpEvent) 
			{
				openDialog = true;
				title = "COMPLETING EVENT";
				resStr = R.string.event;
			}
			else if (id == R.id.helpTitle) 
			{
				openDialog = true;
				title = "COMPLETING TITLE";
				resStr = R.string.title;
			}
			else if (id == R.id.calendar) 
			{
				showDatePicker();
			}			
		}
		if(openDialog)
		{
			Utilities.openDialog(title, resStr, getActivity());
		}
	}

	/**
	 * Hides the tappable count button and the worryAway button, then reveals the plain count
	 * label, date table and title and event sections. The casts and setVisibility calls assume the
	 * current layout contains every one of these views.
	 */
	protected void setWorryScreen ()
	{
		Button topGraphic = (Button) getActivity().findViewById (R.id.topGraphic);
		topGraphic.setVisibility(View.GONE);
		Button worryAway = (Button) getActivity().findViewById (R.id.worryAway);
		worryAway.setVisibility(View.GONE);
		TextView topGraphic1 = (TextView) getActivity().findViewById (R.id.topGraphic1);
		topGraphic1.setVisibility(View.VISIBLE);
		TextView txtScroll = (TextView) getActivity().findViewById (R.id.txtScroll);
		txtScroll.setVisibility(View.VISIBLE);	
		TableLayout dateTable = (TableLayout) getActivity().findViewById (R.id.dateTable);
		dateTable.setVisibility(View.VISIBLE);
		LinearLayout lL = (LinearLayout) getActivity().findViewById (R.id.titleLayout);
		lL.setVisibility(View.VISIBLE);
		lL = (LinearLayout) getActivity().findViewById (R.id.eventLayout);
		lL.setVisibility(View.VISIBLE);

		DataInterface di = DataBase.getDataBase();
		ArrayList<DiaryEntry>allWorries = di.getTotalWorryRecord();
		ArrayList<DiaryEntry>deletedWorries = di.getDeletedWorryRecord();
		// The count is total minus deleted records, e.g. 5 total and 2 deleted give "You have 3
		// worries." and none left gives "You have 0 worries."
		int notDeleted = allWorries.size() - deletedWorries.size();		
		if(topGraphic1 != null && notDeleted == 1)
		{
			topGraphic1.setText("You have " + notDeleted + " worry.");
		} else if(topGraphic1 != null && notDeleted != 1) {
			topGraphic1.setText("You have " + notDeleted + " worries.");
		}
	}

	@Override
	protected void setScreen ()
	{
		if(happiness())
		{
			String bg = Utilities.getDesignPrefs("background", getActivity());
			// Only background values "0" and "1" reveal the flower image; any other value leaves
			// it as the layout defines it.
			if (bg.equals ("0") || bg.equals ("1")) //flower
			{
				ImageView diaryFlower = (ImageView) getActivity().findViewById (R.id.diaryFlower);
				diaryFlower.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void setOnClickListeners() 
	{
		//common stuff
		nullCheckAndSetEditText(R.id.title, titleExtra, "TITLE");
		nullCheckAndSetEditText(R.id.event, situationExtra, "SITUATION");
		nullCheckAndSetButton(R.id.calendar, this);
		nullCheckAndSetButton(R.id.helpEvent, this);
		nullCheckAndSetButton(R.id.helpTitle, this);

		if (worrybox()) 
		{
			nullCheckAndSetButton(R.id.worryAway, this);
			nullCheckAndSetButton(R.id.topGraphic, this);

			DataInterface di = DataBase.getDataBase();
			ArrayList<DiaryEntry>allWorries = di.getTotalWorryRecord();
			ArrayList<DiaryEntry>deletedWorries = di.getDeletedWorryRecord();
			int notDeleted = allWorries.size() - deletedWorries.size();		
			// Whether worryAway exists picks the label: the tappable topGraphic gets a "Tap to
			// view." line, e.g. 1 remaining worry gives "You have 1 worry.\nTap to view.", while
			// topGraphic1 gets the bare count.
			Button b = (Button) getActivity().findViewById (R.id.worryAway);
			if(b != null)
			{
				TextView worryText = (TextView) getActivity().findViewById (R.id.topGraphic);
				worryText.setVisibility(View.VISIBLE);
				if(worryText != null && notDeleted == 1)
				{
					worryText.setText("You have " + notDeleted + " worry.\nTap to view.");
				} else if(worryText != null && notDeleted != 1) {
					worryText.setText("You have " + notDeleted + " worries.\nTap to view.");
				}
			}
			else
			{
				TextView worryText = (TextView) getActivity().findViewById (R.id.topGraphic1);
				if(worryText != null && notDeleted == 1)
				{
					worryText.setText("You have " + notDeleted + " worry.");
				} else if(worryText != null && notDeleted != 1) {
					worryText.setText("You have " + notDeleted + " worries.");
				}
			}
		} 
		else if (happiness()) 
		{

			// affirmationText and suds are inherited fields, loaded in getPreferences.
			nullCheckAndSetEditText(R.id.affirmation, affirmationText, "AFFIRMATION");
			nullCheckAndSetButton(R.id.helpAffirmation, this);
			nullCheckAndSetButton(R.id.examples, this);

		} 	
		else if(stress())
		{
			nullCheckAndSetButton(R.id.helpSUDS, this);
			setupSUDSSpinner ();
		}
	}

	@Override
	int dateDisplayID() 
	{
		return R.id.dateDisplay1;
	}

	@Override
	protected void getPreferences() 
	{
		// The title draft is read in every mode. The other key depends on the mode: the worry
		// text, the affirmation, the SUDS value or the situation text.
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());

		if (worrybox())
		{
			situationExtra = Utilities.getPrefs("worryDiaryForm", getActivity());
		}
		else if(happiness())
		{
			affirmationText = Utilities.getPrefs("affirmationDiaryForm", getActivity());
		}
		else if(stress())
		{
			suds = Utilities.getIntPrefs("sudsDiaryForm", getActivity());
		}
		else
		{
			situationExtra = Utilities.getPrefs("situationDiaryForm", getActivity());
		}		

		titleExtra = Utilities.getPrefs("titleDiaryForm", getActivity());
	}

	@Override
	protected void savePreferences() 
	{
		Utilities.commitPrefs("entryIdDiaryForm", entryId, getActivity());

		EditText e;		

		e = (EditText) getActivity().findViewById (R.id.title);
		if (e != null)
		{
			// Only focusable fields are saved. The title is stored upper-cased, so "my day" is
			// saved as "MY DAY".
			if (e.hasFocusable())
			{
				String title = e.getText().toString().toUpperCase();
				Utilities.commitPrefs("titleDiaryForm", title , getActivity());
			}
		}

		e = (EditText) getActivity().findViewById (R.id.event);
		if (e != null)
		{
			if (e.hasFocusable())
			{
				// Event text goes to the worry key in worry-box mode and to the situation key in
				// every other mode.
				if(worrybox())
				{
					Utilities.commitPrefs("worryDiaryForm", e.getText().toString(), getActivity());
				} else {
					Utilities.commitPrefs("situationDiaryForm", e.getText().toString(), getActivity());
				}
			}
		}

		if(happiness())
		{
			e = (EditText) getActivity().findViewById (R.id.affirmation);
			// No null check here, so happiness layouts must contain the affirmation field.
			Utilities.commitPrefs("affirmationDiaryForm", e.getText().toString() , getActivity());
		} else if(stress()){
			// The suds field is stored first and then overwritten by the spinner's selected
			// position whenever the spinner exists.
			Utilities.commitPrefs("sudsDiaryForm", suds , getActivity());
			if (spinnerSUDS != null)
			{
				Utilities.commitPrefs("sudsDiaryForm", spinnerSUDS.getSelectedItemPosition(), getActivity());
			}
		}
		// Setting this flag makes the next onResume in worry-box mode rebuild the worry screen.
		Utilities.commitPrefs("showworry", true, getActivity());
		// date
		Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis , getActivity());

		// The backup runs after all preference commits, so it sees the values just saved.
		saveToBackup();
	}

	private void setupAddAffirmation ()
	{
		EditText affirmationBox = (EditText) getActivity().findViewById (R.id.affirmation);

		String examples = Utilities.getPrefs("examples", getActivity());
		String affirmation = Utilities.getPrefs("affirmationDiaryForm", getActivity());
		if (examples != null && !examples.equalsIgnoreCase(""))
		{
			if (affirmation != null)
			{
				affirmation += " " + examples;
			} else {
				affirmation = examples;
			}
			Utilities.commitPrefs("examples", null, getActivity());
			Utilities.commitPrefs("affirmationDiaryForm", affirmation, getActivity());
		}

		TextView t = (TextView)getActivity().findViewById (R.id.txtTopGraphic);

		setupEditTextAffirmation (affirmationBox, affirmation);

		if (t != null)
		{
			// The affirmation is also mirrored into the top label when that view exists.
			t.setText(affirmation);
		}
	}
	
	/**
	 * Marks the intent with a diaryForm flag that the example list can read; subclasses may
	 * override this to add other extras.
	 */
	protected void putExtras (Intent intent)
	{
		intent.putExtra ("diaryForm", true);
	}
}
