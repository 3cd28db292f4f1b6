// Stand-in for com.heytap.msp.push.HeytapPushManager of OPPO (Heytap) Push SDK 3.0. This machine plays the
// Heytap push service: register makes a register ID for the app key and keeps it (shared preferences), then
// answers by starting the app's service declared for the SDK's message actions, which keeps the ID and calls
// onRegister. Push is supported where the app declares such a service. requestNotificationPermission opens
// the app's notification settings when its notifications are off.
package com.heytap.msp.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.List;
import java.util.UUID;

public class HeytapPushManager {
    private static final String[] ACTIONS = {"com.heytap.msp.push.RECEIVE_MCS_MESSAGE",
            "com.heytap.mcs.action.RECEIVE_MCS_MESSAGE", "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE"};
    private static Context sContext;
    private static ICallBackResultService sCallback;

    public static void init(Context context, boolean needLog) {
        sContext = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        return findService(context) != null;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sCallback = callback;
        Intent service = findService(context);
        if (service == null) {
            return;
        }
        // appSecret is never used here; the Heytap SDK sends it with the app key to the push
        // service.
        SharedPreferences store = context.getSharedPreferences("heytap_mcs", Context.MODE_PRIVATE);
        String registerId = store.getString(appKey, null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(appKey, registerId).commit();
        }
        context.startService(service.putExtra("type", 4105).putExtra("command", 12289)
                .putExtra("code", 0).putExtra("content", registerId));
    }

    public static String getRegisterID() {
        return sContext == null ? null
                : sContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).getString("register_id", null);
    }

    public static void requestNotificationPermission() {
        if (sContext != null && !((NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
            sContext.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, sContext.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static ICallBackResultService getPushCallback() {
        return sCallback;
    }

    /** Kept by the SDK when the push service answers a register. */
    public static void setRegisterID(Context context, String registerId) {
        context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).edit().putString("register_id", registerId).commit();
    }

    private static Intent findService(Context context) {
        for (String action : ACTIONS) {
            List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                    new Intent(action).setPackage(context.getPackageName()), 0);
            if (!found.isEmpty()) {
                return new Intent(action).setClassName(context.getPackageName(), found.get(0).serviceInfo.name);
            }
        }
        return null;
    }
}
