// Stand-in for com.huawei.hms.aaid.HmsInstanceId of Huawei Push Kit (com.huawei.hms:push). This machine
// plays the push server: the first getToken for an app id and scope makes a token and keeps it (shared
// preferences); later calls give the same token. From Android 10 (EMUI 10) the token is returned by getToken;
// below it getToken returns "" and the token reaches the app's HmsMessageService (the service declared for
// com.huawei.push.action.MESSAGING_EVENT) through onNewToken, as Push Kit does.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

public class HmsInstanceId {
    public static final String MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new ApiException(new Status(907122050, "operation in MAIN thread prohibited"));
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(new Status(907135000, "arguments invalid"));
        }
        SharedPreferences store = context.getSharedPreferences("hms_push_tokens", Context.MODE_PRIVATE);
        String key = appId + "/" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(key, token).commit();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return token;
        }
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(
                new Intent(MESSAGING_EVENT).setPackage(context.getPackageName()), 0)) {
            context.startService(new Intent(MESSAGING_EVENT)
                    .setClassName(context.getPackageName(), info.serviceInfo.name)
                    .putExtra("message_type", "new_token").putExtra("device_token", token));
        }
        return "";
    }
}
