/*
 * Extends SharedPreferences with per-key change listeners, a settable delegate, and an editor
 * whose put methods return the process-safe editor type so calls can be chained.
 */
package com.zenralix.mpsp;

import android.content.SharedPreferences;

public interface ProcessSafePreferences extends SharedPreferences {
    ProcessSafeEditor edit();

    void registerChangeListener(String key, OnSharedPreferenceChangeListener listener);

    void setDelegate(SharedPreferences sharedPreferences);

    interface Marker {
    }

    interface ProcessSafeEditor extends Editor {
        ProcessSafeEditor putBoolean(String key, boolean value);

        ProcessSafeEditor putLong(String key, long value);

        ProcessSafeEditor putString(String key, String value);
    }
}
