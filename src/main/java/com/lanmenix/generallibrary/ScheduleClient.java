/*
 * Wraps the AlarmManager call for the daily reminder, plus a static flag. doBindService and
 * doUnbindService only set and clear that flag.
 */
package com.lanmenix.generallibrary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the daily reminder: an AlarmManager alarm, repeated every day, that makes
 * ReminderReceiver post the reminder notification. mIsBound is static, so one schedule covers
 * every Home instance until doUnbindService.
 */
public class ScheduleClient {

	public static boolean mIsBound;

	private Context context;

	public ScheduleClient(Context context) {
		this.context = context;
	}

	public void doBindService() {
		mIsBound = true;
	}

	/** Sets the daily alarm, first at triggerAtMillis. */
	public void setAlarmForNotification(long triggerAtMillis) {
		Intent intent = new Intent(context, ReminderReceiver.class);
		// Request code 0 with UPDATE_CURRENT means that setting the alarm again replaces the
		// earlier one rather than adding a second.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at the wall-clock time. The first alarm fires at
		// triggerAtMillis, then again every INTERVAL_DAY.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, AlarmManager.INTERVAL_DAY, pending);
	}

	public void doUnbindService() {
		mIsBound = false;
	}
}
