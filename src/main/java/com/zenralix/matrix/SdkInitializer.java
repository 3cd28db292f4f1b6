/*
 * Keeps one process-wide flag that records whether the matrix SDK has been started.
 */
package com.zenralix.matrix;

import android.util.Log;

/**
 * One-time set-up of the matrix SDK, run before its first network request or device-id look-up.
 * The SDK has no explicit init call, so the first caller marks it started (and logs it once).
 */
public class SdkInitializer {
    private static volatile boolean initialized;

    /**
     * Safe to call from any thread and any number of times; only the first call does the set-up.
     */
    public static void ensureInitialized() {
        // The first check reads the volatile flag without locking, so calls after start-up never
        // take the lock. The second check under the lock stops two racing threads from both
        // logging.
        if (!initialized) {
            synchronized (SdkInitializer.class) {
                if (!initialized) {
                    initialized = true;
                    Log.i("MatrixSdk", "initialized");
                }
            }
        }
    }
}
