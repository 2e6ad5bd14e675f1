/*
 * Lets the user type new suggestion entries and manage the stored suggestion list. onCreate
 * installs an empty fragment and may show a reminder dialog, and each onResume runs init to wire
 * the buttons and the length watcher. Adding prepends the typed text to a newline-separated
 * preference string via getPointsPref, picks the key from the inherited stress() and depression()
 * checks, then calls saveToBackup. Viewing joins the list from populateSuggestionsOrder into a
 * dialog, while deleting and reordering open other activities.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

public class AddCustomPoints extends BasePoints implements View.OnClickListener {

	private EditText editPoints;
	private TextWatcher pointsWatcher;

    @Override
    protected void onResume() {
    	super.onResume();
    	init();
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set only if savedInstanceState is null
		if (savedInstanceState == null) {
			getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, new Fragment())
			.commit();
		}
		// The reminder appears while the boolean preference under this key is not true, and
		// openDialog receives the same key.
		boolean noReminder = Utilities.getBooleanPrefs("suggestionsReminder", this);
		if(!noReminder){
			openDialog(R.string.customizingsuggestions, 
					"CUSTOMIZING SUGGESTIONS","suggestionsReminder", this);
		}
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.addcustompoints);
        return navDrawerActivityConfiguration;
	}
	
	/**
	 * Runs on every resume, so the buttons and the text watcher are set up again each time the
	 * screen comes back.
	 */
	private void init(){
		nullCheckAndSetButton(R.id.viewPoints, this);
		nullCheckAndSetButton(R.id.addPoints, this);
		nullCheckAndSetButton(R.id.deletePoints, this);
		nullCheckAndSetButton(R.id.helpPoints, this);
		nullCheckAndSetButton(R.id.changeOrder, this);
		nullCheckAndSetButton(R.id.helpOrder, this);
		initAll();
		setupPointsEdit();
	}
	
	private void setupPointsEdit(){
		editPoints = (EditText) findViewById(R.id.editPoints);
		// Removing the previous watcher first stops repeated resumes from stacking several
		// watchers on one field; on the first call pointsWatcher is still null.
		editPoints.removeTextChangedListener(pointsWatcher);
		editPoints.addTextChangedListener(pointsWatcher = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, 
					int before, int count) {
				// Acts only when the length is exactly 50: it hides the soft keyboard and shows a
				// toast, and it does not block the text itself.
				if(s.length() == 50){
					InputMethodManager imm = (InputMethodManager)getSystemService(
						INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editPoints.getWindowToken(), 0);
					Utilities.showToastText(AddCustomPoints.this, "Maximum length reached.");
				}		
			}

			public void beforeTextChanged(CharSequence s, int start, 
					int count,
					int after) {}

			public void afterTextChanged(Editable s) {}


		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		final int id = v.getId();
		
		if(id == R.id.helpPoints){
			Utilities.openDialog(
					"ADDING SUGGESTIONS",R.string.customizingsuggestions, this);
		}
		else if(id == R.id.helpOrder){
			Utilities.openDialog(
					"RE-ORDER SUGGESTIONS",R.string. orderpointshelp, this);
		}
		else if(id == R.id.viewPoints){
			openPointsDialog();
		}
		else if(id == R.id.addPoints){
			final String newPoints = editPoints.getText().toString();
			
			if(newPoints != null && 
					!newPoints.equalsIgnoreCase("")){
				String pointsList;
				// If either inherited check is true, the entry is stored under suggestion1,
				// otherwise under pointsList; both paths store the string built by getPointsPref.
				if(stress() || depression()){
					pointsList = getPointsPref("suggestion1", newPoints);
					Utilities.commitPrefs("suggestion1", pointsList,
							AddCustomPoints.this);
				}
				else{
					pointsList = getPointsPref("pointsList", newPoints);
					Utilities.commitPrefs("pointsList", pointsList,
							AddCustomPoints.this);
				}
				Utilities.showToastText(AddCustomPoints.this, "SUGGESTION ADDED");
				editPoints.setText("");
				saveToBackup(this);
			}
			else{
				Utilities.showToastText(AddCustomPoints.this, "NO SUGGESTION ADDED");
			}
		}
		else if(id == R.id.deletePoints){
			Intent i = new Intent(this, DeleteCustomPointsListView.class);
			startActivity(i);
			// Finishing here means going back from the delete list does not return to this screen;
			// changeOrder below leaves this screen open.
			finish();
		}
		else if(id == R.id.changeOrder){
			Intent i = new Intent(this, DragNDropListActivity.class);
			startActivity(i);
		}
	}
	
	protected void openPointsDialog(){
		String pointsList = "";
		ArrayList<String> pointsArrayList = new ArrayList<String>();
		pointsArrayList = populateSuggestionsOrder();
		
		final int count = pointsArrayList.size();
		
		// Each entry is preceded by two newlines, so ["a","b"] becomes "\n\na\n\nb", and an empty
		// list gives an empty dialog body.
		for(int i = 0; i < count; i++){
			if(pointsArrayList.size() > 0){
				pointsList = pointsList + "\n\n" + pointsArrayList.get(i);
			}
			else{
				pointsList = pointsArrayList.get(i);
			}
		}
		Utilities.openDialog("Suggestion List: ",pointsList, this);
		
	}
	
	public String getPointsPref(String pointsListTitle,String newPoints){
		String pointsList;
		pointsList = Utilities.getPrefs(pointsListTitle, this);
		// When a stored value exists and the new text is non-empty, the new entry is put first:
		// stored "x\ny" plus "z" gives "z\nx\ny". Otherwise the new text alone is returned and
		// replaces what was stored.
		if (pointsList != null && 
				!newPoints.equalsIgnoreCase("")) {
			pointsList = newPoints + "\n" + 
					pointsList;//new entry goes on top
		} else {
			pointsList = newPoints;
		}
		
	
		return (pointsList);
	}
	@Override
	String getWebAddress() {
		return "http://www.selfhelp.example/articles_all.htm";
	}
}
