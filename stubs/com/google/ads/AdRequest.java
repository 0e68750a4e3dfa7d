/*
 * Stand-in for the ad SDK's AdRequest: the ad service can't be had here, so a request carries
 * nothing. Only the members the screens call are here.
 */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest addTestDevice(String device) {
		return this;
	}
}
