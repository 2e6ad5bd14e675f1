/*
 * Shows a fixed list of fifty suggestion rows and opens a detail screen when a row is tapped. Each
 * row is built from a title resource, a definition resource and a constant prompt. onCreate places
 * an empty fragment, then init labels the header, and listView builds the row maps, binds them
 * through a SimpleAdapter and installs the click handler. A row's position links the data to the
 * click: position i shows the (i+1)th title and definition, and tapping it sends the string for
 * the i-th entry of SUGGESTIONS_TITLE_STRINGS as the "title" extra. The layout, the web address
 * and the click handling are BaseActivity hooks that this class overrides.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestionsList extends BaseActivity implements View.OnClickListener {

	/**
	 * Row data for the adapter, holding one map per row keyed by TITLE, DEFINITION and READ.
	 * listView replaces it with a new list on each call, and the adapter reads the list it was
	 * handed.
	 */
	private ArrayList<HashMap<String, Object>> list;
	/**
	 * These keys are paired in order with the view ids in the adapter's to array; ARTICLE is
	 * listed there, but no row map stores a value under it.
	 */
	private final static String TITLE = "title";
	private final static String DEFINITION = "definition";
	private final static String READ = "read";
	private final static String ARTICLE = "article";
	/**
	 * Shown in each row's middleLine2 view; every row gets this same text.
	 */
	private final static String TAP_TO_READ_MORE = "TAP TO READ MORE";

	@Override
	protected void onResume() {
		super.onResume();
		initAll();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the fragment manager restores what was in content_frame, so the empty
		// fragment is placed only on a fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, new Fragment())
					.commit();
		}
		// Runs on every creation, fresh or restored, and rebuilds the whole list from resources
		// each time.
		init();
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.articlelistview);
		return navDrawerActivityConfiguration;
	}

	private void init() {
		// initAll runs before any view lookup in this method.
		initAll();
		((TextView) findViewById(R.id.listTitle)).setText("SUGGESTIONS");

		listView();
	}

	private void listView() {
		((TextView) findViewById(R.id.listTitle)).setText("SUGGESTIONS");
		// Cast without a null check; a layout lacking R.id.list fails at lv.setAdapter.
		ListView lv = (ListView) findViewById(R.id.list);
		// A fresh list on each call, so a repeated call does not append duplicate rows.
		list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hm;
		// Each block adds one row, and list order is row order, so position 0 shows
		// SUGGESTION1TITLE and SUGGESTION1DEFINITION while position 49 shows the fiftieth pair.
		// Every lookup is getString on an id from Constants, which throws
		// Resources.NotFoundException if the id does not resolve.
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION1TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION1DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION2TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION2DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION3TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION3DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION4TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION4DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION5TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION5DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION6TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION6DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION7TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION7DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION8TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION8DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION9TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION9DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION10TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION10DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION11TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION11DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION12TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION12DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION13TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION13DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION14TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION14DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION15TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION15DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION16TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION16DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION17TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION17DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION18TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION18DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION19TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION19DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION20TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION20DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION21TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION21DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION22TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION22DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION23TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION23DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION24TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION24DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION25TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION25DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION26TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION26DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION27TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION27DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION28TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION28DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION29TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION29DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION30TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION30DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION31TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION31DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION32TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION32DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION33TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION33DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION34TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION34DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION35TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION35DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION36TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION36DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION37TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION37DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION38TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION38DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION39TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION39DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION40TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION40DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION41TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION41DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION42TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION42DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION43TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION43DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION44TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION44DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION45TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION45DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION46TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION46DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION47TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION47DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION48TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION48DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION49TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION49DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);
		hm = new HashMap<String, Object>();
		hm.put(TITLE, getResources().getString(Constants.SUGGESTION50TITLE));
		hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION50DEFINITION));
		hm.put(READ, TAP_TO_READ_MORE);
		list.add(hm);

		// The from and to arrays pair by index: TITLE goes to topLine, DEFINITION to middleLine,
		// READ to middleLine2 and ARTICLE to bottomLine. SimpleAdapter's own binding turns each
		// value into the text of those views.
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.listlinelayout,
				new String[] { TITLE, DEFINITION, READ, ARTICLE },
				new int[] { R.id.topLine, R.id.middleLine, R.id.middleLine2, R.id.bottomLine }
		)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Delegates unchanged, so row inflation and convertView reuse are SimpleAdapter's
				// own.
				return super.getView(position, convertView, parent);
			}
		};
		lv.setAdapter(adapter);
		// Turns off the list's drawing cache while scrolling.
		lv.setScrollingCacheEnabled(false);
		// The divider height is in pixels, so the gap does not scale with screen density.
		lv.setDividerHeight(15);

		// The handler uses only position; parent, view and id are ignored.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The target activity is named by two string resources rather than by a class
				// literal, so it is resolved only at startActivity. If no such activity is
				// declared, startActivity throws ActivityNotFoundException.
				Intent intent = new Intent();
				intent.setClassName(getResources().getString(Constants.PACKAGE),
						getResources().getString(Constants.SUGGESTIONS));
				// Only the size of this list is used, and it caps which positions open a screen.
				// For example, if SUGGESTIONS_STRINGS held 40 ids, tapping position 45 would match
				// no i and nothing would start.
				List<String> suggestions = getSuggestions();
				int size = suggestions.size();
				for (int i = 0;
					 i < size;
					 i++)
				{
					// At most one i equals position, so at most one activity starts per tap.
					// SUGGESTIONS_TITLE_STRINGS needs at least as many entries as
					// SUGGESTIONS_STRINGS; otherwise a matching i past its end throws
					// ArrayIndexOutOfBoundsException. For example, tapping position 2 sends the
					// string for SUGGESTIONS_TITLE_STRINGS[2] as the "title" extra.
					if (position == i) {
						intent.putExtra("title", getResources().getString(Constants.SUGGESTIONS_TITLE_STRINGS[i]));
						startActivity(intent);
					}
				}
			}
		});

	}
	
	/**
	 * Resolves every id in SUGGESTIONS_STRINGS to its string, in array order, into a new list on
	 * each call. An empty array yields an empty list, and then no row tap starts anything.
	 */
	public List<String> getSuggestions(){
		List<String> suggestionsArray = new ArrayList<String>();
		int count = Constants.SUGGESTIONS_STRINGS.length;
		for(int i = 0;
			i<count;
			i++)
		{
			suggestionsArray.add(getResources().getString(Constants.SUGGESTIONS_STRINGS[i]));
		}
		return suggestionsArray;
	}

	@Override
	String getWebAddress(){
		return "http://www.articles-site.example/articles_all.htm";
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

}
