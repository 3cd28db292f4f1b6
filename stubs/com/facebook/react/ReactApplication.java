// Stand-in for React Native's com.facebook.react.ReactApplication: the Application that owns the host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
