// Stand-in for com.vivo.push.sdk.OpenClientPushMessageReceiver of vivo Push SDK: the app's receiver for
// com.vivo.pushclient.action.RECEIVE hands a new regId to onReceiveRegId and a tapped notification to
// onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if ("reg_id".equals(command)) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        } else if ("notification_clicked".equals(command)) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setTitle(intent.getStringExtra("title"));
            message.setContent(intent.getStringExtra("content"));
            onNotificationMessageClicked(context, message);
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
