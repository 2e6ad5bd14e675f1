package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

/**
 * Main audio list. Each row position selects an AudiosPlay index and an address.
 */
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
        int title = 0;
        String webadd = null;

        // The case numbers must track the order of audiosTitleArray. Indexes follow positions from
        // 0 to 9 and then jump. An unmatched position leaves title 0 and a null address, which
        // opens the same audio as position 0.
        switch (position) {
            case 0:
                title = 0;
                webadd = Uri.parse("http://calmaudio.example/mp3/meadow.mp3").toString();
                break;
            case 1:
                title = 1;
                webadd = Uri.parse("http://calmaudio.example/mp3/meadowmusic.mp3").toString();
                break;
            case 2:
                title = 2;
                webadd = Uri.parse("http://calmaudio.example/mp3/cabin.mp3").toString();
                break;
            case 3:
                title = 3;
                webadd = Uri.parse("http://calmaudio.example/mp3/cabinmusic.mp3").toString();
                break;
            case 4:
                title = 4;
                webadd = Uri.parse("http://calmaudio.example/mp3/farm.mp3").toString();
                break;
            case 5:
                title = 5;
                webadd = Uri.parse("http://calmaudio.example/mp3/farmmusic.mp3").toString();
                break;
            case 6:
                title = 6;
                webadd = Uri.parse("http://calmaudio.example/mp3/beach.mp3").toString();
                break;
            case 7:
                title = 7;
                webadd = Uri.parse("http://calmaudio.example/mp3/beachmusic.mp3").toString();
                break;
            case 8:
                title = 8;
                webadd = Uri.parse("http://calmaudio.example/mp3/forest.mp3").toString();
                break;
            case 9:
                title = 9;
                webadd = Uri.parse("http://calmaudio.example/mp3/forestmusic.mp3").toString();
                break;
            case 10:
                title = 32;
                webadd = Uri.parse("http://calmaudio.example/mp3/fishing.mp3").toString();
                break;
            // Positions 11–14 send the same indexes and addresses as AudioEmotionList positions
            // 1–4. Changing one list without the other makes them disagree.
            case 11:
                title = 12;
                webadd = Uri.parse("http://calmaudio.example/mp3/lovingkindness.mp3").toString();
                break;
            case 12:
                title = 13;
                webadd = Uri.parse("http://calmaudio.example/mp3/lovingkindnessmusic.mp3").toString();
                break;
            case 13:
                title = 14;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassion.mp3").toString();
                break;
            case 14:
                title = 15;
                webadd = Uri.parse("http://calmaudio.example/mp3/compassionmusic.mp3").toString();
                break;
            case 15:
                title = 20;
                webadd = Uri.parse("http://calmaudio.example/mp3/lotus.mp3").toString();
                break;
            case 16:
                title = 21;
                webadd = Uri.parse("http://calmaudio.example/mp3/lotusmusic.mp3").toString();
                break;
            // Positions 17 and 18 send only an index and no address.
            case 17:
                title = 65;
                break;
            case 18:
                title = 66;
                break;
        }
        // The playback screen resolves the stream from the title index, so the title value is what
        // decides the audio played.
        intent.putExtra("title", title);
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
