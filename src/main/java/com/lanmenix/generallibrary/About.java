/*
 * Shows the About screen inside the navigation-drawer layout, adjusts its text to the app variant,
 * and routes button taps to other screens or an app store. getNavDrawerConfiguration supplies the
 * about layout, and onCreate adds an empty fragment only on first creation. onResume calls init
 * each time the screen returns, so the buttons are rebound and the variant-specific views are
 * applied again. onClick passes the click to the base class and then handles the four buttons by
 * view id.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class About extends BaseActivity implements View.OnClickListener{

	public About() {
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	        // Checking savedInstanceState avoids adding a second fragment after a configuration
	        // change, when the fragment manager restores the existing one.
	        if (savedInstanceState == null) {
	            getSupportFragmentManager().beginTransaction()
	                    .replace(R.id.content_frame, new Fragment()).commit();
	       }     
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = 
				super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.about);
		return navDrawerActivityConfiguration;
	}

	private void init(){
		initAll();
		nullCheckAndSetButton(R.id.btnTest2, this);
		nullCheckAndSetButton(R.id.btnRead, this);
		nullCheckAndSetButton(R.id.btnSuggestions, this);
		nullCheckAndSetButton(R.id.btnTestApp, this);
		
		// In the self-esteem variant the read button gets a fixed three-line label, and other
		// variants keep the layout's text.
		if (selfesteem()==true){
			TextView custom = (TextView) findViewById(R.id.btnRead);
			String buttonName = "Tap here to:\nREAD ARTICLES ABOUT\nCBT AND SELF-ESTEEM";
			custom.setText(buttonName);
		}
		
		// The depression variant makes an extra paragraph and its two border layouts visible.
		if (depression()==true){
			TextView customtxt = (TextView) findViewById(R.id.txtAbout4);
			customtxt.setVisibility(View.VISIBLE);
			LinearLayout outerLine = (LinearLayout) findViewById(R.id.outerLine);
			outerLine.setVisibility(View.VISIBLE);
			LinearLayout outerLine2 = (LinearLayout) findViewById(R.id.outerLine2);
			outerLine2.setVisibility(View.VISIBLE);
		}
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.btnRead) {
			Intent intent = new Intent();
			// The target activity is named by package and class strings read from resources rather
			// than by a class reference, so the read button opens whatever screen those resource
			// strings name.
			intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.INFOARTICLELIST));

			this.startActivity(intent);

		} else if (id == R.id.btnSuggestions){
			Intent intent = new Intent(this, SuggestionsList.class);
			startActivity(intent);	
		}
		
		else if (id == R.id.btnTestApp){
			
			//Allows user to hop between Google's and Amazon's app stores.
			//Change the number below to switch between Google (0) and Amazon (1)
			
			switch (0){
				case 0: {
					//Case 0: launches Google Play app store
					Intent googleintent = new Intent(Intent.ACTION_VIEW, 
			                   Uri.parse("market://details?id=com.lanmenix.cbttest"));
					startActivity(googleintent);
					break;
				} case 1: {
					//Case 1: launches Amazon app store
					Intent amazonintent = new Intent(Intent.ACTION_VIEW, Uri
			          .parse("http://www.amazon.com/gp/mas/dl/android?p=com.lanmenix.cbttest&showAll=1"));
					startActivity(amazonintent);
					break;
				}
			}
		}
		
		else if (id == R.id.btnTest2){
			Intent intent = new Intent(this, TestFormDate.class);
			startActivity(intent);	
		}
	}
	@Override
	String getWebAddress() {
		return "http://www.publisher.example/articles_all.htm";
	}
}
