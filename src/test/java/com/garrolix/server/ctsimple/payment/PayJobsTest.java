package com.garrolix.server.ctsimple.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.sdk.app.EnvUtils;
import com.facebook.react.bridge.Promise;
import com.garrolix.server.ctsimple.MainActivity;
import com.garrolix.server.ctsimple.Start;
import com.garrolix.server.ctsimple.utils.RNCommonUtils;
import com.garrolix.server.ctsimple.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 9, 10, 15 and 16: WeChat sign-in and pay, Alipay, files and navigation. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Keeps what the promise was answered with. */
  static class Answer implements Promise {
    Object value = "pending";

    public void resolve(Object v) { value = v; }
    public void reject(String code, String message) { value = "rejected " + code; }
    public void reject(String code, Throwable e) { reject(code, e.getMessage()); }
    public void reject(Throwable e) { reject(null, e.getMessage()); }
    public void reject(String message) { reject(null, message); }
  }

  @Test
  public void alipayAnswersUnpaidForTheOrderStringOfTheMap() throws Exception {
    Start.launch(null);
    String json = "{\"app_id\":\"2021\",\"biz_content\":\"{\\\"a\\\":1}\"}";
    String answer = Start.call("PayModule", "alipay", new JSONObject(json));
    assertTrue(answer, answer.startsWith("resolved {") && answer.contains("resultStatus=6001")
        && answer.contains("memo=") && answer.matches(".*result=app_id=2021&biz_content=%7B%22a%22%3A1%7D[,}].*"));
    assertTrue(Start.call("PayModule", "alipay", new JSONObject()).startsWith("rejected"));
    Start.call("PayModule", "setAlipaySandbox", true);
    assertTrue(EnvUtils.isSandBox());
  }

  @Test
  public void wxPayWithoutWeChatRejectsAndPayResultAnswersStoredPromise() throws Exception {
    Start.launch(null);
    assertEquals("rejected not installed not installed",
        Start.call("PayModule", "wxPay", new JSONObject("{\"appId\":\"wx1\",\"prepayId\":\"p1\"}")));
    String wrongType = Start.call("PayModule", "wxPay", new JSONObject("{\"appId\":1}"));
    assertTrue(wrongType, wrongType.startsWith("rejected"));

    Answer answer = new Answer();
    PayModule.promise = answer;
    // WeChat sends the pay result to <package>.wxapi.WXPayEntryActivity this way.
    PayResp resp = new PayResp();
    resp.errCode = -2;
    resp.errStr = "cancelled";
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);
    bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app.getPackageName();
    args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
    args.launchMode = 0;
    args.bundle = bundle;
    MMessageActV2.send(app, args);
    Intent result = shadowOf(app).getNextStartedActivity();
    WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, result).create().get();
    String answered = String.valueOf(answer.value);
    assertTrue(answered, answered.contains("errCode=-2.0") && answered.contains("errStr=cancelled")
        && answered.contains("type=5.0"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void weChatSignInWithoutWeChatShowsToast() throws Exception {
    Start.launch(null);
    Start.call("RNCommonUtils", "regToWx");
    Start.call("RNCommonUtils", "sendAuthReq", false);
    assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void filesAreDeletedAndOpenedThroughTheProvider() throws Exception {
    ActivityController<MainActivity> controller = Start.launch(null);
    File file = new File(app.getFilesDir(), "a.txt");
    assertTrue(file.createNewFile());
    assertEquals("resolved true", Start.call("RNCommonUtils", "deleteFile", file.getPath()));
    assertFalse(file.exists());
    assertEquals("resolved false", Start.call("RNCommonUtils", "deleteFile", file.getPath()));

    assertTrue(file.createNewFile());
    Uri uri = Uri.parse("content://com.garrolix.server.ctsimple.provider/files/a.txt");
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain"), viewer("viewer"));
    RNCommonUtils utils = (RNCommonUtils) Start.modules().stream()
        .filter(m -> m instanceof RNCommonUtils).findFirst().get();
    Answer answer = new Answer();
    utils.actionViewIntent(file.getPath(), "text/plain", answer);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    Intent view = shadowOf(app).getNextStartedActivity();
    assertEquals(uri, view.getData());
    assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertEquals("pending", answer.value);
    controller.pause().resume();
    assertNull(answer.value);
  }

  @Test
  public void navigationOpensSettingsAndMarketAndFinishesPage() throws Exception {
    Activity activity = Start.launch(null).get();
    assertEquals("resolved true", Start.call("RNCommonUtils", "openSettings"));
    assertEquals("resolved false", Start.call("RNCommonUtils", "jumpMarket"));
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + app.getPackageName())), viewer("store"));
    assertEquals("resolved true", Start.call("RNCommonUtils", "jumpMarket"));
    Start.call("RNCommonUtils", "finishPage");
    assertTrue(activity.isFinishing());
  }

  private static ResolveInfo viewer(String pkg) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = pkg;
    info.activityInfo.name = pkg + ".Main";
    return info;
  }
}
