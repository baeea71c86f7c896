/*
 * Starts the game: the static block runs CallGameModule.onActivityStatic once when the class
 * loads, and onCreate publishes the activity in a static field, builds a new pay object and loads
 * its key values from the keyValue.properties classpath resource. The pay object then receives
 * create, pause and resume, while CallGameModule receives every lifecycle call and activity
 * result.
 */
package net.dranonex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.dranonex.modules.CallGameModule;

/**
 * The launcher: hands the game's key values to the pay module, then its lifecycle to the pay
 * module and the game modules.
 */
public class GameActivity extends Activity {
	/**
	 * Set in onCreate and null until then; GamePayTools reads system services through it.
	 */
	public static GameActivity self;
	public static net.dranonex.pay.GamePay payInstance;
	CallGameModule callGameModule = new CallGameModule();

	static {
		CallGameModule.onActivityStatic();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("GameActivity", "onCreate");
		self = this;
		// Each onCreate replaces the static pay object, so callers read it again after every
		// start.
		payInstance = new net.dranonex.pay.GamePay();
		Properties settings = new Properties();
		// An IOException while reading is only printed, and the loop below then passes on whatever
		// entries were loaded.
		try (InputStream in = GameActivity.class.getResourceAsStream("/keyValue.properties")) {
			settings.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The key values are set before onActivityCreate, so the pay object already has them when
		// its create step runs.
		for (String key : settings.stringPropertyNames())
			payInstance.setKeyValue(key, settings.getProperty(key));
		payInstance.onActivityCreate();
		callGameModule.onActivityCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		callGameModule.onActivityStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		payInstance.onActivityPause();
		callGameModule.onActivityPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		payInstance.onActivityResume();
		callGameModule.onActivityResume();
	}

	@Override
	protected void onDestroy() {
		callGameModule.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callGameModule.onActivityResult(requestCode, resultCode, data);
	}
}
