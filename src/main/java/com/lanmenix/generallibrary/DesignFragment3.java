/*
 * Reuses all of DesignFragment1; only page() differs, returning 3, which picks the third id and
 * colour entries and is the saved value.
 */
package com.lanmenix.generallibrary;

/**
 * Page 3 of DesignCustomize (see DesignFragment1).
 */
public class DesignFragment3 extends DesignFragment1 {

	public static DesignFragment3 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment3) withArguments(new DesignFragment3(), layout, colorSelect, themeSelect);
	}

	public DesignFragment3() {
	}

	@Override
	protected int page() {
		return 3;
	}
}
