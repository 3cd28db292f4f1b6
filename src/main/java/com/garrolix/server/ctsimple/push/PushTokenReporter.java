/*
 * Hands a push vendor's registration result to JavaScript through the shared promise
 * RNPush.pushPromise. A token resolves it with a map of pushType and reqId, and an error rejects
 * it with the vendor name as the code. Both methods do nothing while that promise is null.
 */
package com.garrolix.server.ctsimple.push;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public class PushTokenReporter {
    public static void resolveToken(String pushType, String token) {
        if (RNPush.pushPromise != null) {
            try {
                WritableMap map = Arguments.createMap();
                map.putString("pushType", pushType);
                map.putString("reqId", token);
                RNPush.pushPromise.resolve(map);
            } catch (Exception e) {
                RNPush.pushPromise.reject(e);
            }
        }
    }

    public static void reportTokenError(String pushType, Exception e) {
        Promise pushPromise = RNPush.pushPromise;
        if (pushPromise != null) {
            pushPromise.reject(pushType, e);
        }
    }
}
