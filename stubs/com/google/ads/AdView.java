/*
 * Stand-in for the ad SDK's AdView: a plain, empty View that each screen adds to its banner
 * container. No ad service is reached, so loading a request shows nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	/** Nothing was loaded, so there is nothing to free. */
	public void destroy() {
	}
}
