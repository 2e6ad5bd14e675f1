package com.lanmenix.generallibrary;

import android.content.Intent;

/**
 * Mindfulness audio list. Each position maps to an index into the Constants arrays read by
 * AudiosPlay.
 */
public class AudioMindfulnessList extends BaseList{

    @Override
    protected int getArticleArrayResId() { return R.array.audiosMindfulnessTrainingReadArray; }
    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosMindfulnessTrainingDefinitionArray;
    }
    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosMindfulnessTrainingTitleArray;
    }
    @Override
    protected String getRead() { return null;}
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, AudiosPlay.class);
        // Fallback for positions outside 0–28. It equals the index for position 2.
        int title = 40;
        String webadd = null;

        // Positions 0 and 1 map to 83 and 84. Positions 2–22 run from 40 to 60 (index = position +
        // 38). Positions 23–28 run from 67 to 72 (index = position + 44). For example, position 10
        // gives 48 and position 25 gives 69.
        switch (position) {
            case 0:
                title = 83;
                break;
            case 1:
                title = 84;
                break;
            case 2:
                title = 40;
                break;
            case 3:
                title = 41;
                break;
            case 4:
                title = 42;
                break;
            case 5:
                title = 43;
                break;
            case 6:
                title = 44;
                break;
            case 7:
                title = 45;
                break;
            case 8:
                title = 46;
                break;
            case 9:
                title = 47;
                break;
            case 10:
                title = 48;
                break;
            case 11:
                title = 49;
                break;
            case 12:
                title = 50;
                break;
            case 13:
                title = 51;
                break;
            case 14:
                title = 52;
                break;
            case 15:
                title = 53;
                break;
            case 16:
                title = 54;
                break;
            case 17:
                title = 55;
                break;
            case 18:
                title = 56;
                break;
            case 19:
                title = 57;
                break;
            case 20:
                title = 58;
                break;
            case 21:
                title = 59;
                break;
            case 22:
                title = 60;
                break;
            case 23:
                title = 67;
                break;
            case 24:
                title = 68;
                break;
            case 25:
                title = 69;
                break;
            case 26:
                title = 70;
                break;
            case 27:
                title = 71;
                break;
            case 28:
                title = 72;
                break;
        }
        intent.putExtra("title", title);
        // webadd stays null for every position here; the stream comes from the title index alone.
        intent.putExtra("address", webadd);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {return "AUDIOS";}
    @Override
    protected void getExtras() {}
    @Override
    String getWebAddress() {
        // This download page differs from the one used by the other audio lists.
        return "http://www.calmaudio.example/downloads/mindfulness/1.htm";
    }

}
