/*
 * Caches the device MAC address in a static field, trying wlan0 and then eth0 under a class lock.
 * An empty result is not cached, so later calls retry. In strict verify mode, whatever is already
 * cached is returned without querying.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.text.TextUtils;

/**
 * 获取mac地址
 */
public class MacAddressUtil {
    private static String macAddress = "";

    public static String getMacAddress(Context context) {
        //安全审核模式，不获取设备信息
        if (!TextUtils.isEmpty(macAddress) || MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return macAddress;
        }
        synchronized (MacAddressUtil.class) {
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = DeviceInfoUtil.getMacAddress(context, "wlan0");
            }
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = DeviceInfoUtil.getMacAddress(context, "eth0");
            }
        }
        return macAddress;
    }
}
