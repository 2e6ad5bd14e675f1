/*
 * Reuses all of DesignFragment1; only page() differs, returning 4, which picks the fourth id and
 * colour entries and is the saved value.
 */
package com.lanmenix.generallibrary;

/**
 * Page 4 of DesignCustomize (see DesignFragment1).
 */
public class DesignFragment4 extends DesignFragment1 {

	public static DesignFragment4 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment4) withArguments(new DesignFragment4(), layout, colorSelect, themeSelect);
	}

	public DesignFragment4() {
	}

	@Override
	protected int page() {
		return 4;
	}
}
