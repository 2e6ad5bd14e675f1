/*
 * onCreate sets month to midnight on the first of the current month, wires the previous and next
 * buttons to this click handler and the grid to a day picker, then draws the month. showMonth
 * refills days with leading blanks and then day numbers, and sets a new adapter each time. A tap
 * on a day clones month, sets that day, stores its millis and finishes.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month grid for picking the day the history list shows (not the framework widget). The chosen
 * day's local midnight is stored as the long pref "dateInMillisHistoryList"; HistoryList, which
 * set "dateChoice" to one day before starting this screen, reloads on its next resume.
 */
public class CalendarView extends Activity implements View.OnClickListener {

	/** Midnight of the first day of the month shown. */
	private Calendar month;
	/**
	 * Cell texts in grid order. The click handler reads them by position, and the adapter is built
	 * on this same list, so the two always agree.
	 */
	private final ArrayList<String> days = new ArrayList<String>();
	private GridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);

		month = Calendar.getInstance();
		// Day 1 and zeroed time fields keep month at first-of-month midnight, so a tapped day's
		// millis is that day's local midnight.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.set(Calendar.HOUR_OF_DAY, 0);
		month.set(Calendar.MINUTE, 0);
		month.set(Calendar.SECOND, 0);
		month.set(Calendar.MILLISECOND, 0);

		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Cells before the first of the month are blank.
				if (!days.get(position).equals("")) {
					// Cloned so that month stays on day 1, which the blank-cell count in showMonth
					// depends on.
					Calendar day = (Calendar) month.clone();
					day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days.get(position)));
					// Stored as a long number of milliseconds.
					Utilities.commitPrefs("dateInMillisHistoryList", day.getTimeInMillis(), CalendarView.this);
					// finish returns to the screen that started this one.
					finish();
				}
			}
		});
		showMonth();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.previous) {
			// Calendar.add carries across years; January minus one month is December of the year
			// before.
			month.add(Calendar.MONTH, -1);
		} else if (v.getId() == R.id.next) {
			month.add(Calendar.MONTH, 1);
		}
		showMonth();
	}

	/** Fills the grid with the shown month, weeks starting on Sunday. */
	private void showMonth() {
		TextView title = (TextView) findViewById(R.id.title);
		// Calendar.MONTH is 0-based, and that value is passed to Utilities.getMonth as it is.
		title.setText(Utilities.getMonth(month.get(Calendar.MONTH)) + " " + month.get(Calendar.YEAR));

		days.clear();
		// One blank per weekday before day 1. SUNDAY is 1, so a month that starts on a Wednesday
		// (4) gets three blanks.
		for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
			days.add("");
		}
		// getActualMaximum gives 28 to 31, leap years included.
		int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= last; i++) {
			days.add(Integer.toString(i));
		}
		// A new adapter each time, because days was refilled in place.
		gridView.setAdapter(new ArrayAdapter<String>(this, R.layout.calendar_item, R.id.date, days));
	}
}
