/*
 * Builds every screen's shell in onCreate from the configuration a subclass returns: its layout,
 * drawer views and expandable adapter. Label arrays become NavMenuItem lists, and only the
 * navigation list gets icons. Child clicks close the drawer before the subclass handler runs.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

/**
 * Base of every screen: sets the screen's main layout and fills its left drawer with four groups
 * (navigation, info, settings, customize). A child click closes the drawer and goes to
 * onNavItemSelected(id, group, child).
 */
public abstract class NavAbstractDrawerActivity extends FragmentActivity {

	/** Read by NavDrawerAdapter to decide whether "Suggestions" gets the expand indicator. */
	public static boolean stress;

	protected NavDrawerActivityConfiguration navConf;
	protected DrawerLayout mDrawerLayout;
	protected ExpandableListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before getNavDrawerConfiguration runs, so an adapter built there reads this screen's
		// value.
		stress = stress();
		navConf = getNavDrawerConfiguration();
		setContentView(navConf.getMainLayout());

		mDrawerLayout = (DrawerLayout) findViewById(navConf.getDrawerLayoutId());
		mDrawerList = (ExpandableListView) findViewById(navConf.getLeftDrawerId());
		NavDrawerAdapter adapter = navConf.getExpandableBaseAdapter();
		mDrawerList.setAdapter(adapter);
		// The lists go in the order customize, navigation, info, settings; a null label array
		// throws inside menuItems.
		adapter.setupMenu(menuItems(navConf.getCustomChildLabel(), false),
				menuItems(navConf.getNavChildLabel(), true),
				menuItems(navConf.getInfoChildLabel(), false),
				menuItems(navConf.getSettingsChildLabel(), false));
		// Group 0 starts expanded.
		mDrawerList.expandGroup(0);
		mDrawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				mDrawerLayout.closeDrawer(mDrawerList);
				onNavItemSelected(id, groupPosition, childPosition);
				// Returning true marks the click as handled.
				return true;
			}
		});
	}

	/**
	 * One item for each label, in array order; icon 0 means none.
	 */
	private ArrayList<NavMenuItem> menuItems(String[] labels, boolean withIcons) {
		ArrayList<NavMenuItem> items = new ArrayList<NavMenuItem>();
		for (String label : labels) {
			items.add(new NavMenuItem(label, withIcons ? iconFor(label) : 0));
		}
		return items;
	}

	/**
	 * Matched without regard to case; Suggestions and Plan share one icon, and any other label
	 * gets the edit icon.
	 */
	private int iconFor(String label) {
		if (label.equalsIgnoreCase("Home")) return Constants.NAV_ICON;
		if (label.equalsIgnoreCase("Articles")) return Constants.ARTICLES_ICON;
		if (label.equalsIgnoreCase("Audios")) return Constants.AUDIOS_ICON;
		if (label.equalsIgnoreCase("Test")) return Constants.TEST_ICON;
		if (label.equalsIgnoreCase("Suggestions") || label.equalsIgnoreCase("Plan")) return Constants.POINTS_ICON;
		if (label.equalsIgnoreCase("Log Out")) return Constants.BACK_ICON;
		return Constants.EDIT_ICON;
	}

	protected abstract NavDrawerActivityConfiguration getNavDrawerConfiguration();

	protected abstract void onNavItemSelected(long id, int group, int child);

	/**
	 * The result is copied into the static stress field on every onCreate, so the most recently
	 * created screen decides it.
	 */
	protected abstract boolean stress();
}
