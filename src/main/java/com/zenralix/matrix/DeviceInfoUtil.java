/*
 * Gathers device, network and hardware facts and returns them as plain values for other code to
 * package. Identifier, SIM, operator, MAC address and user-agent readers first consult
 * MatrixPreferencesUtil. In strict verify mode they skip the system query and return an empty
 * string, "malformed" or 2. Many readers catch exceptions from system services and return a
 * fallback value instead. Network type has two paths: getNetworkTypeCompat inspects the active
 * network's transports from API 23 and falls back to the older getNetworkType otherwise. Integer
 * flags use 1 for yes and 2 for no.
 */
package com.zenralix.matrix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取设备信息
 */
public class DeviceInfoUtil {

    /**
     * Converts dp to pixels by the display density, rounding to nearest: at density 2.75, 10 dp
     * gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        float f = context.getResources().getDisplayMetrics().density;
        return (int) (dp * f + 0.5f);
    }

    /**
     * 获取网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        // Uses the legacy NetworkInfo type; a missing ConnectivityManager, no active network, or
        // any active type other than Wi-Fi or mobile, such as ethernet, all map to NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return NetworkType.NONE;
            }
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.CELLULAR;
            }
        }
        return NetworkType.NONE;
    }

    /**
     * 获取IMEI
     */
    public static String getImeis(Context context) {
        String result = "";
        // Empty when strict verify mode is on or READ_PHONE_STATE is not granted; otherwise the
        // joined list is returned, which can itself be empty.
        if (!MatrixPreferencesUtil.isStrictVerifyMode(context) && ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<String> ids = new ArrayList<>();
            // Probes slot indexes 0 through 9; getImei is called only from API 26, and a slot that
            // throws, for example an index past the last slot, is skipped without ending the loop.
            for (int i = 0; i < 10; i++) {
                try {
                    String imei = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = tm.getImei(i);
                    }
                    if (!TextUtils.isEmpty(imei) && !ids.contains(imei)) {
                        ids.add(imei);
                    }
                } catch (Exception ignored) {
                }
            }
            // Legacy device ids from API 23 are appended after the IMEIs, skipping any already
            // listed: IMEIs A and B plus device ids A and B give "A,B".
            for (int i = 0; i < 10; i++) {
                try {
                    String deviceId = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        deviceId = tm.getDeviceId(i);
                    }
                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                        ids.add(deviceId);
                    }
                } catch (Exception ignored) {
                }
            }
            return TextUtils.join(",", ids);
        }
        return result;
    }

    /**
     * 获取ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        String result = null;
        // Unless the Android ID is disabled by preference, reads the secure setting, and if that
        // is empty or throws, tries the same key in system settings; null and empty both end as an
        // empty string.
        boolean androidIdDisabled = MatrixPreferencesUtil.isAndroidIdDisabled(context);
        if (!androidIdDisabled) {
            try {
                result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(result)) {
                try {
                    result = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception ignored) {

                }
            }
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * 获取MAC地址
     * @param nif 网络接口
     */
    public static String getMacAddress(Context context, final String nif) {
        //先判断安全审核模式
        if (MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return "";
        }
        try {
            // Walks interfaces in enumeration order; a null nif matches the first interface, and
            // the first match returns even without a hardware address, so later interfaces are
            // never tried.
            final List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final NetworkInterface networkInterface : all) {
                if (nif == null || networkInterface.getName().equalsIgnoreCase(nif)) {
                    final byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    final StringBuilder mac = new StringBuilder();
                    for (final byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, and the
                        // trailing colon is then removed, so six bytes give 17 characters.
                        mac.append(String.format("%02X:", b));
                    }
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface matches or enumeration throws.
        return "";
    }

    /**
     * 获取网络类型
     */
    @SuppressLint("MissingPermission")
    public static NetworkType getNetworkTypeCompat(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NetworkType.NONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Network networkInfo = connectivityManager.getActiveNetwork();
                if (networkInfo == null) {
                    return NetworkType.NONE;
                }
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkInfo);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return NetworkType.CELLULAR;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return NetworkType.WIFI;
                    }
                }
                return NetworkType.NONE;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                return getNetworkType(context);
            }
        } else {
            return getNetworkType(context);
        }
    }

    /**
     * 获取网络运营商代码
     */
    public static String getNetworkOperator(Context context) {
        String result = "";
        // Returns the operator numeric code only when strict verify mode is off and
        // READ_PHONE_STATE is granted; otherwise, or on an exception or missing service, an empty
        // string.
        if (!MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        result = tm.getNetworkOperator();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Values are in pixels from the context's current display metrics, so height and width
        // swap with orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static String getUserAgent(Context context) {
        // The literal "malformed" is returned both in strict verify mode and when the WebView
        // default user agent cannot be read.
        if (MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return "malformed";
        }
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return "malformed";
        }
    }

    /**
     * SIM卡状态：1 表示存在，2 表示未知或不存在
     */
    public static int getSimState(Context context) {
        if (MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return 2;
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Any state other than ABSENT, including unknown or locked states, counts as present
            // (1); only ABSENT, a missing service or strict mode give 2.
            return (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) ?
                    2 :
                    1;
        } else {
            return 2;
        }
    }

    /**
     * 是否支持电话功能：1 表示支持，2 表示不支持
     */
    @SuppressLint("NewApi")
    public static int hasTelephony(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // Returns 2 only when the package manager reports no telephony feature; if that query
            // throws, the presence of a TelephonyManager decides instead.
            boolean hasTel = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
            if (!hasTel) {
                return 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? 2 : 1;
        }
        return 1;
    }

    /**
     * SIM卡国家码（ISO），安全审核模式下为空
     */
    public static String getSimCountry(Context context) {
        if (MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return "";
        }
        try {
            // A missing TelephonyManager or an exception also yields an empty string; otherwise
            // the ISO code is returned as the platform reports it.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getSimCountryIso();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * CPU核数
     */
    public static int getCpuCount(Context context) {
        // The context is not used; the value is the JVM's available processor count at the moment
        // of the call.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 内存总量（MB）
     */
    public static int getRamSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // totalMem is in bytes and is divided by 1,048,576 with truncation, so 3,999,000,000 bytes
        // gives 3813 MB.
        return (int) (memoryInfo.totalMem / (1024 * 1024));
    }

    /**
     * 网络连接类型
     */
    public enum NetworkType {
        /**
         * NONE also covers transports other than Wi-Fi and cellular, such as ethernet.
         */
        WIFI,
        CELLULAR,
        NONE,
    }
}
