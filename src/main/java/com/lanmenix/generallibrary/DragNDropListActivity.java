/*
 * Shows the ordered suggestion list in a drag-and-drop list view and forwards drop and remove
 * gestures to its DragNDropAdapter, redrawing the rows after each change. onCreate loads the list
 * before it wires the three listeners onto lv, because loadList is what assigns lv, and then runs
 * the base class's init. A help dialog opens on every start until the user picks Don't Remind,
 * which stores the orderPointsReminder flag.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmenix.generallibrary.views.DragNDropListView;

import java.util.ArrayList;

/**
 * This a quick implementation of an Activity with a custom adapter
 * DragNDropAdapter using a DragNDropListView as its list layout.
 * Most of the code in here handles the rearranging through drag and drop.
 **/

public class DragNDropListActivity extends BaseListView {
	

    /**
     * Moves the row at position from to position to in the adapter. The instanceof check makes a
     * drop do nothing if another adapter is set, and invalidateViews redraws the rows in their new
     * order.
     */
    private DropListener mDropListener = 
        new DropListener() {
            public void onDrop(int from, int to) {
                ListAdapter adapter = getListAdapter();
                if (adapter instanceof DragNDropAdapter) {
                    ((DragNDropAdapter)adapter).onDrop(from, to);
                    getListView().invalidateViews();
                }
            }
        };
        
    /**
     * Same pattern as the drop listener, removing the row at index which and redrawing.
     */
    private DragNDropRemoveListener mRemoveListener = 
        new DragNDropRemoveListener() {
            public void onRemove(int which) {
                ListAdapter adapter = getListAdapter();
                if (adapter instanceof DragNDropAdapter) {
                    ((DragNDropAdapter)adapter).onRemove(which);
                    getListView().invalidateViews();
                }
            }
        };
        
    private DragListener mDragListener =
    	new DragListener() {

			// Left empty, so the pointer position during a drag is not acted on here.
			public void onDrag(int x, int y, ListView listView) {
				
			}

			// Hides the original row while it is dragged and tints it with the medium color; the
			// row layout may lack ImageView01, hence the null check.
			public void onStartDrag(final View itemView) {
				itemView.setVisibility(View.INVISIBLE);
				itemView.setBackgroundColor(getResources().getColor(ColorSetter.fetchMediumColor(getBaseContext())));
				ImageView iv = (ImageView)itemView.findViewById(R.id.ImageView01);
				if (iv != null) iv.setVisibility(View.INVISIBLE);
			}

			// Undoes onStartDrag: shows the row and its image again and sets the light color back.
			public void onStopDrag(View itemView) {
				itemView.setVisibility(View.VISIBLE);
				itemView.setBackgroundColor(getResources().getColor(ColorSetter.fetchLightColor(getBaseContext())));
				
				ImageView iv = (ImageView)itemView.findViewById(R.id.ImageView01);
				if (iv != null) iv.setVisibility(View.VISIBLE);
			}
        
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.draglistview);
        // Must come before the listener setup below, since it is what assigns lv.
        loadList();
        boolean noReminder = Utilities.getBooleanPrefs("orderPointsReminder", this);

        // The dialog shows on each creation until the flag has been stored as true by the Don't
        // Remind button.
        if(noReminder!=true) {
           openDialog();
        }
        
        // Listeners are only attached when the layout's list is the custom DragNDropListView; with
        // a plain ListView no drag, drop or remove handling is wired.
        if (lv instanceof DragNDropListView) {
            ((DragNDropListView) lv).setDropListener(mDropListener);
            ((DragNDropListView) lv).setRemoveListener(mRemoveListener);
            ((DragNDropListView) lv).setDragListener(mDragListener);
        }
        init();
    }
	@Override
	protected ArrayList<String> arrayList() {
		
		   // Copies into a new ArrayList, so the adapter gets its own list object rather than the
		   // collection returned by populateSuggestionsOrder.
		   ArrayList<String> suggestionsList = new ArrayList<String>();

		   suggestionsList.addAll(populateSuggestionsOrder());
		   
		   return suggestionsList;
	}
	
	@Override
    protected void loadList() {
        lv = getListView();
        //For DDLV implementation
        arrayList = arrayList();
        // The same object is kept in the arrayList field and handed to the adapter, so base-class
        // code reading the field sees the list the adapter was built from.
        setListAdapter(new DragNDropAdapter(this,
                new int[] {R.layout.dragitem},
                new int[] {R.id.TextView01},
                arrayList));
    }
	
	@Override
    protected boolean exampleListView() {
    	return false;
    }
	
	@Override
	protected boolean pointsListView() {
		return false;
	}
	@Override
	protected boolean dragListView() {
		return true;
	}
	@Override
	protected void getExtras() {
		
	}
    @Override
	protected void putExtras(Intent intent) {
    }
	
	protected void openDialog() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Reuses the dialog_terms layout and only swaps its text for the ordering help string.
		View layout = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = (TextView) layout.findViewById(R.id.terms);
		text.setText(getString(R.string.orderpointshelp));
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setView(layout);
	    builder.setTitle("CUSTOMIZING SUGGESTIONS");
	    // OK only closes the dialog, so it opens again on the next start; Don't Remind stores the
	    // flag that onCreate checks.
	    builder.setPositiveButton("OK",
	            new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int id) {
	                	//no other things required
	                }
	            }).setNegativeButton("Don't Remind",
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        Utilities.commitPrefs("orderPointsReminder", true, DragNDropListActivity.this);
	                    }
	                }).show();
	    }


	@Override
	protected Class<?> classToReturn() {
		return AddCustomPoints.class;
	}
	
    @Override
    protected String text() {
    	return "Drag and Drop\nto Reorder";
    }
    
    @Override
    protected String button() {
    	return "Save";
    }
    
    @Override
    public void onClick(View v) {
    	super.onClick(v);
    }

	@Override
	protected String button2() {
		return "Reset";
	}
	@Override
	protected boolean saveAndValidate(ListView lv) {
    	return true;
    }
	@Override
	protected String prefFromConstants() {
		return null;
	}
	
}
