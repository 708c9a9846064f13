package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

/** A banner: a real view that shows a plain placeholder where the ad would be drawn. */
public class AdView extends TextView {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.YELLOW);
		setTextColor(Color.BLACK);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		Log.i("ads_stub", "admob banner " + (visibility == VISIBLE ? "visible" : "gone"));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		// Sets pixels, not the density-independent 320x50 dp the SDK uses.
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	public void loadAd(AdRequest request) {
		// Ignores the request and fetches nothing.
		Log.i("ads_stub", "admob banner loaded: " + adUnitId);
		setText("Ad " + adUnitId);
	}
}
