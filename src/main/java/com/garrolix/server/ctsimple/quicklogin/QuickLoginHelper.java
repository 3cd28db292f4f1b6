/*
 * A native module registered under the name QuickLoginHelper that holds one flag per module
 * instance: initLoginSdk sets it and isLoginSdkReady reads it. Nothing here resets the flag, so
 * once set it stays true for that instance's life.
 */
package com.garrolix.server.ctsimple.quicklogin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Native module of the quick sign-in service. The service's SDK is not part of this app, so setting
 * it up only marks the module ready.
 */
public final class QuickLoginHelper extends ReactContextBaseJavaModule {
    private boolean loginSdkReady;

    public QuickLoginHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "QuickLoginHelper";
    }

    public final void initLoginSdk() {
        loginSdkReady = true;
    }

    public final boolean isLoginSdkReady() {
        return loginSdkReady;
    }
}
