/*
 * onCreate places an empty fragment on a first start, reads the String extra title and shows it.
 * It then calls the subclass's setScreen and shows the returned text resource when that is not 0.
 * initAll runs last. Inside setScreen, onClickWebButton hides or wires the action button, and
 * onClickSetTxtRead shows the read link and chooses, per tap, an app screen or an address.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * One suggestion: its title (extra "title"), its text, an optional action button that opens a
 * screen of the app and an optional read link (an article or a store page). The app's subclass
 * picks the text and sets up the button and the link in setScreen().
 */
public abstract class BaseSuggestions extends BaseActivity {

	/**
	 * Stays empty when the intent has no title extra; setScreen then matches against the empty
	 * string.
	 */
	protected String title = "";

	/**
	 * Returns the text resource of the suggestion named by title, 0 when none matches. It may call
	 * onClickWebButton and onClickSetTxtRead.
	 */
	protected abstract int setScreen();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new Fragment()).commit();
		}
		String extraTitle = getIntent().getStringExtra("title");
		if (extraTitle != null) {
			title = extraTitle;
		}
		((TextView) findViewById(R.id.txtSuggestionsTitle)).setText(title);
		int text = setScreen();
		// 0 is never a valid resource id, so it means no text; txtArticle then keeps whatever the
		// layout gave it.
		if (text != 0) {
			((TextView) findViewById(R.id.txtArticle)).setText(text);
		}
		initAll();
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.suggestions);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Shows the action button with label; a tap opens cls with the int extra "title" = value.
	 * A null cls leaves the button hidden.
	 */
	protected void onClickWebButton(final Class<?> cls, final int value, String label) {
		Button button = (Button) findViewById(R.id.btnWebBottom);
		if (cls == null) {
			// GONE also removes the button's space from the layout.
			button.setVisibility(View.GONE);
			return;
		}
		button.setText(label);
		button.setVisibility(View.VISIBLE);
		// cls and value are captured as finals, so each call replaces the listener with one bound
		// to the new target.
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(BaseSuggestions.this, cls);
				// Sent as an int extra under title, unlike the String title this screen reads.
				intent.putExtra("title", value);
				startActivity(intent);
			}
		});
	}

	/**
	 * Shows the read link with the text textResId; a tap opens cls with the int extra
	 * "titleArticle" = value, or, when cls is null, the address url.
	 */
	protected void onClickSetTxtRead(int textResId, final Class<?> cls, final int value, final String url) {
		TextView txtRead = (TextView) findViewById(R.id.txtRead);
		// textResId must be a string resource, since getString resolves it.
		txtRead.setText(getString(textResId));
		txtRead.setVisibility(View.VISIBLE);
		txtRead.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent;
				// cls takes precedence; url is used only when cls is null, so a caller passing no
				// class must pass a url.
				if (cls != null) {
					intent = new Intent(BaseSuggestions.this, cls);
					intent.putExtra("titleArticle", value);
				} else {
					// ACTION_VIEW lets the system choose the handler. If none exists,
					// startActivity throws ActivityNotFoundException.
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				}
				startActivity(intent);
			}
		});
	}

	// The store page of packageName.
	protected String installFromMarket(String packageName) {
		// Only builds the string. It fits the url argument of onClickSetTxtRead, which opens it
		// with ACTION_VIEW.
		return "market://details?id=" + packageName;
	}
}
