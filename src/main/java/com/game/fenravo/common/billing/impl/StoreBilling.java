/*
 * Single shared billing provider: initialize records the channel and connects the store, purchase
 * hands the request to AppStore with this object as listener, and a paid answer's token goes to
 * the current GameActivity.
 */
package com.game.fenravo.common.billing.impl;

import android.util.Log;

import app.billing.BillingProvider;
import app.fenravo.ModuleLoader;
import app.game.GameActivity;
import app.store.AppStore;

/**
 * App store implementation of BillingProvider, shared as one instance. A purchase token goes to
 * GameActivity.billingGoodsCallback; an unpaid answer is only logged.
 */
public class StoreBilling implements BillingProvider, AppStore.PurchaseListener {

	private static StoreBilling storeBilling;
	String channel;
	BillingRequest request;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized StoreBilling getInstance() {
		if (storeBilling == null) {
			storeBilling = new StoreBilling();
		}
		return storeBilling;
	}

	private StoreBilling() {
	}

	@Override
	public void initialize(String channel, BillingRequest request) {
		this.channel = channel;
		this.request = request;
		AppStore.connect(channel);
	}

	@Override
	public void purchase(String skuId, String type) {
		AppStore.purchase(skuId, type, this);
	}

	@Override
	public void onPurchased(String skuId, String token) {
		// A null token is the unpaid answer: it is only logged and the activity hears nothing.
		if (token == null) {
			Log.i("sdk_log", "purchase unpaid: " + skuId);
			return;
		}
		((GameActivity) ModuleLoader.activity).billingGoodsCallback(token);
	}
}
