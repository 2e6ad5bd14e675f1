/*
 * Drives the FAQ list screen on top of BaseList. It supplies the three string-array resource ids
 * and the "FAQs" title. When a row is tapped, it builds an intent for the activity class stored at
 * that row's position in FAQS_CLASSES and attaches a "titleArticle" number chosen by position. A
 * few positions replace that intent with an ACTION_VIEW intent for a store or web address.
 */
package com.lanmenix.happiness;

import android.content.Intent;
import android.net.Uri;

import com.lanmenix.generallibrary.AchieveMintFAQs;
import com.lanmenix.generallibrary.AddChallenges;
import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.ArticleList;
import com.lanmenix.generallibrary.BaseList;
import com.lanmenix.generallibrary.HomeActivity;
import com.lanmenix.generallibrary.Settings;

public class AppAboutList extends BaseList {
	/**
	 * Indexed by list position. It holds 22 entries, for positions 0 through 21.
	 */
	private Object[] FAQS_CLASSES = {HomeActivity.class, Article.class, AchieveMintFAQs.class, HomeActivity.class, 
		HomeActivity.class, HomeActivity.class, HomeActivity.class, Article.class,
		ArticleList.class, HomeActivity.class, Settings.class, Settings.class, Settings.class, Settings.class, HomeActivity.class,
		Settings.class, AddChallenges.class, HomeActivity.class, HomeActivity.class, Settings.class, Settings.class, HomeActivity.class};

	@Override
	protected String getRead() {
		return null;
	}

	@Override
	protected void getExtras() {
	}

	@Override
	protected void launchArticleActivity(int position) {
		// The class lookup in FAQS_CLASSES happens before the switch; cases 3 and 6 then throw
		// this intent away and build a new one.
		Intent intent = new Intent(this, (Class)FAQS_CLASSES[position]);
		// Stays 0 for positions with no specific article. Example: position 1 opens Article with
		// titleArticle 8, and position 2 opens AchieveMintFAQs with 17.
		int titleArticle = 0;
		switch (position) {
			case 0:
				titleArticle = 0;
				break;
			case 1:
				titleArticle = 8;
				break;
			case 2:
				titleArticle = 17;
				break;
			case 3:
			    // SUPPORT APP
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanmenix.support"));				
				break;
			case 4:
				titleArticle = 0;
				break;
			case 5:
				titleArticle = 0;
				break;
			case 6:
				// DOWNLOADS
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wellbeing-apps.example/downloads.htm"));
				break;
			case 7:
				titleArticle = 9;
				break;
			case 8:
				titleArticle = 0;
				break;
			case 9:
				titleArticle = 0;
				break;
			case 10:
				titleArticle = 0;
				break;
			case 11:
				titleArticle = 0;
				break;
			case 12:
				titleArticle = 0;
				break;
			case 13:
				titleArticle = 0;
				break;
			case 14:
				titleArticle = 0;
				break;				
			case 15:
				titleArticle = 0;
				break;
			case 16:
				titleArticle = 0;
				break;
			case 17:
				titleArticle = 0;
				break;
			case 18:
				titleArticle = 0;
				break;
			case 19:
				titleArticle = 0;
				break;
			case 20:
				titleArticle = 0;
				break;
			case 21:
			titleArticle = 0;
			break;
			case 22:
			// GO TO WEBSITE
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wellbeing-apps.example"));
			break;				
		}
		// Added to every intent, including the ACTION_VIEW ones, where titleArticle is still 0.
		intent.putExtra("titleArticle", titleArticle);
		startActivity(intent);
	}

	@Override
	protected int getArticleArrayResId() {
		return R.array.faqsReadArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.faqsDefinitionArray;
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.faqsTitleArray; 
	}

	@Override
	protected String getListTitle() {
		return "FAQs";
	}

}
