/*
 * Hooks UMeng analytics into the activity lifecycle: on create it reads the app key and id from
 * the pay object's key-value store and starts the UMeng C++ helper with the running activity, then
 * pause and resume are reported to that helper. GameActivity.payInstance must be set before
 * onActivityCreate, as it is used without a null check.
 */
package net.dranonex.modules;

import android.util.Log;

import com.dranonex.huLuWa.yyh.BuildConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.mobclick.game.MobClickCppHelper;

import net.dranonex.game.GameActivity;
import net.dranonex.game.GamePay;

public class GameModuleUMengV2 extends GameModule {

    /**
     * Runs the base class static hook before logging.
     */
    public static void onActivityStatic() {
        GameModule.onActivityStatic();
        Log.d("GameModuleUMeng", "onActivityStatic");
    }
    public void onActivityCreate() {
        Log.d("GameModuleUMeng", "onActivityCreate");
        GamePay gamePay = GameActivity.payInstance;
        String appkey = gamePay.getKeyValue("umeng.appkey");
        String appid = gamePay.getKeyValue("umeng.appid");

        Log.d("GameModuleUMeng", "appkey="+appkey+";appid="+appid);

        MobClickCppHelper.init(GameActivity.self, appkey, appid);
        // Follows the build flag, which is false here.
        MobclickAgent.setDebugMode(BuildConfig.DEBUG);
    }

    public void onActivityPause() {
        Log.d("GameModuleUMeng", "onActivityPause");
        MobClickCppHelper.onPause(GameActivity.self);
    }

    public void onActivityResume() {
        Log.d("GameModuleUMeng", "onActivityResume");
        MobClickCppHelper.onResume(GameActivity.self);
    }
}
