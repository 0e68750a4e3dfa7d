package com.soldabex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the game as a user does: from the launcher screen, through the screens each tap starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected static WelcomeScreen start() {
		return Robolectric.buildActivity(WelcomeScreen.class).setup().get();
	}

	/** Taps the view and opens the screen that the tap started, which must be of the given class. */
	protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
		from.findViewById(id).performClick();
		return next(from, screen);
	}

	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The view that the grid's adapter gives the cell on the current page. */
	protected static TextView cell(Activity grid, int position) {
		GridView view = (GridView) grid.findViewById(R.id.levelgrid_gridView);
		return (TextView) view.getAdapter().getView(position, null, view);
	}

	protected static void tapCell(Activity grid, int position) {
		((GridView) grid.findViewById(R.id.levelgrid_gridView)).performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Opens the level grid from the start, turns to the cell's page and opens its door. */
	protected static Level1Screen door(int position) {
		LevelGridLayout grid = open(start(), R.id.levels, LevelGridLayout.class);
		for (int page = 0; page < position / 20; page++)
			grid.findViewById(R.id.levelgrid_next).performClick();
		tapCell(grid, position % 20);
		return next(grid, Level1Screen.class);
	}

	/** Opens the keypad with the dial and types the digits. */
	protected static void type(Level1Screen door, String digits) {
		door.findViewById(R.id.level1screen_imagebutton).performClick();
		for (char digit : digits.toCharArray())
			ShadowDialog.getLatestDialog().findViewById(digit == '0' ? R.id.keypaddialog_num0
					: R.id.keypaddialog_num1 + digit - '1').performClick();
	}

	protected static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void answer(int button) {
		alert().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
