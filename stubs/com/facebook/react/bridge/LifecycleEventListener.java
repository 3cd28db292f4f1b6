// Stand-in for React Native's com.facebook.react.bridge.LifecycleEventListener: hears the host activity.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
  void onHostResume();

  void onHostPause();

  void onHostDestroy();
}
