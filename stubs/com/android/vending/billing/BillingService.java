/*
 * Stand-in for the app store's billing service, which can't be had here: it answers every purchase
 * request unpaid, so no coins are ever credited through it.
 */
package com.android.vending.billing;

public class BillingService {

	public interface PurchaseListener {
		void onPurchaseAnswer(String sku, boolean paid);
	}

	public void requestPurchase(String sku, PurchaseListener listener) {
		listener.onPurchaseAnswer(sku, false);
	}
}
