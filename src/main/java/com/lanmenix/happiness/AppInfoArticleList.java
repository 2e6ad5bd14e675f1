/*
 * Drives the article index screen on top of InfoArticleList. It supplies the array resource ids,
 * the "TAP TO READ MORE:" prompt and the "ARTICLES" title. A tapped row opens Article with a
 * titleArticle number chosen by position.
 */
package com.lanmenix.happiness;

import android.content.Intent;

import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.ArticleList;
import com.lanmenix.generallibrary.InfoArticleList;

public class AppInfoArticleList extends InfoArticleList {

	@Override
	protected int getArticleArrayResId() {
		return R.array.infoArticlesArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.infoArticlesDefinitionArray;
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.infoArticlesTitleArray;
	}

	@Override
	protected String getRead() {
		return "TAP TO READ MORE:";
	}

	@Override
	protected void launchArticleActivity(int position) {
		Intent intent = new Intent(this, Article.class);
		int titleArticle = 0;
		switch (position) {
			case 0:
				titleArticle = 23;
				break;
			case 1:
				titleArticle = 24;
				break;
			case 2:
				titleArticle = 25;
				break;
			case 3:
				titleArticle = 2;
				break;
			case 4:
				// RELAXATION
				titleArticle = 11;
				break;
			case 5:
				titleArticle = 8;
				break;
			case 6:
				titleArticle = 39;
				break;
			case 7:
				// LIST
				intent = new Intent(this, ArticleList.class);
				break;
			// Any position outside 0 to 7 falls back to article 10.
			default:
				titleArticle = 10;
				break;
		}
		intent.putExtra("titleArticle", titleArticle);
		startActivity(intent);
	}

	@Override
	protected String getListTitle() {
		return "ARTICLES";
	}

}
