// Stand-in for the Alipay SDK (a billing service): see the class comment below.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.alipay.sdk.app.PayTask of Alipay's SDK (com.alipay.sdk:alipaysdk-android), which
 * hands the order to the Alipay app or its web checkout. Nothing is paid here: payV2 answers
 * resultStatus 6001 (cancelled, unpaid) with the order string it was given as result. Only a test's
 * own call to answerWith makes it answer otherwise.
 */
public class PayTask {
  private static String resultStatus = "6001";
  private static String memo = "用户中途取消";

  /**
   * The activity is not kept; Alipay's PayTask uses it to open the Alipay app or its web checkout.
   */
  public PayTask(Activity activity) {
  }

  /** For tests only. */
  public static void answerWith(String status, String message) {
    resultStatus = status;
    memo = message;
  }

  public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", resultStatus);
    result.put("memo", memo);
    result.put("result", orderInfo);
    return result;
  }
}
