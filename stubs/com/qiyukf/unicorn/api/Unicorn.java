// Stand-in for the Qiyu (NetEase) customer-service SDK's com.qiyukf.unicorn.api.Unicorn: it keeps
// the app key, options, image loader and user it is given, and the session the app opens, so that
// what the app did can be read back. It shows no chat screen and talks to no server; the host taps
// the open chat's action-panel entries by title (tapAction).
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.customization.input.ActionPanelOptions;

public class Unicorn {
    private static boolean initialized;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static Context sessionContext;
    private static String sessionTitle;
    private static ConsultSource sessionSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        initialized = true;
        return true;
    }

    /** The app passes no callback; the user is set at once. */
    public static boolean setUserInfo(YSFUserInfo userInfo, Object callback) {
        // The callback is never called here, even when one is given, whereas the Qiyu SDK reports
        // to it whether the user was set.
        Unicorn.userInfo = userInfo;
        System.out.println("customer service: user " + userInfo.userId);
        return true;
    }

    /** Clears the user and ends the open session. */
    public static void logout() {
        userInfo = null;
        System.out.println("customer service: logged out");
        sessionContext = null;
        sessionTitle = null;
        sessionSource = null;
    }

    public static void updateOptions(YSFOptions options) {
        Unicorn.options = options;
    }

    /** Opens a chat session titled title, from source (which may carry a product card). */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        sessionContext = context;
        sessionTitle = title;
        sessionSource = source;
        ProductDetail product = source.productDetail;
        System.out.println("customer service: session " + title + " from " + source.title + ", avatar "
                + (options == null ? null : options.uiCustomization.rightAvatar)
                + (product == null ? "" : ", product " + product.getTitle() + " / " + product.getDesc() + " / " + product.getPicture()));
    }

    /**
     * The user taps the entry titled title in the open chat's action panel: its onClick runs in the
     * chat. The stand-in's chat has no Activity of its own, so a screen started from it opens in a new
     * task. False when no chat is open or no entry has that title.
     */
    public static boolean tapAction(String title) {
        ActionPanelOptions panel = options == null || options.inputPanelOptions == null ? null : options.inputPanelOptions.actionPanelOptions;
        if (sessionContext == null || panel == null || panel.actionListProvider == null) {
            return false;
        }
        Context chat = new ContextWrapper(sessionContext) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        for (BaseAction action : panel.actionListProvider.getActionList()) {
            if (chat.getString(action.getTitleId()).equals(title)) {
                System.out.println("customer service: chat action " + title);
                action.setContext(chat);
                action.onClick();
                return true;
            }
        }
        return false;
    }

    public static boolean isInitialized() { return initialized; }
    public static String getAppKey() { return appKey; }
    public static YSFOptions getOptions() { return options; }
    public static UnicornImageLoader getImageLoader() { return imageLoader; }
    public static YSFUserInfo getUserInfo() { return userInfo; }
    public static Context getSessionContext() { return sessionContext; }
    public static String getSessionTitle() { return sessionTitle; }
    public static ConsultSource getSessionSource() { return sessionSource; }
}
