/*
 * Passes a dp count with the application context to DeviceInfoUtil.dpToPx and returns its int,
 * through one shared instance.
 */
package com.garrolix.server.ctsimple.utils;

import com.garrolix.server.ctsimple.MainApplication;
import com.zenralix.matrix.DeviceInfoUtil;

public final class ResourceHelper {
  public static final ResourceHelper INSTANCE = new ResourceHelper();

  private ResourceHelper() {
  }

  public final int getIntValue(int dp) {
    return DeviceInfoUtil.dpToPx(MainApplication.Companion.getContext(), dp);
  }
}
