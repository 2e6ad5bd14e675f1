/*
 * Keeps the spinner-menu calls working for the screens that make them; both members do nothing.
 */
package com.lanmenix.generallibrary;

/**
 * The top-bar menu of a screen. In this app every menu choice lives in the navigation drawer and
 * the top bar has no menu spinner, so there is nothing to set up. Built at field initialisation,
 * so the constructor touches nothing.
 */
public class SpinnerMenu {

	public SpinnerMenu(BaseActivity activity) {
	}

	public void spinnerMenu() {
	}
}
