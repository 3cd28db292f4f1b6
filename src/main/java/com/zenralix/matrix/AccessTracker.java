/*
 * Logs reads of device or app info under the tag MatrixAccess, choosing the log level from two
 * flags that MatrixPreferencesUtil reads from the context.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.util.Log;

/**
 * 设备信息读取记录
 */
public class AccessTracker {

    /**
     * A read of device or app info before the user has agreed is logged as a warning with the
     * caller's stack, so such reads can be found; after agreement only debug mode logs them.
     */
    public static void track(Context context, String message) {
        if (!MatrixPreferencesUtil.isServerAgreementAllowed(context)) {
            // The new Throwable only carries the current stack into the log; it is never thrown.
            Log.w("MatrixAccess", message + " (before user agreement)", new Throwable());
        } else if (MatrixPreferencesUtil.isDebugMode(context)) {
            Log.d("MatrixAccess", message);
        }
    }
}
