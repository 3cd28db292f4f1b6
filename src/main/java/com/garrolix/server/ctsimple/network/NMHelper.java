/*
 * Exposes app details, device details and connectivity to JavaScript as a native module registered
 * under "RnNMHelper". Each method answers through the given Promise, and the two build methods
 * turn any exception from DeviceInfoHelper into a rejection.
 */
package com.garrolix.server.ctsimple.network;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class NMHelper extends ReactContextBaseJavaModule {

    private final ReactApplicationContext mContext;

    public NMHelper(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    public final ReactApplicationContext getMContext() {
        return mContext;
    }

    @Override
    public String getName() {
        return "RnNMHelper";
    }

    @ReactMethod
    public final void buildClientInfo(Promise promise) {
        try {
            // Resolves with the app-info map; a failure while reading values rejects the promise
            // instead of throwing into the bridge.
            promise.resolve(DeviceInfoHelper.instance.getAppInfo(mContext));
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public final void buildDeviceInfo(Promise promise) {
        try {
            promise.resolve(DeviceInfoHelper.instance.getDeviceInfo(mContext));
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public final void isConnected(Promise promise) {
        // Not wrapped in try/catch, unlike the build methods, so the availability result is
        // resolved directly.
        promise.resolve(NetworkConnectivity.INSTANCE.isNetworkAvailable(mContext));
    }
}
