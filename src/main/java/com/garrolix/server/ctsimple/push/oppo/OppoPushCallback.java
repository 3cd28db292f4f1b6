/*
 * HeyTap push SDK callback that acts only on registration, reporting the register ID to
 * PushTokenReporter as an "oppo" token. The status, unregister, push-time and error callbacks do
 * nothing.
 */
package com.garrolix.server.ctsimple.push.oppo;

import android.text.TextUtils;

import com.garrolix.server.ctsimple.push.PushTokenReporter;
import com.heytap.msp.push.callback.ICallBackResultService;

public class OppoPushCallback implements ICallBackResultService {

    @Override
    public void onGetPushStatus(int code, int status) {
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        // responseCode is not read; a null or empty ID is simply skipped.
        if (!TextUtils.isEmpty(registerId)) {
            PushTokenReporter.resolveToken("oppo", registerId);
        }
    }

    @Override
    public void onUnRegister(int code) {

    }

    @Override
    public void onSetPushTime(int code, String pushTime) {

    }

    @Override
    public void onError(int code, String message) {

    }
}
