/*
 * Coin store screen: each of four buttons records a purchase key and then starts the purchase flow
 * for the matching SKU in Utilities. onCreate binds the buttons, shows the current coin count and
 * loads a banner ad that onDestroy releases. As in the bonus level grid, a cross button hides the
 * coin bar for thirty seconds through a delayed Runnable.
 */
package com.soldabex.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.android.utilities.Utilities;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class InAppStore extends Activity implements View.OnClickListener{
	Button inAppBtn1$;
	Button inAppBtn5$;
	Button inAppBtn10$;
	Button inAppBtn20$;
	ImageView homeBtn;
	ImageView cross_btn;
	private AdView adView;
	private LinearLayout mAddmob;
	/**
	 * Static, so it points at the coin view of the most recently created store screen.
	 */
	public static TextView totalCoins;
	private Handler handler = new Handler();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_activity);
		
		inAppBtn1$ = (Button)findViewById(R.id.in_app_1);
		inAppBtn5$ = (Button) findViewById(R.id.in_app_5);
		inAppBtn10$ = (Button) findViewById(R.id.in_app_10);
		inAppBtn20$ =(Button) findViewById(R.id.in_app_20);
		homeBtn = (ImageView) findViewById(R.id.home_button);

		totalCoins = (TextView) findViewById(R.id.coins_bar);
		mAddmob = (LinearLayout) findViewById(R.id.levelgrid_admobs);
		adView = new AdView(this, AdSize.SMART_BANNER, getResources().getString(R.string.addmobid));
		mAddmob.addView(adView);
		adView.loadAd(Constant.adRequest);
		String coins = "" + Utilities.getAvailableCoins();
		totalCoins.setText(coins);
		
		// The cross view is optional in the layout; when it is missing cross_btn stays null and no
		// click can reach the cross case.
		if (findViewById(R.id.cross) != null) {
			cross_btn = (ImageView) findViewById(R.id.cross);
			cross_btn.setOnClickListener(InAppStore.this);
		}
		inAppBtn1$.setOnClickListener(this);                                                
		inAppBtn5$.setOnClickListener(this);                                     
		inAppBtn10$.setOnClickListener(this);                                         
		inAppBtn20$.setOnClickListener(this);   
		homeBtn.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case stores the purchase key with setCurrentPurchase before startPurchase, so the
		// key is in place when the flow begins; the string matches the name of the SKU constant
		// passed next.
		case R.id.in_app_20:
			Utilities.setCurrentPurchase("PURCHASE_50000_SKU");
			Utilities.startPurchase(Utilities.PURCHASE_50000_SKU);
			break;

		case R.id.in_app_10:
			Utilities.setCurrentPurchase("PURCHASE_25000_SKU");
			Utilities.startPurchase(Utilities.PURCHASE_25000_SKU);
			break;
		case R.id.in_app_5:
			Utilities.setCurrentPurchase("PURCHASE_12500_SKU");
			Utilities.startPurchase(Utilities.PURCHASE_12500_SKU);
			break;
		case R.id.in_app_1:
			Utilities.setCurrentPurchase("PURCHASE_2500_SKU");
			Utilities.startPurchase(Utilities.PURCHASE_2500_SKU);
			break;
		case R.id.home_button:
			finish();
			break;
		case R.id.cross:
			// Hide the coin bar and close button for 30 seconds
			totalCoins.setVisibility(View.INVISIBLE);
			cross_btn.setVisibility(View.INVISIBLE);
			// Brings both views back after 30000 ms; each tap posts its own Runnable.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					cross_btn.setVisibility(View.VISIBLE);
					totalCoins.setVisibility(View.VISIBLE);
					
				}
			}, 30000);
			
			break;
		}
	}
}
