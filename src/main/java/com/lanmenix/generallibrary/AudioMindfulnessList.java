/*
 * Supplies BaseList with the mindfulness-training resources and a mindfulness download page, and
 * launches AudiosPlay for a tapped row. Each row maps by position to a Constants title id only. No
 * row sets a URL, so the "address" extra is always null.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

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
        // This default applies to positions outside 0..28, which therefore open the same item as
        // position 2.
        int title = Constants.MINDFUL_BREATH;
        // Never reassigned in this method, so every launch sends a null "address" extra.
        String webadd = null;

        // Positions 0 and 1 open UNDERSTANDING1 and UNDERSTANDING2, and position 2 opens
        // MINDFUL_BREATH. From 3 on, the number in the MINDFULNESS name is the position minus 2:
        // position 10 gives MINDFULNESS8 and position 28 gives MINDFULNESS26. A row added to
        // audiosMindfulnessTrainingTitleArray needs a matching case here, or it falls back to the
        // default.
        switch (position) {
            case 0:
                title = Constants.UNDERSTANDING1;
                break;
            case 1:
                title = Constants.UNDERSTANDING2;
                break;
            case 2:
                title = Constants.MINDFUL_BREATH;
                break;
            case 3:
                title = Constants.MINDFULNESS1;
                break;
            case 4:
                title = Constants.MINDFULNESS2;
                break;
            case 5:
                title = Constants.MINDFULNESS3;
                break;
            case 6:
                title = Constants.MINDFULNESS4;
                break;
            case 7:
                title = Constants.MINDFULNESS5;
                break;
            case 8:
                title = Constants.MINDFULNESS6;
                break;
            case 9:
                title = Constants.MINDFULNESS7;
                break;
            case 10:
                title = Constants.MINDFULNESS8;
                break;
            case 11:
                title = Constants.MINDFULNESS9;
                break;
            case 12:
                title = Constants.MINDFULNESS10;
                break;
            case 13:
                title = Constants.MINDFULNESS11;
                break;
            case 14:
                title = Constants.MINDFULNESS12;
                break;
            case 15:
                title = Constants.MINDFULNESS13;
                break;
            case 16:
                title = Constants.MINDFULNESS14;
                break;
            case 17:
                title = Constants.MINDFULNESS15;
                break;
            case 18:
                title = Constants.MINDFULNESS16;
                break;
            case 19:
                title = Constants.MINDFULNESS17;
                break;
            case 20:
                title = Constants.MINDFULNESS18;
                break;
            case 21:
                title = Constants.MINDFULNESS19;
                break;
            case 22:
                title = Constants.MINDFULNESS20;
                break;
            case 23:
                title = Constants.MINDFULNESS21;
                break;
            case 24:
                title = Constants.MINDFULNESS22;
                break;
            case 25:
                title = Constants.MINDFULNESS23;
                break;
            case 26:
                title = Constants.MINDFULNESS24;
                break;
            case 27:
                title = Constants.MINDFULNESS25;
                break;
            case 28:
                title = Constants.MINDFULNESS26;
                break;
        }
        // AudiosPlay uses this id to index its Constants arrays, so each MINDFULNESS id must be a
        // valid index in them.
        intent.putExtra("title", title);
        intent.putExtra("address", webadd);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {return "AUDIOS";}
    @Override
    protected void getExtras() {}
    /**
     * Unlike the other audio lists, this returns a mindfulness-specific downloads page.
     */
    @Override
    String getWebAddress() {
        return "http://www.calmaudio.example/downloads/mindfulness/1.htm";
    }

}
