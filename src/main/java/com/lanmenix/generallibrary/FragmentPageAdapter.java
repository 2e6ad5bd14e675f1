/*
 * Serves pages from a list given at construction; the pager calls getItem only when it has no
 * fragment stored under that position's tag.
 */
package com.lanmenix.generallibrary;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages. The inherited getItemId returns the position, so a
 * page can be found by the tag "android:switcher:" + pager id + ":" + position.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		// The list is kept, not copied, so changing it later changes what the pager sees.
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
