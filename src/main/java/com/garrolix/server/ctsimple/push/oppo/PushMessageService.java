/*
 * Compatibility HeyTap data-message service that forwards each message to the base class.
 */
package com.garrolix.server.ctsimple.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        // The application context is handed on rather than the incoming one.
        super.processMessage(context.getApplicationContext(), message);
    }
}
