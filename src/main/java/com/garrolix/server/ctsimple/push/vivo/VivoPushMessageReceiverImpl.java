/*
 * vivo push receiver that reports the registration ID through PushTokenReporter as a "vivo" token.
 * Notification clicks arrive but are not handled.
 */
package com.garrolix.server.ctsimple.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.garrolix.server.ctsimple.push.PushTokenReporter;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    public static final String TAG = VivoPushMessageReceiverImpl.class.getSimpleName();
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // A null or empty ID is skipped, so the shared promise is neither resolved nor rejected
        // here.
        if (!TextUtils.isEmpty(regId)) {
            PushTokenReporter.resolveToken("vivo", regId);
        }
    }
}
