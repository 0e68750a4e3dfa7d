/*
 * Holds the shared static game data: drawable tables for the closed and open doors of the main and
 * bonus levels, the code string for each door, one ad request and a global flag. The main door
 * tables and their code list each have 55 entries; the bonus tables and bonus codes have 10 each,
 * so all three in a group line up by index. BonusLevelScene uses bonusdoorclose.length as the
 * number of playable bonus levels and loads its banner with adRequest.
 */
package com.soldabex.android;

import com.google.ads.AdRequest;

public class Constant {

	/**
	 * Closed-door drawables for the 55 main levels, from level 1 at index 0 to level 55 at index
	 * 54.
	 */
	static int[] doorclose = { R.drawable.door_close_lv_1,R.drawable.door_close_lv_2,R.drawable.door_close_lv_3,
        R.drawable.door_close_lv_4,R.drawable.door_close_lv_5,R.drawable.door_close_lv_6,
        R.drawable.door_close_lv_7,R.drawable.door_close_lv_8,R.drawable.door_close_lv_9,
        R.drawable.door_close_lv_10,R.drawable.door_close_lv_11,R.drawable.door_close_lv_12,
        R.drawable.door_close_lv_13,R.drawable.door_close_lv_14,R.drawable.door_close_lv_15,
        R.drawable.door_close_lv_16,R.drawable.door_close_lv_17,R.drawable.door_close_lv_18,
        R.drawable.door_close_lv_19,R.drawable.door_close_lv_20,R.drawable.door_close_lv_21,
        R.drawable.door_close_lv_22,R.drawable.door_close_lv_23,R.drawable.door_close_lv_24,
        R.drawable.door_close_lv_25,R.drawable.door_close_lv_26,R.drawable.door_close_lv_27,
    	R.drawable.door_close_lv_28,R.drawable.door_close_lv_29,R.drawable.door_close_lv_30,
        R.drawable.door_close_lv_31,R.drawable.door_close_lv_32,R.drawable.door_close_lv_33,
        R.drawable.door_close_lv_34,R.drawable.door_close_lv_35,R.drawable.door_close_lv_36,
        R.drawable.door_close_lv_37,R.drawable.door_close_lv_38,R.drawable.door_close_lv_39,
        R.drawable.door_close_lv_40,R.drawable.door_close_lv_41,R.drawable.door_close_lv_42,
        R.drawable.door_close_lv_43,R.drawable.door_close_lv_44,R.drawable.door_close_lv_45,
        R.drawable.door_close_lv_46,R.drawable.door_close_lv_47,R.drawable.door_close_lv_48,
        R.drawable.door_close_lv_49,R.drawable.door_close_lv_50,R.drawable.door_close_lv_51,
        R.drawable.door_close_lv_52,R.drawable.door_close_lv_53,R.drawable.door_close_lv_54,
        R.drawable.door_close_lv_55};
	
	/**
	 * Open-door drawables, with the same order and length as doorclose.
	 */
	static int[] dooropen = { R.drawable.door_open_lv_1,R.drawable.door_open_lv_2,R.drawable.door_open_lv_3,
		R.drawable.door_open_lv_4,R.drawable.door_open_lv_5,R.drawable.door_open_lv_6,
		R.drawable.door_open_lv_7,R.drawable.door_open_lv_8,R.drawable.door_open_lv_9,
		R.drawable.door_open_lv_10,R.drawable.door_open_lv_11,R.drawable.door_open_lv_12,
        R.drawable.door_open_lv_13,R.drawable.door_open_lv_14,R.drawable.door_open_lv_15,
        R.drawable.door_open_lv_16,R.drawable.door_open_lv_17,R.drawable.door_open_lv_18,
        R.drawable.door_open_lv_19,R.drawable.door_open_lv_20,R.drawable.door_open_lv_21,
        R.drawable.door_open_lv_22,R.drawable.door_open_lv_23,R.drawable.door_open_lv_24,
        R.drawable.door_open_lv_25,R.drawable.door_open_lv_26,R.drawable.door_open_lv_27,
        R.drawable.door_open_lv_28,R.drawable.door_open_lv_29,R.drawable.door_open_lv_30,
        R.drawable.door_open_lv_31,R.drawable.door_open_lv_32,R.drawable.door_open_lv_33,
        R.drawable.door_open_lv_34,R.drawable.door_open_lv_35,R.drawable.door_open_lv_36,
        R.drawable.door_open_lv_37,R.drawable.door_open_lv_38,R.drawable.door_open_lv_39,
        R.drawable.door_open_lv_40,R.drawable.door_open_lv_41,R.drawable.door_open_lv_42,
        R.drawable.door_open_lv_43,R.drawable.door_open_lv_44,R.drawable.door_open_lv_45,
        R.drawable.door_open_lv_46,R.drawable.door_open_lv_47,R.drawable.door_open_lv_48,
        R.drawable.door_open_lv_49,R.drawable.door_open_lv_50,R.drawable.door_open_lv_51,
        R.drawable.door_open_lv_52,R.drawable.door_open_lv_53,R.drawable.door_open_lv_54,
        R.drawable.door_open_lv_55};
	
