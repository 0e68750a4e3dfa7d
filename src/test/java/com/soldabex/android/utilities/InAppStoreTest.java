/*
 * Opens the store with a billing service that records each requested product and answers either
 * paid or unpaid. The tests then check which products were asked for and how many coins were
 * credited.
 */
package com.soldabex.android.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.BillingService;
import com.soldabex.android.GameTestBase;
import com.soldabex.android.InAppStore;
import com.soldabex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Sits beside Utilities so that it may hand the store a billing service that answers paid. */
public class InAppStoreTest extends GameTestBase {

	private final List<String> asked = new ArrayList<String>();

	@After
	public void restoreBilling() {
		// Puts back the default unpaid service so that a paid one does not carry over into later
		// tests.
		Utilities.billing = new BillingService();
	}

	private InAppStore store(final boolean paid) {
		Utilities.billing = new BillingService() {
			@Override
			public void requestPurchase(String sku, PurchaseListener listener) {
				asked.add(sku);
				// A paid answer comes back at once, inside the click; an unpaid request is passed
				// to the default service.
				if (paid)
					listener.onPurchaseAnswer(sku, true);
				else
					super.requestPurchase(sku, listener);
			}
		};
		return open(start(), R.id.store, InAppStore.class);
	}

	@Test
	public void eachPackAsksForItsProductAndCreditsNothingUnpaid() {
		InAppStore store = store(false);
		for (int id : new int[] { R.id.in_app_1, R.id.in_app_5, R.id.in_app_10, R.id.in_app_20 })
			store.findViewById(id).performClick();
		assertEquals(List.of(Utilities.PURCHASE_2500_SKU, Utilities.PURCHASE_12500_SKU,
				Utilities.PURCHASE_25000_SKU, Utilities.PURCHASE_50000_SKU), asked);
		assertEquals("0", text(store, R.id.coins_bar));
	}

	@Test
	public void paidPacksCreditTheirCoinsIntoTheCoinBar() {
		InAppStore store = store(true);
		store.findViewById(R.id.in_app_1).performClick();
		// Credits come from the saved pack name: 2500 for the first pack, then 50000 more for the
		// last, 52500 in all.
		assertEquals("2500", text(store, R.id.coins_bar));
		store.findViewById(R.id.in_app_20).performClick();
		assertEquals("52500", text(store, R.id.coins_bar));
		// The home button closes the store.
		store.findViewById(R.id.home_button).performClick();
		assertTrue(store.isFinishing());
	}
}
