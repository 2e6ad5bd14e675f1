/*
 * Shows a coping plan form inside the navigation-drawer layout: the saved coping tools, one row
 * each with go-to and rate buttons, plus a 0 to 10 anxiety slider whose label is rebuilt on every
 * move. init reads the copingTools preference and sets up the rows and slider. It runs on create
 * and again on every resume, so edits made in CopingToolsListView show up on return. Clicks open
 * that tool list or a help dialog, and saveToDatabase writes a diary entry for entryId and backs
 * up on success.
 */
package com.lanmenix.generallibrary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FormCopingPlan extends BaseActivity implements View.OnClickListener {
	
	private long entryId;
	
	/**
	 * The three id arrays are parallel: index i gives the name label, go-to button and rate button
	 * of the same row, so they must keep the same length and order.
	 */
	private static int [] toolNameIDList = 
		{ R.id.toolname1, R.id.toolname2, R.id.toolname3, R.id.toolname4, R.id.toolname5, 
		R.id.toolname6, R.id.toolname7, R.id.toolname8, R.id.toolname9, R.id.toolname10 };
	
	private static int [] toolToGoToIDList = 
		{ R.id.toolgoto1, R.id.toolgoto2, R.id.toolgoto3, R.id.toolgoto4, R.id.toolgoto5, 
		R.id.toolgoto6, R.id.toolgoto7, R.id.toolgoto8, R.id.toolgoto9, R.id.toolgoto10 };
	
	private static int [] toolRateIDList = 
		{ R.id.toolrate1, R.id.toolrate2, R.id.toolrate3, R.id.toolrate4, R.id.toolrate5, 
		R.id.toolrate6, R.id.toolrate7, R.id.toolrate8, R.id.toolrate9, R.id.toolrate10 };
	
	/**
	 * Maps a slider value of 0 to 10 to a label that starts with a newline, so it sits on its own
	 * line after the number. Any other value keeps the RATE ANXIETY default; e.g. 3 gives "\n mild
	 * anxiety", and 11 gives RATE ANXIETY.
	 */
	public String progressText(int progress) {
		String progressStr = "RATE ANXIETY";
		
		 if ( progress == 0 ) {
				  progressStr = 
						  "\n completely calm" ;
				} else if ( progress == 1 ) {
					  progressStr = 
							  "\n mostly calm"; 
				} else if ( progress == 2 ) {
					  progressStr =  
							  "\n a little anxiety"; 
				} else if ( progress == 3 ) {
					  progressStr =  
							  "\n mild anxiety"; 
				} else if ( progress == 4 ) {
					  progressStr =  
							  "\n some anxiety";
				} else if ( progress == 5 ) {
					  progressStr = 
							  "\n uncomfortable but manageable anxiety";
				} else if ( progress == 6 ) {
					  progressStr =  
							  "\n uncomfortable, less manageable anxiety"; 
				} else if ( progress == 7 ) {
					  progressStr =  
							  "\n high anxiety, feeling less in control"; 
				}  else if ( progress == 8 ) {
					  progressStr =  
							  "\n a great deal of anxiety"; 
				}  else if ( progress == 9 ) {
					  progressStr = 
							  "\n very high anxiety, feeling desperate"; 
				}  else if ( progress == 10 ) {
					  progressStr =  
							  "\n extremely high anxiety or panic, feeling out-of-control"; 
				}
		 
		 return progressStr;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs init on every resume so the tool rows match the copingTools preference after
		// returning from CopingToolsListView; on first start this follows the call in onCreate.
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would put in a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.content_frame, new Fragment()).commit();
        }
        
        init();
    }

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super
				.getNavDrawerConfiguration();
		// Sets formcopingplan as the drawer's main content.
		navDrawerActivityConfiguration.setMainLayout(R.layout.formcopingplan);
		return navDrawerActivityConfiguration;
	}

	private void init() {
		nullCheckAndSetButton(R.id.copingTools, this);
		nullCheckAndSetButton(R.id.help, this);

		initAll();
		
		TextView listOfTools = (TextView) findViewById(R.id.listOfTools);
		String list = Utilities.getPrefs("copingTools", this);
		
		ArrayList<String> toolArray = Utilities.createArrayFromString(list);
		
		// At most ten tools can be shown, because the id arrays have ten entries. Rows past the
		// list are hidden, so tools removed since the last visit do not stay on screen.
		int size = toolArray.size();
		
		for (int i = 0; i < size; i++) {
			TextView toolName = (TextView) findViewById(toolNameIDList[i]);
			toolName.setVisibility(View.VISIBLE);
			toolName.setText(toolArray.get(i));
			Button toolToGoTo = (Button) findViewById(toolToGoToIDList[i]);
			toolToGoTo.setVisibility(View.VISIBLE);
			Button toolRate = (Button) findViewById(toolRateIDList[i]);
			toolRate.setVisibility(View.VISIBLE);
		}
		for (int i = size; i < toolNameIDList.length; i++) {
			findViewById(toolNameIDList[i]).setVisibility(View.GONE);
			findViewById(toolToGoToIDList[i]).setVisibility(View.GONE);
			findViewById(toolRateIDList[i]).setVisibility(View.GONE);
		}
		
		// The stored string is also shown whole, unsplit, in listOfTools.
		listOfTools.setText(list);
		
		final TextView seekbarTxtView = (TextView) this.findViewById(R.id.seekbarTxtView);
		SeekBar seekbar = (SeekBar) this.findViewById(R.id.rating_slider);
		
		// setOnSeekBarChangeListener keeps a single listener, so the repeated init calls on resume
		// replace it rather than stacking listeners.
		seekbar.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// E.g. progress 3 shows "Your anxiety level is 3", then " mild anxiety" on the
					// next line.
					seekbarTxtView.setText("Your anxiety level is " + progress + progressText(progress));
			
				}
			});
	
	}

	
	@Override
	public void onClick(View v) {
		  // The base class handles the click first; these two ids then add their own action.
		  super.onClick(v);
		  
		  Intent intent;
		  int i = v.getId();
		  if (i == R.id.copingTools) {
			  intent = new Intent(this, CopingToolsListView.class);
			  startActivity(intent);
		  } else if (i == R.id.help) {
			  openHelpDialog();
		  }
	}
	private void openHelpDialog() {
		  // Built fresh on each help click; dialog is final so the button's listener can dismiss
		  // it.
		  final Dialog dialog = new Dialog(this);
		  dialog.setContentView(R.layout.dialog);
		  dialog.setTitle("SELECTING POINTS");
		  dialog.setCancelable(true);
		  TextView text = (TextView) dialog.findViewById(R.id.TextView01);
		  text.setText(R.string.selectpoints);

		  Button button = (Button) dialog
		  .findViewById(R.id.Button01);
		  button.setOnClickListener(new View.OnClickListener() {

		   @Override
		   public void onClick(View v) {
		    dialog.dismiss();

		   }
		  });

		  dialog.show();
		 }
	/**
	 * Stores an entry that carries only entryId. A createEntry result of -1 counts as failure and
	 * leaves saved false; on success the database is closed, a backup is made and true is
	 * returned.
	 */
	protected boolean saveToDatabase() {
		boolean saved = false;
		DiaryEntry entry = new DiaryEntry();
		 entry.id = entryId;
		 
		 DataInterface dataBase = DataBase.getDataBase();
		 
		 if (dataBase.createEntry(entry)==-1){
		    	Toast toast = Toast.makeText
		    			(this, "Failed to save to database.", Toast.LENGTH_SHORT);
		    		toast.show();
		    } else {
		 	Utilities.showToastText(this, "SAVED TO HISTORY");
		 	
		    	dataBase.close();
		    	saveToBackup(this);
		    	saved = true;
		     };
		 
		return saved;
	}
	@Override
	  String getWebAddress () {
		  return "http://www.selfhelp-site.example/articles_all.htm";
	  }

}
