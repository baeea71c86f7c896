package net.dranonex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.mobclick.game.MobClickCppHelper;

import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.dranonex.pay.GamePay;
import net.dranonex.pay.GamePayGBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * MCC 460 followed by carrier code 00 for China Mobile, and by 03 for China Telecom in the
	 * next constant.
	 */
	static final String CHINA_MOBILE = "460001234567890";
	static final String CHINA_TELECOM = "460031234567890";

	/**
	 * Starts GameActivity, up to resume, on a SIM with this subscriber id and serial number.
	 */
	static ActivityController<GameActivity> start(String imsi, String iccid) {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		// The SIM values are set on the shadow before setup(), so they are already in place when
		// onCreate runs.
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE));
		sim.setSubscriberId(imsi);
		sim.setSimSerialNumber(iccid);
		return controller.setup();
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startHandsTheSettingsToPayAndAnalytics() {
		ActivityController<GameActivity> controller = start(CHINA_MOBILE, null);
		GamePay pay = GameActivity.payInstance;
		assertEquals("dranonex-huluwa", MobClickCppHelper.appkey);
		assertEquals("yyh", MobClickCppHelper.appid);
		assertEquals("dranonex-huluwa", pay.getKeyValue("umeng.appkey"));
		assertFalse(MobclickAgent.debugMode);
		assertTrue(pay.instance instanceof GamePayGBox);
		// onPause clears the open flag, so the following onResume adds exactly one session.
		int sessions = MobClickCppHelper.sessions;
		controller.pause().resume();
		assertEquals(sessions + 1, MobClickCppHelper.sessions);
	}

	@Test
	public void payGoesToTheChannelThatTheSimAndThePayChannelChoose() {
		start(CHINA_MOBILE, null);
		GamePay pay = GameActivity.payInstance;
		assertEquals(0, pay.pay("p1"));
		System.setProperty("egame.payChannel", "1");
		try {
			pay.pay("p2");
		} finally {
			System.clearProperty("egame.payChannel");
		}
		start(CHINA_TELECOM, null);
		pay = GameActivity.payInstance;
		pay.pay("p3");
		pay.init();
		pay.moreApp();
		assertEquals(0, pay.exitCheck() + pay.needMoreApp());
		// Logs build up across both starts in this test, so p1 appears under GBox and p2 and p3
		// under IGame.
		assertEquals(List.of("pay p1"), logs("GamePayGBox"));
		assertEquals(List.of("pay p2", "pay p3"), logs("GamePayIGame"));
	}

	static boolean useMMPay(String imsi, String iccid) {
		start(imsi, iccid);
		GamePay pay = GameActivity.payInstance;
		// 0 means a method is registered under this name, since callMethod answers -1 when none
		// is.
		assertEquals(0, pay.callMethod("GamePay::checkProvincesCNSpelling", new TreeMap<String, String>()));
		return pay.useMMPay;
	}

	@Test
	public void provinceCalledByNameChoosesMMPay() {
		// Digits 9 and 10 of this ICCID give code 19, guangdong, and the next line's 01 gives
		// beijing; a null ICCID gives code 0 and no province.
		assertTrue(useMMPay(CHINA_MOBILE, "89860012190000000000"));
		assertFalse(useMMPay(CHINA_MOBILE, "89860012010000000000"));
		assertFalse(useMMPay(CHINA_TELECOM, "89860012190000000000"));
		assertFalse(useMMPay(CHINA_MOBILE, null));
	}
}
