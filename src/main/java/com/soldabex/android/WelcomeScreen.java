/*
 * Sets up the main menu. onCreate binds the game's preferences, then shows the coin balance and an
 * ad banner, then wires the six menu buttons to onClick. The level and bonus buttons set
 * Constant.isBonusGroup before starting their grid, and Utilities later uses that flag to choose
 * hint keys. Help and exit both go through Utilities.doubleOptionAlert, and the answer comes back
 * through okButton or cancelButton together with the alert's id.
 */
package com.soldabex.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.android.utilities.Utilities;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Launcher screen: the main menu with the coin balance. Alert id 0 is the how-to-play dialog, 1
 * the exit question.
 */
public class WelcomeScreen extends Activity implements View.OnClickListener,
		Utilities.OnDoubleOptionAlertClickListner {

	/**
	 * This field is static so that Utilities.setAvailableCoins can refresh this bar from any
	 * screen; it stays null until initWidgets runs.
	 */
	public static TextView totalCoins;
	private LinearLayout mAddmob;
	private AdView adView;
	private Initalize init;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// This call must come before initWidgets, because the coin read there uses the preferences
		// bound here.
		Utilities.storePreferences(this);
		init = new Initalize();
		init.initWidgets();
		init.setListener();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	private class Initalize extends IntializationClass {

		@Override
		void initWidgets() {
			totalCoins = (TextView) findViewById(R.id.main_coins_bar);
			totalCoins.setText("" + Utilities.getAvailableCoins());
			mAddmob = (LinearLayout) findViewById(R.id.main_addmob_linear);
			adView = new AdView(WelcomeScreen.this, AdSize.SMART_BANNER,
					getResources().getString(R.string.addmobid));
			mAddmob.addView(adView);
			adView.loadAd(Constant.adRequest);
		}

		@Override
		void setListener() {
			int[] buttons = { R.id.levels, R.id.bonuslevels, R.id.guide, R.id.store, R.id.rateus,
					R.id.help };
			for (int id : buttons)
				findViewById(id).setOnClickListener(WelcomeScreen.this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.levels:
			// Clearing the flag makes hints read and write main-door keys instead of bonus ones.
			Constant.isBonusGroup = false;
			startActivity(new Intent(this, LevelGridLayout.class));
			break;
		case R.id.bonuslevels:
			Constant.isBonusGroup = true;
			startActivity(new Intent(this, BonusLevelScene.class));
			break;
		case R.id.store:
			startActivity(new Intent(this, InAppStore.class));
			break;
		case R.id.rateus:
			// The store app's URI is tried first; if no activity handles it, the same page opens
			// on the web instead.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			break;
		// Both buttons show one help dialog. Neither answer leads anywhere, since cancelButton is
		// empty and okButton acts only on the exit id, so the dialog just closes.
		case R.id.guide:
		case R.id.help:
			Utilities.doubleOptionAlert(this,
					Utilities.getResources(R.string.welcomescreen_howtoplay_help_msg, this),
					Utilities.getResources(R.string.welcomescreen_howtoplay_help_ok, this),
					Utilities.getResources(R.string.welcomescreen_howtoplay_help_cancel, this),
					Utilities.getResources(R.string.welcomescreen_howtoplay_help_title, this), 0, 0,
					this);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		Utilities.doubleOptionAlert(this,
				Utilities.getResources(R.string.welcomescreen_howtoplay_exit_msg, this),
				Utilities.getResources(R.string.exit, this),
				Utilities.getResources(R.string.welcomescreen_howtoplay_help_cancel, this),
				Utilities.getResources(R.string.welcomescreen_howtoplay_exit_title, this), 1, 0, this);
	}

	/**
	 * Any other id, such as the help dialog's, falls through without action.
	 */
	@Override
	public void okButton(int id) {
		if (id == 1)
			finish();
	}

	@Override
	public void cancelButton(int id) {
	}
}
