/*
 * Lets JavaScript start Alipay and WeChat payments. alipay builds an order string from the given
 * map and runs the Alipay payV2 call on a new thread, then resolves with its memo, result and
 * resultStatus. wxPay fills a WeChat PayReq from the map, registers the app id, stores the promise
 * in a static field and sends the request. It rejects only when the app is missing, the send fails
 * or an exception occurs.
 */
package com.garrolix.server.ctsimple.payment;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.garrolix.server.ctsimple.payment.util.OrderStringBuilder;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayModule extends ReactContextBaseJavaModule {
  /**
   * Overwritten with the appId of each wxPay call, so it holds the most recent id rather than a
   * fixed one.
   */
  public static String WX_APP_ID = "YOUR_WECHAT_APP_ID";
  private final ReactApplicationContext reactContext;
  /**
   * Holds the promise of the latest wxPay call; this class does not resolve it after a successful
   * send, and each new call replaces it.
   */
  public static Promise promise;

  public PayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "PayModule";
  }

  @ReactMethod
  public void setAlipayScheme(String scheme) {

  }
  /**
   * Switches the Alipay environment for the whole process, so the choice applies to all later
   * alipay calls.
   */
  @ReactMethod
  public void setAlipaySandbox(Boolean isSandbox) {
    if (isSandbox) {
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
    } else {
      EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
    }
  }

  @ReactMethod
  public void alipay(final ReadableMap params, Promise promise) {
    // payV2 waits until the user leaves the payment screen, so the work runs on its own thread
    // rather than on the bridge thread.
    final Runnable payRunnable = () -> {
      try {
        String orderInfo = OrderStringBuilder.buildOrderString(params);
        PayTask alipay = new PayTask(getCurrentActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        WritableMap res = Arguments.createMap();
        res.putString("memo", result.get("memo"));
        res.putString("result", result.get("result"));
        res.putString("resultStatus", result.get("resultStatus"));
        promise.resolve(res);
      } catch (Exception e) {
        promise.reject(e);
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @ReactMethod
  public void wxPay(
    final ReadableMap reqMap,
    Promise promise
  ) {
    try {
      IWXAPI wxApi = WXAPIFactory.createWXAPI(getCurrentActivity(), reqMap.getString("appId"));
      // Checks installation before building the request; without the app, the promise is rejected
      // with the code "not installed".
      if (!wxApi.isWXAppInstalled()) {
        promise.reject("not installed", new Exception("not installed"));
        return;
      }
      PayReq payReq = new PayReq();
      WX_APP_ID = payReq.appId = reqMap.getString("appId");
      payReq.partnerId = reqMap.getString("partnerId");
      payReq.prepayId = reqMap.getString("prepayId");
      payReq.packageValue = reqMap.getString("packageValue");
      payReq.nonceStr = reqMap.getString("nonceStr");
      payReq.timeStamp = reqMap.getString("timeStamp");
      payReq.sign = reqMap.getString("sign");
      wxApi.registerApp(payReq.appId);
      PayModule.promise = promise;
      if (!wxApi.sendReq(payReq)) {
        promise.reject(new Exception("setReq error"));
      }
    }catch (Exception e){
      e.printStackTrace();
      promise.reject(e);
    }
  }
}
