/*
 * Runs the built-in attribution flow as a singleton whose state changes all happen in a
 * main-looper handler. Id lookups and the network request run on a one-thread executor that posts
 * results back as messages. A refresh flows startUpdate (oaid, gaid) → message 1 handleCollectIds
 * (android id, imei, cache check) → message 2 requestAttribution → message 4 handleAttribution or
 * message 5 handleFailure, which retries. state marks the running refresh, and pendingState queues
 * one more request that arrives meanwhile. Results and the ids used are saved in
 * "attribute_helper", and the listener hears only of changes.
 */
package com.zenralix.attribute;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.attribute.AttributionHelper.Attribute;
import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.DeviceInfoUtil;
import com.zenralix.matrix.ImeiUtil;
import com.zenralix.matrix.MatrixHttpClient;
import com.zenralix.matrix.MatrixPreferencesUtil;
import com.zenralix.matrix.SdkInitializer;
import com.zenralix.matrix.deviceid.AdvertisingIdClient;
import com.zenralix.matrix.deviceid.OaidClient;
import com.zenralix.mpsp.PreferenceManager;
import com.zenralix.mpsp.ProcessSafePreferences;
import com.zenralix.mpsp.impl.LockFile;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AttributionManager {

    /**
     * Minimum gap between routine refreshes when the ids are unchanged and a non-organic
     * attribution is stored; it also bounds how far ahead a saved timestamp may put the next
     * refresh.
     */
    private static final long CACHE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Created once by init and never replaced; requestForceUpdate does nothing while it is null.
     */
    private static AttributionManager instance;

    private final Context context;

    private final AttributionListener listener;

    private final String appKey;

    private final IdsInfo ids;

    private final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

    private final ProcessSafePreferences preferences;

    /**
     * At most one worker thread with an unbounded queue, so id lookups and requests run one after
     * another in submission order, and with zero core threads the worker does not linger once
     * idle.
     */
    private final ExecutorService executor;

    /**
     * Cross-process lock on a file in the app's private files directory, held around each network
     * request.
     */
    private final LockFile fileLock;

    /**
     * Last known attribution, loaded from preferences at construction and replaced only when a
     * changed, attributed result arrives.
     */
    private Attribute attribute;
    /**
     * state is the refresh in progress, or IDLE when none runs; pendingState records a request
     * that came in while busy, with FORCE_UPDATE winning over ROUTINE_UPDATE.
     */
    private UpdateState state = UpdateState.IDLE;
    private UpdateState pendingState = state;

    /**
     * True while the connectivity receiver is registered; requestAttribution returns early then,
     * so the broadcast rather than a retry resumes the request.
     */
    private boolean receiverRegistered;
    private int failureCount;
    /**
     * Delay of the last scheduled retry; it is reset to 1000 but always recomputed in
     * handleFailure before use.
     */
    private long retryDelayMillis;

    /**
     * Tries the secure setting, then the system setting with the same key, then Build's SERIAL
     * field by reflection, keeping the first non-empty value. Each step swallows its own
     * exception. The result is never null: it is an empty string when all three fail or when the
     * android id is disabled in preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (MatrixPreferencesUtil.isAndroidIdDisabled(context)) {
            return "";
        }

        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // ignore
        }

        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(androidId)) {
            try {
                Field field = android.os.Build.class.getDeclaredField("SERIAL");
                field.setAccessible(true);
                androidId = (String) field.get(null);
            } catch (Exception e) {
                // ignore
            }
        }
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Returns empty in strict verify mode. Otherwise it reads ImeiUtil only when the app targets
     * below API 23, before runtime permissions, or when READ_PHONE_STATE is granted; any exception
     * also gives an empty string.
     */
    public static String getImei(Context context) {
        if (MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            return "";
        }
        String imeiStr = "";
        try {
            if ((context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) || (
                    context.checkCallingOrSelfPermission(
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED)) {
                imeiStr = ImeiUtil.getImeiList(context);
            }
        } catch (Exception e) {
            // ignore
        }
        return imeiStr;
    }

    /**
     * Passes a 5000 ms timeout and may wait that long, which is why startUpdate calls it on the
     * executor rather than in the handler; any exception leaves the empty default.
     */
    public static String getGaid(Context context) {
        SdkInitializer.ensureInitialized();
        String gaid = "";
        try {
            gaid = AdvertisingIdClient.getAdvertisingIdInfo(context, 5000L).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gaid;
    }

    /**
     * Same pattern with a 5000 ms timeout; a null info object also leaves the empty default.
     */
    public static String getOaid(Context context) {
        SdkInitializer.ensureInitialized();
        String oaid = "";
        try {
            OaidClient oaidClient = new OaidClient(context, 5000L, TimeUnit.MILLISECONDS);
            OaidClient.Info oaidInfo = oaidClient.getInfo();
            if (oaidInfo != null) {
                oaid = oaidInfo.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }

    /**
     * Synchronized so concurrent first calls build one instance. It stores the application
     * context, and later calls are ignored, listener and appKey included.
     */
    public static synchronized void init(Context context, AttributionListener listener,
            String appKey) {
        if (instance == null) {
            instance = new AttributionManager(context.getApplicationContext(), listener, appKey);
        }
    }

    /**
     * Message 6 with arg1 = 1 asks handleForceRequest for a forced refresh; the work runs later on
     * the main thread, so callers on any thread return at once.
     */
    public static void requestForceUpdate() {
        if (instance != null) {
            instance.handler.obtainMessage(6, 1, 0).sendToTarget();
        }
    }

    /**
     * Bound to the main looper, so every handler method below runs on the main thread and changes
     * state, pendingState and the retry counters without locking. Codes: 1 ids ready, 2 send
     * request, 3 network back, 4 result (obj may be null), 5 failure, 6 refresh request (arg1
     * nonzero means forced).
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    handleCollectIds();
                    break;
                case 2:
                    requestAttribution();
                    break;
                case 3:
                    onNetworkRestored();
                    break;
                case 4:
                    // A null obj means the server is still processing; handleAttribution then
                    // saves ids and the timestamp without changing the attribution.
                    Attribute attribute = msg.obj == null ? null : (Attribute) msg.obj;
                    handleAttribution(attribute);
                    break;
                case 5:
                    handleFailure();
                    break;
                case 6:
                    handleForceRequest(msg.arg1 != 0);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * migratePreferences must run before the Attribute is read, so that a store found only in
     * plain SharedPreferences is used. A stored attribution reaches the listener on a later
     * main-loop turn. Message 6 with arg1 0 then starts a routine, not forced, refresh.
     */
    private AttributionManager(Context context, AttributionListener listener, String appKey) {
        this.context = context;
        this.listener = listener;
        this.appKey = appKey;
        this.preferences =
                PreferenceManager.getInstance(context).getPreferences("attribute_helper");
        migratePreferences();
        resetRetryState();
        ids = new IdsInfo();
        attribute = new Attribute(preferences);
        executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>());
        // The lock file is created if absent, and any failure to create it is ignored here.
        File fileLockFile = context.getFileStreamPath("attribution.lock");
        if (!fileLockFile.exists()) {
            try {
                fileLockFile.createNewFile();
            } catch (Throwable e) {
                // ignore
            }
        }
        fileLock = new LockFile(fileLockFile);
        if (attribute.isAttributed()) {
            handler.post(() -> notifyListener(listener));
        }
        handler.sendEmptyMessage(6);
    }

    /**
     * True when the package has never been updated, judged by lastUpdateTime equalling
     * firstInstallTime; false if the lookup fails.
     */
    private boolean isFirstInstall(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo.lastUpdateTime == packageInfo.firstInstallTime) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 when package info cannot be read, so buildRequest then sends "0" as the install
     * time.
     */
    private long getInstallTime(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Expects oaid and gaid from startUpdate and androidId and imei from handleCollectIds to be
     * filled already. installTime carries the install time as a decimal string.
     */
    private AttributeProto$AttributeRequest buildRequest(Context context, IdsInfo ids) {
        SdkInitializer.ensureInitialized();
        AttributeProto$AttributeRequest request = new AttributeProto$AttributeRequest();
        request.androidId = ids.androidId;
        request.gaid = ids.gaid;
        request.oaid = ids.oaid;
        request.imei = ids.imei;
        request.firstInstall = isFirstInstall(context);
        request.installTime = String.valueOf(getInstallTime(context));
        request.userAgent = DeviceInfoUtil.getUserAgent(context);
        // System.getProperty returns null when http.agent is unset, so this field may be null.
        request.httpAgent = System.getProperty("http.agent");
        return request;
    }

    /**
     * False when there is no active network or it is not connected.
     */
    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reports the attribute field as it is when the posted task runs, not when it was posted.
     */
    private void notifyListener(AttributionListener listener) {
        listener.onAttributed(attribute);
    }

    /**
     * If the process-safe store holds nothing yet, it delegates to plain SharedPreferences of the
     * same name with MODE_MULTI_PROCESS, so values kept there remain visible.
     */
    private void migratePreferences() {
        if (preferences.getAll().isEmpty()) {
            preferences.setDelegate(
                    context.getSharedPreferences("attribute_helper",
                            Context.MODE_MULTI_PROCESS));
        }
    }

    /**
     * The flag is set before registering so that requestAttribution stops sending until
     * NetworkChangeReceiver posts message 3.
     */
    private void registerNetworkReceiver() {
        receiverRegistered = true;
        context.registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Each new refresh starts counting failures from zero, and 1000 ms is the base retry delay.
     */
    private void resetRetryState() {
        failureCount = 0;
        retryDelayMillis = 1000;
    }

    /**
     * Starts the queued refresh once the current step has ended, forced if either the queued or
     * the current refresh was forced. Example: a routine request arriving during a forced run
     * leaves pendingState ROUTINE_UPDATE, yet force is true here because state is FORCE_UPDATE.
     */
    private void applyPendingUpdate() {
        boolean force =
                pendingState == UpdateState.FORCE_UPDATE || state == UpdateState.FORCE_UPDATE;
        pendingState = state = UpdateState.IDLE;
        resetRetryState();
        startUpdate(force);
    }

    /**
     * Sets state before submitting, so a message 6 arriving meanwhile is queued instead of
     * starting a second run. The two ids are written on the executor thread and read on the main
     * thread after message 1.
     */
    private void startUpdate(boolean force) {
        state = force ? UpdateState.FORCE_UPDATE : UpdateState.ROUTINE_UPDATE;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                ids.oaid = getOaid(context);
                ids.gaid = getGaid(context);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * A queued request drops this run and restarts from startUpdate, so the ids are gathered again
     * for the new run.
     */
    private void handleCollectIds() {
        if (pendingState != UpdateState.IDLE) {
            applyPendingUpdate();
            return;
        }

        ids.androidId = getAndroidId(context);
        ids.imei = getImei(context);
        long cacheInterval = 0;
        // Ids saved by the last handleAttribution; all null before the first save.
        IdsInfo previousIds = new IdsInfo(preferences);
        // The cache applies only to a routine refresh with a stored non-organic attribution, when
        // the current ids all match the saved ones and neither set is entirely empty.
        if (state != UpdateState.FORCE_UPDATE && attribute.isAttributed() && !attribute.isOrganic()
                && ids.equals(previousIds)
                && !(previousIds.isEmpty() && ids.isEmpty())) {
            cacheInterval = CACHE_INTERVAL_MILLIS;
        }
        long currentTimestamp = System.currentTimeMillis();
        // Example: saved at t, checked at t + 30 min, next is t + 60 min, so no request is sent
        // and the run ends idle. A saved time later than now makes the gap exceed the interval, so
        // a request is sent anyway.
        long nextUpdateTimestamp =
                preferences.getLong("previous_update_time", 0) + cacheInterval;
        if (cacheInterval == 0 || nextUpdateTimestamp < currentTimestamp
                || nextUpdateTimestamp - currentTimestamp > CACHE_INTERVAL_MILLIS) {
            handler.sendEmptyMessage(2);
        } else {
            state = UpdateState.IDLE;
            resetRetryState();
        }
    }

    /**
     * While a refresh runs, the request is only queued, and it becomes FORCE_UPDATE if this or an
     * already queued request is forced; several requests collapse into one pending run.
     */
    private void handleForceRequest(boolean force) {
        if (state != UpdateState.IDLE) {
            pendingState =
                    force || pendingState == UpdateState.FORCE_UPDATE ? UpdateState.FORCE_UPDATE
                            : UpdateState.ROUTINE_UPDATE;
            return;
        }
        startUpdate(force);
    }

    /**
     * Clears the flag first so requestAttribution does not return early; the receiver has already
     * unregistered itself.
     */
    private void onNetworkRestored() {
        receiverRegistered = false;
        requestAttribution();
    }

    /**
     * On the 5th consecutive failure it gives up, ends the refresh and calls onFailed. Before that
     * it retries after 2^failureCount seconds: 2 s, 4 s, 8 s and 16 s for failures 1 to 4.
     */
    private void handleFailure() {
        if (pendingState != UpdateState.IDLE) {
            applyPendingUpdate();
            return;
        }

        ++failureCount;
        if (failureCount >= 5) {
            state = UpdateState.IDLE;
            resetRetryState();
            listener.onFailed();
        } else {
            retryDelayMillis = (long) Math.pow(2, failureCount) * 1000;
            handler.sendEmptyMessageDelayed(2, retryDelayMillis);
        }
    }

    /**
     * A pending request takes priority over this attempt. Without a network it registers the
     * receiver and waits, and message 3 then retries without counting a failure.
     */
    private void requestAttribution() {
        if (pendingState != UpdateState.IDLE) {
            applyPendingUpdate();
            return;
        }

        if (receiverRegistered) {
            return;
        }
        if (isNetworkAvailable(context)) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // The exclusive lock is held for the whole request and released in finally,
                    // even on failure, so processes request one at a time.
                    LockFile.LockHandle lock = fileLock.exclusiveLock();
                    AttributeProto$AttributeRequest request = buildRequest(context, ids);
                    try {
                        MatrixHttpClient.ApiResponse response =
                                MatrixHttpClient.request(context, appKey, request,
                                        AttributeProto$AttributeResponse.class);
                        // Success posts the parsed attribute, a processing reply posts null, and
                        // anything else throws so that the catch posts message 5.
                        if (response.isSuccess()) {
                            AttributeProto$AttributeResponse data =
                                    (AttributeProto$AttributeResponse) response.getData();
                            Attribute newAttribute = new Attribute();
                            newAttribute.mediaSource = data.mediaSource;
                            newAttribute.clickTime = data.clickTime;
                            newAttribute.installTime = data.installTime;
                            newAttribute.adSiteId = data.adSiteId;
                            newAttribute.adPlanId = data.adPlanId;
                            newAttribute.adCampaignId = data.adCampaignId;
                            newAttribute.adCreativeId = data.adCreativeId;
                            newAttribute.mtParams = data.mtParams;
                            // extras may be null; entries are copied into extraInfo, and a later
                            // entry with the same key overwrites an earlier one.
                            if (data.extras != null) {
                                for (AttributeProto$AttributeResponse.ExtraEntry entry :
                                        data.extras) {
                                    newAttribute.extraInfo.put(entry.key, entry.value);
                                }
                            }
                            handler.obtainMessage(4, newAttribute).sendToTarget();
                        } else if (response.isProcessing()) {
                            handler.obtainMessage(4, null).sendToTarget();
                        } else {
                            throw new Exception("Server Return Failure");
                        }
                    } catch (Throwable e) {
                        // Every Throwable, network and parse errors included, becomes message 5,
                        // so retry decisions stay on the main thread.
                        handler.sendEmptyMessage(5);
                    } finally {
                        lock.release();
                    }
                }
            });
        } else {
            registerNetworkReceiver();
        }
    }

    /**
     * Ends the refresh and always saves the ids and the current time for the cache check in
     * handleCollectIds, even when the server is still processing. The attribution is rewritten and
     * the listener called only for an attributed result that differs from the current one, so
     * repeated identical answers stay silent.
     */
    private void handleAttribution(@Nullable Attribute newAttribute) {
        state = UpdateState.IDLE;
        resetRetryState();
        boolean modified = false;
        ProcessSafePreferences.ProcessSafeEditor editorSafe = preferences.edit();
        editorSafe.putString("gaid", ids.gaid);
        editorSafe.putString("android_id", ids.androidId);
        editorSafe.putString("imei", ids.imei);
        editorSafe.putString("oaid", ids.oaid);
        editorSafe.putLong("previous_update_time", System.currentTimeMillis());
        if (newAttribute != null && newAttribute.isAttributed()
                && !newAttribute.equals(attribute)) {
            modified = true;
            editorSafe.putString("media_source", newAttribute.mediaSource);
            editorSafe.putString("click_time", newAttribute.clickTime);
            editorSafe.putString("install_time", newAttribute.installTime);
            editorSafe.putString("ad_site_id", newAttribute.adSiteId);
            editorSafe.putString("ad_plan_id", newAttribute.adPlanId);
            editorSafe.putString("ad_campaign_id", newAttribute.adCampaignId);
            editorSafe.putString("ad_creative_id", newAttribute.adCreativeId);
            editorSafe.putString("extra_info", newAttribute.extraInfo.toString());
            editorSafe.putString("mt_Params", newAttribute.mtParams);
            attribute = newAttribute;
        }
        editorSafe.apply();
        if (modified) {
            listener.onAttributed(attribute);
        }
        // A request queued during this run starts now, after state was reset to IDLE above.
        if (pendingState != UpdateState.IDLE) {
            applyPendingUpdate();
        }
    }

    /**
     * Ignores broadcasts while still offline; the first connected one unregisters the receiver and
     * hands control back to the handler through message 3.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable(context)) {
                context.unregisterReceiver(this);
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Device ids for one refresh: the no-arg form starts all null, and the preferences form reads
     * the values saved by handleAttribution, with null for any that are absent.
     */
    private static class IdsInfo {
        String gaid;
        String androidId;
        String imei;
        String oaid;

        public IdsInfo() {
        }

        public IdsInfo(ProcessSafePreferences preferences) {
            gaid = preferences.getString("gaid", null);
            androidId = preferences.getString("android_id", null);
            imei = preferences.getString("imei", null);
            oaid = preferences.getString("oaid", null);
        }

        /**
         * Null and empty strings both count as missing.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(gaid) && TextUtils.isEmpty(androidId)
                    && TextUtils.isEmpty(imei) && TextUtils.isEmpty(oaid);
        }

        /**
         * Compares each field with null awareness, so a saved null matches only a null current
         * value and does not equal an empty current string.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            IdsInfo that = (IdsInfo) o;
            return Objects.equals(gaid, that.gaid)
                    && Objects.equals(androidId, that.androidId)
                    && Objects.equals(imei, that.imei)
                    && Objects.equals(oaid, that.oaid);
        }

        @NonNull
        @Override
        public String toString() {
            return "IdsInfo{" +
                    "gaid='" + gaid + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", imei='" + imei + '\'' +
                    ", oaid='" + oaid + '\'' +
                    '}';
        }
    }

    /**
     * FORCE_UPDATE skips the one-hour cache check in handleCollectIds.
     */
    private enum UpdateState {
        IDLE, ROUTINE_UPDATE, FORCE_UPDATE
    }
}
