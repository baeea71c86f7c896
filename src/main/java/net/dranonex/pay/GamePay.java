/*
 * Sends in-app payments to a backend chosen by the SIM's carrier. On create it reads the
 * subscriber id; China Mobile SIMs get two backends, GBox current and IGame spare, and the SIM's
 * province is recorded, while other carriers get IGame alone. Pay, key-value access and lifecycle
 * calls then go to the backend held in instance, which pay swaps to IGame when the pay channel is
 * 1.
 */
package net.dranonex.pay;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.play.egamemanager.GameManager;

import java.util.TreeMap;

import net.dranonex.game.GameActivity;
import net.dranonex.game.GamePayTools;

public class GamePay extends net.dranonex.game.GamePay {
	/**
	 * Set by the constructor to the latest object built.
	 */
	public static GamePay self; 
	/**
	 * Null until onActivityCreate or setInstance runs.
	 */
	public net.dranonex.game.GamePay instance;
	/**
	 * Filled only for China Mobile: slot 0 GBox, slot 1 IGame.
	 */
	public net.dranonex.game.GamePay[] payInstance = new net.dranonex.game.GamePay[2];

	TelephonyManager telephonyManager;
	public String curSimProvincesCNSpelling = null;
	/**
	 * 1, 2, 3 from getIMSI, or -1 when the carrier is unknown.
	 */
	public static byte typeIMSI;
	public static byte CHINA_MOBILE = 1;  
	public static byte CHINA_UNION = 2;   
	public static byte CHINA_TELECOM = 3; 
	/**
	 * Only ever set to true here, when the current province is in the provincesUseMM list.
	 */
	public boolean useMMPay = false;	
	public GameManager gameManager = GameManager.getInstance();
	
    /**
     * Registered in callDict during onActivityCreate so the check can be run by name; always
     * returns 0.
     */
    public class CheckProvincesCNSpelling implements CallMethod {
        public int call(TreeMap<String, String> param) {
            Log.d("callLogin", "callLogin");
            GameActivity.payInstance.checkProvincesCNSpelling();

            return 0;
        }
    }

    public GamePay() {
		self = this;
		Log.d("net.dranonex.pay.GamePay", "This is GamePay"); 
	}

    public void checkProvincesCNSpelling() {
		String provincesSpecialPayUseMM = getKeyValue("@pay.provincesUseMM");
		if (provincesSpecialPayUseMM != null)
			Log.d("net.dranonex.pay.GamePay get provincesSpecialPayUseMM", provincesSpecialPayUseMM);
		else 
			Log.d("net.dranonex.pay.GamePay get provincesSpecialPayUseMM", "nullptr");
			
		if (provincesSpecialPayUseMM != null)
		{
			// A space-separated list; for "a b" with current province "b", the second entry sets
			// useMMPay.
			String [] provincesName = provincesSpecialPayUseMM.split(" ");
			for (int i = 0; i < provincesName.length; ++i)
			{
				Log.d("net.dranonex.pay.GamePay get provincesNameChild", provincesName[i]);
				// Calling equals on the list entry means a null current province never matches.
				if (provincesName[i].equals(curSimProvincesCNSpelling))
				    useMMPay = true;
			}
		}
	}
    
	public void setInstance(net.dranonex.game.GamePay inst) {
		instance = inst;
		// The new backend gets the same keyValue reference, so keys set earlier stay visible after
		// a switch.
		instance.keyValue = keyValue;
	}

	@Override
	public void onActivityPause() {
		instance.onActivityPause();
	}

	@Override
	public void onActivityResume() {
		instance.onActivityResume();
	}
	
	@Override
	public void onActivityCreate() {
		try {
			telephonyManager = (TelephonyManager) GameActivity.self.getSystemService(Context.TELEPHONY_SERVICE);
			Log.d("net.dranonex.pay.GamePay", "get telephoneManager"); 
		}
		catch (Exception e) {
			e.printStackTrace();			
		}
		
		// Must follow the TelephonyManager lookup; if that failed, getIMSI returns -1 and the
		// IGame branch runs.
		typeIMSI = getIMSI();
		if(typeIMSI == CHINA_MOBILE){
			payInstance[0] = new GamePayGBox();
			Log.d("net.dranonex.pay.GamePay[0]", "GamePayGBox"); 
			payInstance[1] = new GamePayIGame();
			Log.d("net.dranonex.pay.GamePay[1]", "GamePayIGame()");
			setInstance(payInstance[0]);
			// Slot 1 is created here directly; slot 0, now current, is created below through
			// instance.
			payInstance[1].onActivityCreate();
			GamePayTools tools = new GamePayTools();
			curSimProvincesCNSpelling = tools.getProvincesCNSpelling();
			
			if (curSimProvincesCNSpelling != null)
				Log.d("net.dranonex.pay.GamePay set CurSimProvincesCNSpelling", curSimProvincesCNSpelling);
			else 
				Log.d("net.dranonex.pay.GamePay set CurSimProvincesCNSpelling", "nullptr");
			
		} else{
			instance = new GamePayIGame();
			Log.d("net.dranonex.pay.GamePay", "GamePayIGame"); 
		}
		
		callDict.put("GamePay::checkProvincesCNSpelling", new CheckProvincesCNSpelling());				
		
		// The IGame-only branch set instance directly, so it gets the keyValue hand-off here.
		instance.keyValue = keyValue;
		instance.onActivityCreate();
	}

	@Override
	public int pay(String point) {
		int ret;
		if(typeIMSI == CHINA_MOBILE){
			if (gameManager.gameConfig.getPayChannel() == 1){  //支付渠道为1时使用IGame
				// Nothing switches back to slot 0, so later pays stay on IGame.
				setInstance(payInstance[1]);
			}
			ret = instance.pay(point); 
		} else{
			ret = instance.pay(point);
		}
		return ret;
	}

	@Override
	public void setKeyValue(String key, String value) {
		// do not change super current
		if (instance != null)
			instance.setKeyValue(key, value);
		else 
			super.setKeyValue(key, value);
	}

	@Override
	public String getKeyValue(String key) {
		if (instance != null)
			return instance.getKeyValue(key);
		else
			return super.getKeyValue(key);
	}
	
	@Override
	public int exitCheck() {
		// These forwarders need onActivityCreate to have set instance.
		return instance.exitCheck();
	}
	
	@Override
	public void moreApp() {
		instance.moreApp();
	}

	@Override
	public int needMoreApp() {
		return instance.needMoreApp();
	}
	
	// 初始化
	public void init(){
		instance.init();
	}
	
	/**
	 * @return 获得手机IMSI类型
	 */
	private byte getIMSI(){
		// Stays -1 with no TelephonyManager, a null subscriber id, or an unmatched prefix; an id
		// starting 46001 gives CHINA_UNION (2).
		byte imsi_type = -1;
		if(telephonyManager != null ){
			String imsi = telephonyManager.getSubscriberId();
			if (imsi != null){
				if(imsi.startsWith("46000")||imsi.startsWith("46002")||imsi.startsWith("46007")){
					imsi_type = CHINA_MOBILE;  //中国移动
				} else if (imsi.startsWith("46001")) {
					imsi_type = CHINA_UNION; //中国联通
				} else if (imsi.startsWith("46003")){
					imsi_type = CHINA_TELECOM; //中国电信
				} 
			} 
		} 
		return imsi_type;
	}
}
