/*
 * Exposes native helpers to React Native JavaScript: IWXAPI registration and auth requests,
 * deleting and viewing files, settings and market links, version and channel info, policy state
 * and attribution state. Each construction stores its ReactApplicationContext in a static field,
 * which Companion reads to emit device events and which regToWx and actionViewIntent use. regToWx
 * has to run before sendAuthReq, since iwxapi stays null until then. Several methods resolve false
 * instead of rejecting when there is no current activity.
 */
package com.garrolix.server.ctsimple.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.f.SdkConfig;
import com.garrolix.server.ctsimple.push.PushVendorUtils;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.heytap.msp.push.HeytapPushManager;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.MatrixPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public final class RNCommonUtils extends ReactContextBaseJavaModule {
  /**
   * TAG doubles as the module name returned by getName, so changing it changes the name JavaScript
   * uses to reach this module.
   */
  private final String TAG = "RNCommonUtils";
  public static final Companion Companion = new Companion();
  /**
   * Static, so the context of the most recently constructed module is shared by every instance and
   * by Companion.
   */
  private static ReactApplicationContext rnContext;
  private IWXAPI iwxapi;
  /**
   * Instance field, so it is shared by every listener that actionViewIntent registers on this
   * module.
   */
  private boolean ActionViewVisible;

  public RNCommonUtils(ReactApplicationContext reactContext) {
    super(reactContext);

    rnContext = reactContext;
  }

  public final String getTAG() {
    return TAG;
  }

  public static final class Companion {

    private Companion() {
    }

    public final ReactApplicationContext getReactContext() {
      return rnContext;
    }

    /**
     * With no stored context or no emitter, the event is dropped without any error.
     */
    public final void emitEvent(String eventName, WritableMap params) {
      final ReactContext reactContext = RNCommonUtils.Companion.getReactContext();
      if (reactContext != null) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter != null) {
          emitter.emit(eventName, params);
        }
      }

    }
  }

  @Override
  public String getName() {
    return getTAG();
  }

  /**
   * Each call replaces iwxapi with a fresh instance built from the static context and registers
   * the app id on it.
   */
  @ReactMethod
  public final void regToWx() {
    // 通过WXAPIFactory工厂，获取IWXAPI的实例
    iwxapi = WXAPIFactory.createWXAPI(rnContext,
        "YOUR_WX_APP_ID", true);

    // 将该app注册到微信
    if (iwxapi != null) {
      iwxapi.registerApp("YOUR_WX_APP_ID");
    }
  }

  @ReactMethod
  public final void sendAuthReq(boolean fromBind) {

    // When the API reports the app as not installed, a toast is shown and no request is sent.
    if (iwxapi != null && !iwxapi.isWXAppInstalled()) {
      ToastUtils.INSTANCE.showToast("未安装微信");
      return;
    }
    // send oauth request
    // Yields "wx_bind_state" when fromBind is true, otherwise "wx_login_state".
    final String state = "wx_" + (fromBind ? "bind" : "login") + "_state";
    final SendAuth.Req req = new SendAuth.Req();
    // The state is echoed back in the auth response, so the response can be matched to the bind or
    // login flow.
    req.scope = "snsapi_userinfo";
    req.state = state;
    if (iwxapi != null) {
      iwxapi.sendReq(req);
    }
  }

  /**
   * Resolves false without an activity, for an empty path or when no file is there. Otherwise
   * resolves with the result of File.delete.
   */
  @ReactMethod
  public final void deleteFile(String filePath, Promise promise) {
    Activity mCurrentActivity = getCurrentActivity();
    if (mCurrentActivity == null) {
      promise.resolve(false);
      return;
    }
    if (!TextUtils.isEmpty(filePath)) {
      File delFile = new File(filePath);
      if (delFile.exists()) {
        promise.resolve(delFile.delete());
        return;
      }
    }
    promise.resolve(false);
  }

  /**
   * Opens path in an external viewer. The promise resolves with null on the next host resume, that
   * is, when the user comes back, or with false at once when no viewer takes the type.
   */
  @ReactMethod
  public final void actionViewIntent(String path, String mime,
                                     Promise promise) {
    Activity mCurrentActivity = getCurrentActivity();
    if (mCurrentActivity == null) {
      promise.resolve(false);
      return;
    }
    try {
      Uri imageUri = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        imageUri = FileProvider.getUriForFile(
            mCurrentActivity,
            getReactApplicationContext().getPackageName() + ".provider",
            new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).
            setDataAndType(imageUri,mime);
        // Grants the viewer read access to the content uri; NEW_TASK is needed because
        // startActivity is called on the application context, not on the activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without a matching activity, startActivity would throw; instead the promise resolves
        // false and no listener is registered.
        if (intent.resolveActivity(mCurrentActivity.getPackageManager()) != null) {
          getReactApplicationContext().startActivity(intent);
        } else {
          promise.resolve(false);
          return;
        }

      } else {
        imageUri = Uri.parse("file://" + path);
        Intent intent = new Intent(Intent.ACTION_VIEW).
            setDataAndType(imageUri,mime).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(intent);
      }
      // React Native calls onHostResume at once for a listener added while resumed, so only a resume
      // after a pause (the user coming back) resolves.
      ActionViewVisible = false;
      // 添加生命周期回调事件
      final LifecycleEventListener mLifecycleEventListener = new LifecycleEventListener() {
        @Override
        public void onHostResume() {
          if (ActionViewVisible) {
            promise.resolve(null);
          }
          ReactContext reactContext = Companion.getReactContext();
          if (reactContext != null && ActionViewVisible) {
            // The listener removes itself once it resolved, so it resolves at most once.
            reactContext.removeLifecycleEventListener(this);
          }
        }

        @Override
        public void onHostPause() {
          // A host pause means the viewer has come to the front.
          ActionViewVisible = true;
        }

        @Override
        public void onHostDestroy() {
          // Do nothing.
        }
      };
      // 注册生命周期回调
      if (rnContext != null) {
        rnContext.addLifecycleEventListener(mLifecycleEventListener);
      }

    } catch (Exception e) {
      // Any failure, such as FileProvider rejecting a path outside its configured roots, rejects
      // with the code EUNSPECIFIED.
      promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
    }
  }

  @ReactMethod
  public final void requestNotificationPermission() {
    try {
      // Asks only when the vendor push check passes; exceptions are swallowed and nothing is
      // returned to JavaScript.
      if (PushVendorUtils.isOppoPushSupported(rnContext)) {
        HeytapPushManager.requestNotificationPermission();
      }
    } catch (Exception ignored) {
    }
  }

  @ReactMethod
  public final void exitApp() {
    // Ends the whole process with status 0 without finishing activities first.
    System.exit(0);
  }

  @ReactMethod
  public final void finishPage() {
    Activity mCurrentActivity = getCurrentActivity();
    if (mCurrentActivity != null) {
      mCurrentActivity.finish();
    }
  }

  @ReactMethod
  public final void getVersionName(Promise promise) {
    // Both version values come from HeaderInfoCache for the application context.
    promise.resolve(HeaderInfoCache.getInstance(MainApplication.Companion.getContext()).getVersionName());
  }

  @ReactMethod
  public final void getVersionCode(Promise promise) {
    promise.resolve(HeaderInfoCache.getInstance(MainApplication.Companion.getContext()).getVersionCode());
  }

  @ReactMethod
  public final void getChannel(Promise promise) {
    promise.resolve(SdkConfig.Companion.getChannelCode());
  }

  @ReactMethod
  public final void openSettings(Promise promise) {
    Activity mCurrentActivity = getCurrentActivity();
    if (mCurrentActivity == null) {
      promise.resolve(false);
      return;
    }
    try {
      // Resolves true once startActivity returns; a rejection carries only the exception message.
      Intent intent = new Intent(Settings.ACTION_SETTINGS);
      mCurrentActivity.startActivity(intent);
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject(e.getMessage());
    }

  }

  @ReactMethod
  public final void jumpMarket(Promise promise) {
    Activity mCurrentActivity = getCurrentActivity();
    if (mCurrentActivity == null) {
      promise.resolve(false);
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=" + mCurrentActivity.getPackageName()));
    if (intent.resolveActivity(mCurrentActivity.getPackageManager()) != null) {
      mCurrentActivity.startActivity(intent);
      promise.resolve(true);
    } else {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public final void intentPushData(Promise promise) {
    try {
      Activity mCurrentActivity = getCurrentActivity();
      Intent intent = mCurrentActivity != null ? mCurrentActivity.getIntent() : null;

      if (intent != null && intent.getData() != null) {
        Uri uri = intent.getData();
        String data = uri != null ? uri.getQueryParameter("data") : null;
        promise.resolve(data);
      } else {
        promise.reject(null, "no value");
      }
    } catch (Exception e) {
      promise.reject(e);
    }
  }

  @ReactMethod
  public final void updatePolicyDialogShownState() {
    // Records consent in two places: the permission flag in MatrixPreferencesUtil and the shown
    // flag that shouldShowPolicyDialog reads back.
    MatrixPreferencesUtil.setPermissionGranted(MainApplication.Companion.getContext(), true);
    PolicyDialogUtils.Companion.markPolicyShown(MainApplication.Companion.getContext());
  }

  @ReactMethod
  public final void shouldShowPolicyDialog(Promise promise) {
    // Stays true until updatePolicyDialogShownState has run once.
    promise.resolve(PolicyDialogUtils.Companion.shouldShowPolicy(MainApplication.Companion.getContext()));
  }

  @ReactMethod
  public final void attributionNow() {
    // Returns nothing to JavaScript; attributeStatus and attributeMediaSource read only the cached
    // attribution.
    AttributionHelper.requestUpdate();
  }

  @ReactMethod
  public final void attributeStatus(Promise promise) {
    AttributionHelper.Attribute attribute = AttributionHelper.getCachedAttribution(MainApplication.Companion.getContext());
    // No cached attribution counts as not attributed.
    if (attribute != null && attribute.isAttributed()) {
      promise.resolve(true);
    } else {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public final void attributeMediaSource(Promise promise) {
    AttributionHelper.Attribute attribute = AttributionHelper.getCachedAttribution(MainApplication.Companion.getContext());
    // Nothing cached resolves an empty string, while a cached attribution passes its mediaSource
    // through as it is.
    if (attribute != null) {
      promise.resolve(attribute.mediaSource);
    } else {
      promise.resolve("");
    }
  }
}
