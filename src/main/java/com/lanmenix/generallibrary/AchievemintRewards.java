// Stand-in for the outside AchieveMint rewards service (no network here): sign-up and actions are recorded locally.
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AchievemintRewards {

	/**
	 * Created eagerly when the class loads; every caller of getAchievemintRewards gets this same
	 * instance.
	 */
	private static AchievemintRewards rewards = new AchievemintRewards();

	public static AchievemintRewards getAchievemintRewards() {
		return rewards;
	}

	/** Records the action; with notify true the user is told which action was recorded. */
	public void submitAction(Activity activity, String action, boolean notify) {
		// With notify false the method does nothing visible; the action string is used only in the
		// toast text.
		if (notify) {
			Utilities.showToastText(activity, "AchieveMint action recorded: " + action);
		}
	}

	/** Sign-up dialog; agreeing records user_signed_up. */
	public static void signupAchieveMint(final Activity activity) {
		// Static, so it needs no instance; the dialog is built on and shown over the activity
		// passed in.
		new AlertDialog.Builder(activity)
			.setTitle(R.string.dialogtitleachievemint)
			.setMessage(R.string.dialogtermsachievemint)
			.setPositiveButton("Sign up", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// The user_signed_up flag is written only from the positive button. "Not now"
					// has a null listener, so it just closes the dialog and stores nothing.
					Utilities.commitPrefs("user_signed_up", true, activity);
					// The confirmation toast appears only after the pref has been committed.
					Utilities.showToastText(activity, activity.getString(R.string.dialogsubmitachievemint));
				}
			})
			.setNegativeButton("Not now", null)
			.show();
	}
}
