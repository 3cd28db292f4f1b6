/*
 * Tries four identifier sources in a fixed order and stops at the first non-empty result. Two are
 * bound services reached through AdvertisingIdClient.queryService, one is a class loaded by
 * reflection, and one is a content-provider query. Each failure is swallowed, so the next source
 * is still tried. The timeout given to the constructor is converted once to milliseconds and
 * passed to each bind.
 */
package com.zenralix.matrix.deviceid;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zenralix.matrix.ThreadChecker;

import java.util.concurrent.TimeUnit;

/**
 * Reads the OAID (open anonymous device identifier) from the vendor providers found on the
 * device: Huawei and Samsung identifier services, Xiaomi's id provider and Vivo's content provider.
 */
public class OaidClient {
    private final Context context;
    private final long timeoutMillis;

    public OaidClient(Context context, long timeout, TimeUnit unit) {
        // Keeping the application context rather than the one passed in means an Activity given to
        // the constructor is not held by this client, and the services are bound against the
        // application.
        this.context = context.getApplicationContext();
        this.timeoutMillis = unit.toMillis(timeout);
    }

    /**
     * The first non-empty OAID any provider gives, or null when the device has none. Each bound
     * service may take up to the timeout; must not run on the main thread.
     */
    public Info getInfo() {
        ThreadChecker.checkNotMainThread();
        String id = null;
        try {
            id = AdvertisingIdClient.queryService(context,
                    new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                    "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", timeoutMillis);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id)) {
            try {
                id = AdvertisingIdClient.queryService(context, new Intent().setClassName(
                                "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"),
                        "com.samsung.android.deviceidservice.IDeviceIdService", timeoutMillis);
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(id)) {
            try {
                // Throwable is caught, not just Exception, because loading an absent class or
                // calling through reflection can raise errors as well as exceptions.
                Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
                id = (String) provider.getMethod("getOAID", Context.class).invoke(provider.newInstance(), context);
            } catch (Throwable ignored) {
            }
        }
        if (TextUtils.isEmpty(id)) {
            try (Cursor cursor = context.getContentResolver().query(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    id = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Exception ignored) {
            }
        }
        // An empty string from any source counts as no identifier, so callers get null rather than
        // an Info holding an empty id.
        return TextUtils.isEmpty(id) ? null : new Info(id);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
