/*
 * Holds one GameModuleUMengV2, created along with this wrapper, and relays each activity lifecycle
 * callback and activity result to it, plus a static hook relayed to that class's static method.
 */
package net.dranonex.modules;

import android.content.Intent;

/**
 * Every lifecycle call is forwarded to this single UMeng module.
 */
public class CallGameModule {
	GameModuleUMengV2 instanceUMengV2 = new GameModuleUMengV2();
	
	public static void onActivityStatic() {
		GameModuleUMengV2.onActivityStatic();
	}

	public void onActivityCreate() {
        instanceUMengV2.onActivityCreate();
	}

	/**
	 * GameModuleUMengV2 defines no start, destroy or result handler, so these calls reach what
	 * GameModule provides.
	 */
	public void onActivityStart() {
	    instanceUMengV2.onActivityStart();
	}

	public void onActivityPause() {
	    instanceUMengV2.onActivityPause();
	}

	public void onActivityResume() {
	    instanceUMengV2.onActivityResume();
	}

	public void onActivityDestroy() {
	    instanceUMengV2.onActivityDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    instanceUMengV2.onActivityResult(requestCode, resultCode, data);
	}
}
