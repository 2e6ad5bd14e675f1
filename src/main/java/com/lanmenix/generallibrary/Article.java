/*
 * Displays one article whose index arrives as the titleArticle intent extra. That index selects
 * the title, body and link from arrays in Constants. Each onResume records a start time, and the
 * back key passes through prefsReward. prefsReward writes a reward preference only when more than
 * a minute has passed since that resume, then the activity finishes.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class Article extends BaseActivity implements View.OnClickListener{

	/**
	 * Millisecond timestamp of the latest resume, used by prefsReward as the start of reading
	 * time.
	 */
	private long startTime = 0;
	private int titleArticle;
	
	@Override
    protected void onResume() {
		
    	super.onResume();
    	startTime = System.currentTimeMillis();
    	init();
    	
	}
	@Override
    protected void onPause() {
    	super.onPause();
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set only if savedInstanceState is null
		if (savedInstanceState == null) {
			getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, new Fragment())
			.commit();
		}
		
	}
    

    @Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.article);
        return navDrawerActivityConfiguration;
	}
    
    private void init(){
    	Bundle extras;

    	initAll();
    	
		extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras, titleArticle stays at its default 0, so the first entry of each
			// Constants array is used.
			titleArticle = extras.getInt("titleArticle");
		}
	    TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
	    if (txtTitle !=null) {
	    	txtTitle.setText(getArticleTitle());
	    }
			    
	    TextView txtArticle = (TextView)findViewById(R.id.txtArticle);
	    if (txtArticle !=null) {
	    	txtArticle.setText(getArticle());
	    }
    }
    
    /**
     * Uses the same index as the title and body, so all three come from matching positions in
     * their arrays.
     */
    protected Intent getArticleLink() {			
		return new Intent(Intent.ACTION_VIEW,
				Uri.parse(Constants.ARTICLE_LINKS[titleArticle]));
	}
    
	protected int getArticleTitle() {
		return Constants.ARTICLETITLES_STRINGS[titleArticle];
			}

	protected int getArticle() {
		return Constants.ARTICLE_STRINGS[titleArticle];
	}
	
	public void getSizePrefs(TextView tv) {
		PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String sizePreference;
	    sizePreference = Settings.size(getBaseContext());
	    // Values "1" to "4" set 17, 20, 22 or 26 scaled pixels; any other value leaves the text
	    // size unchanged.
	    if("1".equals(sizePreference)){
	    	tv.setTextSize(17);
	    }
	    else if("2".equals(sizePreference)){
	    	tv.setTextSize(20);
	    }
	    else if("3".equals(sizePreference)){
	    	tv.setTextSize(22);
	    }
	    else if("4".equals(sizePreference)){
	    	tv.setTextSize(26);
	    }
	  
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	private void prefsReward() {

		long stopTime = System.currentTimeMillis();

		// reward only after one minute of reading
		if ((stopTime - startTime) > 60000L) {
			Utilities.commitPrefs("rewards", "health_read", this);
		}

	}

	/*
	 * This is to update the prefs for reward
	 * if user has read article for long enough.
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The reward check runs before finish, and only the first non-repeated back event is
	    // handled; returning true stops default back handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
	    	prefsReward();
	        finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	} 
	@Override
	String getWebAddress() {
		return "http://www.selfhelp.example/articles_all.htm";
	}
}
