/*
 * Stand-in for the ad SDK's AdSize: the banner size a screen asks for. Only the member the screens
 * call is here.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
