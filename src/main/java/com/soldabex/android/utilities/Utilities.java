/*
 * Every getter and setter here reads the static mPref, so storePreferences must run before any of
 * them. The preferences hold the coin balance, unlocked levels, bought hints and the pending
 * purchase pack in one private file. Changing the balance also repaints every open screen's coin
 * bar through that screen's static TextView. Purchases go through the billing field, and a paid
 * answer credits coins according to the pack name saved with setCurrentPurchase.
 */
package com.soldabex.android.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.BillingService;
import com.soldabex.android.BonusLevelScene;
import com.soldabex.android.BuildConfig;
import com.soldabex.android.Constant;
import com.soldabex.android.InAppStore;
import com.soldabex.android.Level1Screen;
import com.soldabex.android.LevelGridLayout;
import com.soldabex.android.WelcomeScreen;

/**
 * Coins, progress and bought hints, kept in the game's SharedPreferences, plus the alerts, toasts
 * and purchases that every screen shares.
 */
public class Utilities {

	public static final String PURCHASE_2500_SKU = "coins_2500";
	public static final String PURCHASE_12500_SKU = "coins_12500";
	public static final String PURCHASE_25000_SKU = "coins_25000";
	public static final String PURCHASE_50000_SKU = "coins_50000";

	private static final String COINS = "coins";
	private static final String LEVELS_UNLOCKED = "levels_unlocked";
	private static final String CURRENT_PURCHASE = "current_purchase";

	/**
	 * Only storePreferences sets this, so it is null before that call.
	 */
	private static SharedPreferences mPref;
	/**
	 * Package-private so that tests in this package can swap in their own service.
	 */
	static BillingService billing = new BillingService();

	/**
	 * The callbacks receive the id that was given to doubleOptionAlert, so one listener can tell
	 * its dialogs apart.
	 */
	public interface OnDoubleOptionAlertClickListner {
		void okButton(int id);

		void cancelButton(int id);
	}

	public static void storePreferences(Context context) {
		mPref = context.getSharedPreferences("door_codes", Context.MODE_PRIVATE);
	}

	public static int getAvailableCoins() {
		// A fresh install reads 0.
		return mPref.getInt(COINS, 0);
	}

	/**
	 * Adds the signed amount (negative to spend) and shows the new balance in every open coin bar.
	 */
	public static void setAvailableCoins(int coins) {
		// Example: with a balance of 600, a call with -500 stores and shows 100.
		int balance = getAvailableCoins() + coins;
		mPref.edit().putInt(COINS, balance).commit();
		// A screen that has not been opened yet leaves its bar null, which is why the loop checks
		// for null.
		TextView[] bars = { WelcomeScreen.totalCoins, InAppStore.totalCoins, Level1Screen.totalCoins,
				LevelGridLayout.totalCoins, BonusLevelScene.totalCoins };
		for (TextView bar : bars) {
			if (bar != null)
				bar.setText("" + balance);
		}
	}

	public static int getLevelsUnlocked() {
		return mPref.getInt(LEVELS_UNLOCKED, 0);
	}

	public static void setLevelsUnLocked(int levels) {
		mPref.edit().putInt(LEVELS_UNLOCKED, levels).commit();
	}

	public static boolean getBonusLevelUnlocked(int position) {
		return mPref.getBoolean("bonus_unlocked_" + position, false);
	}

	public static void setBonusLevelUnLocked(int position, boolean unlocked) {
		mPref.edit().putBoolean("bonus_unlocked_" + position, unlocked).commit();
	}

	/**
	 * Bonus doors keep their hints apart from the main doors of the same number.
	 */
	private static String hintKey(int pos, int digit) {
		// Example: position 3 and digit 1 give "hint_3_1", or "bonus_hint_3_1" while the bonus
		// flag is set.
		return (Constant.isBonusGroup ? "bonus_hint_" : "hint_") + pos + "_" + digit;
	}

	public static String getPurchsedHint(int pos, int digit) {
		// An unbought digit reads "_", so a four-digit code with nothing bought shows as "____".
		return mPref.getString(hintKey(pos, digit), "_");
	}

	public static void setPurchsedHint(int pos, int digit, String hint) {
		mPref.edit().putString(hintKey(pos, digit), hint).commit();
	}

	/**
	 * Remembers the pack being bought by the name of its SKU constant, such as "PURCHASE_2500_SKU".
	 */
	public static void setCurrentPurchase(String purchase) {
		mPref.edit().putString(CURRENT_PURCHASE, purchase).commit();
	}

	/**
	 * Asks the billing service to buy the product; a paid answer credits the remembered pack's coins.
	 */
	public static void startPurchase(String sku) {
		billing.requestPurchase(sku, new BillingService.PurchaseListener() {
			@Override
			public void onPurchaseAnswer(String sku, boolean paid) {
				// The amount credited comes from the saved pack name, not from the sku passed
				// back. For example, "PURCHASE_2500_SKU" loses its non-digits and becomes 2500. An
				// unpaid answer credits nothing.
				if (paid)
					setAvailableCoins(Integer.parseInt(mPref.getString(CURRENT_PURCHASE, "")
							.replaceAll("\\D", "")));
			}
		});
	}

	public static void doubleOptionAlert(Context context, String message, String okText,
			String cancelText, String title, final int id, int icon,
			final OnDoubleOptionAlertClickListner listener) {
		// Both buttons call back with the same id, and the listener method that is called tells
		// which button was pressed.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.okButton(id);
					}
				}).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.cancelButton(id);
					}
				}).show();
	}

	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static String getResources(int id, Context context) {
		return context.getResources().getString(id);
	}

	public static void showlongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void log(String tag, String message) {
		// Messages are logged only in debug builds.
		if (BuildConfig.DEBUG)
			Log.d(tag, message);
	}

	public static boolean isTabletForLevels(Activity activity) {
		// The mask keeps only the screen-size bits; large and extra-large screens count as
		// tablets.
		int size = activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
