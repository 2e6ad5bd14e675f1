/*
 * Finds the launcher activity by asking the package manager which activity answers a MAIN/LAUNCHER
 * intent, drives it through its startup lifecycle, then drains the main looper before reading
 * anything. The executor override comes first so that tasks launched during startup already run
 * through it. The print helper then walks each decor view tree depth first and writes every
 * visible non-empty text.
 */
package com.lanmenix.happiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a phone does (the manifest's Application, then its launcher activity) and
 * prints what the first screen and its dialogs show. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Background tasks (the terms check) run at once, so their dialog shows after one idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setPackage limits the query to this app's own package, so launchers of other installed
		// packages never match.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// If several activities match, the first result wins; if the manifest declares none,
		// get(0) throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// asSubclass fails with ClassCastException if the declared name is not an Activity.
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		System.out.println("Launcher: " + cls.getName());

		// setup() runs create, start, postCreate, resume and makes the window visible; passing the
		// launch intent makes getIntent() look like a real launch.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// Messages posted during the lifecycle run here, before anything is printed.
		ShadowLooper.idleMainLooper();

		System.out.println("--- screen ---");
		print(activity.getWindow().getDecorView());
		// The shown list keeps dialogs that were later dismissed, hence the isShowing filter.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("--- dialog ---");
				print(dialog.getWindow().getDecorView());
			}
		}
	}

	/**
	 * A hidden or gone view skips its whole subtree, and a view's own text prints before its
	 * children's.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// Tested before the generic ViewGroup branch because DrawerLayout is itself a ViewGroup;
		// its content view is child 0.
		if (view instanceof DrawerLayout && !((DrawerLayout) view).isDrawerOpen(GravityCompat.START)) {
			print(((ViewGroup) view).getChildAt(0)); // a closed drawer shows only its content
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
		}
	}
}
