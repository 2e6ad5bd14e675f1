/*
 * Sets the minimum height of an ImageView inflated from a layout, based on the screen's size
 * bucket and orientation. The constructor picks a dp value from a table of orientation and size
 * pairs, converts it to pixels with Utilities.convertDpToPixel, and applies it with
 * setMinimumHeight. getDeviceSize reads the size bits of the configuration's screenLayout once and
 * caches the mapped code in a static field that every instance shares. getOrientation reads the
 * current orientation on every call.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanmenix.generallibrary.Utilities;

public class AudiosPlayImageView extends ImageView {
	/**
	 * Static, so one lookup serves every instance; 0 means the size has not been resolved yet.
	 */
	public static int deviceSize;
	/**
	 * The orientation and size codes overlap in value (LANDSCAPE equals SMALL, PORTRAIT equals
	 * MEDIUM), so each code is only compared with the result of its own getter.
	 */
	public static final int SMALL = 1, PORTRAIT = 2, LANDSCAPE = 1, MEDIUM = 2, LARGE = 3, XLARGE = 4;
    public AudiosPlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);        
        int heightConverted = Utilities.convertDpToPixel(125, context);

        // Example: a portrait phone with a normal-size layout maps to MEDIUM and gets 200 dp. The
        // last two branches catch a size left at 0 because none of the four buckets matched: 150
        // dp in landscape, otherwise 200 dp.
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) heightConverted = Utilities.convertDpToPixel(125, context);
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) heightConverted = Utilities.convertDpToPixel(200, context);
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) heightConverted = Utilities.convertDpToPixel(300, context);
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) heightConverted = Utilities.convertDpToPixel(400, context);
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == SMALL) heightConverted = Utilities.convertDpToPixel(125, context);
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM) heightConverted = Utilities.convertDpToPixel(150, context);
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == LARGE) heightConverted = Utilities.convertDpToPixel(250, context);
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) heightConverted = Utilities.convertDpToPixel(400, context);
        else if (getOrientation() == LANDSCAPE ) heightConverted = Utilities.convertDpToPixel(150, context);
        else heightConverted = Utilities.convertDpToPixel(200, context);
        setMinimumHeight(heightConverted);
    }
    public int getDeviceSize() {
		// Screen size is looked up once and cached for all instances
		if (deviceSize == 0) {
			// The mask keeps only the size bits of screenLayout. If no bucket matches, deviceSize
			// stays 0, and the whole lookup runs again on the next call.
			if ((getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == 
				        Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				setDeviceSize(XLARGE);
			}
			else if ((getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == 
				        Configuration.SCREENLAYOUT_SIZE_LARGE) {
				setDeviceSize(LARGE);				
			}
			else if ((getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == 
				        Configuration.SCREENLAYOUT_SIZE_SMALL) {
				setDeviceSize(SMALL);				
			}
			else if ((getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == 
				        Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				setDeviceSize(MEDIUM);				
			}			
		}
		return deviceSize;
	}
	protected void setDeviceSize(int deviceSize) {
		// Writes the shared static, so the value applies to all instances.
		AudiosPlayImageView.deviceSize = deviceSize;
	}		
	public int getOrientation() {
		int orientation = (getResources().getConfiguration()).orientation;
		// Every other orientation value is treated as PORTRAIT.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) return LANDSCAPE;
		return PORTRAIT;
	}
}
