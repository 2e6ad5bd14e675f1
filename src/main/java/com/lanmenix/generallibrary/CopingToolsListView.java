/*
 * Lets the user pick coping tools from a fixed resource list, stores the picks in the copingTools
 * preference, and returns to FormCopingPlan.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

public class CopingToolsListView extends BaseListView {

    @Override
    protected void getExtras() {
    }

    @Override
    protected ArrayList<String> arrayList() {
        String[] copingToolsTitleArray = getResources().getStringArray(R.array.copingToolsTitleArray);
        // Items come only from the copingToolsTitleArray resource here, not from anything the user
        // has saved.
        arrayList = Utilities.createArrayFromStringList(copingToolsTitleArray);

        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {

        return FormCopingPlan.class;
    }

    @Override
    protected String text() {
        return "Choose Coping Tools";
    }

    @Override
    protected String button() {
        return "Add";
    }

    @Override
    protected String button2() {
        return "Clear";
    }

    /**
     * Always returns true, so saving is never blocked; the string from getSavedItems replaces any
     * earlier copingTools value.
     */
    @Override
    protected boolean saveAndValidate(ListView lv) {

        //creates a string that contains the items chosen with the next Line Character
        String savedItemStatements = getSavedItems();
        //add string to prefs
        Utilities.commitPrefs("copingTools", savedItemStatements, this);

        //this can always be saved no matter what
        return true;
    }

    @Override
    protected void putExtras(Intent intent) {
        //nothing needed added

    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected String prefFromConstants() {
        // This is the same key that saveAndValidate writes the picks to.
        return "copingTools";
    }

    @Override
    protected boolean exampleListView() {
        return false;
    }

    @Override
    protected boolean pointsListView() {
        return false;
    }

}
