/*
 * Huawei HMS message service that passes token events to PushTokenReporter under the vendor name
 * "huawei". Received messages go only to the base class.
 */
package com.garrolix.server.ctsimple.push.huawei;

import android.text.TextUtils;

import com.garrolix.server.ctsimple.push.PushTokenReporter;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HmsPushService extends HmsMessageService {
    public static final String TAG = HmsPushService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // A null or empty token is dropped, which leaves the shared promise pending.
        if (!TextUtils.isEmpty(newToken)) {
            PushTokenReporter.resolveToken("huawei", newToken);
        }
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        // Errors are forwarded without a check and reject with code "huawei".
        PushTokenReporter.reportTokenError("huawei", e);
    }
}
