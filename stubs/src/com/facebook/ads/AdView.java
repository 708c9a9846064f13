package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

/** A banner: a real view that shows a plain placeholder where the ad would be drawn. */
public class AdView extends TextView implements Ad {

	private final String placementId;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.placementId = placementId;
		setMinimumHeight(size.height);
		setBackgroundColor(Color.CYAN);
		setTextColor(Color.BLACK);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		Log.i("ads_stub", "audience banner " + (visibility == VISIBLE ? "visible" : "gone"));
	}

	/**
	 * Fetches nothing, unlike the SDK; it only shows placeholder text.
	 */
	public void loadAd() {
		Log.i("ads_stub", "audience banner loaded: " + placementId);
		setText("Ad " + placementId);
	}

	public void destroy() {
		setText(null);
	}
}
