/*
 * Tracks whether the policy dialog was shown, as a boolean flag in the private "splash"
 * preferences, so shouldShowPolicy returns true until markPolicyShown writes that flag.
 */
package com.garrolix.server.ctsimple.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PolicyDialogUtils {
  public static final PolicyPrefs Companion = new PolicyPrefs();

  public static final class PolicyPrefs {

    private PolicyPrefs() {
    }

    public final boolean shouldShowPolicy(Context cxt) {
      SharedPreferences sp = cxt.getSharedPreferences("splash", Context.MODE_PRIVATE);
      // A missing flag reads as false, so a fresh install shows the policy.
      return !sp.getBoolean("has_shown_policy", false);
    }

    public final void markPolicyShown(Context cxt) {
      SharedPreferences sp = cxt.getSharedPreferences("splash", Context.MODE_PRIVATE);
      sp.edit().putBoolean("has_shown_policy", true).apply();
    }
  }
}
