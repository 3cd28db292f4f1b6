/*
 * Holds SDK flags and a persistent device identity, loaded lazily by initPrefs on first use.
 * initPrefs opens the process-safe "matrix" preferences and restores uniqueId and firstOpenTime
 * from a small binary file while holding a file lock. When that file is missing or unreadable, it
 * rebuilds both values from older preference stores or fresh values. It then copies four boolean
 * flags from the legacy "matrix_preference" store when the new store lacks them. Once the server
 * agreement is allowed, the strict verify and Android ID flags read as false, and apps targeting
 * below API 23 count as allowed.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zenralix.mpsp.PreferenceManager;
import com.zenralix.mpsp.ProcessSafePreferences;
import com.zenralix.mpsp.impl.LockFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MatrixPreferencesUtil {
    /**
     * Null until initPrefs finishes; each getter calls initPrefs before reading it.
     */
    private static volatile ProcessSafePreferences prefs;
    /**
     * Milliseconds since the epoch from the storage file, a legacy preference, or the current
     * time; not 0 after a completed initPrefs.
     */
    private static long firstOpenTime;
    /**
     * Random UUID text unless an older store supplied one; stored after the 8-byte time in the
     * storage file.
     */
    private static String uniqueId;

    /**
     * 获取第一次打开应用的时间
     * 若firstOpenTime在缓存中已经缓存，则返回缓存的值
     */
    public static long getFirstOpenTime(Context context) {
        initPrefs(context); ///<设置firstOpenTime的值
        return firstOpenTime;
    }

    /**
     * 获取设备的唯一随机id
     */
    public static String getUniqueId(Context context) {
        initPrefs(context);
        return uniqueId;
    }

    /**
     * 获得随机Id
     */
    public static int getRandomId(Context context) {
        //值优先级高的优先
        String id = Settings.System.getString(context.getContentResolver(), context.getPackageName() + ".random_id");
        // On a miss, the local unique id is written to system settings under a package-specific
        // key; that write needs permission to modify system settings, and any failure is ignored
        // while the local id is still used.
        if (TextUtils.isEmpty(id)) {
            id = getUniqueId(context);
            try {
                Settings.System.putString(context.getContentResolver(), context.getPackageName() + ".random_id", id);
            } catch (Throwable ignore) {
            }
        }
        ///< 通过id生成32位的hash code，取其绝对值后对100取模
        return Math.abs(id.hashCode()) % 100;
    }

    /**
     * 是否为debug模式，默认false
     */
    public static boolean isDebugMode(Context context) {
        initPrefs(context);
        return prefs.getBoolean("is_debug_mode", false);
    }

    /**
     * 是否屏蔽AndroidId，即强制返回空串
     */
    public static boolean isAndroidIdDisabled(Context context) {
        // Agreement takes precedence: once it is allowed, this returns false even when the stored
        // flag is true.
        if (isServerAgreementAllowed(context)) {
            return false;
        }
        initPrefs(context);
        return prefs.getBoolean("disable_android_id", false);
    }


    public static boolean isStrictVerifyMode(Context context) {
        // Same precedence as isAndroidIdDisabled: an allowed agreement turns strict mode off
        // regardless of its stored flag.
        if (isServerAgreementAllowed(context)) {
            return false;
        }
        initPrefs(context);
        return prefs.getBoolean("strict_verify_mode", false);
    }

    public static boolean isServerAgreementAllowed(Context context) {
        // targetSdkVersion 低于 23 时视为已同意
        if (context.getApplicationContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            return true;
        }
        // Otherwise the stored flag decides, defaulting to not allowed until setPermissionGranted
        // or migration writes it.
        initPrefs(context);
        return prefs.getBoolean("user_server_agreement_allowed", false);
    }

    /**
     * Layout is an 8-byte little-endian time followed by the id's bytes in the default charset,
     * matching writeStorage; a file shorter than 8 bytes makes getLong throw, which initPrefs
     * treats as unreadable.
     */
    private static void readStorage(File storageRef) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate((int) storageRef.length());
        FileInputStream fis = new FileInputStream(storageRef);
        fis.read(buffer.array());
        fis.close();

        // Byte order must be set before getLong, or the time would not round-trip with
        // writeStorage.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        firstOpenTime = buffer.getLong();
        uniqueId = new String(buffer.array(), 8, buffer.capacity() - 8);
    }

    /**
     * 在sharePreferences中初始化uniqueID和firstOpenTime
     * 若uniqueID和firstOpenTime在matrix中已存在，则使用matrix中指定的值
     * 若在matrix中不存在，则尝试从其他的地方获取，如果获取不到，将firstTimeOpen初始化为当前时间
     */
    private static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (MatrixPreferencesUtil.class) {
                if (prefs == null) {
                    // prefs must be loaded first; getAll is read before any migration below writes
                    // to it. The field is set only at the end, so another thread that sees it also
                    // sees uniqueId and firstOpenTime.
                    ProcessSafePreferences prefs = PreferenceManager.getInstance(context).getPreferences("matrix");
                    Map<String, ?> map = prefs.getAll();

                    //读取文件存储数据，若无则新建一个
                    File lockfile = context.getFileStreamPath("matrix_pref.lock");
                    try {
                        // Creation errors are ignored, and an existing lock file is simply reused.
                        lockfile.createNewFile();
                    } catch (Throwable ignore) {
                    }
                    File storageFile = context.getFileStreamPath("matrix_pref");
                    // Held while the storage file is read and possibly written, and released
                    // before the flag migration below.
                    LockFile.LockHandle handle = new LockFile(lockfile).exclusiveLock();
                    if (storageFile.exists()) {
                        try {
                            readStorage(storageFile);
                        } catch (Throwable e) {
                            // An unreadable file is deleted and both fields are reset, so the
                            // rebuild below runs and writes a fresh file.
                            storageFile.delete();
                            uniqueId = null;
                            firstOpenTime = 0L;
                        }
                    }
                    //如果uniqueId为空或者firstOpenTime为0，则赋值
                    if (uniqueId == null || firstOpenTime == 0) {
                        ///< 1. 若prefs中已存在key为lbe_unique_id的值，则uniqueId为该值，
                        ///< 2. 否则尝试从sharedPreferences.xml文件中获取该值
                        if (map.containsKey("lbe_unique_id")) {
                            // The id comes from the new store first, then from the old
                            // matrix_preference file; an empty value from either falls through to
                            // a new UUID.
                            uniqueId = prefs.getString("lbe_unique_id", null);
                        } else {
                            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS);
                            if (preferences.contains("lbe_unique_id")) {
                                uniqueId = preferences.getString("lbe_unique_id", "");
                            }
                        }
                        //如果uniqueId为空，更新为随机字符串
                        if (TextUtils.isEmpty(uniqueId)) {
                            uniqueId = UUID.randomUUID().toString();
                        }
                        //设置第一次使用的时间
                        if (map.containsKey("user_first_open_time")) {
                            // First-open time likewise prefers the new store, then the older
                            // configuration preferences, then the current time.
                            firstOpenTime = prefs.getLong("user_first_open_time", 0);
                        } else {
                            SharedPreferences preferences = context.getSharedPreferences("configuration", Context.MODE_MULTI_PROCESS);
                            firstOpenTime = preferences.getLong("user_first_open_time", 0);
                        }
                        //如果值为空，则设置为当前日期
                        if (firstOpenTime == 0) {
                            firstOpenTime = System.currentTimeMillis();
                        }

                        // A write failure is ignored; the values stay in memory for this process,
                        // and a later process without the file recomputes them, possibly as a
                        // different UUID.
                        try {
                            writeStorage(storageFile);
                        } catch (Throwable ignored) {
                        }
                    }
                    handle.release();

                    // Each of the four flags is copied from the legacy store only when the new
                    // store lacks it, so values already in the new store are never overwritten,
                    // and a copied key is not copied again.
                    List<String> keysToMigrate = new ArrayList<>();
                    SharedPreferences oldPreferences =
                            context.getApplicationContext().getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS);
                    if (shouldMigrate("user_server_agreement_allowed", oldPreferences, prefs)) {
                        keysToMigrate.add("user_server_agreement_allowed");
                    }
                    if (shouldMigrate("strict_verify_mode", oldPreferences, prefs)) {
                        keysToMigrate.add("strict_verify_mode");
                    }
                    if (shouldMigrate("disable_android_id", oldPreferences, prefs)) {
                        keysToMigrate.add("disable_android_id");
                    }
                    if (shouldMigrate("is_debug_mode", oldPreferences, prefs)) {
                        keysToMigrate.add("is_debug_mode");
                    }
                    //批量更新设置
                    if (!keysToMigrate.isEmpty()) {
                        ProcessSafePreferences.ProcessSafeEditor edit = prefs.edit();
                        for (String key : keysToMigrate) {
                            edit.putBoolean(key, oldPreferences.getBoolean(key, false));
                        }
                        edit.apply();
                    }
                    MatrixPreferencesUtil.prefs = prefs;
                }
            }
        }
    }

    /**
     * 存储数据
     */
    private static void writeStorage(File storageRef) throws IOException {
        // Uses the default charset that readStorage decodes with; FileOutputStream truncates, so
        // the file is fully rewritten each time.
        byte[] uidBytes = uniqueId.getBytes();
        ByteBuffer buffer = ByteBuffer.allocate(8 + uidBytes.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(firstOpenTime);
        buffer.put(uidBytes);
        FileOutputStream fos = new FileOutputStream(storageRef);
        fos.write(buffer.array());
        fos.close();
    }

    /**
     * 设置匹配授予状态
     */
    public static void setPermissionGranted(Context context, boolean granted) {
        // Logging the debug state already initializes preferences through isDebugMode. Both values
        // of granted clear strict verify mode and the Android ID block, so after a revoke
        // isStrictVerifyMode and isAndroidIdDisabled still return false until something else sets
        // those flags.
        String startLogKey = "MatrixPreferencesUtil.setPermissionGranted:" + granted;
        //设备调试状态日志
        DebugStateLogger.logDebugState(context, startLogKey);
        //初始化prefs
        initPrefs(context);
        //批量更新数据
        prefs
                .edit()
                .putBoolean("user_server_agreement_allowed", granted)
                .putBoolean("strict_verify_mode", false)
                .putBoolean("disable_android_id", false)
                .apply();
    }

    private static boolean shouldMigrate(String field, SharedPreferences oldPref, SharedPreferences newPref) {
        // A key present in both stores keeps the new store's value.
        return oldPref.contains(field) && !newPref.contains(field);
    }

}
