/*
 * Feeds BaseList the emotion-training array resources and turns a tapped row position into an
 * AudiosPlay launch. The position picks a Constants title id and, for most rows, a fixed MP3 URL.
 * Both go into the intent as the "title" and "address" extras.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AudioEmotionList extends BaseList{

    @Override
    protected int getArticleArrayResId() { return R.array.audiosEmotionTrainingReadArray; }
    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosEmotionTrainingDefinitionArray;
    }
    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosEmotionTrainingTitleArray;
    }
    @Override
    protected String getRead() { return null;}
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, AudiosPlay.class);
        int title = 0;
        String webadd = null;

        // Rows are mapped by position, so the entries of audiosEmotionTrainingTitleArray must stay
        // in this order. A position outside 0..8 matches no case and sends title 0 with a null
        // address.
        switch (position) {
            case 0:
                // Row 0 depends on sportpsych(). When it returns true, the row opens
                // SPORTSINTENSITY and webadd stays null; otherwise it opens RAINBOW with its URL.
                if (sportpsych()){
                    title = Constants.SPORTSINTENSITY;
                }
                else {
                    title = Constants.RAINBOW;
                    // Uri.parse followed by toString hands the URL back as a plain string for the
                    // extra.
                    webadd = Uri.parse("http://calmaudio.example/mp3/rainbow.mp3").toString();
                }
                break;
            case 1:
                title = Constants.LOVINGKINDNESS;
                webadd =Uri.parse("http://calmaudio.example/mp3/lovingkindness.mp3").toString();
                break;
            case 2:
                title = Constants.LOVINGKINDNESSMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/lovingkindnessmusic.mp3").toString();
                break;
            case 3:
                title = Constants.COMPASSION;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassion.mp3").toString();
                break;
            case 4:
                title = Constants.COMPASSIONMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassionmusic.mp3").toString();
                break;
            case 5:
                title = Constants.MINDFULBREATHING;
                webadd = Uri.parse("http://calmaudio.example/mp3/mindfulbreathing.mp3").toString();
                break;
            case 6:
                title = Constants.TENSEANDRELEASE;
                webadd = Uri.parse("http://calmaudio.example/mp3/tenseandrelease.mp3").toString();
                break;
            case 7:
                title = Constants.MUSCLESCAN;
                webadd = Uri.parse("http://calmaudio.example/mp3/musclescan.mp3").toString();
                break;
            case 8:
                title = Constants.STRETCHING;
                webadd = Uri.parse("http://calmaudio.example/mp3/stretching.mp3").toString();
                break;
        }
        intent.putExtra("title", title);
        // A null webadd is stored as a null "address" extra, as happens for row 0 when
        // sportpsych() is true and for unmatched positions.
        intent.putExtra("address", webadd);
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
