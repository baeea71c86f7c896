package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK's agent, which no registry here serves: keeps the debug switch.
 */
public class MobclickAgent {
	public static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
		Log.d("MobclickAgent", "setDebugMode " + debug);
	}
}
