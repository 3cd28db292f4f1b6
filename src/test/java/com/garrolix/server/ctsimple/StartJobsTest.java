package com.garrolix.server.ctsimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.garrolix.server.ctsimple.g.ModulePackage;
import com.garrolix.server.ctsimple.quicklogin.QuickLoginHelper;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1, 2, 3 and 17: the start, a notification tap, privacy consent and the quick-login module. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
  private static final Uri PUSH = Uri.parse("luckybox://push?data=abc");

  @Test
  public void startShowsSplashUnderTranslucentStatusBarAndRegistersModules() throws Exception {
    MainActivity activity = Start.launch(null).get();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(Color.parseColor("#33000000"), activity.getWindow().getStatusBarColor());
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
    assertEquals(Arrays.asList("RNCommonUtils", "PayModule", "RnNMHelper", "QuickLoginHelper", "RNPush",
            "CustomService", "SplashScreen"),
        Start.modules().stream().map(NativeModule::getName).collect(Collectors.toList()));
    Start.call("SplashScreen", "hide");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void notificationTapWhileRunningSendsPushData() throws Exception {
    Start.launch(null).newIntent(new Intent(Intent.ACTION_VIEW, PUSH));
    assertTrue(Start.events.contains("push_data {pushData=abc}"));
    assertEquals("rejected EUNSPECIFIED no value", Start.call("RNCommonUtils", "intentPushData"));
  }

  @Test
  public void startFromNotificationResolvesPushData() throws Exception {
    Start.launch(new Intent(Intent.ACTION_VIEW, PUSH));
    assertEquals("resolved abc", Start.call("RNCommonUtils", "intentPushData"));
  }

  @Test
  public void policyConsentEndsSdkDeferral() throws Exception {
    Start.launch(null);
    assertEquals("resolved true", Start.call("RNCommonUtils", "shouldShowPolicyDialog"));
    assertTrue(MainApplication.Companion.getContext().shouldDeferSdkInit());
    Start.call("RNCommonUtils", "updatePolicyDialogShownState");
    assertEquals("resolved false", Start.call("RNCommonUtils", "shouldShowPolicyDialog"));
    assertFalse(MainApplication.Companion.getContext().shouldDeferSdkInit());
  }

  @Test
  public void quickLoginSetUpWaitsForConsent() throws Exception {
    Start.launch(null);
    QuickLoginHelper deferred = (QuickLoginHelper) Start.modules().stream()
        .filter(m -> m instanceof QuickLoginHelper).findFirst().get();
    assertFalse(deferred.isLoginSdkReady());
    Start.call("RNCommonUtils", "updatePolicyDialogShownState");
    ModulePackage modulePackage = new ModulePackage();
    modulePackage.createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    assertTrue(modulePackage.getQuickLoginHelper().isLoginSdkReady());
  }
}
