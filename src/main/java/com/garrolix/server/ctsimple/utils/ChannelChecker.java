package com.garrolix.server.ctsimple.utils;

import com.garrolix.server.ctsimple.f.SdkConfig;

import kotlin.text.StringsKt;

public final class ChannelChecker {

  public static final ChannelChecker INSTANCE = new ChannelChecker();

  private ChannelChecker() {
  }

  /**
   * Channel code "A0" always counts as a test channel. Otherwise the result comes from a case-insensitive contains of
   * "test" and true.
   */
  public final boolean isTestChannel() {
    return "A0".equals(SdkConfig.Companion.getChannelCode()) || StringsKt.contains(SdkConfig.Companion.getChannelCode(), "test", true);
  }
}
