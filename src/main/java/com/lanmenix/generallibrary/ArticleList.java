/*
 * Supplies BaseList with its title, the three article string arrays and the per-row caption, and
 * opens Article for a tapped row.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

/**
 * Full list of articles. The rows follow Constants.ARTICLETITLES_STRINGS, so a row's position is
 * its article number.
 */
public class ArticleList extends BaseList {

	@Override
	protected String getListTitle() {
		return "ARTICLES";
	}

	@Override
	protected int getTitleArrayResId() {
		return R.array.articlesTitleArray;
	}

	@Override
	protected int getDefinitionArrayResId() {
		return R.array.articlesDefinitionArray;
	}

	@Override
	protected int getArticleArrayResId() {
		return R.array.articlesArray;
	}

	@Override
	protected String getRead() {
		return "TAP TO READ MORE:";
	}

	@Override
	protected void launchArticleActivity(int position) {
		Intent intent = new Intent(this, Article.class);
		// The row position goes unchanged into the int extra titleArticle. The title, definition
		// and article arrays must therefore keep the same order as the article numbering.
		intent.putExtra("titleArticle", position);
		startActivity(intent);
	}

	@Override
	protected void getExtras() {
	}
}
