/*
 * Checks the main level grid: which cells open a door, how its pages turn, and where its alert and
 * top image lead.
 */
package com.soldabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;

public class LevelGridLayoutTest extends GameTestBase {

	@Test
	public void onlyGreenCellsOpenTheirDoor() {
		LevelGridLayout grid = open(start(), R.id.levels, LevelGridLayout.class);
		// With nothing solved, only level 1 is unlocked and drawn green. Locked cells are orange
		// and start no screen when tapped.
		assertEquals(grid.getColor(R.color.green), ((ColorDrawable) cell(grid, 0).getBackground()).getColor());
		assertEquals(grid.getColor(R.color.orange), ((ColorDrawable) cell(grid, 1).getBackground()).getColor());
		tapCell(grid, 1);
		assertNull(shadowOf(grid).getNextStartedActivity());
		tapCell(grid, 0);
		assertEquals(0, next(grid, Level1Screen.class).getIntent().getIntExtra("position", -1));
	}

	@Test
	public void pagesRunToThreeThenAlertLeadsToTheFanPage() {
		LevelGridLayout grid = open(start(), R.id.levels, LevelGridLayout.class);
		// Each page holds twenty cells, so the first cell reads 1, 21 and 41 on pages one to
		// three. Next stays visible on the last page, but pressing it there shows the alert
		// instead of turning.
		assertEquals("1", cell(grid, 0).getText().toString());
		grid.findViewById(R.id.levelgrid_next).performClick();
		grid.findViewById(R.id.levelgrid_next).performClick();
		assertEquals("41", cell(grid, 0).getText().toString());
		grid.findViewById(R.id.levelgrid_back).performClick();
		assertEquals("21", cell(grid, 0).getText().toString());
		grid.findViewById(R.id.levelgrid_next).performClick();
		assertEquals(View.VISIBLE, grid.findViewById(R.id.levelgrid_next).getVisibility());
		grid.findViewById(R.id.levelgrid_next).performClick();
		assertEquals("More levels coming soon!", shadowOf(alert()).getTitle().toString());
		// Accepting the alert starts a view intent.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, shadowOf(grid).getNextStartedActivity().getAction());
		// The top image closes the grid.
		grid.findViewById(R.id.levelgrid_imageView).performClick();
		assertTrue(grid.isFinishing());
	}
}
