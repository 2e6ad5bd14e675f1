/*
 * Supplies BaseList with the general audio list resources and a download page, and maps a tapped
 * row to an AudiosPlay launch. The launch carries a Constants title id and an optional MP3 URL.
 * Rows are matched purely by position, so the order of audiosTitleArray must line up with the
 * cases below.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AudioList extends BaseList{
    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosReadArray;
    }
    @Override
    protected int getDefinitionArrayResId() { return R.array.audiosDefinitionArray; }
    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosTitleArray;
    }
    @Override
    protected String getRead() { return null;}
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, AudiosPlay.class);
        // Stays 0 when the position falls outside 0..18, and AudiosPlay then indexes its arrays
        // with 0.
        int title = 0;
        // Stays null until a case supplies a URL.
        String webadd = null;

        // Most rows come in pairs, a recording followed by its music version. For example,
        // position 6 opens BEACH and position 7 opens BEACHMUSIC, each with its own URL. Positions
        // 11 to 14 send the same ids and URLs as positions 1 to 4 of the emotion list.
        switch (position) {
            case 0:
                title = Constants.MEADOW;
                webadd = Uri.parse("http://calmaudio.example/mp3/meadow.mp3").toString();
                break;
            case 1:
                title = Constants.MEADOWMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/meadowmusic.mp3").toString();
                break;
            case 2:
                title = Constants.CABIN;
                webadd = Uri.parse("http://calmaudio.example/mp3/cabin.mp3").toString();
                break;
            case 3:
                title = Constants.CABINMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/cabinmusic.mp3").toString();
                break;
            case 4:
                title = Constants.FARM;
                webadd = Uri.parse("http://calmaudio.example/mp3/farm.mp3").toString();
                break;
            case 5:
                title = Constants.FARMMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/farmmusic.mp3").toString();
                break;
            case 6:
                title = Constants.BEACH;
                webadd = Uri.parse("http://calmaudio.example/mp3/beach.mp3").toString();
                break;
            case 7:
                title = Constants.BEACHMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/beachmusic.mp3").toString();
                break;
            case 8:
                title = Constants.FOREST;
                webadd = Uri.parse("http://calmaudio.example/mp3/forest.mp3").toString();
                break;
            case 9:
                title = Constants.FORESTMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/forestmusic.mp3").toString();
                break;
            case 10:
                title = Constants.FISHING;
                webadd = Uri.parse("http://calmaudio.example/mp3/fishing.mp3").toString();
                break;
            case 11:
                title = Constants.LOVINGKINDNESS;
                webadd = Uri.parse("http://calmaudio.example/mp3/lovingkindness.mp3").toString();
                break;
            case 12:
                title = Constants.LOVINGKINDNESSMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/lovingkindnessmusic.mp3").toString();
                break;
            case 13:
                title = Constants.COMPASSION;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassion.mp3").toString();
                break;
            case 14:
                title = Constants.COMPASSIONMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassionmusic.mp3").toString();
                break;
            case 15:
                title = Constants.LOTUSFLOWER;
                webadd = Uri.parse("http://calmaudio.example/mp3/lotus.mp3").toString();
                break;
            case 16:
                title = Constants.LOTUSFLOWERMUSIC;
                webadd = Uri.parse("http://calmaudio.example/mp3/lotusmusic.mp3").toString();
                break;
            // The two tropical garden rows set no URL, so their "address" extra is null.
            case 17:
                title = Constants.TROPICAL_GARDEN;
                break;
            case 18:
                title = Constants.TROPICAL_GARDEN_MUSIC;
                break;
        }
        intent.putExtra("title", title);
        // The extras carry only the id and the URL string; the name, image, stream and description
        // AudiosPlay shows are looked up from the id.
        intent.putExtra("address", webadd);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {return "AUDIOS";}
    @Override
    protected void getExtras() {}
    /**
     * Returned to BaseList as this list's download page, the same page the education and emotion
     * lists return.
     */
    @Override
    String getWebAddress() {
        return "http://www.calmaudio.example/downloads.htm";
    }

}
