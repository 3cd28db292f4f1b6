// Stand-in for the Alipay SDK (a billing service): see the class comment below.
package com.alipay.sdk.app;

/**
 * Stand-in for com.alipay.sdk.app.EnvUtils of Alipay's SDK (com.alipay.sdk:alipaysdk-android):
 * holds the environment, online or sandbox, that every later PayTask runs in.
 */
public class EnvUtils {
  public enum EnvEnum {
    ONLINE, SANDBOX
  }

  private static EnvEnum env = EnvEnum.ONLINE;

  public static void setEnv(EnvEnum e) {
    env = e;
  }

  public static boolean isSandBox() {
    return env == EnvEnum.SANDBOX;
  }
}
