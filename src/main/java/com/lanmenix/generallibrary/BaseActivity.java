/*
 * Base activity that every screen of this library extends; it wires analytics sessions, ad
 * placement, the navigation drawer and the app lock into one place. Subclasses set their layout
 * and then call initAll, which looks up views by id, so it must run after the content view exists.
 * Drawer clicks arrive in onNavItemSelected and are routed by group and label text to the
 * set…TaskForTitle methods, which start other screens or open pick-list dialogs. The lock state
 * lives on the AppLock application object and is shared by every activity; a stored password of
 * six or more characters makes locked navigation detour through PasswordValidation, whose
 * RESULT_OK unlocks in onActivityResult. Which app build is running is decided by comparing the
 * PACKAGE string resource, and those checks pick screens, categories and preference migration.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public abstract class BaseActivity extends NavAbstractDrawerActivity implements View.OnClickListener {
	
	/**
	 * Unsaved-changes flag: starts true and is only cleared by the listeners editBoxClickListener
	 * attaches.
	 */
	protected boolean saved = true;

	/**
	 * Checked in onStart; once onStart sets it false for the no-data setting, nothing here sets it
	 * back to true for this instance.
	 */
	public boolean USE_FLURRY = true;
	
	/**
	 * Set true when a child activity returns RESULT_OK, alongside unlocking the app.
	 */
	protected boolean dontCheckPassword;
	
	protected ColorSetter colorSetter = new ColorSetter();
	/**
	 * Helpers built at field initialisation with a reference to this activity, before onCreate
	 * runs.
	 */
	protected BackupManager backupManager = new BackupManager(this);
	protected SpinnerMenu spinnerMenu = new SpinnerMenu(this);
	
	@Override
	protected void onStart() {
		super.onStart();

		// The no-data setting turns analytics off before any session is opened.
		if (Settings.nodata(getBaseContext())) {
			USE_FLURRY = false;
		}
		
		if (USE_FLURRY) {
			  // Start the Flurry Agent
			FlurryAgent.onStartSession(this, getResources().getString(Constants.FLURRY));

			// Get the Google Analytics tracker and set the activity to start.
			EasyTracker.getInstance().activityStart(this);

		}
		
		// Worry Box builds convert old text preference values to numeric codes on each start; the
		// conversion only acts while the color value is still a name, so repeated starts leave
		// converted values alone.
		if (worrybox()) {
			setWorryBoxCustomPrefs();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		  // Stop the Flurry Agent.
		FlurryAgent.onEndSession(this);
		
		// Get the Google Analytics tracker and set the activity to stop.
		EasyTracker.getInstance().activityStop(this);
		
	}
	
	protected void spinnerMenu() {
		spinnerMenu.spinnerMenu();
	}
	
	// Market selector: 0 = Google Play, 1 = Amazon Appstore.
	protected void goToMarket() {
		// The selector is fixed at 0, so the first branch is the one taken.
		switch (0) {
		case 0:
			if (isOnline()) {
				Intent intentWebLaunch = new Intent ("android.intent.action.VIEW", Uri.parse ("http://market.android.com/search?q=pub:\"Sample Publisher\"")); 
				startActivity(intentWebLaunch);
			} else {
				Utilities.showToastText(this, "NO INTERNET ACCESS");
			}

			break;
		case 1:
			if (isOnline()) {
				Intent intentWebLaunch = new Intent ("android.intent.action.VIEW", Uri.parse ("http://www.amazon.com/gp/mas/dl/android?p=" + getResources().getString(Constants.PACKAGE) + "&showAll=1")); 
				startActivity(intentWebLaunch);				
			} else {
				Utilities.showToastText(this, "NO INTERNET ACCESS");
			}
			
			break;
		}
		
	}

	public boolean isOnline() {
		// getActiveNetworkInfo gives null when there is no active network, which counts as offline
		// here.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	protected Spinner setupSpinner(ArrayAdapter<CharSequence> adapter, Spinner spin,
			int layoutDropdown, int titleArray) {
		// The adapter is filled by add for every title, so it must be backed by a modifiable list;
		// ArrayAdapter throws UnsupportedOperationException on add when built over a fixed array.
		adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spin.setAdapter(adapter);
		String [] titlesArray = getResources().getStringArray(titleArray);
		ArrayList<String> titles = Utilities.createArrayFromStringList(titlesArray);
		int len = titles.size();
		String label;
		for (int i = 0; i < len; i ++) {
			label = titles.get(i);
			adapter.add(label);
		}
		return spin;
	}
	
	/**
	 * The lock flag is held on the application object, so locking here locks every activity of the
	 * app.
	 */
	public void lockApp() {
		((AppLock) getApplicationContext()).setLocked(true);
	}
	
	// Fills the edit box and marks the form as unsaved once it holds or receives text.
	protected void editBoxClickListener(EditText editBox, String hintString) {
		editBox.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN) {
				}
				return false;
			}
		});
		
		// A non-empty hint is written into the box as real text, and the check below then marks
		// the form unsaved because the box is no longer empty.
		if (editBox.hasFocusable()) {
			if (hintString != null && !hintString.equalsIgnoreCase("")) {
				editBox.setText(hintString);
			}
		}
		if (!editBox.getText().toString().equalsIgnoreCase("")) {
			Log.d("LOG", "triggered false");
			saved = false;
		}
		
		// Any edit afterwards, including one made in code, clears saved.
		editBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.d("LOG", "triggered afterTextChanged");
				saved = false;
			}
		});
		
	}
    
    protected void saveToBackup(Activity activity) {
    	backupManager.saveToBackup(activity);
    }
	
	protected void saveDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.delete,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				// Only the item at index 1 closes the activity; tapping any other item just
				// dismisses the dialog and stays on the screen.
				if (which == 1) {
					finish();
				}
			}
		}).show();
	}
	
	// Null pointer checks on buttons and click initialization.
	protected void nullCheckAndSetButton(int resourceId, View.OnClickListener listener) {
		// Layouts differ between screens, so ids missing from the current layout are skipped
		// rather than dereferenced.
		Button btn = (Button) findViewById(resourceId);
		if (btn != null) {
		btn.setOnClickListener(listener);
		}
	}	

	protected void nullCheckAndSetTxt(int resourceId, View.OnClickListener listener) {
		TextView txt = (TextView) findViewById(resourceId);
		if (txt != null) {
			txt.setOnClickListener(listener);
		}
	}

	/**
	 * Places the table above the ad bar when ads are on, or at the bottom with the ad bar hidden
	 * when they are off. With no table, only the ad bar is loaded or hidden; with no ad bar,
	 * nothing changes.
	 */
	public void removeAds() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.adspace);
		TableLayout tl = (TableLayout) findViewById(R.id.table);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (ll != null && tl != null) {
			if (isUseAdSpace()) {
				// The ad bar is given an id so the RelativeLayout ABOVE rule on the table can
				// refer to it.
				ll.setId(1);
				params.addRule(RelativeLayout.ABOVE, ll.getId());
				loadAd();
			} else {
				ll.setVisibility(View.GONE);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			// A fresh LayoutParams replaces the table's own params, so only these rules apply to
			// it.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			tl.setLayoutParams(params);
		}
		else if (tl == null && ll != null){
			if (isUseAdSpace()) {
				loadAd();
			} else {
				ll.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Creates a MoPub banner inside the adView container, which must exist in the layout, and
	 * keeps it in moPubView so onDestroy can release it.
	 */
	private void loadAd(){
		LinearLayout ads = (LinearLayout) findViewById(R.id.adView);
		
		moPubView = new MoPubView(this);
		moPubView.setAdUnitId(getResources().getString(Constants.MOPUB_ID));
		moPubView.loadAd();
		ads.addView(moPubView);
	}
	private MoPubView moPubView;
	@Override
	protected void onDestroy() {
	    // moPubView is only set when an ad was loaded, so screens without ads skip the destroy
	    // call.
	    if (moPubView != null) {
	        moPubView.destroy();
	    }
	    super.onDestroy();
	}
	
	/**
	 * Ads are shown or hidden according to the config object held by the AppLock application.
	 */
	private boolean isUseAdSpace() {
		AppLock app = (AppLock) getApplication();
		AppConfig config = app.getConfig();
		return config.isUseAds();
	}

	/**
	 * Shows a text resource in a dialog; OK just closes it, while Don't Remind stores true under
	 * the given preference key so callers can skip this dialog later.
	 */
	protected void openDialog(int txtString, String title, final String prefs, final Activity activity) {

		LayoutInflater inflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.dialog_terms, null); 

		TextView text = (TextView)dialogLayout.findViewById(R.id.terms);
		text.setText(getString(txtString));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogLayout);
		builder.setTitle(title);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).setNegativeButton("Don't Remind", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) { 
				Utilities.commitPrefs(prefs, true, activity);
			}
		}).show();
	}

	/**
	 * Must run after the layout is set, because every step looks views up by id; each button found
	 * gets this activity as its click handler.
	 */
	protected void initAll() {

		removeAds();
		spinnerMenu();

		nullCheckAndSetButton(R.id.btnRead, this);
		nullCheckAndSetButton(R.id.btnWeb, this);
		nullCheckAndSetButton(R.id.btnBack, this);
		nullCheckAndSetButton(R.id.btnEval, this);
		nullCheckAndSetButton(R.id.btnHomeBar, this);
		nullCheckAndSetButton(R.id.btnDeleteBar, this);
		nullCheckAndSetButton(R.id.btnEditBar, this);
		nullCheckAndSetButton(R.id.btnSendBar, this);
		nullCheckAndSetButton(R.id.btnSaveBar, this);
		nullCheckAndSetButton(R.id.btnEmail, this);
		nullCheckAndSetButton(R.id.reset, this);

		// The rewards preference is emptied before it is processed, so a pending reward is handled
		// once even if initAll runs again on another screen.
		String rewards = Utilities.getPrefs("rewards", this);
		if (rewards != null && !rewards.equals("")) {
			Utilities.commitPrefs("rewards", "", this);
			checkAchieveMint(rewards);
		}
	}

	protected void checkAchieveMint(String rewards) {

		// A signed-up user gets the reward submitted; otherwise the signup prompt is offered once,
		// since its flag is cleared before it is shown.
		SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean signedup = app_preferences.getBoolean("user_signed_up", false);
		app_preferences.getBoolean("show_reminder", true);
		boolean showexcelsignup = Utilities.getBooleanPrefsDefaultTrue("show_excel_reminder", this);

		if (signedup) {
			AchievemintRewards.getAchievemintRewards().submitAction(this, rewards, true);
		} else if (showexcelsignup) {
			Utilities.commitPrefs("show_excel_reminder", false, this);
			AchievemintRewards.signupAchieveMint(this);
		}

	}

	@Override
	public void startManagingCursor(Cursor c) {
		// From API 11 on the cursor is not handed to the activity, so callers must close it
		// themselves there.
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {

		} else {
			super.startManagingCursor(c);
		}
	}

	//Define and maintain app types.
	protected boolean happiness() {
		// Each of these checks compares the PACKAGE string resource, ignoring case, with one
		// package name, so at most one of them is true in a given build.
		boolean happiness;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.happiness")) {
			happiness = true;
		} else {
			happiness = false;
		}
		return happiness;
	}	
	
	protected boolean panic() {
		boolean panic;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.panic")) {
			panic = true;
		} else {
			panic = false;
		}
		return panic;
	}
	
	protected boolean selfesteem() {
		boolean selfesteem;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.selfesteem")) {
			selfesteem = true;
		} else {
			selfesteem = false;
		}
		return selfesteem;
	}
	
	protected boolean depression() {
		boolean depression;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.depression")) {
			depression = true;
		} else {
			depression = false;
		}
		return depression;
	}
	
	/**
	 * Overrides the parent's version with the same package-name test used by the others.
	 */
	@Override
	protected boolean stress() {
		boolean stress;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.stress")) {
			stress = true;
		} else {
			stress = false;
		}
		return stress;
	}
	
	protected boolean ocd() {
		boolean ocd;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.ocd")) {
			ocd = true;
		} else {
			ocd = false;
		}
		return ocd;
	}
	
	protected boolean worrybox() {
		boolean worrybox;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.worrybox")) {
			worrybox = true;
		} else {
			worrybox = false;
		}
		return worrybox;
	}
	
	protected boolean sportpsych() {
		boolean sportpsych;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.sportpsych")) {
			sportpsych = true;
		} else {
			sportpsych = false;
		}
		return sportpsych;
	}
	
	protected boolean jealousy() {
		boolean jealousy;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.jealousy")) {
			jealousy = true;
		} else {
			jealousy = false;
		}
		return jealousy;
	}
	
	protected int getTitleArrayResId() {
		return R.array.examplesTitleArray;
	}
		
	/**
	 * position indexes the title array and must be within its bounds. Worry Box builds always get
	 * WORRY_EXAMPLES whatever the position; otherwise the label text picks the category, and an
	 * unknown label gives 0.
	 */
	protected int getCategoryResId(int position) {
		int category;
		String [] titleArray = getResources().getStringArray(getTitleArrayResId());
		if (worrybox()) {
			category = Constants.WORRY_EXAMPLES;
		}
		else {
			if (titleArray[position].equalsIgnoreCase("HAPPINESS")) {
				category = Constants.HAPPINESS_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("GENERAL SELF-ESTEEM")) {
				category = Constants.SELFESTEEM_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("COMPETENCE")) {
				category = Constants.COMPETENCE_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("RELATIONSHIPS")) {
				category = Constants.RELATIONSHIPS_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("SOCIAL")) {
				category = Constants.SOCIAL_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("APPEARANCE")) {
				category = Constants.APPEARANCE_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("COMPETITIVE")) {
				category = Constants.COMPETITIVE_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("SPIRITUAL")) {
				category = Constants.SPIRITUAL_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CREATIVE")) {
				category = Constants.CREATIVE_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("MOTIVATIONAL")) {
				category = Constants.MOTIVATION_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("SENSE OF PURPOSE")) {
				category = Constants.PURPOSE_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("GENERAL MOTIVATION")) {
				category = Constants.SPORTPSYCH_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("OVER-INTENSITY PROBLEMS")) {
				category = Constants.SPORTANXIETY_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("UNDER-INTENSITY PROBLEMS")) {
				category = Constants.SPORTINTENSITY_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE NEGATIVITY")) {
				category = Constants.SPORTNEGATIVITY_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE DEMANDS")) {
				category = Constants.SPORTDEMAND_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE GENERALIZING")) {
				category = Constants.SPORTGENERALIZING_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE FEAR OF FAILURE")) {
				category = Constants.SPORTMISTAKES_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE BELIEF IN LUCK")) {
				category = Constants.SPORTEFFORT_EXAMPLES;
			} else if (titleArray[position].equalsIgnoreCase("CHALLENGE SOCIAL COMPARISON")) {
				category = Constants.SPORTCOMPARISON_EXAMPLES;
			} else {
				category = 0;
			}
		}
		return category;
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// The drawer gets no top-level items of its own; its child labels come from the four
		// string arrays set below, which onNavItemSelected reads back by group.
		NavDrawerItem[] menu = new NavDrawerItem[] {};
		
		//We create the NavDrawerActivityConfiguration instance
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = new NavDrawerActivityConfiguration();
		navDrawerActivityConfiguration.setNavChildLabel(getResources().getStringArray(R.array.nav_titles));
		navDrawerActivityConfiguration.setCustomChildLabel(getResources().getStringArray(R.array.customize_titles));
		navDrawerActivityConfiguration.setInfoChildLabel(getResources().getStringArray(R.array.info_titles));
		navDrawerActivityConfiguration.setSettingsChildLabel(getResources().getStringArray(R.array.settings_titles));
		//We make the drawer layout reference the layout of the activity's DrawerLayout
		navDrawerActivityConfiguration.setDrawerLayoutId(R.id.drawer_layout);
		//We make the drawer list reference the layout of the activity's list
		navDrawerActivityConfiguration.setLeftDrawerId(R.id.left_drawer);
		//We give the items of the left menu
		navDrawerActivityConfiguration.setNavItems(menu);
		navDrawerActivityConfiguration.setDrawerOpenDesc(R.string.drawer_open);
		navDrawerActivityConfiguration.setDrawerCloseDesc(R.string.drawer_close);

		//We create the adapter for the list and give it to configuration
		navDrawerActivityConfiguration.setExpandableBaseAdapter(new NavDrawerAdapter(this, R.layout.navdrawer_item, menu));

		//All done, we return the configuration
		return navDrawerActivityConfiguration;
	}

	@Override
	protected void onNavItemSelected(long id, int group, int child) {
		//We need to treat what happens when a user clicks on a navigation list item.
		if (group == 0) {
			String [] childArray = navConf.getNavChildLabel();
			String title = getTitle(child, childArray);
			setTaskForTitle(title);
		} else {
			// For groups 1 to 3 a locked app with a stored password of at least six characters
			// goes to password entry instead; a shorter or missing password lets the choice
			// through.
			String password = Utilities.getPrefs("password", this);
			if (isLocked() && password != null && password.length() >= 6) {
				passwordActivity();
			} else if (group == 1) {
				String [] childArray = navConf.getInfoChildLabel();
				String title = getTitle(child, childArray);
				setInfoTaskForTitle(title);
			} else if (group == 2) {
				String [] childArray = navConf.getSettingsChildLabel();
				String title = getTitle(child, childArray);
				setSettingsTaskForTitle(title);
			} else if (group == 3) {
				String [] childArray = navConf.getCustomChildLabel();
				String title = getTitle(child, childArray);
				setCustomizeTaskForTitle(title);
			}
		}

	}

	// Maps a clicked child position to its label; unknown positions fall back to the first label.
	private String getTitle(int child, String [] childArray) {
		String title;
		if (child == 0) {
			title = childArray[0];
		}
		else if (child == 1) {
			title = childArray[1];
		}
		else if (child == 2) {
			title = childArray[2];
		}		
		else if (child == 3) {
			title = childArray[3];
		}
		else if (child == 4) {
			title = childArray[4];
		}
		else if (child == 5) {
			title = childArray[5];
		}
		else if (child == 6) {
			title = childArray[6];
		}
		else if (child == 7) {
			title = childArray[7];
		}
		else {
			title = childArray[0];
		}
		return title;
	}

	private void setSettingsTaskForTitle(String title) {
		// Matching is on the visible label text, ignoring case, so renaming a label in the
		// settings_titles array also changes which branch runs.
		if (title.equalsIgnoreCase("All Settings")) {
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}		 else if (title.equalsIgnoreCase("Password")) {
			String password = Utilities.getPrefs("password", this);
			// An existing password leads to the reset screen; without one the screen for creating
			// a password opens.
			if (password != null && !password.equals("")){
				Intent intent = new Intent(this, PasswordReset.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, Password.class);
				startActivity(intent);
			}
		} else if (title.equalsIgnoreCase("Remove Ads")) {
			if (isOnline()) {
				// The selector is fixed at 0, so the store link for the support app opens through
				// the market scheme.
				switch (0) {
				case 0:
					Intent intentWebLaunch = new Intent ("android.intent.action.VIEW", Uri.parse ("market://details?id=com.lanmenix.support")); 
					startActivity(intentWebLaunch);
					break;
				case 1:
					Intent intentWebLaunch2 = new Intent ("android.intent.action.VIEW", Uri.parse ("http://www.amazon.com/gp/mas/dl/android?p=com.lanmenix.support&showAll=1")); 
					startActivity(intentWebLaunch2);
					break;
				}
			} else {
				Utilities.showToastText(this, "No Internet Access!");
			}
		} 
	}

	private void setInfoTaskForTitle(String title) {
		if (title.equalsIgnoreCase("Using This App")) {
			// The sport build starts its about screen by class name from resources; other builds
			// use the shared About screen.
			if (sportpsych()) {
				Intent intent = new Intent();
				intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.APPABOUT));
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, About.class);
				startActivity(intent);
			}
		} else if (title.equalsIgnoreCase("Terms of Use")) {
			Intent intent = new Intent(this, TermsOfUse.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("FAQs")) {
			Intent intent = new Intent();
			intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.ABOUTLIST));
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Referrals")) {
			Intent intent = new Intent(this, Referrals.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("AchieveMint FAQs")) {
			Intent intent = new Intent(this, AchieveMintFAQs.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("About App")) {
			Intent intent = new Intent(this, AboutUpdates.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("More Apps")) {
			goToMarket();
		} else if (title.equalsIgnoreCase("Share App")) {
			// The share text lists both store links from string resources, separated by a blank
			// line, and the chooser lets the user pick the sending app.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, 
					(getResources().getString(Constants.APP_NAME)));
			
			String GooglePlayStore = "Google Play Store:" + "\n" + getResources().getString(Constants.GOOGLELINK);
			String AmazonAppstore = "Amazon Appstore:" + "\n" + getResources().getString(Constants.AMAZONLINK);
			
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, GooglePlayStore + "\n\n" + AmazonAppstore);
			startActivity(Intent.createChooser(sharingIntent, "Send using:"));
		}
	}

	private void setCustomizeTaskForTitle(String title) {
		// The saved design tab position is reset to 0 before the match, so it is reset even when
		// no label matches.
		Utilities.commitPrefs("fragmentpositiondesign", 0, this);
		if (title.equalsIgnoreCase("Design")) {
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Colors")) {
			Intent intent = new Intent(this, DesignCustomize.class);
			// The extra tells DesignCustomize which section to open; Design starts it with no
			// extra.
			intent.putExtra("colorSelect", true);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("History List Design")) {
			Intent intent = new Intent(this, DesignCustomize.class);
			intent.putExtra("themeSelect", true);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Emotion List")) {
			Intent intent = new Intent(this, AddEmotions.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Irrational Beliefs List")) {
			Intent intent = new Intent(this, CustomizeBeliefs.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Challenge List") || 
				title.equalsIgnoreCase("Affirmation List")) {
			Intent intent = new Intent(this, AddChallenges.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Displayed Statements") || 
				title.equalsIgnoreCase("Displayed Affirmations")) {
			Intent intent = new Intent(this, AddStatements.class);
			startActivity(intent);
		} else if (title.equalsIgnoreCase("Points List") || 
				title.equalsIgnoreCase("Suggestions List")) {
			Intent intent = new Intent(this, AddCustomPoints.class);
			startActivity(intent);
		}

	}


	private void setTaskForTitle(String title) {
		// Log Out runs before the lock check: it backs data up, locks the app, starts the home
		// screen by class name and then sends the whole task to the background.
		if (title.equalsIgnoreCase("Log Out")) {
			backupManager.saveToBackup(this);
			lockApp();
			Intent intent = new Intent();
			intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.HOME));
			startActivity(intent);
			moveTaskToBack(true);
		}
		else {
			String password = Utilities.getPrefs("password", this);
			// Every other item is blocked while locked with a password of six or more characters,
			// the same rule used for the other drawer groups.
			if (isLocked() && password != null && password.length() >= 6) {
				passwordActivity();
			} else if (title.equalsIgnoreCase("Home")) {
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
			} else if (title.equalsIgnoreCase("Audios")) {
				openSelectAudiosDialog();
			} else if (title.equalsIgnoreCase("Articles")) {
				Intent intent = new Intent();
				intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.INFOARTICLELIST));
				startActivity(intent);
			} else if (title.equalsIgnoreCase("Test")) {
				openSelectTestDialog();
			} else if (title.equalsIgnoreCase("Cognitive Diary")) {
				// Cognitive Diary, Journal and Worry Box are labels for the same entry in
				// different builds, and all open the same pick list.
				openSelectDialog();
			} else if (title.equalsIgnoreCase("Journal")) {
				openSelectDialog();
			} else if (title.equalsIgnoreCase("Worry Box")) {
				openSelectDialog();

			} else if (title.equalsIgnoreCase("Suggestions")) {
				// The stress build goes straight to its suggestions list; other builds choose from
				// a points menu first.
				if (stress()) {
					Intent intent = new Intent(this, SuggestionsList.class);
					startActivity(intent);			
				} else {
					openSelectPointsDialog();
				}

			} else if (title.equalsIgnoreCase("Plan")) {
				openSelectPlanDialog();
			}
			else {
				// An unknown label falls back to the home screen.
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
			}
		}
	}

	protected void openSelectDialog() {
		new AlertDialog.Builder(this)
		.setTitle("SELECT")
		.setItems(R.array.journal_titles, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 opens a new entry form, the sport build's by class name from resources.
				if (which == 0) {
					if (sportpsych()) {
						Intent intent = new Intent();
						intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.APPDIARYFORM));
						startActivity(intent);
					} else {
						Intent intent = new Intent (BaseActivity.this, DiarySwipe.class);
						startActivity(intent);
					}
				}
				if (which == 1) {
					Intent intent = new Intent (BaseActivity.this, HistoryList.class);
					// The preference is committed before startActivity so HistoryList can read
					// which list to show: true for current worries.
					Utilities.commitPrefs("currentworries", true, BaseActivity.this);
					startActivity(intent);
				}
				if (which == 2) {
					// In Worry Box builds item 2 shows the other worry list (flag false); other
					// builds show the example history instead.
					if (worrybox()) {
						Intent intent = new Intent (BaseActivity.this, HistoryList.class);
						Utilities.commitPrefs("currentworries", false, BaseActivity.this);
						startActivity(intent);
					} else {
						Intent intent = new Intent (BaseActivity.this, HistoryExample.class);
						startActivity(intent);
					}
				}
			}
		})
		.show();
	}
	

	protected void openSelectPlanDialog() {
		new AlertDialog.Builder(this)
		.setTitle("SELECT")
		.setItems(R.array.plan_titles, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					Intent intent = new Intent (BaseActivity.this, SuggestionsList.class);
					startActivity(intent);
				}
				if (which == 1) {
					Intent intent = new Intent (BaseActivity.this, FormCopingPlan.class);
					startActivity(intent);
				}
				if (which == 2) {
					Intent intent = new Intent (BaseActivity.this, GraphViewPointsData.class);
					startActivity(intent);
				}
				if (which == 3) {
					Intent intent = new Intent (BaseActivity.this, AddCustomPoints.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}
	
	protected void openSelectPointsDialog() {
		new AlertDialog.Builder(this)
		.setTitle("SELECT")
		.setItems(R.array.points_titles, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					Intent intent = new Intent (BaseActivity.this, SuggestionsList.class);
					startActivity(intent);
				}
				if (which == 1) {
					Intent intent = new Intent (BaseActivity.this, PointsForm.class);
					startActivity(intent);
				}
				if (which == 2) {
					Intent intent = new Intent (BaseActivity.this, GraphViewPointsData.class);
					startActivity(intent);
				}
				if (which == 3) {
					Intent intent = new Intent (BaseActivity.this, AddCustomPoints.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}
	
	protected void openSelectTestDialog() {
		new AlertDialog.Builder(this)
		.setTitle("SELECT")
		.setItems(R.array.test_titles, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					Intent intent = new Intent(BaseActivity.this, Article.class);
					intent.putExtra("titleArticle", Constants.TEST_INFO);
					BaseActivity.this.startActivity(intent);	
				}
				if (which == 1) {
					// The jealousy and happiness builds start the test from a name form; all other
					// builds start from a date form.
					if (jealousy() || happiness()) {
						Intent intent = new Intent (BaseActivity.this, TestFormName.class);
						startActivity(intent);						
					} else {
						Intent intent = new Intent (BaseActivity.this, TestFormDate.class);
						startActivity(intent);
					}
				}
				if (which == 2) {
					Intent intent = new Intent (BaseActivity.this, GraphViewTests.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}
	protected void openSelectAudiosDialog() {
		new AlertDialog.Builder(this)
		.setTitle("SELECT")
		.setItems(R.array.audio_titles, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					// Only the sport build keeps the AudiosPlay intent with its title extra; other
					// builds replace it with the audio education list before starting.
					Intent intent = new Intent(BaseActivity.this, AudiosPlay.class);
					if (sportpsych()) {
						intent.putExtra("title", Constants.SPORTSMOTIVATION);						
					} else {
						intent = new Intent (BaseActivity.this, AudioEducationList.class);
					}
					BaseActivity.this.startActivity(intent);	
				}
				if (which == 1) {
					Intent intent = new Intent(BaseActivity.this, AudioList.class);
					BaseActivity.this.startActivity(intent);	
				}
				if (which == 2) {
					Intent intent = new Intent (BaseActivity.this, AudioEmotionList.class);
					startActivity(intent);
				}
				if (which == 3) {
					Intent intent = new Intent (BaseActivity.this, AudioMindfulnessList.class);
					startActivity(intent);
				}
			}
		})
		.show();
	}

	@Override
 	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
 		// Any RESULT_OK unlocks, whatever the request code; passwordActivity uses request code 1
 		// for PasswordValidation.
 		if (resultCode == RESULT_OK) {
 			setLocked(false);
 			dontCheckPassword = true;
 		}
 		// The base class still receives every result, so subclasses overriding onActivityResult
 		// see it after the unlock.
 		super.onActivityResult(requestCode, resultCode, data);
 	}

	public void setLocked(boolean locked) {
		((AppLock) getApplicationContext()).setLocked(locked);
	}

	public boolean isLocked() {
		return ((AppLock) getApplicationContext()).isLocked();
	}

	protected void passwordActivity(){
		Intent intent = new Intent(this, PasswordValidation.class);
		// Started for a result so that a successful validation comes back through onActivityResult
		// and unlocks the app.
		startActivityForResult(intent, 1);
	}
	
	@Override
    public void onClick(View v) {
        // Only these three ids are handled in this method; other buttons registered by initAll
        // pass through with no action here.
        int i = v.getId();
        if (i == R.id.btnWeb) {
        	if (isOnline()) {
		        Intent intentWebLaunch = new Intent ("android.intent.action.VIEW", Uri.parse (getWebAddress())); 
				startActivity(intentWebLaunch);
        	} else {
				Utilities.showToastText(this, "No Internet Access!");
			}
        } else if (i == R.id.btnBack) {
			finish();

        } else if (i == R.id.btnHomeBar) {
			// The home bar button opens the navigation drawer instead of starting an activity.
			mDrawerLayout.openDrawer(mDrawerList);

        }
    }
	
	// Converts named Worry Box preference values to their numeric codes.
	protected void setWorryBoxCustomPrefs() {
		String pref = Utilities.getPrefs("color", this);
		if (pref != null) {
			// Conversion only starts while color still holds one of these five names; afterwards
			// it holds a digit string, so later calls do nothing.
			if (pref.equalsIgnoreCase("Light Green") || pref.equalsIgnoreCase("Light Brown")
					|| pref.equalsIgnoreCase("Pale Purple") || pref.equalsIgnoreCase("Light Blue")
					|| pref.equalsIgnoreCase("Yellow")) {
				// The first challenge value is copied into the Worry Box category statements key
				// and written back under its own key.
				pref = Utilities.getPrefs("challenge1", this);
				Utilities.commitPrefs("WORRY CHALLENGEScategoryStatements", pref, this);
				Utilities.commitPrefs("challenge1", pref, this);

				pref = Utilities.getPrefs("color", this);
				// Example: a stored Light Blue becomes "4"; the other keys below follow the same
				// pattern in listed order, and a value matching none of their names is written
				// back unchanged.
				if (pref.equalsIgnoreCase("Light Green")) {
					pref = "1";
				} else if (pref.equalsIgnoreCase("Light Brown")) {
					pref = "2";
				} else if (pref.equalsIgnoreCase("Pale Purple")) {
					pref = "3";
				} else if (pref.equalsIgnoreCase("Light Blue")) {
					pref = "4";
				} else if (pref.equalsIgnoreCase("Yellow")) {
					pref = "5";
				}
				Utilities.commitPrefs("color", pref, this);

				pref = Utilities.getPrefs("frame", this);
				if (pref.equalsIgnoreCase("Standard")) {
					pref = "1";
				} else if (pref.equalsIgnoreCase("Frame")) {
					pref = "2";
				} else if (pref.equalsIgnoreCase("Flowers")) {
					pref = "3";
				} else if (pref.equalsIgnoreCase("Paper")) {
					pref = "4";
				}
				Utilities.commitPrefs("frame", pref, this);

				pref = Utilities.getPrefs("size", this);
				if (pref.equalsIgnoreCase("Small")) {
					pref = "1";
				} else if (pref.equalsIgnoreCase("Medium")) {
					pref = "2";
				} else if (pref.equalsIgnoreCase("Large")) {
					pref = "3";
				}
				Utilities.commitPrefs("size", pref, this);

				pref = Utilities.getPrefs("background", this);
				if (pref.equalsIgnoreCase("Path")) {
					pref = "1";
				} else if (pref.equalsIgnoreCase("Leaves")) {
					pref = "2";
				} else if (pref.equalsIgnoreCase("Trees")) {
					pref = "3";
				}
				Utilities.commitPrefs("background", pref, this);

				pref = Utilities.getPrefs("order", this);
				if (pref.equalsIgnoreCase("Newest to Oldest")) {
					pref = "1";
				} else if (pref.equalsIgnoreCase("Oldest to Newest")) {
					pref = "2";
				}
				Utilities.commitPrefs("order", pref, this);
			}

		}
	}
	
	/**
	 * These are this class's own codes, LANDSCAPE 1 and PORTRAIT 2, the reverse of the platform's
	 * Configuration.ORIENTATION values, so the two must not be compared directly.
	 */
	public int getOrientation() {
	    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    return LANDSCAPE;
	    } else {
		    return PORTRAIT;
	    }
	}
	
	/**
	 * The size bucket is cached in a static field, so it is computed once and then shared by every
	 * activity. A bucket outside the four checked leaves it at 0, and it is checked again on the
	 * next call.
	 */
	public int getDeviceSize(){
		if (deviceSize == 0) {
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
					== Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				setDeviceSize(XLARGE);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
					== Configuration.SCREENLAYOUT_SIZE_LARGE) {
				setDeviceSize(LARGE);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
					== Configuration.SCREENLAYOUT_SIZE_SMALL) {
				setDeviceSize(SMALL);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
					== Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				setDeviceSize(MEDIUM);
			} 
		}
		return deviceSize;
	}

	protected void setDeviceSize(int deviceSize) {
		// Writes the static field, so the value applies to every instance and not just this one.
		BaseActivity.deviceSize = deviceSize;
	}
	
	String getWebAddress() {
		return "http://www.samplepublisher.example/articles_all.htm";
	}
	
	
	/**
	 * 0 means not yet determined; otherwise it holds one of the size constants below.
	 */
	public static int deviceSize;
	
	public static final int PORTRAIT = 2;
	public static final int LANDSCAPE = 1;
	
	/**
	 * Size codes from 1 for small to 4 for extra large, so 0 stays free as the unset value.
	 */
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	public static final int XLARGE = 4;

}
