/*
 * Stores strings in one private SharedPreferences file, which is opened once when the class first
 * loads. Callers go through the companion accessor. Its get falls back to a default value, and its
 * put writes synchronously.
 */
package com.garrolix.server.ctsimple.h;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.garrolix.server.ctsimple.MainApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsUtil {
    private static final String TAG = "SharedPreferenceUtil";
    private static final SharedPreferences prefs;
    public static final PrefsAccessor companion = new PrefsAccessor();

    public static final SharedPreferences getPrefs() {
        return prefs;
    }

    static {
        // Loading this class needs the application context; if the context is not yet available,
        // checkNotNull throws and class initialisation fails.
        Application app = MainApplication.Companion.getContext();
        Intrinsics.checkNotNull(app);
        // Every accessor reads and writes the single "common_new" file.
        prefs = app.getSharedPreferences("common_new", Context.MODE_PRIVATE);
    }

    public static final class PrefsAccessor {
        public final String get(String key, String defValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(defValue, "defValue");
            String ret = prefs.getString(key, defValue);
            // The default passed in is non-null, so this check fails only if a null value was
            // stored under the key.
            Intrinsics.checkNotNull(ret);
            return ret;
        }

        public final void put(String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            // commit() writes to disk on the calling thread before returning, unlike apply().
            prefs.edit().putString(key, value).commit();
        }

        private PrefsAccessor() {
        }
    }
}
