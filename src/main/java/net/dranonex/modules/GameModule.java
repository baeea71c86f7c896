package net.dranonex.modules;

import android.content.Intent;

/**
 * Base of the game modules: each lifecycle call does nothing until a module overrides it.
 */
public class GameModule {

	public static void onActivityStatic() {
	}

	public void onActivityCreate() {
	}

	public void onActivityStart() {
	}

	public void onActivityPause() {
	}

	public void onActivityResume() {
	}

	public void onActivityDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
