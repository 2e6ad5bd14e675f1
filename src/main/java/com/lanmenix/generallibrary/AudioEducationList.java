package com.lanmenix.generallibrary;

import android.content.Intent;

/**
 * List of education audios. Tapping a row opens AudiosPlay with an index chosen by matching the
 * row's title text, not its position.
 */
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
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, AudiosPlay.class);
        // Default index, used when the tapped title matches none of the strings below.
        int title = 11;
        String[] titleArray = getResources().getStringArray(R.array.audiosEducationTitleArray);
        // Position indexes the same title array the list is built from. A position past the end of
        // the array throws.
        String name = titleArray[position];

        // Titles are compared case-insensitively against localized strings, and the first match
        // wins. Reordering the title array does not change which audio a row opens, but editing
        // one of these strings does.
        if (name.equalsIgnoreCase(getResources().getString(R.string.assistance_title))){
            title = 11;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.changeyourselftitle))) {
            title = 62;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.balloonmotivationtitle))) {
            title = 63;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.rationalthinkingtitle))) {
            title = 61;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.secretofhappinesstitle))) {
            title = 64;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemtraintitle))) {
            title = 24;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.relaxationtitle))) {
            title = 36;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemtrainmusictitle))) {
            title = 25;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.cbttitle))) {
            title = 37;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.blackboardtitle))) {
            title = 22;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.diary_title))) {
            title = 38;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfulltitle))) {
            title = 26;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.cbterrorstitle))) {
            title = 39;
        }else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfullmusictitle))) {
            title = 27;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title))){
            title = 86;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title1))){
            title = 87;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title2))){
            title = 88;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title3))){
            title = 89;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title4))){
            title = 90;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title5))){
            title = 91;
        }
        else if (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title6))){
            title = 92;
        }
        // Only "title" is sent. AudiosPlay derives the stream, image and texts from this index
        // through the Constants arrays.
        intent.putExtra("title", title);
        startActivity(intent);
    }
    @Override
    protected String getListTitle() {return "AUDIOS";}
    @Override
    protected void getExtras() {}
    @Override
    String getWebAddress() {
        return "http://www.calmaudio.example/downloads.htm";
    }
}
