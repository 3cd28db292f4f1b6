/*
 * Tests install attribution end to end against a local AttributionServer. Before each test,
 * reflection clears the cached singletons, the server is restarted with no recorded requests, and
 * the network is made to look like connected Ethernet. consentedStart sets ANDROID_ID, launches,
 * records consent, runs the application's onCreate again and waits for an "attribute_success"
 * event. The tests then read the requests the server recorded and the module's status and media
 * source. The last test calls AttributionHelper directly with the server stopped and measures each
 * retry delay on the main looper.
 */
package com.zenralix.attribute;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.Start;
import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.server.AttributionServer;
import com.zenralix.matrix.DeviceInfoUtil;
import com.zenralix.mpsp.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 7, install attribution, against the stand-in attribution server. */
@RunWith(RobolectricTestRunner.class)
public class AttributionJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        // Nulls the static "instance" of AttributionManager and PreferenceManager and the static
        // "provider" of AttributionHelper, so state cached by an earlier test does not carry over.
        for (Class<?> c : new Class<?>[] {AttributionManager.class, AttributionHelper.class, PreferenceManager.class}) {
            Field field = c.getDeclaredField(c == AttributionHelper.class ? "provider" : "instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        AttributionServer.start();
        // Cleared after start, so requests.get(0) is always this test's first request.
        AttributionServer.requests.clear();
        // A connected Ethernet network: the device-info header then skips its public-IP look-up,
        // so no test reaches the internet.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The first start waits for consent; the next start over the same app data is not deferred. */
    private void consentedStart(String androidId) throws Exception {
        // The request carries this value as androidId, and addClick registers its click under the
        // same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Start.launch(null);
        Start.call("RNCommonUtils", "updatePolicyDialogShownState");
        // A second onCreate after consent is the start that, per the comment above, is not
        // deferred.
        MainApplication.Companion.getContext().onCreate();
        await(() -> Start.events.stream().anyMatch(e -> e.startsWith("attribute_success")));
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, and idles the main looper each time so
     * callbacks posted there run; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstConsentedStartAttributesInstallToClick() throws Exception {
        AttributionServer.addClick("device-1", "toutiao", "site-1", "plan-1", "campaign-1", "creative-1");
        consentedStart("device-1");
        AttributeProto$AttributeRequest sent = AttributionServer.requests.get(0);
        assertEquals("device-1", sent.androidId);
        // installTime is the package's firstInstallTime in milliseconds, sent as a decimal string.
        assertEquals(String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime),
                sent.installTime);
        assertEquals(DeviceInfoUtil.getUserAgent(app), sent.userAgent);
        assertEquals("resolved true", Start.call("RNCommonUtils", "attributeStatus"));
        assertEquals("resolved toutiao", Start.call("RNCommonUtils", "attributeMediaSource"));
        // Passes the event list as the message, so a failure shows every event that was sent.
        assertTrue(Start.events.toString(), Start.events.stream().anyMatch(e -> e.contains("ad_plan_id=plan-1")));
        // attributionNow sends a second request, which brings the server's count to two.
        Start.call("RNCommonUtils", "attributionNow");
        await(() -> AttributionServer.requests.size() == 2);
    }

    @Test
    public void installWithoutClickIsOrganic() throws Exception {
        consentedStart("device-2");
        assertEquals("resolved organic", Start.call("RNCommonUtils", "attributeMediaSource"));
    }

    @Test
    public void nothingIsSentBeforeConsent() throws Exception {
        // Launches without recording consent, then idles for about 300 ms so any request that
        // would be sent has time to be sent.
        Start.launch(null);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(0, AttributionServer.requests.size());
        assertEquals("resolved false", Start.call("RNCommonUtils", "attributeStatus"));
    }

    @Test
    public void unreachableServerRetriesWithBackoffThenFails() throws Exception {
        // Stopped so every attempt fails; the finally block restarts the server even if the test
        // fails.
        AttributionServer.stop();
        boolean[] failed = {false};
        List<Long> delays = new ArrayList<>();
        try {
            AttributionHelper.initialize(app, new AttributionListener() {
                public void onAttributed(AttributionHelper.Attribute attribute) {
                }

                public void onFailed() {
                    failed[0] = true;
                }
            }, "https://attribute-test.example/cm/attribute");
            ShadowLooper looper = shadowOf(getMainLooper());
            for (int i = 0; i < 1000 && !failed[0]; i++) {
                Thread.sleep(10);
                looper.idle();
                // A positive gap to the next main-looper task means a delayed retry is waiting; it
                // is recorded and the clock is moved forward by exactly that much to fire it.
                long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                if (wait > 0) {
                    delays.add(wait);
                    looper.idleFor(Duration.ofMillis(wait));
                }
            }
        } finally {
            AttributionServer.start();
        }
        // Each delay doubles from 2 s: 2000, 4000, 8000, 16000, after which onFailed is called
        // instead of a fifth wait.
        assertEquals(Arrays.asList(2000L, 4000L, 8000L, 16000L), delays);
        assertTrue(failed[0]);
    }
}
