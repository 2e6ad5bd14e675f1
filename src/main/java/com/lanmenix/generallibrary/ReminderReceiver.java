/*
 * Turns each reminder alarm broadcast into a single notification. It builds a PendingIntent that
 * opens HomeActivity, uses a channel-based builder where the platform requires one, and posts the
 * notification under a fixed id.
 */
package com.lanmenix.generallibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the daily reminder alarm set by ScheduleClient and posts a notification that opens
 * the Home screen.
 */
public class ReminderReceiver extends BroadcastReceiver {

	static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "reminder";

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent home = new Intent(context, HomeActivity.class);
		// NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP brings back
		// an existing Home instead of stacking another one.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. UPDATE_CURRENT
		// reuses the same request code 0 on every alarm.
		PendingIntent pending = PendingIntent.getActivity(context, 0, home,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder;
		// From Android 8 a notification needs a channel. Creating a channel that already exists
		// again leaves it as it is, so this can run on every alarm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText("Take a moment for today's happiness practice.")
			.setContentIntent(pending)
			.setAutoCancel(true);
		// The fixed id replaces a reminder that is still showing rather than adding a second one,
		// and auto-cancel removes it once tapped.
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
