/*
 * Fills a ListView with diary entries and builds each row's text and frame styling from stored
 * preferences. The constructor reads the date-choice preferences and fetches entries from the
 * database once, so the list stays fixed for the adapter's life, and observer registration keeps
 * nothing. For each row, getView writes the entry's formatted text into the shared text field
 * through getTextEntry and then styles the row. Styling depends on the stored package preference,
 * the frame setting, the screen-size class, the orientation and the pixel width. Clicks, long
 * clicks and the sharing dialogs call back into the context, so the context must be a HistoryList
 * activity.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements ListAdapter directly instead of extending a base adapter, so every list callback is
 * written out below.
 */
public class HistoryListAdapter implements ListAdapter {

	/**
	 * Placeholder shown in the default layout of getTextEntry when an entry's challenge is null or
	 * empty.
	 */
	private static final String ENTRY_INCOMPLETE = "ENTRY NOT COMPLETED. TAP HERE TO GO TO EDIT SCREEN.";

	/**
	 * Separate HistoryList instance, used only for its date formatting and, in the happiness
	 * layout, its numbered-list helper; the hosting activity is reached through context instead.
	 */
	protected HistoryList historyList = new HistoryList();
	/**
	 * Filled once in the constructor and never replaced, so count, items and ids all come from
	 * this one query.
	 */
	private final ArrayList<DiaryEntry> entryList;

	private final Context context;
	/**
	 * Read once at construction; setCustomizing and part of getView read Settings.frame again, so
	 * a frame change during the adapter's life affects those paths but not this copy.
	 */
	private final String framePreference;
	/**
	 * Shared scratch value: getTextEntry overwrites it for each row, and getView then passes it on
	 * to the row text and to setCustomizing.
	 */
	private String text;

	/**
	 * Screen-size codes returned by getDeviceSize; 0 means the size bits matched none of the four
	 * configuration sizes.
	 */
	private static final int SMALL = 1;
	private static final int MEDIUM = 2;
	private static final int LARGE = 3;
	private static final int XLARGE = 4;

	/**
	 * Orientation codes returned by getDeviceOrientation and compared against throughout
	 * setCustomizing.
	 */
	private static final int LANDSCAPE = 1;
	private static final int PORTRAIT= 2;

