/*
 * React Native module CustomService that drives the Unicorn customer-service SDK from JavaScript.
 * It sets or clears the user, opens a chat either plainly or with an order card, and stores an
 * order list that SelectedOrderActivity reads back. The constructor saves its React context in a
 * static field; the companion reads it to emit events, and both open methods launch the chat from
 * it. Each open writes the avatar into MainApplication's shared options and reapplies them, so
 * that avatar stays set until the next open changes it.
 */
package com.garrolix.server.ctsimple.qiyukf;

import android.content.Context;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.h.SharedPrefsUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomServiceModule extends ReactContextBaseJavaModule {
    /**
     * Static, so all module instances share it and the most recently constructed one wins; it is
     * null until the first module is built.
     */
    private static ReactApplicationContext rnContext;

    public static final ServiceCompanion Companion = new ServiceCompanion();

    public static final class ServiceCompanion {
        private ServiceCompanion() {
        }

        public final ReactApplicationContext getRnContext() {
            return CustomServiceModule.rnContext;
        }

        /**
         * Fails fast on a null name or params. With no stored context or no emitter, the event is
         * dropped silently.
         */
        public final void emitEvent(String eventName, WritableMap params) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(params, "params");
            ReactContext rContext = getRnContext();
            if (rContext != null) {
                DeviceEventManagerModule.RCTDeviceEventEmitter reactDeviceManager = rContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                if (reactDeviceManager != null) {
                    reactDeviceManager.emit(eventName, params);
                }
            }
        }
    }

    public CustomServiceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        rnContext = reactContext;
    }

    @Override
    public String getName() {
        return "CustomService";
    }

    @ReactMethod
    public final void login(ReadableMap readableMap) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = readableMap.getString("uid");
        userInfo.data = readableMap.getString("data");
        Unicorn.setUserInfo(userInfo, null);
    }

    @ReactMethod
    public final void logout() {
        Unicorn.logout();
    }

    @ReactMethod
    public final void startService(String avatar, String ls, Promise promise) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(ls, "ls");
        Intrinsics.checkNotNullParameter(promise, "promise");
        ConsultSource source = new ConsultSource("", ls, "");
        MainApplication.Companion.getOptions().uiCustomization.rightAvatar = avatar;
        Unicorn.updateOptions(MainApplication.Companion.getOptions());
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        // Lets the user close the session and leave a waiting queue, showing the given prompt when
        // they leave.
        options.setCanCloseSession(true).setCanQuitQueue(true).setQuitQueuePrompt("已经退出队列");
        source.sessionLifeCycleOptions = options;
        Unicorn.openServiceActivity(rnContext, "客服", source);
        // Resolves as soon as the chat screen is requested, not when the session ends.
        promise.resolve(true);
    }

    @ReactMethod
    public final void setOrderList(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Stores the raw string, unparsed, under order_list. SelectedOrderActivity parses it as a
        // JSON array, so bad JSON only surfaces there.
        SharedPrefsUtil.companion.put("order_list", params);
    }

    @ReactMethod
    public final void openWithOrder(String avatar, String params, Promise promise) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(promise, "promise");
        try {
            // Parsing comes first, so malformed or incomplete order JSON rejects the promise
            // before the shared avatar option is touched.
            ProductDetail product = getProductDetail(params);
            MainApplication.Companion.getOptions().uiCustomization.rightAvatar = avatar;
            Unicorn.updateOptions(MainApplication.Companion.getOptions());
            consultService(rnContext, "", "", product);
            promise.resolve(true);
        } catch (JSONException e) {
            promise.reject(e);
        }
    }

    private final void sendOtherPhoneLogin() {
        WritableMap dataMap = Arguments.createMap();
        Companion.emitEvent("other_phone", dataMap);
    }


    public final void consultService(Context context, String uri, String title, ProductDetail productDetail) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(productDetail, "productDetail");
        ConsultSource source = new ConsultSource(uri, title, null);
        source.isSendProductonRobot = true;
        source.productDetail = productDetail;
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        options.setCanCloseSession(true).setCanQuitQueue(true).setQuitQueuePrompt("已经退出队列");
        source.sessionLifeCycleOptions = options;
        Unicorn.openServiceActivity(context, "客服", source);
    }


    /**
     * Example: {"goodsImg":"p.png","goodsName":"Tea","orderId":"1001"} gives title Tea, picture
     * p.png and description 订单编号:1001, marked shown with setShow(1). A missing key throws
     * JSONException, which openWithOrder turns into a rejection.
     */
    private final ProductDetail getProductDetail(String params) throws JSONException {
        JSONObject json = new JSONObject(params);
        String imgUrl = json.getString("goodsImg");
        String goodsName = json.getString("goodsName");
        String orderNumber = json.getString("orderId");
        String introduce = String.format("订单编号:%s", orderNumber);
        return new ProductDetail.Builder().setTitle(goodsName).setDesc(introduce).setPicture(imgUrl).setShow(1).build();
    }
}
