package com.zenralix.matrix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.garrolix.server.ctsimple.g.ModulePackage;
import com.garrolix.server.ctsimple.network.NMHelper;
import com.garrolix.server.ctsimple.utils.PolicyDialogUtils;
import com.garrolix.server.ctsimple.utils.RNCommonUtils;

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
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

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
        for (String name : new String[] {"prefs", "uniqueId"}) {
            setStatic(MatrixPreferencesUtil.class, name, null);
        }
        setStatic(MatrixPreferencesUtil.class, "firstOpenTime", 0L);
        setStatic(HeaderInfoCache.class, "instance", null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private <T extends NativeModule> T module(String name) {
        for (NativeModule m : new ModulePackage().createNativeModules(new ReactApplicationContext(app))) {
            if (name.equals(m.getName())) return (T) m;
        }
        throw new AssertionError(name + " not registered");
    }

    /** Runs a module method off the main thread, as React Native's module thread does. */
    private static Object call(Consumer<Promise> method) throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        Promise promise = new Promise() {
            @Override public void resolve(Object v) { answer.complete(v); }
            @Override public void reject(String c, String m) { answer.completeExceptionally(new Exception(c + m)); }
            @Override public void reject(String c, Throwable t) { answer.completeExceptionally(t); }
            @Override public void reject(Throwable t) { answer.completeExceptionally(t); }
            @Override public void reject(String m) { answer.completeExceptionally(new Exception(m)); }
        };
        new Thread(() -> method.accept(promise)).start();
        return answer.get(20, TimeUnit.SECONDS);
    }

    private static Map<String, Object> map(Object value) {
        Map<String, Object> out = new HashMap<>();
        for (Iterator<Map.Entry<String, Object>> it = ((WritableMap) value).getEntryIterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            out.put(e.getKey(), e.getValue());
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
        NMHelper helper = module("RnNMHelper");
        RNCommonUtils common = module("RNCommonUtils");

        Map<String, Object> client = map(call(helper::buildClientInfo));
        assertEquals("com.garrolix.server.ctsimple", client.get("pkgName"));
        assertEquals("1", client.get("versionCode"));
        assertEquals("1.0.0", client.get("versionName"));
        assertEquals("A0", client.get("channel"));
        assertEquals(String.valueOf(MatrixPreferencesUtil.getFirstOpenTime(app)), client.get("firstUseTime"));
        assertEquals("1.0.0", call(common::getVersionName));
        assertEquals(1, call(common::getVersionCode));
        assertEquals("A0", call(common::getChannel));

        Map<String, Object> device = map(call(helper::buildDeviceInfo));
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals("BrandX", device.get("brand"));
        assertEquals("ModelY", device.get("model"));
        assertEquals("MakerZ", device.get("vendor"));
        assertEquals("ProductP", device.get("product"));
        assertEquals("FingerF", device.get("fingerprint"));
        assertEquals("15.1", device.get("osVersion"));
        assertEquals(35.0, device.get("sdkInt"));
        assertEquals((double) metrics.widthPixels, device.get("width"));
        assertEquals((double) metrics.heightPixels, device.get("height"));
        assertEquals((double) DeviceInfoUtil.NetworkType.NONE.ordinal(), device.get("networkType"));
        assertEquals(DeviceInfoUtil.getUserAgent(app), device.get("userAgent"));
        assertEquals(MatrixPreferencesUtil.getUniqueId(app), device.get("uniqueId"));
        assertEquals("a1d2", device.get("deviceId"));
        assertEquals((double) MatrixPreferencesUtil.getRandomId(app), device.get("userGroupId"));
        // No advertising-ID or OAID provider on this device.
        assertEquals("", device.get("gaid"));
        assertEquals("", device.get("oaid"));
    }

    @Test
    public void uniqueIdAndFirstOpenTimeSurviveARestart() throws Exception {
        String id = MatrixPreferencesUtil.getUniqueId(app);
        long firstOpen = MatrixPreferencesUtil.getFirstOpenTime(app);
        Thread.sleep(5);
        restart();
        assertEquals(id, MatrixPreferencesUtil.getUniqueId(app));
        assertEquals(firstOpen, MatrixPreferencesUtil.getFirstOpenTime(app));
    }

    @Test
    public void channelSetBeforeTheCacheIsBuiltIsReported() throws Exception {
        ChannelUtil.setChannel(app, "B7");
        NMHelper helper = module("RnNMHelper");
        assertEquals("B7", map(call(helper::buildClientInfo)).get("channel"));
    }

    @Test
    public void isConnectedIsTrueWhilePolicyPendingThenFollowsTheActiveNetwork() throws Exception {
        NMHelper helper = module("RnNMHelper");
        shadowOf(cm).setDefaultNetworkActive(false);
        assertEquals(true, call(helper::isConnected));

        PolicyDialogUtils.Companion.markPolicyShown(app);
        assertEquals(false, call(helper::isConnected));

        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertEquals(true, call(helper::isConnected));
    }
}
