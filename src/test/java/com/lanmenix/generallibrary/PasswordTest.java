/*
 * Robolectric tests for the password screens and for Terms of Use and About, each opened from the
 * drawer through chooseFromDrawer, which HistoryTest also uses. The application implements
 * AppLock; setUp unlocks it so drawer items start their screens directly. A locked app instead
 * starts PasswordValidation for a result, and only RESULT_OK delivered back to the first screen
 * clears the lock. The password is kept in the "password" preference, and Settings > Password
 * opens Password when none is set and PasswordReset when one is.
 */
package com.lanmenix.generallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Password lock, Terms of Use and About App screens, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	/**
	 * Group and child positions in the drawer; TERMS_OF_USE and PASSWORD share a value but sit in
	 * different groups.
	 */
	private static final int INFO = 1, SETTINGS = 2;
	private static final int TERMS_OF_USE = 1, ABOUT_APP = 5, PASSWORD = 1;

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		((AppLock) ctx).setLocked(false);
	}

	/** Picks a drawer item on a screen and returns the screen that it starts. */
	static Intent chooseFromDrawer(Activity activity, int group, int child) {
		ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.left_drawer);
		// The group is expanded first so its child has a flat list position to click.
		drawer.expandGroup(group);
		int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		drawer.performItemClick(null, flat, 0);
		ShadowLooper.idleMainLooper();
		// Returns null when the item shows a dialog instead of starting a screen.
		return shadowOf(activity).getNextStartedActivity();
	}

	private <T extends Activity> T open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Unlike HistoryTest's open, this does not idle the looper after setup.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private Activity anyScreen() {
		return Robolectric.buildActivity(TermsOfUse.class).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void setPasswordFromSettings() {
		Password screen = open(Password.class, chooseFromDrawer(anyScreen(), SETTINGS, PASSWORD));
		type(screen, R.id.password, "secret1");
		type(screen, R.id.password2, "secret1");
		click(screen, R.id.btnEnter);

		assertEquals("secret1", Utilities.getPrefs("password", ctx));
		// Two matching seven-character entries are saved and the screen closes.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void mismatchedOrShortPasswordIsRefused() {
		Password screen = open(Password.class, chooseFromDrawer(anyScreen(), SETTINGS, PASSWORD));
		type(screen, R.id.password, "secret1");
		type(screen, R.id.password2, "secret2");
		click(screen, R.id.btnEnter);
		assertEquals("PASSWORDS DO NOT MATCH", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.password, "abc12");
		type(screen, R.id.password2, "abc12");
		click(screen, R.id.btnEnter);
		// Five characters are refused, one short of the six required; the mismatch is checked with
		// different input first.
		assertEquals("PASSWORD MUST HAVE AT LEAST 6 CHARACTERS", ShadowToast.getTextOfLatestToast());

		assertNull(Utilities.getPrefs("password", ctx));
		// Neither attempt stored a password, and the screen stays open.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void lockedAppAsksForPasswordAndUnlocksOnlyWhenRight() {
		Utilities.commitPrefs("password", "secret1", ctx);
		((AppLock) ctx).setLocked(true); // as after Log Out
		Activity screen = anyScreen();

		ExpandableListView drawer = (ExpandableListView) screen.findViewById(R.id.left_drawer);
		drawer.expandGroup(INFO);
		drawer.performItemClick(null, drawer.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(INFO, ABOUT_APP)), 0);
		// The locked app starts PasswordValidation for a result; the request is kept so the result
		// can be fed back later.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		PasswordValidation gate = open(PasswordValidation.class, request.intent);

		type(gate, R.id.password, "secret2");
		click(gate, R.id.btnEnter);
		assertEquals("WRONG PASSWORD", ShadowToast.getTextOfLatestToast());
		assertFalse(gate.isFinishing());
		// A wrong password keeps the gate open with a canceled result.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).getResultCode());

		type(gate, R.id.password, "secret1");
		click(gate, R.id.btnEnter);
		assertTrue(gate.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());

		// Delivering RESULT_OK to the screen that asked is what clears the lock.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertFalse(((AppLock) ctx).isLocked());
	}

	@Test
	public void changeThenRemovePassword() {
		Utilities.commitPrefs("password", "secret1", ctx);
		// With a password already stored, Settings > Password opens PasswordReset.
		PasswordReset reset = open(PasswordReset.class, chooseFromDrawer(anyScreen(), SETTINGS, PASSWORD));
		type(reset, R.id.password, "wrong12");
		type(reset, R.id.passwordNew, "newpass1");
		type(reset, R.id.reenterNew, "newpass1");
		click(reset, R.id.btnEnterNew);
		assertEquals("WRONG PASSWORD", ShadowToast.getTextOfLatestToast());
		// A wrong current password leaves the stored one unchanged.
		assertEquals("secret1", Utilities.getPrefs("password", ctx));

		type(reset, R.id.password, "secret1");
		// Only the current field is retyped; the new-password fields keep the text typed before.
		click(reset, R.id.btnEnterNew);
		assertEquals("newpass1", Utilities.getPrefs("password", ctx));
		assertTrue(reset.isFinishing());

		reset = open(PasswordReset.class, chooseFromDrawer(anyScreen(), SETTINGS, PASSWORD));
		type(reset, R.id.password, "newpass1");
		// Here removal follows typing the current password.
		click(reset, R.id.noPassword);
		assertEquals("", Utilities.getPrefs("password", ctx));
		// With no password, Settings > Password offers to set one again.
		assertEquals(Password.class.getName(),
				chooseFromDrawer(anyScreen(), SETTINGS, PASSWORD).getComponent().getClassName());
	}

	@Test
	public void termsOfUseAndAboutApp() {
		TermsOfUse terms = open(TermsOfUse.class, chooseFromDrawer(anyScreen(), INFO, TERMS_OF_USE));
		assertTrue(((TextView) terms.findViewById(R.id.terms)).getText().toString()
				.contains("not a diagnosis or a treatment"));

		AboutUpdates about = open(AboutUpdates.class, chooseFromDrawer(anyScreen(), INFO, ABOUT_APP));
		String shown = ((TextView) about.findViewById(R.id.txtUpdates)).getText().toString();
		// The About screen's text begins with the version header and lists the lock feature among
		// its notes.
		assertTrue(shown.startsWith("Version 1.0\n\n"));
		assertTrue(shown.contains("A password can lock the app."));
	}
}
