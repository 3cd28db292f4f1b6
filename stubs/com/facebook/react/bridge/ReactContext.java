// Stand-in for React Native's com.facebook.react.bridge.ReactContext. It holds the native modules (the
// CatalystInstance's part), the activity it is attached to, and the lifecycle listeners, which hear the
// host's resume, pause and destroy as React Native's do. JS itself is not run: each call made on a
// JavaScriptModule (an event emitted to JS) is handed to the JS-side listeners in jsListeners.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
  /** What the JS side does with a call, e.g. ("RCTDeviceEventEmitter", "emit", [name, data]). */
  public interface JSCallListener {
    void onJSCall(String module, String method, Object[] args);
  }

  public static final List<JSCallListener> jsListeners = new CopyOnWriteArrayList<>();

  private final CopyOnWriteArraySet<LifecycleEventListener> mLifecycleEventListeners = new CopyOnWriteArraySet<>();
  private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
  private boolean mResumed;
  private WeakReference<Activity> mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  /** Registers the modules JS can call; as in React Native, two modules may not share a name. */
  public void initializeWithInstance(Collection<NativeModule> nativeModules) {
    for (NativeModule module : nativeModules) {
      if (mNativeModules.put(module.getName(), module) != null) {
        throw new IllegalStateException("Native module " + module.getName() + " tried to override another");
      }
    }
  }

  public Collection<NativeModule> getNativeModules() {
    return mNativeModules.values();
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          for (JSCallListener listener : jsListeners) {
            listener.onJSCall(jsInterface.getSimpleName(), method.getName(), args);
          }
          return null;
        }));
  }

  /** As in React Native, a listener added while the host is resumed hears onHostResume on the UI thread. */
  public void addLifecycleEventListener(final LifecycleEventListener listener) {
    mLifecycleEventListeners.add(listener);
    if (mResumed) {
      new Handler(Looper.getMainLooper()).post(() -> {
        if (mLifecycleEventListeners.contains(listener)) {
          listener.onHostResume();
        }
      });
    }
  }

  public void removeLifecycleEventListener(LifecycleEventListener listener) {
    mLifecycleEventListeners.remove(listener);
  }

  public void onHostResume(Activity activity) {
    mResumed = true;
    mCurrentActivity = new WeakReference<>(activity);
    // A listener that throws stops the loop and reaches the caller here; React Native's
    // ReactContext catches each listener's exception and hands it to its exception handler.
    for (LifecycleEventListener listener : mLifecycleEventListeners) {
      listener.onHostResume();
    }
  }

  public void onHostPause() {
    mResumed = false;
    for (LifecycleEventListener listener : mLifecycleEventListeners) {
      listener.onHostPause();
    }
  }

  public void onHostDestroy() {
    mResumed = false;
    for (LifecycleEventListener listener : mLifecycleEventListeners) {
      listener.onHostDestroy();
    }
    mCurrentActivity = null;
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity == null ? null : mCurrentActivity.get();
  }
}
