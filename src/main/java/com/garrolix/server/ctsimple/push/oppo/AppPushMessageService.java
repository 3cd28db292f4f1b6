/*
 * HeyTap data-message service that adds no handling of its own: each message goes straight to the
 * base class.
 */
package com.garrolix.server.ctsimple.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
    }
}
