/*
 * Lists the FAQ entries from resource arrays through BaseList and opens a destination for
 * whichever row is tapped. launchArticleActivity starts from the class at the same index in
 * FAQS_CLASSES. For some rows it then picks which article to show, or swaps in a store or web link
 * instead.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AboutList extends BaseList {
	public AboutList() {
	}

	/**
	 * Index i must line up with row i of the FAQ title array, and the 21 entries cover positions 0
	 * to 20.
	 */
	private Object[] FAQS_CLASSES = { HomeActivity.class, Article.class, //list of classes that the list items should open, lined up one-to-one in numerical order                                       
			AchieveMintFAQs.class, HomeActivity.class, Article.class, Article.class, ArticleList.class, HomeActivity.class, 
			Settings.class, Settings.class, Settings.class, HomeActivity.class,
			HomeActivity.class, Settings.class,CustomizeBeliefs.class, 
			AddChallenges.class, HomeActivity.class,
			HomeActivity.class, Settings.class, Settings.class, HomeActivity.class
	};

	@Override
	protected String getListTitle() {
		return "FAQs";
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.faqsTitleArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.faqsDefinitionArray;
	}
	
	@Override
	protected String getRead() {
		return null;
	}

	@Override
	protected int getArticleArrayResId() {
		return R.array.faqsReadArray;
	}

	@Override
	protected void launchArticleActivity(int position) {
 		// This stays 0 for rows without a specific article. Every launched intent carries a
 		// titleArticle extra, including the store and web intents of rows 3 and 19.
 		int articletitle = 0;
 		// position indexes FAQS_CLASSES directly, so the array needs an entry for every list
 		// row or this throws ArrayIndexOutOfBoundsException.
 		Intent intent = new Intent(this, (Class<?>) FAQS_CLASSES[position]); 
 		switch (position){
	 		case 0: case 1:
	 			articletitle = Constants.CBT_ARTICLE;
	 			break;
	 		case 2:
	 			articletitle = Constants.REWARDS_ARTICLE;
	 			break;
	 		case 3:
				// Row 3 discards its class-based intent and opens the store page instead.
				intent = new Intent(Intent.ACTION_VIEW, Uri
		          .parse("market://details?id=com.lanmenix.support"));
	 			break;
	 		case 4:
	 			articletitle = Constants.PANIC_ARTICLE;
	 			break;
	 		case 5:
	 			articletitle = Constants.DIARY_ARTICLE;
	 			break;
	 		case 6: case 7: case 8: case 9: case 10: 
	 		case 11: case 12: case 13: case 14: case 15: case 16: 
	 			break;
	 		case 19: 
	 			intent = new Intent(Intent.ACTION_VIEW, Uri
		          .parse("http://www.publisher.example"));
	 			break;
	 		default:
	 			break;		
 		}
 		intent.putExtra("titleArticle", articletitle);
 		startActivity(intent);
	}

	@Override
	protected void getExtras() {}

	@Override
	String getWebAddress() {
		return "http://www.publisher.example/articles_all";
	}
}
