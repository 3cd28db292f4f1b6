/*
 * Receives WeChat's pay result when WeChat starts this activity, and passes the result back
 * through PayModule's static promise. onCreate hands its intent to the SDK with itself as handler,
 * then finishes at once. onResp copies errCode, errStr and type into a map and resolves the
 * pending promise with it.
 */
package com.garrolix.server.ctsimple.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garrolix.server.ctsimple.payment.PayModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns the pay result here; it answers the promise PayModule.wxPay stored.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // handleIntent calls onResp at once for a pay result from WeChat.
    WXAPIFactory.createWXAPI(this, PayModule.WX_APP_ID).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    // Clearing the promise after resolving means a second result, or a launch with no payment
    // pending, is dropped rather than resolving the same promise twice.
    if (PayModule.promise != null) {
      WritableMap res = Arguments.createMap();
      res.putInt("errCode", resp.errCode);
      res.putString("errStr", resp.errStr);
      res.putInt("type", resp.getType());
      PayModule.promise.resolve(res);
      PayModule.promise = null;
    }
  }
}
