/*
 * Builds ClientInfo and DeviceInfo messages for a given Context. Most values come from the
 * HeaderInfoCache singleton, while a few are read fresh on each call. Every nullable String passes
 * through nullToEmpty, so the message string fields never hold null. The shared extras map
 * supplies runtime values by key: "key_distinct_id" here, and "key_channel" read by
 * HeaderInfoCache.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.os.Build;

import com.zenralix.matrix.nano.MatrixProto$ClientInfo;
import com.zenralix.matrix.nano.MatrixProto$DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用信息收集器
 */
public class BasicInfoUtils {

    /** 运行时添加的额外参数 */
    public final static Map<String, Object> extras = new HashMap<>();

    /**
     * Records the access through AccessTracker before the first cache read, because that read may
     * trigger the full build of the cache.
     */
    public static MatrixProto$ClientInfo buildClientInfo(Context context) {
        AccessTracker.track(context, "BasicInfoUtils.buildClientInfo Try to getPkgName");
        MatrixProto$ClientInfo info = new MatrixProto$ClientInfo();
        // The first getter call on the cache can run buildCachedInfo, which fetches the public IP
        // and calls ThreadChecker.checkNotMainThread. Calling this before the cache exists
        // therefore has to happen off the main thread.
        HeaderInfoCache headerInfo = HeaderInfoCache.getInstance(context);
        info.channel = nullToEmpty(headerInfo.getChannel());
        info.versionCode = headerInfo.getVersionCode();
        info.packageName = nullToEmpty(headerInfo.getPackageName());
        info.versionName = nullToEmpty(headerInfo.getVersionName());
        info.installTime = headerInfo.getInstallTime();
        return info;
    }

    /**
     * Combines cached device values with live telephony and SIM readings and the distinct id taken
     * from extras.
     */
    public static MatrixProto$DeviceInfo buildDeviceInfo(Context context) {
        MatrixProto$DeviceInfo info = new MatrixProto$DeviceInfo();
        HeaderInfoCache headerInfo = HeaderInfoCache.getInstance(context);
        info.protocolVersion = nullToEmpty(headerInfo.getProtocolVersion());
        info.osVersion = nullToEmpty(headerInfo.getOsVersion());
        info.imei = nullToEmpty(headerInfo.getImei());
        info.randomId = headerInfo.getRandomId();
        info.macAddress = nullToEmpty(headerInfo.getMacAddress());
        info.androidId = nullToEmpty(headerInfo.getAndroidId());
        info.networkType = headerInfo.getNetworkType();
        info.manufacturer = nullToEmpty(headerInfo.getManufacturer());
        info.model = nullToEmpty(headerInfo.getModel());
        info.product = nullToEmpty(headerInfo.getProduct());
        info.brand = nullToEmpty(headerInfo.getBrand());
        info.fingerprint = nullToEmpty(headerInfo.getFingerprint());
        info.cpuCount = headerInfo.getCpuCount();
        info.ramSize = headerInfo.getRamSize();
        info.deviceUuid = headerInfo.getDeviceUuid();
        // deviceTag, simCountry, telephonyState and simState are read through their own helpers on
        // every call, not from HeaderInfoCache.
        info.deviceTag = nullToEmpty(DeviceTag.get(context));
        info.sdkVersion = nullToEmpty(String.valueOf(Build.VERSION.SDK_INT));
        info.publicIp = nullToEmpty(headerInfo.getPublicIp());
        info.simCountry = nullToEmpty(DeviceInfoUtil.getSimCountry(context));
        info.telephonyState = DeviceInfoUtil.hasTelephony(context);
        info.simState = DeviceInfoUtil.getSimState(context);
        // A missing key gives "". Any non-String value stored under this key makes the cast throw
        // ClassCastException.
        Object distinctId = extras.get("key_distinct_id");
        if (distinctId != null) {
            info.distinctId = (String) distinctId;
        } else {
            info.distinctId = "";
        }
        return info;
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