	/**
	 * One code string per main level, 55 in all, matched to doorclose by index; they are strings,
	 * so leading zeros such as in "05331" are kept.
	 */
	static String[] code = { "3517", "05331", "63145", "25510","7856","31585",
        "7253","1915","712","5759","12654","80724",
        "9568","78912","3560","26851","47136","1228","1690","8541","2132",
        "52317","8204","1743","1457","2207","2120","2814","1385","66456",
        "561754","4376","71528","158771","9876","6812","7541",
        "5824","1969","52341","5321","48120","81412612","2483" ,"4859","2459","2314",
        "35710","29311","18253647","537","5875","1928","31545","1111111"};
	
	/**
	 * Closed bonus door drawables, ten entries; its length is the bound BonusLevelScene checks
	 * before a cell is numbered or can be played, so adding a bonus level here also makes it
	 * appear in the grid.
	 */
	static int[] bonusdoorclose = {R.drawable.door_codes_bonus_lvl_1_door,R.drawable.door_codes_bonus_lvl_2_door,
		R.drawable.door_codes_bonus_lvl_3_door,R.drawable.door_codes_bonus_lvl_4_door,R.drawable.door_codes_bonus_lvl_5_door,
		R.drawable.door_codes_bonus_lvl_6_door,R.drawable.door_codes_bonus_lvl_7_door,R.drawable.door_codes_bonus_lvl_8_door,
		R.drawable.door_codes_bonus_lvl_9_door,R.drawable.door_codes_bonus_lvl_10_door};
	
	
	/**
	 * Open bonus door drawables, same order and length as bonusdoorclose.
	 */
	static int[] bonusdooropen = { R.drawable.door_codes_bonus_lvl_1_open,R.drawable.door_codes_bonus_lvl_2_open,R.drawable.door_codes_bonus_lvl_3_open,
		R.drawable.door_codes_bonus_lvl_4_open,R.drawable.door_codes_bonus_lvl_5_open,R.drawable.door_codes_bonus_lvl_6_open,R.drawable.door_codes_bonus_lvl_7_open,
		R.drawable.door_codes_bonus_lvl_8_open,R.drawable.door_codes_bonus_lvl_9_open, R.drawable.door_codes_bonus_lvl_10_open};
	
	/**
	 * Code strings for the ten bonus levels, matched by index to the bonus door tables.
	 */
	static String[] bonuscode = { "8462", "01102", "1958", "10692","2378","1962319",
        "915","1226","2529","3878"};
	
	/**
	 * Built once and shared by every AdView in the app; addTestDevice(TEST_EMULATOR) makes ads on
	 * an emulator test ads.
	 */
	static AdRequest adRequest = new AdRequest().addTestDevice(AdRequest.TEST_EMULATOR);
	/**
	 * Mutable and public, shared across screens; false until code sets it.
	 */
	public static boolean isBonusGroup = false;

}
