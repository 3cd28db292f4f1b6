/*
 * Provides one process-wide preference manager, created lazily with double-checked locking, that
 * can replace or update the stored data, report its version and hand out ProcessSafePreferences
 * per name. getInstance always builds a PreferenceManagerImpl.
 */
package com.zenralix.mpsp;

import android.content.Context;

import com.zenralix.mpsp.impl.PreferenceManagerImpl;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

public abstract class PreferenceManager {
    private static PreferenceManagerImpl instance;

    public static PreferenceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceManager.class) {
                if (instance == null) {
                    // The application context is kept when there is one, so the singleton holds no
                    // shorter-lived context; otherwise the given context is used.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null)
                        context = applicationContext;
                    instance = new PreferenceManagerImpl(context);
                }
            }
        }
        return instance;
    }

    public abstract long getVersion();

    public abstract void replaceStorage(PreferenceProto$PreferenceStorage storage);

    public abstract boolean updateStorage(PreferenceProto$PreferenceStorage storage);

    public abstract ProcessSafePreferences getPreferences(String name);

    public interface PreferenceChangeListener {
        void onChanged();
    }
}
