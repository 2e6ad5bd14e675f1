/*
 * Reuses all of DesignFragment1; only page() differs, returning 2, which picks the second id and
 * colour entries and is the saved value.
 */
package com.lanmenix.generallibrary;

/**
 * Page 2 of DesignCustomize (see DesignFragment1).
 */
public class DesignFragment2 extends DesignFragment1 {

	public static DesignFragment2 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment2) withArguments(new DesignFragment2(), layout, colorSelect, themeSelect);
	}

	public DesignFragment2() {
	}

	@Override
	protected int page() {
		return 2;
	}
}
