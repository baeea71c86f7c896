package com.umeng.analytics.mobclick.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK's game helper, which no registry here serves: keeps the
 * app key and id, and counts the sessions that onResume opens and onPause closes.
 */
public class MobClickCppHelper {
	public static String appkey;
	public static String appid;
	public static int sessions;
	static boolean open;

	public static void init(Context context, String key, String id) {
		appkey = key;
		appid = id;
		Log.d("MobClickCppHelper", "init appkey=" + key + " appid=" + id);
	}

	public static void onResume(Context context) {
		if (!open)
			sessions++;
		open = true;
		Log.d("MobClickCppHelper", "session " + sessions + " open");
	}

	public static void onPause(Context context) {
		open = false;
		Log.d("MobClickCppHelper", "session " + sessions + " closed");
	}
}
