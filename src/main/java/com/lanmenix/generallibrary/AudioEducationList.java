/*
 * Supplies the education audio array resources, list heading and download page through the
 * BaseList overrides, and turns a tapped row into an AudiosPlay launch. The row's displayed title
 * is read from audiosEducationTitleArray. It is then compared, ignoring letter case, against a
 * chain of named string resources to pick a Constants id. That id travels as the "title" extra,
 * and no "address" extra is added.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class AudioEducationList extends BaseList{


    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosEducationReadArray;
    }
    @Override
    protected int getDefinitionArrayResId() { return R.array.audiosEducationDefinitionArray; }
    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosEducationTitleArray;
    }
    @Override
    protected String getRead() { return null;}
    /**
     * Rows are matched by their displayed text, not their position, so the title array can be
     * reordered without touching this method. A row whose text equals none of the compared strings
     * passes every branch and keeps the ASSISTANCE default. The tests run top to bottom and the
     * first equal string wins.
     */
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, AudiosPlay.class);
        int title = Constants.ASSISTANCE;
        // This is the same resource that getTitleArrayResId names. Position must be a valid index
        // into it, or the lookup throws ArrayIndexOutOfBoundsException.
        String[] titleArray = getResources().getStringArray(R.array.audiosEducationTitleArray);
        String name = titleArray[position];

        // Example: if the row text is the cbttitle string in a different letter case, every
        // earlier test fails, the cbttitle test passes, and title becomes CBT_ARTICLE_AUDIO.
        if (name.equalsIgnoreCase(getResources().getString(R.string.assistance_title))){
            title = Constants.ASSISTANCE;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.changeyourselftitle))) {
            title = Constants.CHANGEYOURSELF;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.balloonmotivationtitle))) {
            title = Constants.BALLOONMOTIVATION;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.rationalthinkingtitle))) {
            title = Constants.RATIONALTHINKING;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.secretofhappinesstitle))) {
            title = Constants.SECRET_OF_HAPPINESS_ARTICLE_AUDIO;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemtraintitle))) {
            title = Constants.SELFESTEEMTRAINRIDE;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.relaxationtitle))) {
            title = Constants.RELAXATION_ARTICLE_AUDIO;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemtrainmusictitle))) {
            title = Constants.SELFESTEEMTRAINRIDEMUSIC;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.cbttitle))) {
            title = Constants.CBT_ARTICLE_AUDIO;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.blackboardtitle))) {
            title = Constants.BLACKBOARD;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.diary_title))) {
            title = Constants.DIARY_ARTICLE_AUDIO;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfulltitle))) {
            title = Constants.SELFESTEEMFULL;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.cbterrorstitle))) {
            title = Constants.CBTERRORS_AUDIO;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfullmusictitle))) {
            title = Constants.SELFESTEEMFULLMUSIC;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title))){
            title = Constants.SUGGESTIONS_50;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title1))){
            title = Constants.SUGGESTIONS_50_GENERAL_SKILLS;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title2))){
            title = Constants.SUGGESTIONS_50_INITIAL_RELAXATION;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title3))){
            title = Constants.SUGGESTIONS_50_INITIAL_COGNITIVE;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title4))){
            title = Constants.SUGGESTIONS_50_ADVANCED_MINDFULNESS;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title5))){
            title = Constants.SUGGESTIONS_50_ADVANCED_COGNITIVE;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title6))){
            title = Constants.SUGGESTIONS_50_EXPOSURE_METHODS;
        }
        // AudiosPlay reads this integer and uses it as an index into its Constants audio arrays,
        // so each id chosen above must be a valid index there.
        intent.putExtra("title", title);
        startActivity(intent);
    }
    @Override
    protected String getListTitle() {return "AUDIOS";}
    /**
     * Does nothing for this list.
     */
    @Override
    protected void getExtras() {}
    @Override
    String getWebAddress() {
        return "http://www.calmaudio.example/downloads.htm";
    }
}