	//To get different size images based on Screen size
	public int getDeviceSize(){
		// Stays 0 when the size bits are, for example, SCREENLAYOUT_SIZE_UNDEFINED; setCustomizing
		// then matches no size-specific branch and falls through to its orientation-only or final
		// else branches.
		int deviceSize = 0;

		// screenLayout packs several flags together, so masking with SCREENLAYOUT_SIZE_MASK
		// isolates the size bits before comparing them.
		if((context.getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_XLARGE){
			deviceSize = XLARGE;

		}else if((context.getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_LARGE){
			deviceSize = LARGE;
		}else if((context.getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_SMALL){
			deviceSize = SMALL;
		}else if((context.getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_NORMAL){
			deviceSize = MEDIUM;
		}

		return deviceSize;
	}
	private int getDeviceOrientation() {
		int deviceOrientation;
		// Any orientation other than landscape, including undefined, ends up as PORTRAIT.
		deviceOrientation = 0;

		if (context.getResources().getConfiguration().
				orientation == Configuration.ORIENTATION_LANDSCAPE) {
			deviceOrientation = LANDSCAPE;
		} else {
			deviceOrientation = PORTRAIT;
		}

		return deviceOrientation;
	}
	public int getDeviceWidth() {
		// Casts the context to Activity, so an adapter built from a non-Activity context throws
		// ClassCastException here. The width is in pixels and follows the current orientation, so
		// a portrait 480 may become about 800 in landscape.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}

	/**
	 * The context must be an Activity, and for row clicks a HistoryList, because later methods
	 * cast it to both.
	 */
	public HistoryListAdapter(Context ctx) {
		this.context = ctx;

		framePreference = Settings.frame(context);
		// Stored start-of-day millis, used only when the stored choice is DAY.
		long dateInMillis = Utilities.getLongPrefs("dateInMillisHistoryList", ctx);
		int dateChoice = Utilities.getIntPrefs("dateChoice", ctx);

		entryList = fetchSelectedEntries(dateChoice, dateInMillis);
	}
	
	/**
	 * Maps choice to a query: ALL covers the full range, WEEK the last 7 days, DAY one day from
	 * dateInMillis and SEARCH the stored search text. Any other value, including ENTRY_MONTH and
	 * ENTRY, takes the last 30 days ending now. The worry-record query is used only when the
	 * package is worrybox and the "currentworries" preference is true.
	 */
	private ArrayList<DiaryEntry> fetchSelectedEntries(int choice, long dateInMillis) {
		DataInterface dataBase= DataBase.getDataBase();
		// The order preference must hold a decimal integer string; anything else makes parseInt
		// throw NumberFormatException and aborts construction.
		int order = Integer.parseInt(Settings.order(context));
		// Sets the current field as a side effect, and getView and getTextEntry read it later, so
		// this call must run before any row is built.
		current = Utilities.getBooleanPrefs("currentworries", context);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// End of the rolling WEEK and default ranges is the moment of construction.
		long endDate = cal.getTimeInMillis();
		ArrayList<DiaryEntry> entryList;
		if(choice==ALL){
			if(worrybox() && current) {
				entryList = dataBase.getWorryRecord(order, 0, 99999999999999999L);
			}else entryList = dataBase.getRecord(order, 0, 99999999999999999L);
		} else if(choice==WEEK) {
			// 7*24*60*60*1000 = 604,800,000 ms, which still fits in int arithmetic before widening
			// to long.
			long startDate = endDate - (7 * 24 * 60 * 60 * 1000);
			if (worrybox() && current) {
				entryList = dataBase.getWorryRecord(order, startDate, endDate);
			} else
				entryList = dataBase.getRecord(order, startDate, endDate);
		}else if(choice==DAY){
			long startDate = dateInMillis;
			// DAY covers 86,400,000 ms starting at the stored date, whatever time of day that
			// stored value holds.
			long endDate1 = startDate + (24*60*60*1000);

			if(worrybox() && current)
				entryList = dataBase.getWorryRecord(order, startDate, endDate1);
			else
				entryList = dataBase.getRecord(order, startDate, endDate1);
		} else if(choice==SEARCH){
			// Both search keys come from preferences written elsewhere, and both branches below
			// issue the same search query.
			String searchStr = Utilities.getPrefs("search", context);
			String category = Utilities.getPrefs("searchSpinner", context);
			if(worrybox()&& current)
				entryList = dataBase.getRecordBySearch(order, searchStr, category);
			else
				entryList = dataBase.getRecordBySearch(order, searchStr, category);
		}
		else{
			// The 30L forces long arithmetic: 30*24*60*60*1000 = 2,592,000,000, which exceeds the
			// int maximum of 2,147,483,647 and would overflow as int.
			long startDate = endDate - (30L*24*60*60*1000);
			if(worrybox() && current)
				entryList = dataBase.getWorryRecord(order, startDate, endDate);
			else
				entryList = dataBase.getRecord(order, startDate, endDate);
		}

		return entryList;
	}

	@Override
	public int getCount() {
		// Size of the list fetched at construction; an empty result gives 0 rows.
		return entryList.size();
	}

	@Override
	public Object getItem(int position) {
		return entryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the entry's own database id; hasStableIds still reports false.
		return entryList.get(position).id;
	}
	
	/**
	 * True when the "currentworries" preference was set at fetch time; it selects worry-record
	 * queries and the full worry text layout.
	 */
	private boolean current;



	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view;
		final ImageView iv;
		TextView tv, tv2;
		// Entry timestamp in millis, formatted for the top line below.
		long millis = entryList.get(position).date;


		// Looks up the list by id in the activity layout rather than using parent, so the activity
		// layout must contain R.id.listLayout.
		ListView lv = (ListView) ((Activity) context).findViewById(R.id.listLayout);

		LayoutInflater inflate = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		// A recycled row keeps whatever padding, backgrounds and visibility earlier calls set on
		// it; only the text and the listeners below are rewritten on every call.
		if (convertView != null )
			view = convertView;
		else {
			view=inflate.inflate(R.layout.history_item, null);
			view.setDrawingCacheEnabled(true);
		}
		iv = (ImageView) view.findViewById(R.id.frameimage);
		tv = (TextView) view.findViewById(R.id.topLine);
		tv2 = (TextView) view.findViewById(R.id.bottomLine);

		// The top line shows the entry date through historyList's formatter.
		tv.setText(historyList.getDateString(millis, false));

		// getTextEntry also stores its result in the text field, so this assignment and the field
		// agree.
		text = getTextEntry(position);
		tv2.setText(text);


		//Removes padding, margins and background of the history item table
		if (!selfesteem() && !stress() && !framePreference.equalsIgnoreCase("1")) {
			// Runs only when the package is neither selfesteem nor stress and the frame setting is
			// not "1" (compared without regard to case).
			LinearLayout llTable = (LinearLayout) view.findViewById(R.id.historyTable);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			llTable.setPadding(0, 0, 0, 0);
			llTable.setLayoutParams(params);
			llTable.setBackgroundColor(Color.TRANSPARENT);

		}


		// Only the selfesteem and stress packages get a transparent cache-color hint on the list.
		backgroundScrollView(lv, view);


		// Looks up the same historyTable view again for the styling branches below.
		final LinearLayout llTable = (LinearLayout) view.findViewById(R.id.historyTable);

		// With the visually-impaired setting on, all of the per-package styling below is skipped
		// and the row keeps only the changes made above.
		if(!Settings.visuallyimpaired(context)){

			// Worry-box entries that are not current worries get dark text, a 20-pixel left inset
			// and a fill drawable behind the body text, and no frame image.
			if((worrybox())&& (!current)){
				tv.setTextColor(context.getResources().getColor(ColorSetter.getDarkTextColor(context)));
				tv.setPadding(10,10,30,10);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(20, 0, 0, 0);
				llTable.setPadding(20, 0, 0, 0);
				llTable.setLayoutParams(params);
				llTable.setBackgroundColor(Color.TRANSPARENT);
				tv2.setBackgroundDrawable(context.getResources().getDrawable(ColorSetter.fetchBGFillDrawable(context)));

			} else if((happiness())
					&&(Settings.frame(context).equals("3"))) {
				// For happiness with frame "3" the bottom image is shown and setCustomizing is not
				// called, so the frame and padding rules do not apply to this row.
				ImageView image = (ImageView) view.findViewById(R.id.bottomImage);
				image.setVisibility(View.VISIBLE);

			} else if(!stress()){
				// A small screen with frame "1" gets extra table padding; setCustomizing has no
				// branch for frame "1", so it only applies its base 15-pixel padding.
				if((getDeviceSize()==SMALL)&&(Settings.frame(context).equals("1"))) {
					llTable.setPadding(10, 0, 10, 10);
				}
				setCustomizing(iv, tv2, text);
			} else if (stress()) {
				// Reached only for the stress package: it styles the whole ListView and gives the
				// frame image a note background and the body 50-pixel padding.
				lv.setBackgroundResource(R.drawable.historydivider);
				lv.setPadding(0, 15, 0, 15);

				final TableLayout tl=new TableLayout(context);
				tl.setGravity(Gravity.CENTER_HORIZONTAL);
				tl.setBackgroundResource(R.drawable.historybottomline);
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				final TextView tv3 = (TextView) inflater.inflate(R.layout.listviewhistory3,null);
				tv3.setGravity(Gravity.CENTER_HORIZONTAL);
				iv.setBackgroundResource(R.drawable.notebackground);
				tv2.setPadding(50, 50, 50, 50);
			}
		}
		// A tap passes task 0 and entry choice -1 to HistoryList.performClick, the same entry
		// point the long-click dialogs use with other codes.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((HistoryList) context).performClick(position, 0, -1);

			}

		});

		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			/* Long click opens dialogue to choose a task */
			public boolean onLongClick(View v) {
				// Returning true consumes the long click so the ordinary click listener does not
				// also fire.
				openDialog(position);
				return true;
			}
		});

