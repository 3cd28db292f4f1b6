/*
 * Fetches an identifier string from a bound system service over raw Binder, without the service's
 * generated AIDL stub. getAdvertisingIdInfo checks the thread and builds the intent for the
 * advertising-ID service. queryService, which OaidClient also reuses, then resolves the intent,
 * binds, waits for the binder, sends one transaction carrying the interface token and reads a
 * String back. Unbinding happens in a finally block, so it runs whether the call succeeds, times
 * out or throws.
 */
package com.zenralix.matrix.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.zenralix.matrix.ThreadChecker;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Reads the Google advertising ID from the Play services identifier service.
 */
public class AdvertisingIdClient {

    /**
     * Blocks up to timeoutMillis. Throws when called on the main thread, when the device has no
     * advertising-ID service, or when it does not answer in time.
     */
    public static Info getAdvertisingIdInfo(Context context, long timeoutMillis) throws Exception {
        ThreadChecker.checkNotMainThread();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms");
        return new Info(queryService(context, intent,
                "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", timeoutMillis));
    }

    /**
     * Binds the service, calls its first method (which takes no arguments and returns a String)
     * and unbinds. The connection is answered on the main looper.
     */
    static String queryService(Context context, Intent intent, String descriptor, long timeoutMillis)
            throws Exception {
        // Fails with IOException at once when no installed service matches the intent, before any
        // bind is tried.
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            throw new IOException("no service for " + intent);
        }
        // With capacity one, the first binder delivered is kept, and offer drops any later one,
        // such as a delivery after a reconnect.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("cannot bind " + intent);
        }
        try {
            // Blocks this thread until the connection callback offers a binder, or the timeout
            // ends. Because that callback is delivered on the main looper, a call from the main
            // thread would always wait out the full timeout, which is why callers check the thread
            // first.
            IBinder binder = binders.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            if (binder == null) {
                throw new TimeoutException("no answer from " + intent);
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The service compares this token with its own interface name before it acts. No
                // other argument is written.
                data.writeInterfaceToken(descriptor);
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // Rethrows any exception the service wrote into the reply. Otherwise the reply
                // holds the returned String, which may be null.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            context.unbindService(connection);
        }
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
