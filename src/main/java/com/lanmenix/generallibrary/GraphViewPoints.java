/*
 * Reuses GraphView's drawing but scales to the largest value of the first series rather than a
 * fixed resource value.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.ArrayList;

/**
 * The points graph: the same drawing as GraphView, topped by the highest points value.
 */
public class GraphViewPoints extends GraphView {

	/**
	 * Starts at 1, so an empty or all-zero series never makes onDraw divide by zero.
	 */
	private int max = 1;

	public GraphViewPoints(Context context, ArrayList<Integer> values, ArrayList<Integer> values2,
			ArrayList<Integer> values3, String title, ArrayList<Long> horlabels, int numlabels,
			String[] verlabels, boolean type, int densityDpi) {
		super(context, values, values2, values3, title, horlabels, numlabels, verlabels, type, densityDpi);
		// Only values is scanned; points in values2 or values3 above this maximum are clamped to
		// the top.
		for (Integer v : values) {
			max = Math.max(max, v);
		}
	}

	@Override
	protected int getMax() {
		return max;
	}
}
