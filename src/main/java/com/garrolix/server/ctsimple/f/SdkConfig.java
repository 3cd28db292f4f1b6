/*
 * Holds the settings used to initialise the SDKs, plus a process-wide channel code that starts at
 * "A0". The no-arg constructor fills in defaults. The full constructor runs those defaults and
 * then overwrites them with its arguments. Builder collects values and calls the full constructor,
 * and it throws if any required string, the module array or the permission is left unset.
 * Companion only forwards to the static channel-code accessors.
 */
package com.garrolix.server.ctsimple.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * sdk配置信息
 */
public final class SdkConfig {

    public static final SdkConfig.Companion Companion = new SdkConfig.Companion();
    /**
     * Static, so it is shared by every instance and by Companion. This setter accepts null; only
     * Companion's setter rejects it.
     */
    private static String channelCode = "A0";

    public static final String getChannelCode() {
        return channelCode;
    }

    public static final void setChannelCode(String code) {
        channelCode = code;
    }

    private int sdkCode;
    private String taAppId;
    private String buglyAppId;
    private String appId;
    /**
     * The field is public, so direct assignment skips the null check that setModules performs.
     */
    public String[] modules;
    public void setModules(String[] modules) {
        Intrinsics.checkNotNullParameter(modules, "<set-?>");
        this.modules = modules;
    }

    private String versionName;
    private int channel;
    private PermissionState userPermission;
    private boolean autoInit = true;
    private boolean logEnabled;
    private boolean pushEnabled;
    private boolean hotfixEnabled;
    private boolean crashEnabled;
    /**
     * Neither constructor assigns this field, so it stays false unless setForceInit is called.
     */
    private boolean forceInit;

    public final String getBuglyAppId() {
        return this.buglyAppId;
    }

    public final void setForceInit(boolean forceInit) {
        this.forceInit = forceInit;
    }

    public SdkConfig(int sdkCode, String taAppId, String buglyAppId, String appId, String[] modules, String verName, int channel, PermissionState userPer, boolean autoInit, boolean logEnabled, boolean pushEnabled, boolean hotfixEnabled, boolean crashEnabled) {
        // this() applies the no-arg defaults first, and the assignments below then overwrite each
        // of them.
        this();
        Intrinsics.checkNotNullParameter(taAppId, "taAppId");
        // The failure message for a null buglyAppId names "buglyId", not the field name.
        Intrinsics.checkNotNullParameter(buglyAppId, "buglyId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(verName, "verName");
        Intrinsics.checkNotNullParameter(userPer, "userPer");
        this.sdkCode = sdkCode;
        this.taAppId = taAppId;
        this.buglyAppId = buglyAppId;
        this.appId = appId;
        this.setModules(modules);
        this.versionName = verName;
        this.channel = channel;
        this.userPermission = userPer;
        this.autoInit = autoInit;
        this.logEnabled = logEnabled;
        this.pushEnabled = pushEnabled;
        this.hotfixEnabled = hotfixEnabled;
        this.crashEnabled = crashEnabled;
    }

    /**
     * The defaults are sdkCode 26, channel 1, empty strings and permission INIT. modules stays
     * null on this path.
     */
    public SdkConfig() {
        this.sdkCode = 26;
        this.taAppId = "";
        this.buglyAppId = "";
        this.appId = "";
        this.versionName = "";
        this.channel = 1;
        this.userPermission = PermissionState.INIT;
        this.autoInit = true;
    }

    /**
     * Builder requires taAppId, buglyAppId, appId, modules, versionName and userPermission. It has
     * no setter for hotfixEnabled or forceInit, so both always reach the config as false.
     */
    public static class Builder {

        private int sourceType;
        private String[] modules;
        private PermissionState userPermission;
        private String taAppId;
        private String buglyAppId;
        private String appId;
        private String versionName;
        private boolean autoInit = true;
        private boolean logEnabled;
        private boolean pushEnabled;
        private boolean hotfixEnabled;
        private boolean crashEnabled;
        private int logLevel;
        private boolean forceInit;

        /**
         * These defaults mirror SdkConfig's: sourceType 1 becomes channel 1, and logLevel 26
         * becomes sdkCode 26.
         */
        public Builder() {
            this.sourceType = 1;
            this.logLevel = 26;
        }

        public SdkConfig.Builder setTaAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.taAppId = v;
            return this;
        }

        public SdkConfig.Builder setBuglyAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.buglyAppId = v;
            return this;
        }

        public SdkConfig.Builder setAppId(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.appId = v;
            return this;
        }

        public SdkConfig.Builder setModules(String[] v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.modules = v;
            return this;
        }

        public SdkConfig.Builder setVersionName(String v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.versionName = v;
            return this;
        }

        /**
         * This value is passed on as the config's sdkCode in build.
         */
        public SdkConfig.Builder setLogLevel(int v) {
            this.logLevel = v;
            return this;
        }

        /**
         * This value is passed on as the config's channel in build.
         */
        public SdkConfig.Builder setSourceType(int v) {
            this.sourceType = v;
            return this;
        }

        public SdkConfig.Builder setUserPermission(PermissionState v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.userPermission = v;
            return this;
        }

        public SdkConfig.Builder setAutoInit(boolean v) {
            this.autoInit = v;
            return this;
        }

        public SdkConfig.Builder setLogEnabled(boolean v) {
            this.logEnabled = v;
            return this;
        }

        public SdkConfig.Builder setPushEnabled(boolean v) {
            this.pushEnabled = v;
            return this;
        }

        public SdkConfig.Builder setCrashEnabled(boolean v) {
            this.crashEnabled = v;
            return this;
        }

        public SdkConfig build() {
            // logLevel feeds the sdkCode argument. For example, setLogLevel(3) gives sdkCode 3;
            // without a call it stays 26.
            int sdkCode = this.logLevel;
            String taAppId = this.taAppId;
            // The checks run in field order, so when several values are unset, the exception names
            // the first one, e.g. TA_APP_ID.
            if (this.taAppId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("TA_APP_ID");
            }

            String buglyAppId = this.buglyAppId;
            if (this.buglyAppId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("BUGLY_APP_ID");
            }

            String appId = this.appId;
            if (this.appId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("APP_ID");
            }

            String[] modules = this.modules;
            if (this.modules == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moduleArray");
            }

            String versionName = this.versionName;
            if (this.versionName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("versionName");
            }

            int sourceType = this.sourceType;
            PermissionState userPermission = this.userPermission;
            if (this.userPermission == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPermission");
            }

            boolean autoInit = this.autoInit;
            boolean logEnabled = this.logEnabled;
            boolean pushEnabled = this.pushEnabled;
            boolean crashEnabled = this.crashEnabled;
            boolean hotfixEnabled = this.hotfixEnabled;

            // sourceType fills the constructor's channel parameter, and verName receives
            // versionName.
            SdkConfig sdkConfig = new SdkConfig(sdkCode, taAppId, buglyAppId, appId, modules, versionName, sourceType, userPermission, autoInit, logEnabled, pushEnabled, hotfixEnabled, crashEnabled);
            // forceInit is not a constructor parameter, so it is copied after construction.
            sdkConfig.setForceInit(this.forceInit);
            return sdkConfig;
        }
    }

    public static final class Companion {

        public final String getChannelCode() {
            return SdkConfig.getChannelCode();
        }

        public final void setChannelCode(String code) {
            // Rejects null, unlike the static setter it forwards to.
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            SdkConfig.setChannelCode(code);
        }

        private Companion() {
        }
    }
}
