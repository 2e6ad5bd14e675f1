/*
 * Each resume rebuilds the list from resources through listView. It reads the three arrays, makes
 * one map per row keyed by title, definition, read and article, and binds them with a
 * SimpleAdapter to the four text views of listlinelayout. onCreate places an empty fragment on a
 * first start and then asks the subclass for its intent extras, so getExtras always runs before
 * the first listView call.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List screen over three parallel arrays: row titles (getTitleArrayResId), definitions and the
 * per-row read text. Each row also shows getRead(). A tap hands the row position to
 * launchArticleActivity.
 */
public abstract class BaseList extends BaseActivity {

	/**
	 * Map keys. The from array given to SimpleAdapter must use these same strings, in the same
	 * order as the target view ids.
	 */
	private final static String TITLE = "title";
	private final static String DEFINITION = "definition";
	private final static String READ = "read";
	private final static String ARTICLE = "article";

	protected abstract String getListTitle();

	protected abstract int getDefinitionArrayResId();

	protected abstract int getArticleArrayResId();

	protected abstract String getRead();

	protected abstract void launchArticleActivity(int position);

	/**
	 * Called once from onCreate, before the first resume builds the list.
	 */
	protected abstract void getExtras();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, new Fragment())
					.commit();
		}
		// Placed after the fragment check, so extras are read whether or not there is saved state.
		getExtras();
	}

	/**
	 * initAll() runs on every return, so a reward left by Article or AudiosPlay is handled here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initAll();
		// Runs on every resume, so a new adapter replaces the previous one each time.
		listView();
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.articlelistview);
		return navDrawerActivityConfiguration;
	}

	private void listView() {
		((TextView) findViewById(R.id.listTitle)).setText(getListTitle());
		ListView lv = (ListView) findViewById(R.id.list);
		String[] titles = getResources().getStringArray(getTitleArrayResId());
		String[] definitions = getResources().getStringArray(getDefinitionArrayResId());
		String[] articles = getResources().getStringArray(getArticleArrayResId());
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// The row count comes from the title array. A definition or article array shorter than it
		// throws ArrayIndexOutOfBoundsException; extra entries in a longer array are ignored.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm.put(TITLE, titles[i]);
			hm.put(DEFINITION, definitions[i]);
			// Every row gets the same caption.
			hm.put(READ, getRead());
			hm.put(ARTICLE, articles[i]);
			list.add(hm);
		}
		// Keys and view ids pair by index: title to topLine, definition to middleLine, read to
		// middleLine2, article to bottomLine.
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.listlinelayout,
				new String[] { TITLE, DEFINITION, READ, ARTICLE },
				new int[] { R.id.topLine, R.id.middleLine, R.id.middleLine2, R.id.bottomLine });
		lv.setAdapter(adapter);
		// Divider height is in pixels.
		lv.setDividerHeight(15);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position equals the array index, because rows were added in array order and
				// the list has no header.
				launchArticleActivity(position);
			}
		});
	}
}
