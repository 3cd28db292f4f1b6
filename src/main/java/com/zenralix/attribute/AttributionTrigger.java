/*
 * Relays retry requests as message 3 to a static instance's handler; triggerRetry does nothing
 * while no instance exists.
 */
package com.zenralix.attribute;

import android.os.Handler;

public class AttributionTrigger {

    private static AttributionTrigger instance;

    private Handler handler;

    public static void triggerRetry() {
        AttributionTrigger attributionTrigger = instance;
        if (attributionTrigger != null) {
            attributionTrigger.handler.obtainMessage(3).sendToTarget();
        }
    }
}
