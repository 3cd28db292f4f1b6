/*
 * Shows text as a short toast on the application context through one shared instance, so callers
 * need no activity.
 */
package com.garrolix.server.ctsimple.utils;

import android.widget.Toast;

import com.garrolix.server.ctsimple.MainApplication;

public final class ToastUtils {

  public static final ToastUtils INSTANCE = new ToastUtils();

  private ToastUtils() {
  }

  public final void showToast(String text) {
    Toast.makeText(MainApplication.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
  }
}
