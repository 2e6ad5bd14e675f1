/*
 * Custom View that draws a titled line chart in onDraw: a left column of value labels, a grid line
 * for each label, then each series as dots joined by lines. Sizes are written in dp and converted
 * with the density passed in. Values run from 0 at the bottom to getMax() at the top, and
 * subclasses can override getMax(). Only the first series writes date labels, thinned to about
 * five.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Line graph of up to three series against their dates. values[i] is drawn at horlabels[i] (a date
 * in milliseconds); verlabels are written from the top of the graph (getMax()) down to 0. A null
 * series is skipped.
 */
public class GraphView extends View {

	/**
	 * One colour for each series slot, in the order values, values2, values3.
	 */
	private static final int[] COLORS = {Color.rgb(30, 110, 200), Color.rgb(220, 90, 40), Color.rgb(60, 160, 80)};

	private ArrayList<ArrayList<Integer>> series = new ArrayList<ArrayList<Integer>>();
	private String title;
	private ArrayList<Long> horlabels;
	private String[] verlabels;
	private float scale;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Date labels use short month and day in US English, whatever the device locale.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);

	public GraphView(Context context, ArrayList<Integer> values, ArrayList<Integer> values2,
			ArrayList<Integer> values3, String title, ArrayList<Long> horlabels, int numlabels,
			String[] verlabels, boolean type, int densityDpi) {
		super(context);
		series.add(values);
		series.add(values2);
		series.add(values3);
		this.title = title;
		this.horlabels = horlabels;
		this.verlabels = verlabels;
		// densityDpi / 160 turns dp into pixels: at 480 dpi the scale is 3, so the minimum height
		// is 900 px.
		scale = densityDpi / 160f;
		setMinimumHeight((int) (300 * scale));
		setBackgroundColor(Color.WHITE);
	}

	/** The value at the top of the graph: the scale's highest score (graph_max_value). */
	protected int getMax() {
		return Integer.parseInt(getResources().getString(R.string.graph_max_value));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Pixel layout: a border on every side plus a wider left margin for labels; at scale 1, a
		// 560 px wide view leaves 560 - 80 - 80 = 400 px of plot width.
		float border = 40 * scale;
		float left = 80 * scale;
		float width = getWidth() - left - 2 * border;
		float height = getHeight() - 2 * border;
		int max = getMax();

		paint.setTextSize(12 * scale);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, left + width / 2, border / 2, paint);

		// Vertical labels from the top down, with a grid line for each.
		paint.setTextAlign(Paint.Align.LEFT);
		int rows = verlabels.length;
		for (int i = 0; i < rows; i++) {
			// Labels are spaced evenly from the top; 5 labels on a 400 px tall plot fall at border
			// + 0, 100, 200, 300 and 400.
			float y = border + (rows == 1 ? 0 : height * i / (rows - 1));
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, y, left + width, y, paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(verlabels[i], 2 * scale, y, paint);
		}

		// One point per value, spread evenly in date order; dates are written under the axis.
		paint.setStrokeWidth(2 * scale);
		for (int s = 0; s < series.size(); s++) {
			ArrayList<Integer> values = series.get(s);
			if (values == null) {
				continue;
			}
			paint.setColor(COLORS[s]);
			int n = values.size();
			float prevX = 0, prevY = 0;
			for (int i = 0; i < n; i++) {
				// x depends only on the index: a single value is centred, and otherwise points run
				// from the left edge to the right edge.
				float x = left + (n == 1 ? width / 2 : width * i / (n - 1));
				// Values above max are clamped to the top; with max 10 and height 400, a value of
				// 5 sits at border + 200. height is a float, so the division is not integer
				// division.
				float y = border + height - height * Math.min(values.get(i), max) / max;
				canvas.drawCircle(x, y, 4 * scale, paint);
				if (i > 0) {
					canvas.drawLine(prevX, prevY, x, y, paint);
				}
				// Every (n / 5 + 1)-th point gets a date: with 12 points the step is 3, which
				// labels indexes 0, 3, 6 and 9.
				if (s == 0 && i < horlabels.size() && i % (n / 5 + 1) == 0) {
					paint.setColor(Color.DKGRAY);
					paint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(dateFormat.format(new Date(horlabels.get(i))), x, border + height + 20 * scale, paint);
					// Restores the series colour, which the label replaced, before the next
					// segment is drawn.
					paint.setColor(COLORS[s]);
				}
				prevX = x;
				prevY = y;
			}
		}
	}
}
