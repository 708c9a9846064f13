/*
 * An empty BillingRequest that only holds the activity; onCreate passes one to the billing
 * module's initialize.
 */
package app.game;

import app.billing.BillingProvider;

class BillingRequestAdapter implements BillingProvider.BillingRequest{

		final GameActivity activity;
		
		BillingRequestAdapter(GameActivity activity){
			this.activity = activity;
		}
		
	}
