// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule, with only its
// JS-side event emitter; an emit reaches the JS-side listeners (ReactContext.jsListeners).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
