/*
 * Plays main-level doors through the keypad dialog. The tests check how a right or wrong code,
 * hints, paid unlocks, the rating and completion alerts and the close button change the screen,
 * the stored coins and the progress. Tests that set progress or coins call the Utilities setters
 * after starting the launcher, which binds the preferences those setters write.
 */
package com.soldabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.soldabex.android.utilities.Utilities;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class Level1ScreenTest extends GameTestBase {

	private static int visibility(Level1Screen door, int id) {
		return door.findViewById(id).getVisibility();
	}

	@Test
	public void rightCodeOpensTheDoorAndTappingItShowsTheNextLevel() {
		Level1Screen door = door(0);
		// A wrong code leaves the door shut and the keypad open until the keypad's back button
		// closes it.
		type(door, "3518");
		assertEquals(View.INVISIBLE, visibility(door, R.id.level1screen_imageView_open));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.keypaddialog_back).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The right code shows the open door, hides the dial and closes the keypad. Tapping the
		// open door then loads level 2 with its closed-door drawable.
		type(door, "3517");
		assertEquals(View.VISIBLE, visibility(door, R.id.level1screen_imageView_open));
		assertEquals(View.INVISIBLE, visibility(door, R.id.level1screen_imagebutton));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		door.findViewById(R.id.level1screen_imageView_open).performClick();
		assertEquals("Level 2", text(door, R.id.levelscreen_levelname));
		assertEquals(R.drawable.door_close_lv_2,
				shadowOf(door.findViewById(R.id.level1screen_imageView_close).getBackground())
						.getCreatedFromResId());
		assertEquals(View.VISIBLE, visibility(door, R.id.level1screen_imagebutton));
	}

	@Test
	public void solvingCreditsOnceAndProgressSurvivesANewStart() {
		// Solving level 1 twice, on two fresh screens, counts one unlocked level and credits 100
		// coins only once. A new launcher and door(1) then read the progress back.
		type(door(0), "3517");
		type(door(0), "3517");
		assertEquals(1, Utilities.getLevelsUnlocked());
		assertEquals("100", text(start(), R.id.main_coins_bar));
		assertEquals("Level 2", text(door(1), R.id.levelscreen_levelname));
	}

	@Test
	public void reachingLevelTenAsksForARating() {
		Utilities.storePreferences(start());
		// Eight unlocked levels make cell 8 openable, so the door reached is level 9, and solving
		// it leads to level 10 and the rating question.
		Utilities.setLevelsUnLocked(8);
		Level1Screen door = door(8);
		type(door, "712");
		door.findViewById(R.id.level1screen_imageView_open).performClick();
		assertEquals("Would you like to rate us?", shadowOf(alert()).getMessage().toString());
	}

	@Test
	public void lastDoorShowsTheCompletionAlert() {
		Utilities.storePreferences(start());
		Utilities.setLevelsUnLocked(54);
		// door(54) turns 54 / 20 = 2 pages and then taps cell 54 % 20 = 14.
		Level1Screen door = door(54);
		type(door, "1111111");
		assertEquals(door.getString(R.string.level1screen_complete), shadowOf(alert()).getMessage().toString());
		// The negative answer on the completion alert opens a web page.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("http://www.facebook.com/ExampleGamePage",
				shadowOf(door).getNextStartedActivity().getDataString());
	}

	@Test
	public void hintsCostFiveHundredADigitAndShowInTheTitle() {
		Utilities.storePreferences(start());
		// 600 coins are enough for one 500-coin hint. The title first shows four blanks, then one
		// revealed digit, and a second purchase with 100 left opens the store instead. Bonus door
		// 0 reads different keys, so its hint title is still blank.
		Utilities.setAvailableCoins(600);
		Level1Screen door = door(0);
		door.findViewById(R.id.levelscreen_hint).performClick();
		assertEquals("Door code =____", shadowOf(alert()).getTitle().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("100", text(door, R.id.game_coins_bar));
		door.findViewById(R.id.levelscreen_hint).performClick();
		assertEquals("Door code =3___", shadowOf(alert()).getTitle().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		next(door, InAppStore.class);
		Utilities.setBonusLevelUnLocked(0, true);
		BonusLevelScene bonus = open(start(), R.id.bonuslevels, BonusLevelScene.class);
		tapCell(bonus, 0);
		next(bonus, Level1Screen.class).findViewById(R.id.levelscreen_hint).performClick();
		assertEquals("Door code =____", shadowOf(alert()).getTitle().toString());
	}

	@Test
	public void unlockCostsAThousandAndOpensTheDoor() {
		Utilities.storePreferences(start());
		Utilities.setAvailableCoins(1000);
		Level1Screen door = door(0);
		door.findViewById(R.id.levelscreen_unlock).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, visibility(door, R.id.level1screen_imageView_open));
		// After the unlock the balance is 100. With 900 more added, tapping unlock again on the
		// open door shows no alert.
		assertEquals(100, Utilities.getAvailableCoins());
		Utilities.setAvailableCoins(900);
		door.findViewById(R.id.levelscreen_unlock).performClick();
		assertFalse(alert().isShowing());
	}

	@Test
	public void closeButtonHidesTheCoinBarForThirtySeconds() {
		Level1Screen door = door(0);
		door.findViewById(R.id.cross).performClick();
		assertEquals(View.INVISIBLE, visibility(door, R.id.game_coins_bar));
		assertEquals(View.INVISIBLE, visibility(door, R.id.cross));
		// The bar is still hidden after 29 seconds and is shown again once the 30th second passes.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals(View.INVISIBLE, visibility(door, R.id.game_coins_bar));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, visibility(door, R.id.game_coins_bar));
		assertEquals(View.VISIBLE, visibility(door, R.id.cross));
	}
}
