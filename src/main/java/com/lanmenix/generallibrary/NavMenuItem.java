/*
 * Immutable label and icon pair; both are fixed at construction and only read afterwards.
 */
package com.lanmenix.generallibrary;

/**
 * A drawer row: its label and the icon shown beside navigation rows (0 for none).
 */
public class NavMenuItem implements NavDrawerItem {

	private String title;
	private int icon;

	public NavMenuItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
