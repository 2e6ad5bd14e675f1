/*
 * Draws each string of a shared list into a row layout, and moves or deletes entries in that list
 * when asked. The adapter never calls notifyDataSetChanged itself, so the list view shows a change
 * only after the caller refreshes it.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of the drag and drop list. It reorders the list it was given in place, so the caller's
 * list holds the new order.
 */
public final class DragNDropAdapter extends BaseAdapter {

	/**
	 * Only index 0 of the layout and id arrays is used, so every row shares one layout.
	 */
	private final int[] mIds;
	private final int[] mLayouts;
	private final LayoutInflater mInflater;
	private final ArrayList<String> mContent;
	private final Context mContext;

	public DragNDropAdapter(Context context, int[] itemLayouts, int[] itemIds, ArrayList<String> content) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mIds = itemIds;
		mLayouts = itemLayouts;
		mContent = content;
	}

	public int getCount() {
		return mContent.size();
	}

	public String getItem(int position) {
		return mContent.get(position);
	}

	/**
	 * Ids are positions, so a row's id changes whenever rows move.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The tint is set only when a row is inflated; recycled rows keep the colour they had
		// then.
		if (view == null) {
			view = mInflater.inflate(mLayouts[0], parent, false);
			view.setBackgroundColor(mContext.getResources().getColor(ColorSetter.fetchLightColor(mContext)));
		}
		TextView text = (TextView) view.findViewById(mIds[0]);
		text.setText(mContent.get(position));
		return view;
	}

	/**
	 * A position outside the list throws from ArrayList.remove.
	 */
	public void onRemove(int which) {
		mContent.remove(which);
	}

	/**
	 * Removes, then inserts: moving from 1 to 3 in [a,b,c,d,e] gives [a,c,d,b,e], because after
	 * the removal index 3 comes just before e.
	 */
	public void onDrop(int from, int to) {
		String item = mContent.remove(from);
		mContent.add(to, item);
	}
}
