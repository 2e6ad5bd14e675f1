/*
 * Drives the home screen: each resume seeds a background preference if missing, shows a random
 * statement unless hidden, checks in the background whether the terms were accepted, counts visits
 * for the remove-ads and navigation dialogs, and asks for a daily 06:00 reminder. Statement text
 * comes from a saved newline-separated list, or from the bundled array when that list is empty.
 * The reminder binding made in setReminder is undone in onStop through the shared scheduleClient
 * field. The back key and the back button lock the app and move the task behind other apps instead
 * of finishing the activity.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HomeActivity extends BaseActivity {
	/**
	 * Assigned only in setReminder when a reminder is bound; it stays null otherwise, which is why
	 * onStop checks it before unbinding.
	 */
	private ScheduleClient scheduleClient;

	@Override
	protected void onResume() {
		super.onResume();
		init();

		// The Handler is created here on the main thread so that the task's onPostExecute can post
		// the terms dialog to it, while the preference read runs in doInBackground.
		new CheckAcceptTask(this).execute(new Handler());

		dialogMessages();

		// Asks for a reminder at 06:00:00; setReminder does nothing unless reminders are enabled
		// and no ScheduleClient is bound.
		setReminder(6, 0, 0);
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, getResources().getString(Constants.FLURRY));
	}

	@Override
	public void onStop() {
		// Ends the binding made by setReminder before the activity stops; skipped when no reminder
		// was bound.
		if (scheduleClient != null) {
			scheduleClient.doUnbindService();
		}
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a fresh start adds the placeholder fragment to content_frame_home; after recreation
		// the fragment manager restores its own fragments.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_home, new Fragment()).commit();
		}
	}

	/**
	 * Computes the next occurrence of the given time of day: called at 07:30 with (6, 0, 0),
	 * today's 06:00:00 is before now, so one day is added and the alarm targets tomorrow at 06:00.
	 * Milliseconds are not set, so the target keeps the current millisecond value.
	 */
	public void setReminder(int hourOfDay, int minute, int second) {
		boolean reminder = Settings.reminder(getBaseContext());
		// The static bound flag keeps repeated onResume calls from binding a second client while
		// one is already bound.
		if(reminder && !ScheduleClient.mIsBound) {
			Calendar now = Calendar.getInstance();
			Calendar timeToSet = Calendar.getInstance();
			timeToSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			timeToSet.set(Calendar.MINUTE, minute);
			timeToSet.set(Calendar.SECOND, second);

			if (timeToSet.before(now)) {
				timeToSet.add(Calendar.DATE, 1);
			}

			long timeMillis = timeToSet.getTimeInMillis();

			scheduleClient = new ScheduleClient(this);
			scheduleClient.doBindService();
			scheduleClient.setAlarmForNotification(timeMillis);
		}
	}

	private void init() {
		String backgroundPref = Utilities.getDesignPrefs("background",this);
		// A missing background preference is seeded with "0" so later design lookups find a value.
		if (backgroundPref==null) {
			Utilities.commitPrefs("background", "0", HomeActivity.this);
		}
		// Statements are handled only when the three inherited checks selfesteem(), sportpsych()
		// and stress() are all false; otherwise the table is left as it is.
		if (!selfesteem() && !sportpsych() && !stress()) {
			if (Settings.hidestatements(getBaseContext())){
				TableLayout table = (TableLayout) findViewById(R.id.table);
				table.setVisibility(View.GONE);
			} else {
				if (!Settings.hidestatements(getBaseContext())) {
					TableLayout table = (TableLayout) findViewById(R.id.table);
					table.setVisibility(View.VISIBLE);
					final TextView statements;
					statements = (TextView)findViewById(R.id.statements);
					ArrayList<String> STATEMENTLIST = new ArrayList<String>();
					STATEMENTLIST = getStatementPref();
					// An empty saved list falls back to R.array.statements, so max is positive as
					// long as that array has entries.
					if (STATEMENTLIST.size()==0) {
						String[] array = getResources().getStringArray(R.array.statements);
						Collections.addAll(STATEMENTLIST, array);
					}
					int max = STATEMENTLIST.size();
					int min=0;
					//generate random number
					Random r = new Random();
					// With min 0 this is nextInt(max), giving an index from 0 to max-1; for
					// example, five statements give 0 to 4.
					int index = r.nextInt(max - min) + min;
					String text = STATEMENTLIST.get(index);
					statements.setText(text);
				}
			}
		}
		initAll();
	}

	/**
	 * Increments and persists two visit counters on every resume. The remove-ads dialog opens only
	 * when "count" is exactly 20 and "removeads" is false; the navigation dialog opens on every
	 * resume until "navigation_reminder" is true.
	 */
	private void dialogMessages(){
		int counter = Utilities.getIntPrefs("count", this);
		int counter2 = Utilities.getIntPrefs("count2", this);
		counter++;
		counter2++;
		Utilities.commitPrefs("count", counter, HomeActivity.this);
		Utilities.commitPrefs("count2", counter2, HomeActivity.this);
		boolean removeAds = Utilities.getBooleanPrefs("removeads", this);
		if (!removeAds && counter==20) {
			openRemoveAdsDialog();
		}
		boolean navReminder = Utilities.getBooleanPrefs("navigation_reminder", this);
		if (!navReminder) openNavigationDialog();
	}

	@Override
	public void onClick(View v) { int id = v.getId();
			if (id == R.id.btnWeb) {
                Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wellness-app.example"));
                startActivity(intentWebLaunch);
            } else if (id == R.id.btnBack){
                saveToBackup(this);
                lockApp();
                Intent intent = new Intent(this, HomeActivity.class);
                this.startActivity(intent);
                this.moveTaskToBack(true);
            } else if (id == R.id.btnHomeBar) {
                mDrawerLayout.openDrawer(mDrawerList);
    		}
	}

	/**
	 * Shown by CheckAcceptTask while "pAgree" is false. Agreeing stores pAgree true so later
	 * resumes skip it; declining or cancelling finishes the activity.
	 */
	protected void openDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.dialog_terms, null);

		TextView text = (TextView)layout.findViewById(R.id.terms);
		text.setText(getString(R.string.terms));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(R.string.dialogterms);

		builder.setPositiveButton("Yes, I agree.",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Utilities.commitPrefs("pAgree", true, HomeActivity.this);
			}
		});

		builder.setNegativeButton("No, exit.",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event, with repeat count 0, locks the app and backgrounds the task;
		// the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			lockApp();
			moveTaskToBack(true);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reuses the dialog_terms layout with different text. "Don't Remind" stores
	 * navigation_reminder true, which stops dialogMessages from reopening this dialog.
	 */
	protected void openNavigationDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.dialog_terms, null);

		TextView text = (TextView)layout.findViewById(R.id.terms);
		text.setText(getString(R.string.navigationreminderchange));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle("NAVIGATION");

		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		});

		builder.setNegativeButton("Read Article.", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(HomeActivity.this,Article.class);
				intent.putExtra("titleArticle", Constants.CHANGE_ARTICLE);
				startActivity(intent);
			}});
		builder.setNeutralButton("Don't Remind", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Utilities.commitPrefs("navigation_reminder", true, HomeActivity.this);
				mDrawerLayout.openDrawer(mDrawerList);
			}});
		builder.show();
	}

	/**
	 * Opened by dialogMessages when the visit counter reaches 20; each button decides whether the
	 * dialog can come back.
	 */
	protected void openRemoveAdsDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.dialog_terms, null);

		TextView text = (TextView)layout.findViewById(R.id.terms);
		text.setText(getString(R.string.removeadsdialog));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle("THANK YOU FOR YOUR SUPPORT");

		builder.setPositiveButton("Go to market.", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				goToMarket();
			}});

		builder.setNegativeButton("Not now.", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Resets "count" to 0 so that dialogMessages can reach 20 again and reopen this
				// dialog after twenty more resumes.
				int counter = Utilities.getIntPrefs("count", HomeActivity.this);
				counter = 0;
				Utilities.commitPrefs("count", counter, HomeActivity.this);
				dialog.cancel();
			}
		});

		builder.setNeutralButton("Don't Remind", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Sets removeads true, so the check in dialogMessages never opens this dialog
				// again even though count keeps rising past 20.
				Utilities.commitPrefs("removeads", true, HomeActivity.this);
			}});

		builder.show();

	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.home);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Reads "pAgree" off the UI thread, then posts openDialog to the handler passed to execute. It
	 * holds the activity only through its own field, which onPostExecute clears after use.
	 */
	public static class CheckAcceptTask extends AsyncTask<Handler,Void,Handler> {

		private HomeActivity homeActivity;
		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
		 * background step finishes.
		 */
		private boolean accepted;

		public CheckAcceptTask(HomeActivity activity) {
			homeActivity = activity;
		}

		@Override
		protected void onPostExecute(final Handler result) {
			final HomeActivity activity = homeActivity;
			if (activity != null && !accepted) {
				result.post(new Runnable () {
					public void run() {
						activity.openDialog();
					}
				});
			}
			homeActivity = null;
			//make sure the parent onPostExecute is called
			super.onPostExecute(result);
		}

		@Override
		protected Handler doInBackground(Handler... params) {
			accepted = Utilities.getBooleanPrefs("pAgree", homeActivity);
			// Returns the caller's handler unchanged so onPostExecute receives it as result.
			return params[0];
		}
	}

	@Override
	String getWebAddress() {
		return "http://www.wellness-app.example/articles_all.htm";
	}

	/**
	 * Splits the "challengeList" default preference on newlines: "a\nb" gives [a, b]. A missing or
	 * empty preference returns an empty list, which init then replaces with the bundled array.
	 */
	public ArrayList<String> getStatementPref() {
		ArrayList<String> STATEMENTLIST = new ArrayList<String>();
		List<String> statementArray = new ArrayList<String>();
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String statementList = sharedPref.getString("challengeList", "");
			if (!statementList.equalsIgnoreCase("")) {
				String[] statementSplit = statementList.split("\n");
				Collections.addAll(statementArray, statementSplit);
				STATEMENTLIST.addAll(statementArray);
			}
		return STATEMENTLIST;
	}
}
