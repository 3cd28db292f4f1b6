// Stand-in for com.vivo.push.PushClient of vivo Push SDK (2.x API). This machine plays vivo's push service:
// turnOnPush makes a regId for the app and keeps it (shared preferences); when the regId is new it is sent to
// the app's receiver declared for com.vivo.pushclient.action.RECEIVE (onReceiveRegId), and the listener then
// hears 0 on the main thread. Before initialize the listener hears 102.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    private static PushClient sInstance;
    private final Context mContext;
    private boolean mInitialized;

    private PushClient(Context context) {
        mContext = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushClient(context.getApplicationContext());
        }
        return sInstance;
    }

    public void initialize() {
        mInitialized = true;
    }

    public void turnOnPush(final IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mInitialized) {
                    listener.onStateChanged(102);
                    return;
                }
                if (getRegId() == null) {
                    String regId = UUID.randomUUID().toString().replace("-", "");
                    store().edit().putString("reg_id", regId).commit();
                    for (ResolveInfo info : mContext.getPackageManager().queryBroadcastReceivers(
                            new Intent(ACTION).setPackage(mContext.getPackageName()), 0)) {
                        mContext.sendBroadcast(new Intent(ACTION).setClassName(mContext.getPackageName(), info.activityInfo.name)
                                .putExtra("command", "reg_id").putExtra("reg_id", regId));
                    }
                }
                listener.onStateChanged(0);
            }
        });
    }

    public String getRegId() {
        return store().getString("reg_id", null);
    }

    private SharedPreferences store() {
        return mContext.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }
}
