// Stand-in for React Native's com.facebook.react.ReactInstanceManager. It builds the React context at
// once (React Native does it on a background thread, and then loads the JS bundle, which is not run
// here), creates every native module from the packages as React Native does, and passes the host
// activity's lifecycle on to the context.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext mReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    mReactContext = new ReactApplicationContext(application);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(mReactContext));
    }
    mReactContext.initializeWithInstance(modules);
  }

  public ReactContext getCurrentReactContext() {
    return mReactContext;
  }

  public void onHostResume(Activity activity) {
    mReactContext.onHostResume(activity);
  }

  public void onHostPause(Activity activity) {
    // The activity is ignored here; React Native's onHostPause(Activity) asserts that it is the
    // current activity before pausing.
    mReactContext.onHostPause();
  }

  /** Only the activity that the context is attached to ends it. */
  public void onHostDestroy(Activity activity) {
    if (activity == mReactContext.getCurrentActivity()) {
      mReactContext.onHostDestroy();
    }
  }
}
