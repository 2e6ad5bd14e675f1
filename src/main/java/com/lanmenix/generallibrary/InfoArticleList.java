/*
 * Supplies BaseList with its article, definition and title array resources and its header texts,
 * and maps a tapped row to the screen that opens.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class InfoArticleList extends BaseList {

	protected int getArticleArrayResId() {
		return R.array.infoArticlesArray;
	}

	protected int getDefinitionArrayResId() {
		return R.array.infoArticlesDefinitionArray;
	}

	protected int getTitleArrayResId() {
		return R.array.infoArticlesTitleArray;
	}

	@Override
	protected void launchArticleActivity(int position) {
		Intent intent = new Intent(this, Article.class);
		switch (position) {
			case 0:
				intent.putExtra("titleArticle", Constants.PANIC_ARTICLE);
				break;
			case 1:
				intent.putExtra("titleArticle", Constants.EFFECTIVENESS_ARTICLE);
				break;
			case 2:
				intent.putExtra("titleArticle", Constants.RELAXATION_ARTICLE);
				break;
			case 3:
				intent.putExtra("titleArticle", Constants.CBT_ARTICLE);
				break;
			case 4:
				intent.putExtra("titleArticle", Constants.DIARY_ARTICLE);
				break;
			case 5:
				intent.putExtra("titleArticle", Constants.CHANGE_ARTICLE);
				break;
			case 6:
				intent = new Intent(this, ArticleList.class);
				intent.putExtra("titleArticle", 0);
				break;
			default:
				intent.putExtra("titleArticle", Constants.PANIC_ARTICLE);
				break;
		}
		startActivity(intent);
	}

	protected String getListTitle() {
		return "ARTICLES";
	}

	protected void getExtras() {
	}

	protected String getRead() {
		return "TAP TO READ MORE:";
	}

	String getWebAddress() {
		return "http://www.wellness-app.example/articles_all.htm";
	}
}
