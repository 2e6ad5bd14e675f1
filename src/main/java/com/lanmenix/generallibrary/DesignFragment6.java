/*
 * Reuses all of DesignFragment1; only page() differs, returning 6, which picks the sixth id and
 * colour entries and is the saved value.
 */
package com.lanmenix.generallibrary;

/**
 * Page 6 of DesignCustomize (see DesignFragment1).
 */
public class DesignFragment6 extends DesignFragment1 {

	public static DesignFragment6 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment6) withArguments(new DesignFragment6(), layout, colorSelect, themeSelect);
	}

	public DesignFragment6() {
	}

	@Override
	protected int page() {
		return 6;
	}
}
