/*
 * Shows one page of a customization pager and saves that page's number as a preference when its
 * button is pressed. Arguments written by withArguments pick the layout and one of three modes,
 * and the mode decides both the text and the preference key. Subclasses change only page(), which
 * indexes every id table and is the stored value. A click stores the value and the page index,
 * then restarts the host activity with its own intent.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Page 1 of DesignCustomize; DesignFragment2 to 6 are the same page with another number. Page N
 * offers one choice: colour set N ("color", Colors), history list frame N ("frame", History List
 * Design), or design N ("background", Design; the journal shows its flower for "0" and "1").
 * Choosing restarts the screen on the same page so the new choice shows.
 */
public class DesignFragment1 extends Fragment implements View.OnClickListener {
	/**
	 * Argument keys written by withArguments and read back in onCreateView.
	 */
	public final static String LAYOUT = "LAYOUT";
	public final static String COLOR_SELECT = "colorSelect";
	public final static String THEME_SELECT = "themeSelect";

	/**
	 * Id and colour tables indexed by page() - 1: page 3 uses backgroundDesign3, frame3,
	 * btnDesign3 and RGB3LIGHT.
	 */
	private static final int[] BACKGROUND_IDS = {R.id.backgroundDesign1, R.id.backgroundDesign2,
		R.id.backgroundDesign3, R.id.backgroundDesign4, R.id.backgroundDesign5, R.id.backgroundDesign6};
	private static final int[] TEXT_IDS = {R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4,
		R.id.frame5, R.id.frame6};
	private static final int[] BUTTON_IDS = {R.id.btnDesign1, R.id.btnDesign2, R.id.btnDesign3,
		R.id.btnDesign4, R.id.btnDesign5, R.id.btnDesign6};
	private static final int[] LIGHT_COLORS = {Constants.RGB1LIGHT, Constants.RGB2LIGHT,
		Constants.RGB3LIGHT, Constants.RGB4LIGHT, Constants.RGB5LIGHT, Constants.RGB6LIGHT};
	// Frame names as the old text values that BaseActivity converts to "1" to "4".
	private static final String[] FRAME_NAMES = {"STANDARD", "FRAME", "FLOWERS", "PAPER"};

	/**
	 * Mode flags copied from the arguments in onCreateView; onClick reads them, so they hold their
	 * defaults until the view has been created.
	 */
	private boolean colorSelect;
	private boolean themeSelect;

	public static DesignFragment1 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
		return (DesignFragment1) withArguments(new DesignFragment1(), layout, colorSelect, themeSelect);
	}

	/**
	 * Shared by all six newInstance methods so every page gets the same three arguments; it
	 * returns the fragment it was given.
	 */
	protected static Fragment withArguments(Fragment f, int layout, boolean colorSelect, boolean themeSelect) {
		Bundle bdl = new Bundle(3);
		bdl.putInt(LAYOUT, layout);
		bdl.putBoolean(COLOR_SELECT, colorSelect);
		bdl.putBoolean(THEME_SELECT, themeSelect);
		f.setArguments(bdl);
		return f;
	}

	public DesignFragment1() {
	}

	/**
	 * The page number, 1 to 6: the value this page stores.
	 */
	protected int page() {
		return 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments are read again on every view creation, so the flags come back after the
		// fragment is recreated.
		Bundle args = getArguments();
		colorSelect = args.getBoolean(COLOR_SELECT);
		themeSelect = args.getBoolean(THEME_SELECT);
		View v = inflater.inflate(args.getInt(LAYOUT), container, false);

		int n = page();
		String text;
		// Theme mode wins when both flags are true, and only colour mode tints the page background
		// with its light colour.
		if (themeSelect) {
			text = getString(R.string.choosethemefragment) + "\n\n" + FRAME_NAMES[n - 1];
		} else if (colorSelect) {
			v.findViewById(BACKGROUND_IDS[n - 1]).setBackgroundColor(getResources().getColor(LIGHT_COLORS[n - 1]));
			text = getString(R.string.choosecolorfragment) + "\n\nCOLORS " + n;
		} else {
			text = getString(R.string.choosedesignfragment) + "\n\nDESIGN " + n;
		}
		// Marks the page as in use when its number, as text, equals the stored preference; for
		// example, page 2 in colour mode with "color" stored as "2" shows "COLORS 2 (IN USE)".
		if (Integer.toString(n).equals(Utilities.getPrefs(prefKey(), getActivity()))) {
			text = text + " (IN USE)";
		}
		((TextView) v.findViewById(TEXT_IDS[n - 1])).setText(text);
		((Button) v.findViewById(BUTTON_IDS[n - 1])).setOnClickListener(this);
		return v;
	}

	/**
	 * The mode's preference key: onCreateView compares against it and onClick writes to it.
	 */
	private String prefKey() {
		return themeSelect ? "frame" : colorSelect ? "color" : "background";
	}

	@Override
	public void onClick(View v) {
		// Stored as text so it matches the string comparison in onCreateView.
		String value = Integer.toString(page());
		Utilities.commitPrefs(prefKey(), value, getActivity());
		Utilities.showToastText(getActivity(), themeSelect ? "HISTORY LIST DESIGN SAVED"
				: colorSelect ? "COLORS SAVED" : "DESIGN SAVED");
		// DesignCustomize reopens this page from "fragmentpositiondesign".
		Utilities.commitPrefs("fragmentpositiondesign", page() - 1, getActivity());
		// Copies the current intent so the restarted screen gets the same extras; finishing
		// afterwards keeps a single copy on the back stack.
		Intent intent = new Intent(getActivity().getIntent());
		startActivity(intent);
		getActivity().finish();
	}
}
