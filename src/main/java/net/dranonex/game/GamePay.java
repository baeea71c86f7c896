package net.dranonex.game;

import android.util.Log;

import java.util.TreeMap;

/**
 * Base of the pay module and its channels: the game's key values, its calls by name and plain
 * defaults for the channel services.
 */
public class GamePay {
	public TreeMap<String, String> keyValue = new TreeMap<String, String>();
	public TreeMap<String, CallMethod> callDict = new TreeMap<String, CallMethod>();

	/**
	 * A call that the game makes by name through callDict.
	 */
	public interface CallMethod {
		int call(TreeMap<String, String> param);
	}

	/**
	 * Runs the CallMethod registered under name.
	 * @return its answer, or -1 when none is registered
	 */
	public int callMethod(String name, TreeMap<String, String> param) {
		CallMethod method = callDict.get(name);
		return method == null ? -1 : method.call(param);
	}

	public void setKeyValue(String key, String value) {
		keyValue.put(key, value);
	}

	public String getKeyValue(String key) {
		return keyValue.get(key);
	}

	public void onActivityCreate() {
	}

	public void onActivityPause() {
	}

	public void onActivityResume() {
	}

	/**
	 * @return 1 when the point is paid, 0 when not: the base pays nothing
	 */
	public int pay(String point) {
		Log.d(getClass().getSimpleName(), "pay " + point);
		return 0;
	}

	public int exitCheck() {
		return 0;
	}

	public void moreApp() {
	}

	public int needMoreApp() {
		return 0;
	}

	public void init() {
	}
}
