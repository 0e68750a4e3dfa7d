/*
 * Runs the game in Robolectric from the command line. main runs the start test through JUnitCore,
 * prints any failure traces, and exits with 0 on success or 1 otherwise. start asks the package
 * manager for the package's launch intent, builds that activity, and prints its view tree.
 */
package com.soldabex.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game in Robolectric: launches the manifest's launcher activity and prints each shown
 * view's id and text. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.soldabex.android");
		// Loads the launcher class named by the intent and checks that it is an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		print(Robolectric.buildActivity(screen, launch).setup().get().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// The children of a hidden view are skipped as well.
		if (!view.isShown())
			return;
		// Each visible view with an id is printed by its resource entry name, plus its text for a
		// TextView, depth first in child order. The content root itself is not printed.
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
			System.out.println(view.getResources().getResourceEntryName(view.getId())
					+ (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
