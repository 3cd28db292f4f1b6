// Stand-in for com.heytap.msp.push.service.DataMessageCallbackService of OPPO (Heytap) Push SDK: the app's
// service that the push service starts with com.heytap.mcs.action.RECEIVE_MCS_MESSAGE or
// com.heytap.msp.push.RECEIVE_MCS_MESSAGE. A command answer (type 4105; 12289 is register) goes to the
// callback given to HeytapPushManager.register, after the register ID is kept; a data message (type 4103)
// goes to processMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        ICallBackResultService callback = HeytapPushManager.getPushCallback();
        if (type == 4105 && intent.getIntExtra("command", 0) == 12289) {
            HeytapPushManager.setRegisterID(this, intent.getStringExtra("content"));
            if (callback != null) {
                callback.onRegister(intent.getIntExtra("code", 0), intent.getStringExtra("content"));
            }
        } else if (type == 4103) {
            DataMessage message = new DataMessage();
            message.setContent(intent.getStringExtra("content"));
            processMessage(this, message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(android.content.Context context, DataMessage message) {
    }
}
