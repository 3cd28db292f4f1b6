/*
 * Tests push registration by taking the RNPush module from the app's ModulePackage, setting the
 * device manufacturer on ShadowBuild and calling initPush with a Promise that records its answer.
 * Each test then drives one vendor path: the HMS token thread, the services the app started, the
 * main looper, or a token callback delivered straight to the vendor's receiver. It then checks
 * what the promise got: a map with pushType and reqId, a rejection code, or no answer at all. The
 * manufacturer must be set before initPush, since the outcome depends on it.
 */
package com.garrolix.server.ctsimple.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.garrolix.server.ctsimple.g.ModulePackage;
import com.garrolix.server.ctsimple.Start;
import com.garrolix.server.ctsimple.push.huawei.HmsPushService;
import com.garrolix.server.ctsimple.push.oppo.OppoPushCallback;
import com.garrolix.server.ctsimple.utils.RNCommonUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Push registration (jobs 11, 12) through the modules the app registers. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Wraps the Robolectric application, so every test instance builds its modules over its own
     * context.
     */
    private final ReactApplicationContext reactContext = new ReactApplicationContext(app);

    /** Records how the promise was answered. */
    static class Answer implements Promise {
        /**
         * Starts at one and drops to zero on the first answer, so getCount() == 1 proves that
         * nothing answered and await() waits for any answer.
         */
        final CountDownLatch done = new CountDownLatch(1);
        volatile WritableMap value;
        volatile String code;

        /**
         * Casts to WritableMap, so resolving with anything else throws ClassCastException in the
         * module that resolved.
         */
        @Override public void resolve(Object v) { value = (WritableMap) v; done.countDown(); }
        @Override public void reject(String c, Throwable t) { code = c; done.countDown(); }
        @Override public void reject(String c, String message) { code = c; done.countDown(); }
        /**
         * Rejections that carry no code still record EUNSPECIFIED, so any rejection leaves code
         * non-null.
         */
        @Override public void reject(Throwable t) { code = "EUNSPECIFIED"; done.countDown(); }
        @Override public void reject(String message) { code = "EUNSPECIFIED"; done.countDown(); }
    }

    /**
     * Builds a new set of modules on every call and returns the first one whose getName() matches;
     * the unchecked cast is only checked where the caller assigns the result, and a missing name
     * fails the test with that name.
     */
    private <T extends NativeModule> T module(String name) {
        for (NativeModule m : new ModulePackage().createNativeModules(reactContext)) {
            if (name.equals(m.getName())) return (T) m;
        }
        throw new AssertionError(name + " not registered");
    }

    /**
     * Returns without waiting, because each vendor path answers at a different point: on another
     * thread, in started services or on the main looper.
     */
    private Answer initPush(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        Answer answer = new Answer();
        this.<RNPush>module("RNPush").initPush(answer);
        return answer;
    }

    @Test
    public void huaweiResolvesTheHmsToken() throws Exception {
        Answer answer = initPush("HUAWEI");
        // The HMS path answers off the test thread, so this waits up to five seconds rather than
        // checking at once.
        assertTrue(answer.done.await(5, TimeUnit.SECONDS));
        final String[] token = new String[1];
        // Fetches the token again on its own thread and compares it with the answer; an
        // ApiException leaves token[0] null, and the isEmpty check then fails the test.
        Thread t = new Thread(() -> {
            try { token[0] = HmsInstanceId.getInstance(app).getToken("YOUR_HUAWEI_APP_ID", "HCM"); } catch (ApiException ignored) { }
        });
        t.start();
        t.join();
        assertEquals("huawei", answer.value.getString("pushType"));
        assertFalse(token[0].isEmpty());
        assertEquals(token[0], answer.value.getString("reqId"));
    }

    @Test
    public void oppoResolvesTheRegisterIdAndCreatesTheChannel() throws Exception {
        Answer answer = initPush("OPPO");
        // On OPPO the promise is answered while the started services run, so it is already
        // resolved afterwards.
        Start.runStartedServices();
        assertEquals("oppo", answer.value.getString("pushType"));
        assertEquals(HeytapPushManager.getRegisterID(), answer.value.getString("reqId"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("push_channel"));
    }

    @Test
    public void vivoResolvesTheRegId() throws Exception {
        Answer answer = initPush("vivo");
        // The vivo registration answers through a message on the main looper, which only runs when
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vivo", answer.value.getString("pushType"));
        assertEquals(PushClient.getInstance(app).getRegId(), answer.value.getString("reqId"));
    }

    @Test
    public void xiaomiAndEmptyTokensResolveNothing() throws Exception {
        // A Xiaomi device gets no answer from initPush alone; each vendor's entry point is then
        // handed an empty token (HMS new_token intent, OPPO onRegister with code 0, vivo reg_id
        // broadcast), and the latch still at one shows that every empty token is ignored.
        Answer answer = initPush("Xiaomi");
        Robolectric.buildService(HmsPushService.class,
                new Intent().putExtra("message_type", "new_token").putExtra("device_token", "")).create().startCommand(0, 1);
        new OppoPushCallback().onRegister(0, "");
        app.sendBroadcast(new Intent(PushClient.ACTION).setPackage(app.getPackageName())
                .putExtra("command", "reg_id").putExtra("reg_id", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answer.done.getCount());
    }

    @Test
    public void hmsTokenErrorRejectsWithHuawei() {
        // The HMS service's token error answers whatever promise initPush left pending, even on a
        // non-Huawei device, rejecting with code "huawei" and setting no value.
        Answer answer = initPush("Xiaomi");
        Robolectric.buildService(HmsPushService.class).create().get()
                .onTokenError(new ApiException(new Status(907122030, "no token")));
        assertEquals("huawei", answer.code);
        assertNull(answer.value);
    }

    @Test
    public void notificationPermissionIsAskedOfHeytapOnOppoOnly() throws Exception {
        // Notifications start disabled, so requestNotificationPermission has a reason to ask.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        initPush("OPPO");
        Start.runStartedServices();
        RNCommonUtils utils = module("RNCommonUtils");
        // The same module instance is used for both calls, so it reads the manufacturer when it is
        // called: on vivo it starts no activity, and on OPPO it opens the app's notification
        // settings.
        ShadowBuild.setManufacturer("vivo");
        utils.requestNotificationPermission();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowBuild.setManufacturer("OPPO");
        utils.requestNotificationPermission();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
