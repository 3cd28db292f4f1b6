/*
 * Collects IMEI and legacy device-id strings by SIM slot into one comma-separated list with no
 * duplicates, or returns an empty string without READ_PHONE_STATE. getImeiList probes slots in two
 * passes through getImei and getDeviceId, which return null below their API level, and addIfUnique
 * adds only new non-null values. Each pass stops at its first null or repeated value, so probing
 * ends early instead of covering all ten slots.
 */
package com.zenralix.matrix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ImeiUtil {
    public static String getImeiList(Context context) {
        //是否有读取手机状态的权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        //获取通讯管理器，用来管理手机通讯功能的系统类
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ArrayList<String> imeiList = new ArrayList<>();
        //遍历，把所有的IMEI保存在imeiList中
        for (int i = 0; i < 10; i++) {
            // A null or duplicate ends this pass, so slots after a gap are never probed: IMEIs A,
            // null, B give only "A".
            if (!addIfUnique(imeiList, getImei(context, i))) break;
        }
        for (int i = 0; i < 10; i++) {
            // This pass breaks on the first id already listed, so when slot 0's device id equals
            // its IMEI, no device ids are added at all.
            if (!addIfUnique(imeiList, getDeviceId(context, i))) break;
        }
        //逗号拼接
        return TextUtils.join(",", imeiList);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context, int index) {
        String deviceId = null;
        // 获取通讯管理器，用来管理手机通讯功能的系统类
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //根据卡槽索引获取设备ID
                deviceId = tm.getDeviceId(index);
            }
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    static public String getImei(Context context, int index) {
        String imei = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SecurityException is caught here, so other exceptions from getImei reach
        // getImeiList, unlike getDeviceId, which catches all.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //根据卡槽索引获取IMEI
                imei = tm.getImei(index);
            }
        } catch (SecurityException ignored) {
        }
        return imei;
    }

    /**
     * 存入imeiList中，如果已在imeiList中则表示已存过，不再存入
     */
    public static boolean addIfUnique(List<String> imeiList, String imei) {
        // False signals the callers to stop probing; an empty string is not null and is still
        // added.
        if (imei == null) {
            return false;
        }
        if (imeiList.contains(imei)) {
            return false;
        }
        return imeiList.add(imei);
    }
}
