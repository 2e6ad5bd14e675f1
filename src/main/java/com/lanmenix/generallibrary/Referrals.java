/*
 * Shows the referrals screen inside the base activity's navigation drawer layout. Every onResume
 * re-registers the click on the referral link and runs initAll; onClick passes each click to the
 * base class first, then opens the referral site in a browser when the link text was tapped.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class Referrals extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Adds a fragment only on a fresh start, not after a restore.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.referrals);
        return navDrawerActivityConfiguration;
    }


	private void init(){
        nullCheckAndSetTxt(R.id.txtReferralLink,this);
        initAll();
	}

    @Override
    public void onClick(View v){
        // The base class handles its shared views first; only the referral link is added here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.txtReferralLink) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.abct.org"));
            startActivity(intent2);
        }
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }
}
