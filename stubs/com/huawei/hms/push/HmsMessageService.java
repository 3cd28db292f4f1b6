// Stand-in for com.huawei.hms.push.HmsMessageService of Huawei Push Kit: the app's service, started with
// com.huawei.push.action.MESSAGING_EVENT, hands each delivery to onNewToken or onMessageReceived.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra("message_type");
        if ("new_token".equals(type)) {
            onNewToken(intent.getStringExtra("device_token"));
        } else if ("received_message".equals(type)) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Never called in this stub, which has no failing token request; Push Kit calls it when
     * getting a token fails.
     */
    public void onTokenError(Exception e) {
    }
}
