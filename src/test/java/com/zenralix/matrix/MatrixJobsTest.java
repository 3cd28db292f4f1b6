/*
 * Tests the client-info, device-info and connectivity answers of the RnNMHelper and RNCommonUtils
 * modules, called through Start and parsed back from their printed promise text. restart clears
 * the cached statics in MatrixPreferencesUtil and HeaderInfoCache, so values are read again from
 * the app's files; this is how the tests check what survives a process restart. Each test begins
 * with no active network. Afterwards the channel is removed from BasicInfoUtils.extras, a static
 * map that would otherwise carry a set channel into later tests.
 */
package com.zenralix.matrix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.garrolix.server.ctsimple.Start;
import com.garrolix.server.ctsimple.utils.PolicyDialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** App info, device info, connectivity and matrix SDK state (jobs 4, 5, 6, 19) as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class MatrixJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

    @Before
    public void freshProcess() throws Exception {
        restart();
        // No active network: the public-IP look-up is skipped, so no test reaches the internet.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void dropChannel() {
        BasicInfoUtils.extras.remove("key_channel");
    }

    /** Drops the process's in-memory state; the app's files stay, as over a restart. */
    private static void restart() throws Exception {
        // Nulls the cached prefs and uniqueId, and resets firstOpenTime to 0, so the next read
        // goes back to storage.
        for (String name : new String[] {"prefs", "uniqueId"}) {
            setStatic(MatrixPreferencesUtil.class, name, null);
        }
        setStatic(MatrixPreferencesUtil.class, "firstOpenTime", 0L);
        // Clears the cached header, so the next info call builds it again from current state.
        setStatic(HeaderInfoCache.class, "instance", null);
    }

    /**
     * f.set(null, …) only works on static fields; passing an instance field fails the test with an
     * exception.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The map a module's promise resolved, as Start.call prints it ("resolved {key=value, ...}"). */
    private static Map<String, String> map(String answer) {
        Map<String, String> out = new HashMap<>();
        // Strips the "resolved {" prefix and the "}" suffix, then splits only at ", " followed by
        // a key and "=". A comma inside a value survives: "resolved {a=1, ua=x, y, b=2}" gives
        // a=1, ua="x, y" and b=2.
        for (String entry : answer.replaceAll("^resolved \\{|\\}$", "").split(", (?=\\w+=)")) {
            // The limit of 2 keeps any later "=" inside the value.
            String[] pair = entry.split("=", 2);
            out.put(pair[0], pair[1]);
        }
        return out;
    }

    @Test
    public void appAndDeviceInfoKeysHoldTheirOwnValues() throws Exception {
        ShadowBuild.setBrand("BrandX");
        ShadowBuild.setModel("ModelY");
        ShadowBuild.setManufacturer("MakerZ");
        ShadowBuild.setProduct("ProductP");
        ShadowBuild.setFingerprint("FingerF");
        ShadowBuild.setVersionRelease("15.1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1d2");
        Start.launch(null);

        Map<String, String> client = map(Start.call("RnNMHelper", "buildClientInfo"));
        assertEquals("com.garrolix.server.ctsimple", client.get("pkgName"));
        assertEquals("1", client.get("versionCode"));
        assertEquals("1.0.0", client.get("versionName"));
        // With no channel set, the reported channel is A0.
        assertEquals("A0", client.get("channel"));
        assertEquals(String.valueOf(MatrixPreferencesUtil.getFirstOpenTime(app)), client.get("firstUseTime"));
        assertEquals("resolved 1.0.0", Start.call("RNCommonUtils", "getVersionName"));
        assertEquals("resolved 1", Start.call("RNCommonUtils", "getVersionCode"));
        assertEquals("resolved A0", Start.call("RNCommonUtils", "getChannel"));

        Map<String, String> device = map(Start.call("RnNMHelper", "buildDeviceInfo"));
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals("BrandX", device.get("brand"));
        assertEquals("ModelY", device.get("model"));
        assertEquals("MakerZ", device.get("vendor"));
        assertEquals("ProductP", device.get("product"));
        assertEquals("FingerF", device.get("fingerprint"));
        assertEquals("15.1", device.get("osVersion"));
        // Numbers come back printed as doubles, hence the ".0" on sdkInt, width, height,
        // networkType and userGroupId.
        assertEquals("35.0", device.get("sdkInt"));
        assertEquals(metrics.widthPixels + ".0", device.get("width"));
        assertEquals(metrics.heightPixels + ".0", device.get("height"));
        // NONE because the test setup leaves no active network.
        assertEquals(DeviceInfoUtil.NetworkType.NONE.ordinal() + ".0", device.get("networkType"));
        assertEquals(DeviceInfoUtil.getUserAgent(app), device.get("userAgent"));
        assertEquals(MatrixPreferencesUtil.getUniqueId(app), device.get("uniqueId"));
        assertEquals("a1d2", device.get("deviceId"));
        assertEquals(MatrixPreferencesUtil.getRandomId(app) + ".0", device.get("userGroupId"));
        // No advertising-ID or OAID provider on this device.
        assertEquals("", device.get("gaid"));
        assertEquals("", device.get("oaid"));
    }

    @Test
    public void uniqueIdAndFirstOpenTimeSurviveARestart() throws Exception {
        String id = MatrixPreferencesUtil.getUniqueId(app);
        long firstOpen = MatrixPreferencesUtil.getFirstOpenTime(app);
        // The pause makes a first-open time taken again after restart differ, so equality proves
        // it was read back from storage.
        Thread.sleep(5);
        restart();
        assertEquals(id, MatrixPreferencesUtil.getUniqueId(app));
        assertEquals(firstOpen, MatrixPreferencesUtil.getFirstOpenTime(app));
    }

    @Test
    public void channelSetBeforeTheCacheIsBuiltIsReported() throws Exception {
        // The channel is set before launch, so it must already be in place when the info cache is
        // first built.
        ChannelUtil.setChannel(app, "B7");
        Start.launch(null);
        assertEquals("B7", map(Start.call("RnNMHelper", "buildClientInfo")).get("channel"));
    }

    @Test
    public void isConnectedIsTrueWhilePolicyPendingThenFollowsTheActiveNetwork() throws Exception {
        Start.launch(null);
        // With the network inactive but consent still pending, isConnected still answers true.
        shadowOf(cm).setDefaultNetworkActive(false);
        assertEquals("resolved true", Start.call("RnNMHelper", "isConnected"));

        PolicyDialogUtils.Companion.markPolicyShown(app);
        // Once the policy is marked shown, isConnected follows the real network, which is
        // inactive.
        assertEquals("resolved false", Start.call("RnNMHelper", "isConnected"));

        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Active Wi-Fi info plus Wi-Fi transport capabilities on the active network make
        // isConnected true again.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertEquals("resolved true", Start.call("RnNMHelper", "isConnected"));
    }
}
