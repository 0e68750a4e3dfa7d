/*
 * Drives the bonus door grid and its doors from the launcher, the way a user taps through them.
 * The tests cover turning pages, paying 500 coins to unlock a door or being sent to the store, and
 * what solving a bonus door offers next.
 */
package com.soldabex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.soldabex.android.utilities.Utilities;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BonusLevelSceneTest extends GameTestBase {

	@Test
	public void nextAndBackTurnThePagesAndTheLastNextShowsTheAlert() {
		BonusLevelScene grid = open(start(), R.id.bonuslevels, BonusLevelScene.class);
		grid.findViewById(R.id.levelgrid_next).performClick();
		// The second page's twenty cells carry no numbers, and tapping one only shows a toast.
		for (int position = 0; position < 20; position++)
			assertEquals("", cell(grid, position).getText().toString());
		tapCell(grid, 0);
		assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
		grid.findViewById(R.id.levelgrid_next).performClick();
		// Pressing next on the last page shows the coming-soon alert instead of turning the page.
		assertEquals("More levels coming soon!", shadowOf(alert()).getTitle().toString());
		grid.findViewById(R.id.levelgrid_back).performClick();
		assertEquals("1", cell(grid, 0).getText().toString());
		assertEquals("10", cell(grid, 9).getText().toString());
	}

	@Test
	public void unlockingCostsFiveHundredOrOpensTheStore() {
		// With no coins, accepting the unlock offer opens the store. After 500 coins are added,
		// the same answer spends all of them and opens door 0, which is then drawn as opened.
		BonusLevelScene grid = open(start(), R.id.bonuslevels, BonusLevelScene.class);
		tapCell(grid, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		next(grid, InAppStore.class);
		Utilities.setAvailableCoins(500);
		tapCell(grid, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, Utilities.getAvailableCoins());
		assertEquals(0, next(grid, Level1Screen.class).getIntent().getIntExtra("position", -1));
		assertEquals(grid.getDrawable(R.drawable.bonus_opned).getConstantState(),
				cell(grid, 0).getBackground().getConstantState());
	}

	@Test
	public void solvedBonusDoorGoesOnOrOffersToUnlockTheNext() {
		BonusLevelScene grid = open(start(), R.id.bonuslevels, BonusLevelScene.class);
		Utilities.setBonusLevelUnLocked(0, true);
		// Door 0 is unlocked by hand but door 1 is not, so solving door 0 asks whether to buy the
		// next one.
		tapCell(grid, 0);
		Level1Screen door = next(grid, Level1Screen.class);
		type(door, "8462");
		door.findViewById(R.id.level1screen_imageView_open).performClick();
		assertEquals("Would you like to unlock next level for 500 coins?", shadowOf(alert()).getTitle().toString());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Bonus 1", text(door, R.id.levelscreen_levelname));
		Utilities.setAvailableCoins(500);
		door.findViewById(R.id.level1screen_imageView_open).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Bonus 2", text(door, R.id.levelscreen_levelname));
		assertEquals("0", text(door, R.id.game_coins_bar));
		// Once the next door is already unlocked, solving Bonus 2 moves straight on without any
		// offer.
		Utilities.setBonusLevelUnLocked(2, true);
		type(door, "01102");
		door.findViewById(R.id.level1screen_imageView_open).performClick();
		assertEquals("Bonus 3", text(door, R.id.levelscreen_levelname));
	}
}
