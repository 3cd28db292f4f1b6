/*
 * Decides from Build.MANUFACTURER which vendor push channel the device can use. Every check
 * lowercases the manufacturer and looks for a substring, so "HUAWEI" and "Xiaomi" both match.
 */
package com.garrolix.server.ctsimple.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;

public class PushVendorUtils {
    public static boolean isVivoPushSupported() {
        String manufacturer = Build.MANUFACTURER;
        // vivo also needs Android 6.0 (API 23) or later.
        return manufacturer.toLowerCase().contains("vivo") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOppoPushSupported(Context context) {
        String manufacturer = Build.MANUFACTURER;
        boolean isOppo = manufacturer.toLowerCase().contains("oppo")
                || manufacturer.toLowerCase().contains("realme")
                || manufacturer.toLowerCase().contains("oneplus");
        // An OPPO, realme or OnePlus device still fails unless the HeyTap SDK reports push support
        // for this context.
        boolean supportPush = HeytapPushManager.isSupportPush(context);
        return isOppo && supportPush;
    }

    public static boolean isXiaomi() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.toLowerCase().contains("xiaomi");
    }

    public static boolean isHuaweiOrHonor() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.toLowerCase().contains("huawei") ||
                manufacturer.toLowerCase().contains("honor");
    }
}
