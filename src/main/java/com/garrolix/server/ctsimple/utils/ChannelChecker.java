package com.garrolix.server.ctsimple.utils;

import com.garrolix.server.ctsimple.f.SdkConfig;

import e.c0.o;

public final class ChannelChecker {

  public static final ChannelChecker INSTANCE = new ChannelChecker();

  private ChannelChecker() {
  }

  /**
   * Channel code "A0" always counts as a test channel. Otherwise the result comes from o.z with
   * "test" and true.
   */
  public final boolean isTestChannel() {
    return "A0".equals(SdkConfig.Companion.getChannelCode()) || o.z(SdkConfig.Companion.getChannelCode(), "test", true);
  }
}
