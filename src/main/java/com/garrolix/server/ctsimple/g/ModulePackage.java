/*
 * Registers the app's native modules with React Native and supplies no view managers.
 * createNativeModules builds a new list on each call. It keeps the QuickLoginHelper it creates so
 * other code can reach that helper through getQuickLoginHelper. The login SDK starts at once
 * unless the application asks to defer SDK setup.
 */
package com.garrolix.server.ctsimple.g;

import android.view.View;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.network.NMHelper;
import com.garrolix.server.ctsimple.payment.PayModule;
import com.garrolix.server.ctsimple.push.RNPush;
import com.garrolix.server.ctsimple.qiyukf.CustomServiceModule;
import com.garrolix.server.ctsimple.quicklogin.QuickLoginHelper;
import com.garrolix.server.ctsimple.utils.RNCommonUtils;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModulePackage implements ReactPackage {

    /**
     * Null until createNativeModules runs, and replaced each time it runs.
     */
    private QuickLoginHelper quickLoginHelper;

    public final QuickLoginHelper getQuickLoginHelper() {
        return quickLoginHelper;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new RNCommonUtils(reactContext));
        modules.add(new PayModule(reactContext));
        modules.add(new NMHelper(reactContext));
        quickLoginHelper = new QuickLoginHelper(reactContext);
        // When shouldDeferSdkInit is true, the helper is registered without initLoginSdk having
        // run.
        if (!MainApplication.Companion.getContext().shouldDeferSdkInit()) {
            quickLoginHelper.initLoginSdk();
        }
        // The helper is added after the optional init, so React Native receives the same instance
        // this class keeps.
        modules.add(quickLoginHelper);
        modules.add(new RNPush(reactContext));
        modules.add(new CustomServiceModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager<View, ReactShadowNode<?>>> createViewManagers(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        // No custom native views, so the method returns an empty, immutable list.
        return Collections.emptyList();
    }
}
