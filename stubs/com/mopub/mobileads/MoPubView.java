// Stand-in for the MoPub ad view (com.mopub.mobileads.MoPubView): shows a plain ad placeholder, loads nothing.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the real FrameLayout-based view, this stub is a TextView, so the test prints "Ad".
 */
public class MoPubView extends TextView {

	public MoPubView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd() {
		setText("Ad");
	}

	public void destroy() {
	}
}
