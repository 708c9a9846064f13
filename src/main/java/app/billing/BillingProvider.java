/*
 * Billing module contract: initialize with a channel and a request object, then buy items by SKU
 * and type.
 */
package app.billing;

public interface  BillingProvider {
	
	public interface BillingRequest {
		
	}

	public void initialize(String channel,BillingRequest request);
	
	public void purchase(String skuId,String type);
}
