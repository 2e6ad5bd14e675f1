/*
 * Mutable holder filled through setters and read once by NavAbstractDrawerActivity.onCreate. The
 * ints are resource ids. The four label arrays feed menuItems, which loops over each one, so each
 * must be set before onCreate runs.
 */
package com.lanmenix.generallibrary;

/**
 * What a screen's drawer is made of: its main layout, the drawer ids, the four label groups and
 * the adapter that draws them.
 */
public class NavDrawerActivityConfiguration {

	/**
	 * Layout resource passed to setContentView.
	 */
	private int mainLayout;
	/**
	 * Looked up with findViewById after mainLayout is set, so both ids must exist in that layout.
	 */
	private int drawerLayoutId;
	private int leftDrawerId;
	private int drawerOpenDesc;
	private int drawerCloseDesc;
	private String[] navChildLabel;
	private String[] infoChildLabel;
	private String[] settingsChildLabel;
	private String[] customChildLabel;
	private NavDrawerItem[] navItems;
	/**
	 * Stored as given; onCreate attaches this exact instance to the drawer list and fills it.
	 */
	private NavDrawerAdapter expandableBaseAdapter;

	public int getMainLayout() {
		return mainLayout;
	}

	public void setMainLayout(int mainLayout) {
		this.mainLayout = mainLayout;
	}

	public int getDrawerLayoutId() {
		return drawerLayoutId;
	}

	public void setDrawerLayoutId(int drawerLayoutId) {
		this.drawerLayoutId = drawerLayoutId;
	}

	public int getLeftDrawerId() {
		return leftDrawerId;
	}

	public void setLeftDrawerId(int leftDrawerId) {
		this.leftDrawerId = leftDrawerId;
	}

	public void setDrawerOpenDesc(int drawerOpenDesc) {
		this.drawerOpenDesc = drawerOpenDesc;
	}

	public void setDrawerCloseDesc(int drawerCloseDesc) {
		this.drawerCloseDesc = drawerCloseDesc;
	}

	/**
	 * Getters return the stored arrays themselves, so a caller's edits change the configuration.
	 */
	public String[] getNavChildLabel() {
		return navChildLabel;
	}

	public void setNavChildLabel(String[] navChildLabel) {
		this.navChildLabel = navChildLabel;
	}

	public String[] getInfoChildLabel() {
		return infoChildLabel;
	}

	public void setInfoChildLabel(String[] infoChildLabel) {
		this.infoChildLabel = infoChildLabel;
	}

	public String[] getSettingsChildLabel() {
		return settingsChildLabel;
	}

	public void setSettingsChildLabel(String[] settingsChildLabel) {
		this.settingsChildLabel = settingsChildLabel;
	}

	public String[] getCustomChildLabel() {
		return customChildLabel;
	}

	public void setCustomChildLabel(String[] customChildLabel) {
		this.customChildLabel = customChildLabel;
	}

	public void setNavItems(NavDrawerItem[] navItems) {
		this.navItems = navItems;
	}

	public NavDrawerAdapter getExpandableBaseAdapter() {
		return expandableBaseAdapter;
	}

	public void setExpandableBaseAdapter(NavDrawerAdapter expandableBaseAdapter) {
		this.expandableBaseAdapter = expandableBaseAdapter;
	}
}
