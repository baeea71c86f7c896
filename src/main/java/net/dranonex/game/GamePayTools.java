package net.dranonex.game;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads what the pay module needs to know of the SIM.
 */
public class GamePayTools {
	/**
	 * China Mobile's provinces, from code 01 on, as digits 9 and 10 of the SIM's ICCID give them.
	 */
	static final String[] PROVINCES = ("beijing tianjin hebei shanxi neimenggu liaoning jilin heilongjiang"
			+ " shanghai jiangsu zhejiang anhui fujian jiangxi shandong henan hubei hunan guangdong guangxi"
			+ " hainan sichuan guizhou yunnan xizang shaanxi gansu qinghai ningxia xinjiang chongqing").split(" ");

	/**
	 * @return the SIM's province in lower-case pinyin, or null when the SIM names none
	 */
	public String getProvincesCNSpelling() {
		TelephonyManager telephonyManager = (TelephonyManager) GameActivity.self.getSystemService(Context.TELEPHONY_SERVICE);
		String iccid = telephonyManager.getSimSerialNumber();
		int code = iccid != null && iccid.length() >= 10 ? Integer.parseInt(iccid.substring(8, 10)) : 0;
		return code >= 1 && code <= PROVINCES.length ? PROVINCES[code - 1] : null;
	}
}
