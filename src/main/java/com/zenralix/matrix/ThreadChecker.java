/*
 * Guards blocking calls by throwing when the calling thread's looper is the main looper.
 */
package com.zenralix.matrix;

import android.os.Looper;

/**
 * 线程检查
 */
public class ThreadChecker {

    /**
     * Blocking look-ups (network, bound services answering on the main looper) would stall or
     * deadlock the main thread, so they refuse to run there.
     */
    public static void checkNotMainThread() {
        // A background thread without a looper gets null here, which never equals the main looper,
        // so it passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
    }
}
