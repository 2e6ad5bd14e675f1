/*
 * Picks the body text and action buttons for one suggestion screen on top of BaseSuggestions.
 * setScreen compares the inherited title, ignoring case, against each suggestion title string in
 * Constants, in order, and the first match wins. The matching branch may wire up buttons through
 * the inherited onClickWebButton, onClickSetTxtRead and installFromMarket. It then returns the
 * string resource id for the body text.
 */
package com.lanmenix.happiness;

import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.AudioList;
import com.lanmenix.generallibrary.AudiosPlay;
import com.lanmenix.generallibrary.BaseSuggestions;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.DiarySwipe;
import com.lanmenix.generallibrary.HistoryList;
import com.lanmenix.generallibrary.TestFormName;

public class AppSuggestions extends BaseSuggestions {

	@Override
	protected int setScreen() {
		int textResource = R.string.suggestion19;
		if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION1TITLE))){
			// Called with no class, a 0 number and no label, unlike the branches that pass a
			// target activity class, a number and a label.
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion1;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION2TITLE))){
			// Text only: no button is wired for this title, and the same holds for titles 13 to
			// 15, 37 and 46 to 50.
			textResource = R.string.suggestion2;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION3TITLE))){
			// Arguments follow the pattern (activity class, number, label); the same pattern with
			// 13 appears for titles 32 and 42.
			onClickWebButton(AudiosPlay.class, 11, "Choosing Happiness");
			textResource = R.string.suggestion3;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION4TITLE))){
			// onClickSetTxtRead takes a link string resource, a target class, an article number
			// and a String. Article 23 is the one AppInfoArticleList opens at position 0.
			onClickSetTxtRead(R.string.readhappiness, Article.class, 23, null);
			textResource = R.string.suggestion4;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION5TITLE))){
			// Article 8 is also opened by position 5 of AppInfoArticleList and by position 1 of
			// the FAQ list.
			onClickSetTxtRead(R.string.readcbt, Article.class, 8, null);
			textResource = R.string.suggestion5;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION6TITLE))){
			// Article 11 matches the RELAXATION entry in AppInfoArticleList; title 33 repeats this
			// exact call.
			onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
			textResource = R.string.suggestion6;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION7TITLE))){
			// Titles 7 and 23 wire the same AudioList button.
			onClickWebButton(AudioList.class, 0, "Relaxation");
			textResource = R.string.suggestion7;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION8TITLE))){
			onClickWebButton(TestFormName.class, 0, "Test or Results");
			textResource = R.string.suggestion8;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION9TITLE))){
			// The String from installFromMarket goes in as the fourth argument with no class and
			// 0. Titles 16, 17, 27 and 39 follow the same pattern with other package names.
			String URL = installFromMarket("com.lanmenix.cbttest");
			onClickSetTxtRead(R.string.cbttest, null, 0, URL);
			textResource = R.string.suggestion9;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION10TITLE))){
			// Article 9 is the same one position 7 of the FAQ list opens.
			onClickSetTxtRead(R.string.readdiary, Article.class, 9, null);
			textResource = R.string.suggestion10;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION11TITLE))){
			// Titles 11 and 40 wire the same DiarySwipe button.
			onClickWebButton(DiarySwipe.class, 0, "Affirmation Entry");
			textResource = R.string.suggestion11;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION12TITLE))){
			onClickWebButton(HistoryList.class, 0, "Affirmation History");
			textResource = R.string.suggestion12;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION13TITLE))){
			textResource = R.string.suggestion13;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION14TITLE))){
			textResource = R.string.suggestion14;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION15TITLE))){
			textResource = R.string.suggestion15;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION16TITLE))){
			String URL = installFromMarket("com.lanmenix.selfesteem");
			onClickSetTxtRead(R.string.installselfesteem, null, 0, URL);
			textResource = R.string.suggestion16;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION17TITLE))){
			String URL = installFromMarket("com.lanmenix.worrybox");
			onClickSetTxtRead(R.string.installworrybox, null, 0, URL);
			textResource = R.string.suggestion17;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION18TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion18;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION19TITLE))){
			// No assignment here, so the initial suggestion19 value is what gets returned.
			onClickWebButton(null, 0, null);
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION20TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion20;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION19TITLE))){
			onClickWebButton(null, 0, null);
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION20TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion20;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION21TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion21;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION22TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion22;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION23TITLE))){
			onClickWebButton(AudioList.class, 0, "Relaxation");
			textResource = R.string.suggestion23;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION24TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion24;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION25TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion25;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION26TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion26;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION27TITLE))){
			String URL = installFromMarket("com.lanmenix.stress");
			onClickSetTxtRead(R.string.installstress, null, 0, URL);
			textResource = R.string.suggestion27;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION28TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion28;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION29TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion29;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION30TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion30;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION31TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion31;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION32TITLE))){
			onClickWebButton(AudiosPlay.class, 13, "Loving Kindness");
			textResource = R.string.suggestion32;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION33TITLE))){
			onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
			textResource = R.string.suggestion33;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION34TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion34;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION35TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion35;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION36TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion36;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION37TITLE))){
			textResource = R.string.suggestion37;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION38TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion38;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION39TITLE))){
			String URL = installFromMarket("com.lanmenix.motivation");
			onClickSetTxtRead(R.string.installqigong, null, 0, URL);
			textResource = R.string.suggestion39;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION40TITLE))){
			onClickWebButton(DiarySwipe.class, 0, "Affirmation Entry");
			textResource = R.string.suggestion40;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION41TITLE))){
			// Passes 10; titles 32 and 42 pass 13 and title 43 passes 15 to the same AudiosPlay
			// target.
			onClickWebButton(AudiosPlay.class, 10, "Emotion Training");
			textResource = R.string.suggestion41;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION42TITLE))){
			onClickWebButton(AudiosPlay.class, 13, "Loving Kindness");
			textResource = R.string.suggestion42;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION43TITLE))){
			onClickWebButton(AudiosPlay.class, 15, "Compassion");
			textResource = R.string.suggestion43;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION44TITLE))){
			onClickWebButton(null, 0, null);
			textResource = R.string.suggestion44;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION45TITLE))){
			// Article 2 is also opened by position 3 of AppInfoArticleList.
			onClickSetTxtRead(R.string.readcatastrophic, Article.class, 2, null);
			textResource = R.string.suggestion45;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION46TITLE))){
			textResource = R.string.suggestion46;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION47TITLE))){
			textResource = R.string.suggestion47;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION48TITLE))){
			textResource = R.string.suggestion48;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION49TITLE))){
			textResource = R.string.suggestion49;
		}
		else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION50TITLE))){
			textResource = R.string.suggestion50;
		}
		else {
			// An unmatched title returns 0 instead of the initial default, and no button is wired.
			textResource = 0;
		}
		return textResource;
	}
}
