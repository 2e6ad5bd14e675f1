/*
 * Checks the app shell: the application lock, the start-up dialogs of HomeActivity, routing from
 * the navigation drawer, the settings getters, the daily reminder alarm and its notification,
 * rewards, ads, backup, and the list and preference helpers the other tests rely on. setUp runs
 * AsyncTasks inline and clears the static bound flag of ScheduleClient, so work started from Home
 * finishes before assertions and each test starts with the reminder unbound. Dialogs are found by
 * title among those shown because several can be open at once. quietHome sets the preferences that
 * hold back the terms and navigation dialogs when a test wants neither.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmenix.happiness.HappinessAppLock;
import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// Runs each AsyncTask on the calling thread, so its results are ready by the time setup
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// mIsBound is static and outlives a single test; clearing it stops one test's bound state
		// from leaking into the reminder assertions of the next.
		ScheduleClient.mIsBound = false;
	}

	private HomeActivity home() {
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/** Home with terms accepted and the navigation reminder off, so no dialog is in the way. */
	private HomeActivity quietHome() {
		Utilities.commitPrefs("pAgree", true, ctx);
		Utilities.commitPrefs("navigation_reminder", true, ctx);
		return home();
	}

	/**
	 * Returns the first showing AlertDialog whose title matches exactly, or null. Dismissed and
	 * untitled dialogs are skipped.
	 */
	private static AlertDialog dialogTitled(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && d.isShowing()) {
				CharSequence t = shadowOf((AlertDialog) d).getTitle();
				if (t != null && title.contentEquals(t)) return (AlertDialog) d;
			}
		}
		return null;
	}

	/**
	 * which is one of the DialogInterface button constants; idling afterwards lets work posted by
	 * the button handler run.
	 */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Picks a drawer row as a finger would: expand the group, tap the child. */
	private static void choose(BaseActivity a, int group, int child) {
		ExpandableListView list = (ExpandableListView) a.findViewById(R.id.left_drawer);
		list.expandGroup(group);
		// Turns (group, child) into the flat position the view uses, which counts group headers
		// and expanded children. The group is expanded first so the child is visible and has a
		// flat position.
		int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(null, pos, child);
		ShadowLooper.idleMainLooper();
	}

	private static String nextClass(BaseActivity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// Returns null when nothing was started or the intent names no explicit component.
		return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
	}

	// Start
	@Test
	public void startRunsTheAppLockThenHomeWithStatementAndTerms() {
		// The application object is the app-lock class, so the lock exists before any activity
		// starts.
		assertTrue(ctx instanceof HappinessAppLock);
		assertNotNull(DataBase.getDataBase());
		HomeActivity a = home();
		String statement = ((TextView) a.findViewById(R.id.statements)).getText().toString();
		assertTrue(Arrays.asList(ctx.getResources().getStringArray(R.array.statements)).contains(statement));
		// With pAgree unset, Home shows the terms dialog.
		assertNotNull(dialogTitled(ctx.getString(R.string.dialogterms)));
	}

	// Home
	@Test
	public void termsDeclinedClosesHome() {
		HomeActivity a = home();
		press(dialogTitled(ctx.getString(R.string.dialogterms)), DialogInterface.BUTTON_NEGATIVE);
		// Declining the terms finishes Home.
		assertTrue(a.isFinishing());
	}

	@Test
	public void termsAcceptedAreNotAskedAgain() {
		home();
		press(dialogTitled(ctx.getString(R.string.dialogterms)), DialogInterface.BUTTON_POSITIVE);
		assertTrue(Utilities.getBooleanPrefs("pAgree", ctx));
		// Clears the recorded dialogs so only those of the second Home are searched.
		ShadowDialog.reset();
		home();
		assertNull(dialogTitled(ctx.getString(R.string.dialogterms)));
	}

	@Test
	public void statementComesFromSavedListAndCanBeHidden() {
		// A saved list replaces the built-in statements, and with only one item the shown
		// statement must be that item.
		Utilities.commitPrefs("challengeList", "My own affirmation\n", ctx);
		HomeActivity a = quietHome();
		assertEquals("My own affirmation", ((TextView) a.findViewById(R.id.statements)).getText().toString());

		Utilities.commitPrefs("hidestatements", true, ctx);
		a = quietHome();
		// hidestatements hides the whole table that holds the statement.
		assertEquals(View.GONE, a.findViewById(R.id.table).getVisibility());
	}

	@Test
	public void navigationDialogUntilDontRemind() {
		Utilities.commitPrefs("pAgree", true, ctx);
		home();
		AlertDialog nav = dialogTitled("NAVIGATION");
		// The neutral button is the Don't Remind choice, stored as navigation_reminder = true.
		press(nav, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(Utilities.getBooleanPrefs("navigation_reminder", ctx));
		ShadowDialog.reset();
		home();
		assertNull(dialogTitled("NAVIGATION"));
	}

	@Test
	public void removeAdsDialogOnTwentiethResume() {
		// The counter starts at 18 and each Home start adds one, so the first Home reaches 19 with
		// no dialog and the second reaches 20 and shows it.
		Utilities.commitPrefs("count", 18, ctx);
		quietHome();
		assertNull(dialogTitled("THANK YOU FOR YOUR SUPPORT"));
		quietHome();
		assertNotNull(dialogTitled("THANK YOU FOR YOUR SUPPORT"));
	}

	// Drawer routing
	@Test
	public void drawerNavigationGroup() {
		HomeActivity a = quietHome();
		// Within group 0, child 0 is Home, child 3 is an article list, and child 1 opens a dialog
		// whose item 0 leads to the journal.
		choose(a, 0, 0);
		assertEquals(HomeActivity.class.getName(), nextClass(a));
		choose(a, 0, 3);
		assertEquals("com.lanmenix.happiness.AppInfoArticleList", nextClass(a));
		choose(a, 0, 1);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals(DiarySwipe.class.getName(), nextClass(a));
	}

	@Test
	public void drawerInfoSettingsCustomizeGroups() {
		HomeActivity a = quietHome();
		choose(a, 1, 1);
		assertEquals(TermsOfUse.class.getName(), nextClass(a));
		choose(a, 2, 0);
		assertEquals(Settings.class.getName(), nextClass(a));
		// Group 3 child 1 opens the customize screen in colour mode, signalled by colorSelect.
		choose(a, 3, 1);
		Intent colors = shadowOf(a).getNextStartedActivity();
		assertEquals(DesignCustomize.class.getName(), colors.getComponent().getClassName());
		assertTrue(colors.getBooleanExtra("colorSelect", false));
	}

	@Test
	public void moreAppsOfflineShowsToast() {
		HomeActivity a = quietHome();
		// With no active network, More Apps shows a toast and starts nothing.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		choose(a, 1, 6);
		assertEquals("NO INTERNET ACCESS", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void shareAppSendsPlainTextWithTheStoreLinks() {
		HomeActivity a = quietHome();
		choose(a, 1, 7);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text begins with the store heading line.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Google Play Store:\n"));
	}

	// Log Out and the lock
	@Test
	public void logOutLocksThenDrawerAsksForPassword() throws Exception {
		// An eight-character password, long enough for the lock to take effect.
		Utilities.commitPrefs("password", "secret12", ctx);
		HomeActivity a = quietHome();
		// Starts unlocked so that Log Out, group 0 child 7, is what sets the lock.
		a.setLocked(false);
		choose(a, 0, 7);
		// The lock state lives on the application object, so every activity sees it and the drawer
		// sends later picks to password validation.
		assertTrue(((AppLock) ctx).isLocked());
		assertEquals(HomeActivity.class.getName(), nextClass(a));
		choose(a, 0, 0);
		assertEquals(PasswordValidation.class.getName(), nextClass(a));
		choose(a, 1, 1);
		assertEquals(PasswordValidation.class.getName(), nextClass(a));

		// Log Out told the backup service; the manifest's agent backs up the prefs and database.
		assertTrue(shadowOf(new android.app.backup.BackupManager(ctx)).isDataChanged());
		assertEquals(AppBackupAgent.class.getName(), ctx.getApplicationInfo().backupAgentName);
		AppBackupAgent backup = Robolectric.buildBackupAgent(AppBackupAgent.class).create().get();
		File dir = ctx.getCacheDir();
		int mode = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE;
		ParcelFileDescriptor data = ParcelFileDescriptor.open(new File(dir, "data"), mode);
		ParcelFileDescriptor state = ParcelFileDescriptor.open(new File(dir, "state"), mode);
		// Runs one backup into scratch files in the cache directory; a null old state means a
		// first backup.
		backup.onBackup(null, new BackupDataOutput(data.getFileDescriptor()), state);
		// The file the agent names under the files directory resolves to the real database path,
		// and the prefs file name matches the default shared preferences, so the agent covers both
		// stores.
		assertEquals(ctx.getDatabasePath(Constants.DATANAME),
				new File(ctx.getFilesDir(), ctx.getString(Constants.DATAFILE)).getCanonicalFile());
		assertEquals(PreferenceManager.getDefaultSharedPreferencesName(ctx), ctx.getString(Constants.PREFSFILE));
	}

	@Test
	public void shortPasswordDoesNotLock() {
		Utilities.commitPrefs("password", "abc", ctx);
		HomeActivity a = quietHome();
		// Three characters are too short for the lock to take effect, so even with it set the
		// drawer routes straight to Terms of Use.
		a.setLocked(true);
		choose(a, 1, 1);
		assertEquals(TermsOfUse.class.getName(), nextClass(a));
	}

	// All Settings
	@SuppressWarnings("deprecation")
	@Test
	public void settingsScreenHoldsEveryKeyAndGettersReadThem() {
		Settings s = Robolectric.buildActivity(Settings.class).setup().get();
		// Every key the getters read must exist on the settings screen.
		for (String key : new String[] {"nodata", "reminder", "hidestatements", "visuallyimpaired",
				"nodialog", "nosavedialog", "frame", "order", "size", "style"}) {
			assertNotNull(key, s.findPreference(key));
		}
		// Defaults with nothing saved: order 1, frame 1 and statements shown.
		assertEquals(1, Integer.parseInt(Settings.order(ctx)));
		assertEquals("1", Settings.frame(ctx));
		assertNotNull(Settings.style(ctx));
		assertFalse(Settings.hidestatements(ctx));

		PreferenceManager.getDefaultSharedPreferences(ctx).edit()
			.putString("order", "2").putString("size", "4").putBoolean("visuallyimpaired", true).commit();
		assertEquals("2", Settings.order(ctx));
		// Size 4 maps to a text size of 26, and visuallyimpaired switches the dark text colour to
		// the impaired white.
		assertEquals(26f, ColorSetter.setTextSize(ctx), 0f);
		assertEquals(Constants.RGB_IMPAIRED_WHITE, ColorSetter.getDarkTextColor(ctx));
	}

	// Daily reminder
	@Test
	public void reminderSetsAlarmAtNextSixThatPostsNotification() {
		// With the reminder on, Home binds the schedule client, which sets a repeating alarm.
		Utilities.commitPrefs("reminder", true, ctx);
		long before = System.currentTimeMillis();
		quietHome();
		assertTrue(ScheduleClient.mIsBound);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
		// The alarm falls at the next six o'clock within a day of now; the one-second slack allows
		// for before being read before Home starts.
		assertTrue(alarm.triggerAtTime >= before - 1000 && alarm.triggerAtTime <= before + AlarmManager.INTERVAL_DAY);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
		// onReceive is called directly, as the alarm would call it.
		new ReminderReceiver().onReceive(ctx, fired);
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// Tapping the notification opens Home.
		assertEquals(HomeActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void reminderOffSetsNoAlarm() {
		quietHome();
		assertFalse(ScheduleClient.mIsBound);
		assertNull(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}

	// Rewards
	@Test
	public void rewardSubmittedForSignedUpUser() {
		Utilities.commitPrefs("rewards", "health_read", ctx);
		Utilities.commitPrefs("user_signed_up", true, ctx);
		quietHome();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("health_read"));
		// For a signed-up user the pending reward is submitted, named in a toast and cleared from
		// preferences.
		assertEquals("", Utilities.getPrefs("rewards", ctx));
	}

	@Test
	public void signUpOfferedOnceOtherwise() {
		Utilities.commitPrefs("rewards", "goal_track", ctx);
		quietHome();
		AlertDialog signup = dialogTitled(ctx.getString(R.string.dialogtitleachievemint));
		assertNotNull(signup);
		// Declining sign-up once means a later reward does not bring the offer back.
		press(signup, DialogInterface.BUTTON_NEGATIVE);
		ShadowDialog.reset();
		Utilities.commitPrefs("rewards", "goal_track", ctx);
		quietHome();
		assertNull(dialogTitled(ctx.getString(R.string.dialogtitleachievemint)));
	}

	// Ads
	@Test
	public void adViewHoldsTheAd() {
		HomeActivity a = quietHome();
		LinearLayout ad = (LinearLayout) a.findViewById(R.id.adView);
		// The ad container holds exactly one ad view.
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof MoPubView);
	}

	// Rules the tests above rest on
	@Test
	public void preferenceAndListRules() {
		Utilities.commitPrefs("k", "v", ctx);
		Utilities.commitPrefs("k", null, ctx);
		// A key committed as null reads back as null.
		assertNull(Utilities.getPrefs("k", ctx));
		// Null input gives an empty list instead of throwing.
		assertTrue(Utilities.createArrayFromString(null).isEmpty());
		ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		assertEquals("a\nb\n", Utilities.formatList(list));
		// formatList ends every item with a newline, the format the stored lists use, and
		// createArrayFromString turns it back into the same list.
		assertEquals(list, Utilities.createArrayFromString(Utilities.formatList(list)));
		Calendar c = Calendar.getInstance();
		c.set(2024, Calendar.MARCH, 5);
		// Date strings are the month name, the day without padding, a comma and the year.
		assertEquals(Utilities.getMonth(Calendar.MARCH) + " 5, 2024", Utilities.getDateString(c.getTimeInMillis()));
	}
}