		return view;
	}

	private void backgroundScrollView(ListView lv, View view) {

		// The view argument is not read; only the list's cache hint changes.
		if (selfesteem() || stress()) {

			lv.setCacheColorHint(Color.TRANSPARENT);
		}
	}

	@Override
	public int getViewTypeCount() {
		// One view type, consistent with getItemViewType always returning 0, so any recycled row
		// can be reused for any position.
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Row taps are handled by listeners attached to each row view in getView, not through the
		// list's item-click handling.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public DiaryEntry getEntry(int i) {
		// Same lookup as getItem but typed; an out-of-range index throws
		// IndexOutOfBoundsException.
		return entryList.get(i);
	}

	/**
	 * Numbers each line of list: "milk\neggs" becomes "1) milk\n2) eggs". split drops trailing
	 * empty strings, so "a\n" gives just "1) a". An empty string still yields one element and
	 * returns "1) ". A null list throws.
	 */
	private String getNumberedList(String list){
		String numberedList = null;

		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<>();
		Collections.addAll(listArray, listSplit);

		int count = listArray.size();

		if (count>0){
			for(int i =0; i<count; i++){
				// The first item starts the string; each later item is joined to it with a
				// newline.
				if(numberedList!=null&&(!numberedList.equalsIgnoreCase(""))){
					numberedList = numberedList+"\n"+(i+1)+") "+listArray.get(i);
				}else {
					numberedList = (i + 1) + ") " + listArray.get(i);
				}
			}
		}

		return numberedList;
	}
	protected void setCustomizing(ImageView iv, TextView txt, String text) {
        /*Frame image and text padding depend on frame (2, 3, 4),
        device size (1, 2, 3, 4 = small, medium, large, xlarge),
        orientation (1 = landscape, 2 = portrait), screen width
        and text length.
         */
        String framePref = Settings.frame(context);
        // Size, orientation and width are read again on every call, so rotation is reflected the
        // next time a row is bound.
        int deviceSize = getDeviceSize();
        int orientation = getDeviceOrientation();
        int deviceWidth = getDeviceWidth();



		// Base padding; frames "2", "3" (when not happiness) and "4" replace it, and any other
		// frame value keeps it.
		txt.setPadding(15, 15, 15, 15);

		// Branches are tested in order and the first match wins, so the text-length variants are
		// placed before the plain ones. Example: frame "2", MEDIUM, PORTRAIT, width 360 and 250
		// characters fails the first four tests on width and matches the fifth, giving frame2long
		// with padding 110/80.
		if(framePref.equals("2")){
			if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth<=320)){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(50, 50, 50, 50);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth<=400)){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(80, 60, 80, 60);
			}else if ((deviceSize==MEDIUM)&&orientation==PORTRAIT  &&deviceWidth<=320){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(50,50,50,50);
			} else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth<=400){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(80,80,80,80);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>320&&deviceWidth<380)){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(110, 80, 110, 80);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=480&&deviceWidth<600)){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(110, 80, 110, 80);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600)){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(90, 130, 90, 120);
			} else if ((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=480&&deviceWidth<600){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(110,60,110,60);
			} else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(80,120,80,120);
			}else if ((text.length()>400)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=600)){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(140, 130, 140, 130);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=600)){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(140, 100, 140, 80);
			}else if ((text.length()>200)&&((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=600)){
				iv.setBackgroundResource(R.drawable.frame2xlarge);
				txt.setPadding(150, 180, 150, 180);
			}else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=600){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(130, 200, 130, 200);
			} else if ((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=600){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(140, 80, 140, 80);
			}else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=600){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(100, 80, 100, 80);
			}else if ((text.length()>100)&&((deviceSize==MEDIUM)&&orientation==PORTRAIT )){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(110, 80, 110, 80);
			}else if ((text.length()>100)&&((deviceSize==MEDIUM)&&orientation==LANDSCAPE)){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(100, 130, 100, 120);
			} else if ((deviceSize==MEDIUM)&&orientation==PORTRAIT ){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(110,60,110,60);
			} else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(80,120,80,120);
			}else if ((deviceSize==LARGE)&&orientation==PORTRAIT &&deviceWidth>=1200){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(250, 130, 250, 130);
			}else if ((deviceSize==LARGE)&&orientation==LANDSCAPE&&deviceWidth>=1200){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(300, 200, 300, 200);
			}else if ((text.length()>200)&&((deviceSize==LARGE)&&orientation==PORTRAIT )){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(100, 50, 100, 50);
			}else if ((text.length()>200)&&((deviceSize==LARGE)&&orientation==LANDSCAPE) ){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(80, 60, 80, 60);
			} else if ((deviceSize==LARGE)&&orientation==PORTRAIT ){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(105,80,105,80);
			}else if ((deviceSize==XLARGE)&&orientation==PORTRAIT){
				iv.setBackgroundResource(R.drawable.frame2xlarge);
				txt.setPadding(200,140,200,140);
			} else if ((deviceSize==LARGE)&& orientation==LANDSCAPE){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(60,60,60,60);
			}else if ((text.length()>400)&&((deviceSize==XLARGE)&&orientation==LANDSCAPE) ){
				iv.setBackgroundResource(R.drawable.frame2xlarge);
				txt.setPadding(350, 120, 350, 120);
			}else if ((deviceSize==XLARGE)&& orientation==LANDSCAPE){
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(250,120,250,120);
			} else if ((text.length()>200)&&((deviceSize==SMALL)&& orientation==PORTRAIT )){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(40,40,40,40);
			} else if ((text.length()>200)&&((deviceSize==SMALL)&& orientation==LANDSCAPE) ){
				iv.setBackgroundResource(R.drawable.frame2long);
				txt.setPadding(60,40,60,40);
			} else if ((deviceSize==SMALL)){
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(50,40,50,40);
			} else if (( orientation==LANDSCAPE)){
				// Reached mainly when the size code is 0, split only by orientation.
				iv.setBackgroundResource(R.drawable.frame2landscape);
				txt.setPadding(50,70,50,70);
			} else {
				iv.setBackgroundResource(R.drawable.frame2);
				txt.setPadding(80,100,80,100);
			}
			// For frame "2" the text is set after the styling; frame "4" sets it before, and the
			// order makes no difference to the result.
			txt.setText(text);

		}
		else if(framePref.equals("3")){
			// Happiness with frame "3" skips all frame styling here and only sets the text,
			// matching getView, which shows the bottom image instead.
			if (!happiness()) {
				// Frame "3" uses a 250-character threshold where frame "2" uses 200.
				if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth <= 320)) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(50, 100, 100, 50);
				} else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == LANDSCAPE && deviceWidth <= 400)) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80, 60, 80, 60);
				} else if ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth <= 320) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(50, 50, 50, 50);
				} else if ((deviceSize == MEDIUM) && orientation == LANDSCAPE && deviceWidth <= 400) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80, 60, 80, 60);
				} else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth > 320 && deviceWidth < 380)) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 80, 110, 80);
				} else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth >= 480 && deviceWidth < 600)) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 120, 110, 120);
				} else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == LANDSCAPE && deviceWidth >= 480 && deviceWidth < 600)) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(90, 110, 90, 110);
				}else if ((deviceSize==MEDIUM)&&orientation==PORTRAIT &&deviceWidth>=480&&deviceWidth<600){
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(90,60,90,60);
				} else if ((deviceSize==MEDIUM)&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600){
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80,120,80,120);
				}  else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth >= 600)) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(150, 200, 150, 200);
				} else if ((text.length() > 250) && ((deviceSize == MEDIUM) && orientation == LANDSCAPE && deviceWidth >= 600)) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(140, 180, 140, 180);
				} else if ((deviceSize == MEDIUM) && orientation == PORTRAIT && deviceWidth >= 600) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(120, 60, 120, 60);
				} else if ((deviceSize == MEDIUM) && orientation == LANDSCAPE && deviceWidth >= 600) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 60, 100, 60);
				} else if ((text.length() > 100) && ((deviceSize == MEDIUM) && orientation == PORTRAIT)) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 150, 110, 150);
				} else if ((text.length() > 100) && ((deviceSize == MEDIUM) && orientation == LANDSCAPE)) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 110, 100, 110);
				} else if ((deviceSize == MEDIUM) && orientation == LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 110, 100, 110);
				} else if ((deviceSize == MEDIUM) && orientation == PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(100, 110, 100, 110);
				} else if ((deviceSize == LARGE) && orientation == PORTRAIT && deviceWidth >= 1200) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(250, 130, 250, 130);
				} else if ((deviceSize == LARGE) && orientation == LANDSCAPE && deviceWidth >= 1200) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(300, 200, 300, 200);
				} else if ((deviceSize == LARGE) && orientation == PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(100, 60, 100, 60);
				} else if ((text.length() > 300) && ((deviceSize == XLARGE) && orientation == PORTRAIT)) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(200, 220, 200, 220);
				} else if ((text.length() > 300) && ((deviceSize == XLARGE) && orientation == LANDSCAPE)) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(300, 250, 300, 250);
				} else if ((deviceSize == XLARGE) && orientation == PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(200, 110, 200, 110);
				} else if ((deviceSize == XLARGE) && orientation == LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(260, 110, 260, 110);
				} else if ((deviceSize == LARGE) && orientation == LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 50, 100, 50);
				} else if ((deviceSize == SMALL) && orientation == PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(40, 50, 40, 40);
				} else if ((deviceSize == SMALL) && orientation == LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(40, 30, 30, 40);
				} else {
					// Fallback for the remaining cases, chiefly the size code 0.
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(70, 120, 70, 120);
				}

			}
			txt.setText(text);
		}
		else if(framePref.equals("4")){
			// Frame "4" uses the frame1 drawable family and switches on a 400-character threshold.
			txt.setText(text);
			if ((text.length()>400) &&(deviceSize == XLARGE && orientation == PORTRAIT )){
				iv.setBackgroundResource(R.drawable.frame1long);
				txt.setPadding(180, 30, 180, 50);
			}else if ((text.length()>400)&&(deviceSize == XLARGE && orientation == LANDSCAPE )){
				iv.setBackgroundResource(R.drawable.frame1landscape);
				txt.setPadding(230, 30, 230, 50);
			} else if ((deviceSize == XLARGE && orientation == LANDSCAPE )){
				iv.setBackgroundResource(R.drawable.frame1landscape);
				txt.setPadding(230, 30, 230, 50);
			}else if(deviceSize ==XLARGE){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(180,30,180,50);
			}else if ((text.length()>400) &&(deviceSize == MEDIUM && orientation == PORTRAIT && deviceWidth>=600)){
				iv.setBackgroundResource(R.drawable.frame1long);
				txt.setPadding(80, 100, 80, 140);
			}else if ((text.length()>400)&&(deviceSize == MEDIUM && orientation == LANDSCAPE && deviceWidth>=600)){
				iv.setBackgroundResource(R.drawable.frame1landscape);
				txt.setPadding(120, 100, 120, 140);
			} else if ((text.length()>400) &&(deviceSize == LARGE && orientation == LANDSCAPE )){
				iv.setBackgroundResource(R.drawable.frame1landscape);
				txt.setPadding(180,30, 180, 50);
			}else if ((text.length()>400) &&(deviceSize == LARGE && orientation == PORTRAIT )){
				iv.setBackgroundResource(R.drawable.frame1long);
				txt.setPadding(180, 30, 180, 50);
			}else if(deviceSize ==LARGE){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(180,30,180,50);
			}else if(deviceSize ==SMALL){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(30,30,30,30);
			}else if((deviceSize ==MEDIUM)&&orientation ==PORTRAIT &&deviceWidth>=600){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(80, 50, 80, 50);
			}else if(deviceSize ==MEDIUM &&orientation ==LANDSCAPE&&deviceWidth>=600){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(120, 30, 120, 50);
			}else if (orientation ==LANDSCAPE ){
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(110, 50, 120, 50);
			} else {
				iv.setBackgroundResource(R.drawable.frame1);
				txt.setPadding(60,45,60,45);
			}
		}

	}

	/*To get the bottom line for history */
	private String getTextEntry(int position) {
		// Packages are checked in a fixed order (happiness, stress, worrybox, selfesteem,
		// sportpsych, then the default), so the first matching package chooses the layout. The
		// result is stored in the text field and also returned.
		if(happiness()){
			String affirmation, event, todoList;
			affirmation = entryList.get(position).affirmation;

			event = entryList.get(position).event;
			// Empty sections are dropped completely, so an entry with only an affirmation becomes
			// "\n" + affirmation + "\n".
			if((event != null)&&(!event.equalsIgnoreCase("")))
				event = "\n\nEVENT:\n"+entryList.get(position).event;
			else event = "";

			todoList = entryList.get(position).todo;
			// Numbers the list with historyList's helper, not with the local getNumberedList.
			if((todoList != null)&&(!todoList.equalsIgnoreCase("")))
				todoList = "\n\nHAPPINESS TO DO LIST:\n"+historyList.getNumberedList(entryList.get(position).todo);
			else todoList = "";

			text = "\n" + affirmation+ event+ todoList + "\n";
		} else if(stress()){
			String listSteps, todoList;
			listSteps = entryList.get(position).listSteps;
			// A null or empty step list is left as it is rather than replaced with an empty
			// string.
			if((listSteps != null)&&(!listSteps.equals("")))
				listSteps = ("TO CHANGE STRESS:\n"+listSteps+"\n\n");

			todoList = entryList.get(position).todoList;
			int suds = entryList.get(position).suds;

			// A non-empty to-do list is numbered, for example "call\nwalk" becomes "1) call\n2)
			// walk" under its heading.
			if((todoList != null)&&(!todoList.equalsIgnoreCase("")))
				todoList = "STRESS MANAGEMENT TO DO:\n"+getNumberedList(todoList);

			String title = entryList.get(position).title;

			String positives = entryList.get(position).positives;

			// A missing to-do list is replaced by a prompt to finish the entry.
			if ((todoList == null)||(todoList.equalsIgnoreCase("")))
				todoList = "ENTRY INCOMPLETE. TAP HERE TO GO TO EDIT SCREEN.";

			if(positives==null)
				positives="";

			// The notes section always appears, with an empty body when positives was null.
			text = "\n" + listSteps + todoList +"\n\nNOTES/OUTCOME:\n"+
					positives + "\n";

		}else if(worrybox()){
			String title, worry;
			title = entryList.get(position).title;

			worry = entryList.get(position).event;
			String controllable = entryList.get(position).controllable;

			String liststeps = entryList.get(position).liststeps;

			String worrycoping = entryList.get(position).worrycoping;

			// Current worries show the title, the worry text and any non-empty action and coping
			// sections; other worries show only the title.
			if (current) {
				if((liststeps != null)&&(!liststeps.equalsIgnoreCase("")))
					liststeps = "\n\nWHAT I CAN DO ABOUT THIS WORRY:\n"+liststeps;
				else liststeps = "";

				if((worrycoping != null)&&(!worrycoping.equalsIgnoreCase("")))
					worrycoping = "\n\nSTATEMENTS TO COPE WITH THIS WORRY:\n"+worrycoping;
				else worrycoping = "";

				text = "\n" + title + "\n\n" + worry
						+ liststeps+worrycoping + "\n\n";
			} else {
				text = "\n" + title + "\n";
			}

		}else if(selfesteem()){
			String affirmation;

			affirmation = entryList.get(position).affirmation;
			String affirmations = "";
			for(int i=0; i<position; i++){
				affirmations = affirmations + " "+entryList.get(i).affirmation;
			}

			// The row shows only this entry's affirmation, wrapped in blank lines.
			text = "\n\n" + affirmation+"\n\n";
		}else if(sportpsych()){
			String eventType, sport, comments, challenge;
			eventType = entryList.get(position).eventType;
			sport = entryList.get(position).sport;
			// The labels are added before any check, so they appear even when the fields are
			// empty.
			comments = "COMMENTS:\n "+entryList.get(position).comments;
			challenge = "MOTIVATIONAL STATEMENTS:\n "+entryList.get(position).challenges;

			String title = entryList.get(position).title;
			// The stored "no statements" marker, compared without regard to case, removes the
			// motivational section entirely.
			if ("NO MOTIVATIONAL STATEMENTS RECORDED".equalsIgnoreCase(entryList.get(position).challenges)) challenge = "";

			// Layout: title, comments, motivational statements, then "sport--eventType" on the
			// last line.
			text = title+"\n\n"+comments+"\n\n"
					+challenge+"\n\n"+sport+"--"+eventType;
		}else {
			String challenge = "";


			challenge = entryList.get(position).challenge;
			// The default layout shows notes as the title, then challenge, then otherString.
			String title = entryList.get(position).notes;

			String positives = entryList.get(position).otherString;

			if ((challenge == null)||(challenge.equalsIgnoreCase("")))
				challenge = ENTRY_INCOMPLETE;

			// The stored not-completed marker is blanked, so it never shows in the row.
			if((positives ==null)||(positives.equals("ENTRY NOT COMPLETED. TAP EDIT TO COMPLETE")))
				positives="";

			text = "\n" + title + "\n\n" + challenge + "\n\n" + positives + "\n";
		}


		return text;
	}

	/* To open dialog for long press */


	private static final int ENTRY = 0;
	/**
	 * These codes serve both as date choices for fetchSelectedEntries and as task or entry codes
	 * passed to HistoryList. ENTRY_MONTH matches no fetch branch, so as a fetch choice it gets the
	 * 30-day default.
	 */
	private static final int DAY = 1;
	private static final int WEEK= 2;
	private static final int ENTRY_MONTH  =3;
	private static final int ALL  =4;
	private static final int SEARCH  =5;


	/**
	 * Items come from R.array.historylist: index 1 passes DAY and index 2 passes WEEK to
	 * performClick, and index 3 opens the sharing dialog. Indexes 4 and 5 act only for the
	 * happiness package, and index 0 does nothing here.
	 */
	protected void openDialog(final int position) {


		new AlertDialog.Builder(context).setTitle("CHOOSE TASK:")
				.setItems(R.array.historylist, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 1) {
							int task = DAY;
							((HistoryList) context).performClick(position, task, -1);
						}
						if (which == 2) {
							int task = WEEK;
							((HistoryList) context).performClick(position, task, -1);
						}
						if (which == 3) {
							int task = ENTRY_MONTH;
							sendDialog(task, position);
						}

						// Only the happiness package handles items 4 and 5, presumably because its
						// item array is longer.
						if(happiness()) {
							if (which == 4) {
								int task = ALL;
								((HistoryList) context).performClick(position, task, -1);
							}
							if (which == 5) {
								int task = SEARCH;
								((HistoryList) context).performClick(position, task, -1);
							}

						}
					}

				}).show();

	}
	
	/**
	 * Index 0 calls performClick with the given task and entry choice ENTRY; indexes 1 to 4 share
	 * entries chosen as DAY, WEEK, ENTRY_MONTH or ALL. Items come from R.array.senddiary.
	 */
	private void sendDialog(final int choice, final int position) {
		
		new AlertDialog.Builder(context).setTitle("CHOOSE ENTRIES TO EMAIL")
		.setItems(R.array.senddiary, new DialogInterface.OnClickListener() {	
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {	
					int entryChoice = ENTRY;
					((HistoryList) context).performClick(position, choice,entryChoice);		
				 }
				if (which == 1) {	
					int entryChoice = DAY;
					sendEmail(entryChoice);		
				 }
				if (which == 2) {
					int entryChoice = WEEK;
					sendEmail(entryChoice);		
				 }
				if (which == 3) {
					int entryChoice = ENTRY_MONTH;
					sendEmail(entryChoice);		
				 }
				if (which == 4) {
					int entryChoice = ALL;
					sendEmail(entryChoice);		
				 }
				
				}


			// Builds a plain-text ACTION_SEND intent whose body comes from
			// HistoryList.createEmail. The subject and header are chosen by package in the order
			// happiness, sportpsych, worrybox, then a default.
			private void sendEmail(int entryChoice) {
				String packageName = Utilities.getPrefs("package", context);

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				String emailList = ((HistoryList) context).createEmail(entryChoice, packageName);

				if (happiness()) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "HAPPINESS JOURNAL");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							"HAPPINESS JOURNAL\n**********************************\n\n"
									+emailList);
				} else if (sportpsych()){
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "SPORTPSYCH JOURNAL");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							"SPORTPSYCH JOURNAL\n**********************************\n\n"
									+emailList);
				} else if (worrybox()) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "THE WORRY BOX JOURNAL");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							"THE WORRY BOX JOURNAL\n**********************************\n\n"
									+emailList);

				} else {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Cognitive Diary");

					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							"COGNITIVE DAIRY\n**********************************\n\n"
									+emailList);

				}

				// A chooser is shown, so the user picks the sending app each time.
				context.startActivity(Intent.createChooser(sharingIntent, "Send using:"));
			}

						
		}).show();	
	}

	/**
	 * Compares the stored "package" preference without regard to case; each call reads preferences
	 * again, and getView calls these checks several times per row.
	 */
	protected boolean	happiness() {
		boolean happiness;
		
		if (Utilities.getPrefs("package", context).equalsIgnoreCase(
				"com.lanmenix.happiness")) {
			happiness = true;
		} else
			happiness = false;
		
		return happiness;
	}
	
	/**
	 * Same preference test against the selfesteem package name.
	 */
	protected boolean selfesteem() {
		boolean selfesteem;
		if (Utilities.getPrefs("package", context).equalsIgnoreCase(
				"com.lanmenix.selfesteem")) {
			selfesteem = true;
		} else
			selfesteem = false;
		
		return selfesteem;
	}

	/**
	 * Same preference test against the stress package name.
	 */
	protected boolean stress() {
		boolean stress;
		if (Utilities.getPrefs("package", context).equalsIgnoreCase(
				"com.lanmenix.stress")) {
			stress = true;
		} else
			stress = false;
		
		return stress;
	}
	
/**
 * Same preference test against the ocd package name.
 */
protected boolean ocd() {
		
		boolean ocd;
		if (Utilities.getPrefs("package", context).equalsIgnoreCase(
				"com.lanmenix.ocd")) {
			ocd = true;
		} else
			ocd = false;
		
		return ocd;
	}

/**
 * Same preference test against the worrybox package name; it also decides which query
 * fetchSelectedEntries issues.
 */
protected boolean worrybox() {
	
	boolean worrybox;
	if (Utilities.getPrefs("package", context).equalsIgnoreCase(
			"com.lanmenix.worrybox")) {
		worrybox = true;
	} else
		worrybox = false;
	
	return worrybox;
}

/**
 * Same preference test against the sportpsych package name.
 */
protected boolean sportpsych() {
	
	boolean sportpsych;
	if (Utilities.getPrefs("package", context).equalsIgnoreCase(
			"com.lanmenix.sportpsych")) {
		sportpsych = true;
	} else
		sportpsych = false;
	
	return sportpsych;
}
}
