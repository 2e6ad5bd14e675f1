/*
 * Shows the AchieveMint FAQ list from resource arrays and performs each row's action when it is
 * tapped. launchArticleActivity switches on the row position. Rows 1, 3, 6, 7 and 10 open web
 * pages, rows 2 and 4 open the rewards article, row 11 opens Settings and row 0 handles sign-up.
 * Rows 5, 8, 9 and 12 to 16, and any position past 16, do nothing.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class AchieveMintFAQs extends BaseList{

	public AchieveMintFAQs() {
	}

	@Override
	protected String getListTitle() {
		return "AchieveMint";
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.faqsAchieveMintTitleArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.faqsAchieveMintDefinitionArray;
	}

	@Override
	protected int getArticleArrayResId() {
		return R.array.faqsAchieveMintReadArray;
	}
	
	@Override
	protected String getRead() {
		return null;
	}
	
	@Override
	protected void getExtras() {
	}

	@Override
	protected void launchArticleActivity(int position) {
		int articletitle;

 		// Each row that launches something replaces this intent before starting it.
 		Intent intent = new Intent(); 
		
 		switch(position){
			case 0: 
				// Row 0 reads the stored sign-up flag, which is false if it was never set, so an
				// existing member gets a toast instead of a second sign-up.
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				boolean signedup = sharedPrefs.getBoolean("user_signed_up", false);
				if (signedup) {
					Utilities.showToastText (AchieveMintFAQs.this, "You are already signed up for AchieveMint!");

				} else {
					// show_reminder is written with commit, which stores it synchronously before
					// signupAchieveMint runs.
					sharedPrefs.edit().putBoolean("show_reminder", true).commit();
					AchievemintRewards.signupAchieveMint(AchieveMintFAQs.this);
				}
				break;
			case 1:
				intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.achievemint.com/terms/"));
				startActivity(intent);
				break;
			case 2:
	 			articletitle = Constants.REWARDS_ARTICLE;
				// Rows 2 and 4 both open Article with the rewards article id as the titleArticle
				// extra.
				intent = new Intent(this, Article.class); 
		 		intent.putExtra("titleArticle", articletitle);
		 		startActivity(intent);
	 			break;
			case 3: 
				intent = new Intent(Intent.ACTION_VIEW,
	                       Uri.parse("http://www.achievemint.com"));
				startActivity(intent);
				break;
			case 4: 
	 			articletitle = Constants.REWARDS_ARTICLE;
				intent = new Intent(this, Article.class); 
		 		intent.putExtra("titleArticle", articletitle);
		 		startActivity(intent);
	 			break;
			case 5: 
	 			break;
			case 6: 
				intent = new Intent(Intent.ACTION_VIEW,
                       Uri.parse("http://www.achievemint.com/privacy/"));
				startActivity(intent);
				break;
			case 7:  
				intent = new Intent(Intent.ACTION_VIEW,
                       Uri.parse("http://www.publisher.example/privacy.htm"));
				startActivity(intent);
				break;
			case 8: case 9:
	 			break;
			case 10: 
				intent = new Intent(Intent.ACTION_VIEW,
                       Uri.parse("http://www.achievemint.com"));
				startActivity(intent);
				break;
			case 11: 
				intent = new Intent(this, Settings.class); 
		 		startActivity(intent);
	 			break;
			case 12: case 13: case 14: case 15: case 16:
	 			break;
			default:
	 			break;
		}
	}
	
	@Override
	String getWebAddress() {
		return "http://www.publisher.example/achievemint";
	}

}
