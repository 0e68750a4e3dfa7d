/*
 * Checks the launcher's coin bar, the screen each menu button starts along with its bonus flag,
 * and that back exits only after confirmation.
 */
package com.soldabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;

public class WelcomeScreenTest extends GameTestBase {

	@Test
	public void startShowsCoinsAndOpensEachScreenWithItsFlag() {
		WelcomeScreen start = start();
		// Fresh preferences give a balance of zero.
		assertEquals("0", text(start, R.id.main_coins_bar));
		open(start, R.id.bonuslevels, BonusLevelScene.class);
		assertTrue(Constant.isBonusGroup);
		open(start, R.id.levels, LevelGridLayout.class);
		assertFalse(Constant.isBonusGroup);
		open(start, R.id.store, InAppStore.class);
	}

	@Test
	public void backClosesOnlyWhenExitIsConfirmed() {
		WelcomeScreen start = start();
		start.onBackPressed();
		// Cancelling the exit alert keeps the launcher open; confirming it finishes the launcher.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(start.isFinishing());
		start.onBackPressed();
		assertEquals(start.getString(R.string.welcomescreen_howtoplay_exit_msg),
				shadowOf(alert()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());
	}
}
