/*
 * Keeps an in-memory copy of one protobuf storage file that the app's processes share, grouped by
 * page name and then by key, and hands out one ProtoPreferences per name. Reads happen lazily in
 * ensureLoaded under a shared file lock, and writes go through writeStorage under an exclusive
 * lock, using a temporary file and a backup. Each write calls notifyChange on a content URI, so
 * the StorageObserver registered in each process reloads the file. applyStorage then swaps in new
 * item maps only for names whose items changed, and refreshes the registered ones on the main
 * thread. The itemsByName map is also the monitor that guards version, needsReload and the cached
 * preferences.
 */
package com.zenralix.mpsp.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.PreferenceManager;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferenceManagerImpl extends PreferenceManager {
    private final Set<PreferenceChangeListener> listeners;
    private final StorageObserver observer;
    private final Handler handler;
    private final Context context;
    /**
     * Maps page name to key to item; applyStorage replaces a page's map instead of editing it, so
     * the map's identity shows whether that page changed.
     */
    private final Map<String, Map<String, PreferenceProto$PreferenceItem>> itemsByName;
    /**
     * Names whose ProtoPreferences are refreshed after a reload; it has its own monitor because
     * the refresh reads it on the main thread.
     */
    private final Set<String> registeredKeys;
    private final Map<String, ProtoPreferences> preferencesByName;
    private final File storageFile;
    private final File backupFile;
    /**
     * Locks a separate file, because writeStorage renames the storage file away.
     */
    private final LockFile fileLock;
    private final Uri uri;
    /**
     * Version of the last loaded storage; replaceStorage writes only while it is 0.
     */
    private long version;
    /**
     * Starts true, so the file is read on first access instead of in the constructor.
     */
    private boolean needsReload;

    public PreferenceManagerImpl(Context context) {
        this.context = context;
        itemsByName = new HashMap<>();
        preferencesByName = new HashMap<>();
        registeredKeys = new HashSet<>();
        storageFile = new File(context.getDir("mp_sp", Context.MODE_PRIVATE), "base");
        backupFile = new File(storageFile.getAbsolutePath() + ".bak");
        File lockFile = new File(context.getDir("mp_sp", Context.MODE_PRIVATE), "base_lock");
        fileLock = new LockFile(lockFile);
        // Bound to the main looper, so listener callbacks and the observer's onChange both run on
        // the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1)
                    notifyListeners();
            }
        };
        listeners = new HashSet<>();
        needsReload = true;
        // Created after handler, because its constructor passes handler to ContentObserver.
        observer = new StorageObserver();
        uri = new Uri.Builder()
                .scheme("content")
                .authority(getAuthority(context.getPackageName()))
                .appendPath("__PREFERENCE_BASE__")
                .build();
        // notifyDescendants is false, so only this exact URI is observed, which is the same URI
        // that writeStorage notifies.
        context.getContentResolver().registerContentObserver(uri, false, observer);
    }

    public void registerKey(String key) {
        synchronized (registeredKeys) {
            registeredKeys.add(key);
        }
    }

    public void unregisterKey(String key) {
        synchronized (registeredKeys) {
            registeredKeys.remove(key);
        }
    }

    @Override
    public long getVersion() {
        synchronized (itemsByName) {
            ensureLoaded();
            return version;
        }
    }

    @Override
    public void replaceStorage(PreferenceProto$PreferenceStorage storage) {
        // The file lock is taken before the monitor, so a reader in another process that holds the
        // shared lock finishes first.
        LockFile.LockHandle lock = fileLock.exclusiveLock();
        try {
            synchronized (itemsByName) {
                ensureLoaded();
                // Only replaces a storage that has no version yet
                if (version == 0) {
                    writeStorage(MessageNano.toByteArray(storage));
                    // Marks the cache stale, so the next access reads back what was written
                    // without waiting for the observer.
                    needsReload = true;
                }
            }
        } finally {
            lock.release();
        }
    }

    @Override
    public boolean updateStorage(PreferenceProto$PreferenceStorage storage) {
        // With no items the timestamp step is skipped, but the storage is still written.
        if (storage.items != null && storage.items.length > 0) {
            synchronized (itemsByName) {
                ensureLoaded();
                for (int i = 0; i < storage.items.length; i++) {
                    PreferenceProto$PreferenceItem item = storage.items[i];
                    // Only items that have a time interval are changed, and the change is made on
                    // the caller's own item objects before they are serialized.
                    if (item.hasTimeInterval()) {
                        PreferenceProto$TimeInterval newInterval = item.getTimeInterval();
                        Map<String, PreferenceProto$PreferenceItem> pageItems = itemsByName.get(item.pageName);
                        PreferenceProto$PreferenceItem oldItem = null;
                        if (pageItems != null)
                            oldItem = pageItems.get(item.key);
                        // Keep the timestamp of an existing interval, else start it now
                        if (oldItem != null && oldItem.hasTimeInterval()) {
                            PreferenceProto$TimeInterval oldInterval = oldItem.getTimeInterval();
                            // For example, if the cached item has stepMillis 5000, the incoming
                            // interval gets 5000 whatever it carried.
                            newInterval.stepMillis = oldInterval.stepMillis;
                        } else {
                            newInterval.stepMillis = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
        // Unlike replaceStorage, no version check is made; the whole file becomes this storage.
        byte[] data = MessageNano.toByteArray(storage);
        LockFile.LockHandle lock = fileLock.exclusiveLock();
        try {
            // Returns the result of the final rename, or false if writing threw.
            return writeStorage(data);
        } finally {
            lock.release();
        }
    }

    /**
     * For example, "com.example.app" gives "com.example.app_mpsp", which is the authority of the
     * URI that is observed and notified.
     */
    public static String getAuthority(String packageName) {
        return packageName + "_mpsp";
    }

    @Override
    public ProtoPreferences getPreferences(String name) {
        synchronized (itemsByName) {
            ensureLoaded();
            // One ProtoPreferences is cached per name, so repeated calls with the same name return
            // the same object.
            ProtoPreferences sp = preferencesByName.get(name);
            if (sp == null) {
                // Passing null as current makes getOrCreateItems always return a map, and an
                // unknown name gets an empty one.
                sp = new ProtoPreferences(this, name, getOrCreateItems(name, null));
                preferencesByName.put(name, sp);
            }
            return sp;
        }
    }

    // Returns the current items of the given name, or null if they are the same map as passed in
    private Map<String, PreferenceProto$PreferenceItem> getOrCreateItems(String name, Map<String, PreferenceProto$PreferenceItem> current) {
        ensureLoaded();
        Map<String, PreferenceProto$PreferenceItem> cur = itemsByName.get(name);
        if (cur == null) {
            cur = new HashMap<>();
            itemsByName.put(name, cur);
        }
        // The comparison is by identity, not by content, so a caller holding a map that
        // applyStorage has since replaced receives the new one.
        return cur == current ? null : cur;
    }

    private void applyStorage(PreferenceProto$PreferenceStorage storage) {
        version = storage.version;
        // This local map hides the field and groups the loaded items by page; a later item with
        // the same page and key overwrites an earlier one.
        Map<String, Map<String, PreferenceProto$PreferenceItem>> itemsByName = new HashMap<>();
        for (PreferenceProto$PreferenceItem item : storage.items) {
            Map<String, PreferenceProto$PreferenceItem> items = itemsByName.get(item.pageName);
            if (items == null) {
                items = new HashMap<>();
                itemsByName.put(item.pageName, items);
            }
            items.put(item.key, item);
        }
        Set<String> changedNames = new HashSet<>();
        for (Map.Entry<String, Map<String, PreferenceProto$PreferenceItem>> entry : this.itemsByName.entrySet()) {
            Map<String, PreferenceProto$PreferenceItem> oldItems = entry.getValue();
            Map<String, PreferenceProto$PreferenceItem> newItems = itemsByName.remove(entry.getKey());
            // A name that is cached but no longer in the file gets an empty map, which counts as a
            // change only if it had items.
            if (newItems == null)
                newItems = new HashMap<>();
            // Unchanged names keep their old map object, so getItems keeps returning null for
            // them.
            if (!isMapEqual(oldItems, newItems)) {
                entry.setValue(newItems);
                changedNames.add(entry.getKey());
            }
        }
        // What is left in the local map are names new to this load, and each of them counts as
        // changed.
        this.itemsByName.putAll(itemsByName);
        changedNames.addAll(itemsByName.keySet());
        // Runs later on the main thread, after the caller has released its monitor.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (registeredKeys) {
                    for (Iterator<String> iterator = changedNames.iterator(); iterator.hasNext(); ) {
                        String name = iterator.next();
                        // Only registered names are refreshed: if pages A and B changed but only A
                        // is registered, only A is refreshed.
                        if (!registeredKeys.contains(name))
                            iterator.remove();
                    }
                }
                for (String name : changedNames) {
                    ProtoPreferences protoPreferences;
                    synchronized (itemsByName) {
                        protoPreferences = preferencesByName.get(name);
                    }
                    if (protoPreferences != null)
                        protoPreferences.refreshIfNeeded();
                }
            }
        });
    }

    /**
     * The maps are equal when their sizes match and every key of the first has an equal item in
     * the second; items are compared by value, not by reference.
     */
    private static boolean isMapEqual(Map<String, PreferenceProto$PreferenceItem> items1, Map<String, PreferenceProto$PreferenceItem> items2) {
        if (items1.size() != items2.size())
            return false;
        for (Map.Entry<String, PreferenceProto$PreferenceItem> entry : items1.entrySet()) {
            String key = entry.getKey();
            PreferenceProto$PreferenceItem item = entry.getValue();

            PreferenceProto$PreferenceItem otherItem = items2.get(key);
            if (otherItem == null)
                return false;
            if (!isItemEqual(item, otherItem))
                return false;
        }
        return true;
    }

    private static boolean isItemEqual(PreferenceProto$PreferenceItem item1, PreferenceProto$PreferenceItem item2) {
        if (item1.type != item2.type)
            return false;
        // Each case compares the value accessor that goes with the type; for a type not listed the
        // method returns false, so such items always count as changed.
        switch (item1.type) {
            case 11:
                return item1.getBoolValue() == item2.getBoolValue();
            case 12:
                return item1.getIntValue() == item2.getIntValue();
            case 13:
                return item1.getLongValue() == item2.getLongValue();
            case 14:
                return item1.getDoubleValue() == item2.getDoubleValue();
            case 17:
                return item1.getFloatValue() == item2.getFloatValue();
            case 15:
                return TextUtils.equals(item1.getStringValue(), item2.getStringValue());
            case 16:
                return Arrays.equals(item1.getBytesValue(), item2.getBytesValue());
            case 32:
                return Arrays.equals(item1.getStringArray().values, item2.getStringArray().values);
            case 33:
                return Arrays.equals(item1.getIntArray().values, item2.getIntArray().values);
            case 34:
                PreferenceProto$StringMap map1, map2;
                map1 = item1.getStringMap();
                map2 = item2.getStringMap();
                return isStringMapEqual(map1.entries, map2.entries);
            case 31:
                PreferenceProto$TimeInterval interval1, interval2;
                interval1 = item1.getTimeInterval();
                interval2 = item2.getTimeInterval();
                return isTimeIntervalEqual(interval1, interval2);
        }
        return false;
    }

    // A null array counts as equal to an empty one
    private static boolean isStringMapEqual(PreferenceProto$StringMap.ValueEntry[] entries1, PreferenceProto$StringMap.ValueEntry[] entries2) {
        if (entries1 == null)
            return entries2 == null || entries2.length == 0;
        if (entries2 == null)
            return entries1.length == 0;
        if (entries1.length != entries2.length)
            return false;
        // Order is ignored: [a=1, b=2] equals [b=2, a=1], because each key of the second must map
        // to the same value in the first.
        Map<String, String> entries = new HashMap<>();
        for (PreferenceProto$StringMap.ValueEntry entry : entries1)
            entries.put(entry.key, entry.value);
        for (PreferenceProto$StringMap.ValueEntry entry : entries2)
            if (!TextUtils.equals(entries.get(entry.key), entry.value))
                return false;
        return true;
    }

    private static boolean isTimeIntervalEqual(PreferenceProto$TimeInterval interval1, PreferenceProto$TimeInterval interval2) {
        // stepMillis is not compared, so an item that differs only in its step timestamp does not
        // count as changed.
        return interval1.beginMillis == interval2.beginMillis && interval1.endMillis == interval2.endMillis;
    }

    private PreferenceProto$PreferenceStorage readLegacyStorage() {
        SharedPreferences defaultSp = context.getSharedPreferences("sp_policy_manager", Context.MODE_MULTI_PROCESS);
        String legacyString = defaultSp.getString("key_policy", "");
        // Any decode or parse failure gives null, so loadStorage falls back to an empty storage.
        try {
            byte[] data = Base64.decode(legacyString, Base64.DEFAULT);
            return PreferenceProto$PreferenceStorage.parseFrom(data);
        } catch (Throwable t) {
            return null;
        }
    }

    private PreferenceProto$PreferenceStorage readStorageFile(File file) {
        // A missing file, or any read or parse error, gives null, so loadStorage tries the backup
        // next.
        if (!file.exists())
            return null;
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream stream = new FileInputStream(file);
            stream.read(data);
            stream.close();
            return PreferenceProto$PreferenceStorage.parseFrom(data);
        } catch (Throwable t) {
        }
        return null;
    }

    // Tries the storage file, then its backup, then the legacy shared preferences
    private PreferenceProto$PreferenceStorage loadStorage() {
        // Getters can trigger a load on the main thread, so disk reads are allowed here and the
        // previous policy is restored in finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
        try {
            PreferenceProto$PreferenceStorage storage = readStorageFile(storageFile);
            if (storage == null)
                storage = readStorageFile(backupFile);
            if (storage == null) {
                storage = readLegacyStorage();
                // Writing the parsed legacy data moves it into the storage file, so later loads
                // read that file.
                if (storage != null)
                    writeStorage(MessageNano.toByteArray(storage));
            }
            if (storage == null) {
                // applyStorage iterates items directly, so an empty storage gets a zero-length
                // array instead of null.
                storage = new PreferenceProto$PreferenceStorage();
                storage.items = new PreferenceProto$PreferenceItem[0];
            }
            return storage;
        } finally {
            StrictMode.setThreadPolicy(old);
        }
    }

    // Writes to a temporary file, keeps the previous file as backup and notifies other processes
    private boolean writeStorage(byte[] data) {
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        File tmpFile = new File(storageFile.getAbsolutePath() + ".new");
        try {
            try (FileOutputStream oStream = new FileOutputStream(tmpFile)) {
                oStream.write(data);
            }
            // The data is complete in the temporary file before the current file becomes the
            // backup; if the process stops between the two renames, the main file is missing and
            // loadStorage reads the backup.
            if (storageFile.exists()) {
                backupFile.delete();
                storageFile.renameTo(backupFile);
            }
            boolean renameResult = tmpFile.renameTo(storageFile);
            // Each observer registered on this URI then reloads, in this process and in the
            // others.
            context.getContentResolver().notifyChange(uri, null, false);
            return renameResult;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            StrictMode.setThreadPolicy(old);
        }
        return false;
    }

    private void ensureLoaded() {
        // Callers must hold the itemsByName monitor; after a load, nothing is read again until
        // something sets the flag.
        if (!needsReload)
            return;
        needsReload = false;
        // The shared lock lets several processes read at once but waits while a writer holds the
        // exclusive lock.
        LockFile.LockHandle sharedLock = fileLock.sharedLock();
        try {
            applyStorage(loadStorage());
        } finally {
            sharedLock.release();
        }
    }

    private void notifyListeners() {
        List<PreferenceManager.PreferenceChangeListener> cloned;
        synchronized (listeners) {
            // Listeners are copied under their monitor and called outside it, so a callback can
            // add or remove listeners while the loop runs.
            cloned = new ArrayList<>(listeners);
        }
        for (PreferenceManager.PreferenceChangeListener listener : cloned)
            listener.onChanged();
    }

    public Context getContext() {
        return context;
    }

    // The named page's items as the file holds them now, for an editor to change
    Map<String, PreferenceProto$PreferenceItem> reloadItems(String name) {
        synchronized (itemsByName) {
            // Forcing a reload makes the returned map match the file as it is now, including
            // writes from other processes.
            needsReload = true;
            return getOrCreateItems(name, null);
        }
    }

    // Holds pageItems as the named page's items at once and gives the whole storage to write
    PreferenceProto$PreferenceStorage buildStorage(String name, Map<String, PreferenceProto$PreferenceItem> pageItems) {
        List<PreferenceProto$PreferenceItem> all = new ArrayList<>();
        synchronized (itemsByName) {
            ensureLoaded();
            // The cache holds the edited page before everything is flattened; the version is
            // copied unchanged from the last load.
            itemsByName.put(name, pageItems);
            for (Map<String, PreferenceProto$PreferenceItem> items : itemsByName.values())
                all.addAll(items.values());
            PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
            storage.version = version;
            storage.items = all.toArray(new PreferenceProto$PreferenceItem[0]);
            return storage;
        }
    }

    /**
     * Returns null while current is still the cached map for that name, otherwise the newer map.
     */
    public Map<String, PreferenceProto$PreferenceItem> getItems(String preferenceName, Map<String, PreferenceProto$PreferenceItem> current) {
        synchronized (itemsByName) {
            return getOrCreateItems(preferenceName, current);
        }
    }

    private class StorageObserver extends ContentObserver {

        public StorageObserver() {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            synchronized (itemsByName) {
                // Reloading here posts the refresh runnable before the listener message, so on the
                // same looper pages are refreshed before listeners are told.
                needsReload = true;
                ensureLoaded();
            }
            synchronized (listeners) {
                // The message is sent only when at least one listener is registered.
                if (!listeners.isEmpty())
                    handler.sendEmptyMessage(1);
            }
        }
    }

}
