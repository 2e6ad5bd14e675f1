/*
 * Fixes one call order for every page: the fragment's onResume always calls init. Subclasses
 * supply init, setScreen and the listener setup.
 */
package com.lanmenix.generallibrary;

import android.support.v4.app.Fragment;

/**
 * Base of the history example pages. The pages look their views up through the activity, so
 * init() runs in onResume, when the page's view is attached to the activity's hierarchy.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public void onResume() {
		super.onResume();
		init();
	}

	protected abstract void init();

	protected abstract void setScreen();

	/**
	 * Package-private and abstract, so a subclass outside this package cannot implement it.
	 */
	abstract void setOnClickListeners();
}
