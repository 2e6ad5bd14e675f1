/*
 * Reuses all of DesignFragment1; only page() differs, returning 5, which picks the fifth id and
 * colour entries and is the saved value.
 */
package com.lanmenix.generallibrary;

/**
 * Page 5 of DesignCustomize (see DesignFragment1).
 */
public class DesignFragment5 extends DesignFragment1 {

	public static DesignFragment5 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment5) withArguments(new DesignFragment5(), layout, colorSelect, themeSelect);
	}

	public DesignFragment5() {
	}

	@Override
	protected int page() {
		return 5;
	}
}
