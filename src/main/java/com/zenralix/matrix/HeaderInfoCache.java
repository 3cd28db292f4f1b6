/*
 * Keeps one process-wide cache of device and app information. The cache is built lazily, only
 * once, the first time any getter runs getCachedInfo. buildCachedInfo gathers Build constants,
 * network type, a public IP fetch, an advertising id, preference-backed ids, package version data
 * and a channel from BasicInfoUtils.extras. The public IP fetch and the advertising id each allow
 * 5000 ms. Android id and MAC are skipped when MatrixPreferencesUtil reports them disabled, and
 * IMEI is skipped in strict verify mode. CachedInfo is never rebuilt once assigned, so values such
 * as network type and public IP stay as they were at build time. Only IMEI, MAC, android id and
 * random id are read again by their getters while missing.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zenralix.matrix.deviceid.AdvertisingIdClient;
import com.zenralix.matrix.client.PublicIpFetcher;

import java.util.concurrent.TimeUnit;

public class HeaderInfoCache {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile HeaderInfoCache instance;
    /**
     * Volatile so threads outside the lock in getCachedInfo see the finished CachedInfo and not a
     * partly built one.
     */
    private volatile CachedInfo cachedInfo;
    /**
     * Holds the application context, so the singleton keeps no reference to the Context passed in,
     * such as an Activity.
     */
    private Context appContext;

    private HeaderInfoCache(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Runs on the thread that first asks for a value and may block for several seconds on network
     * and advertising-id calls.
     */
    private CachedInfo buildCachedInfo(Context context) {
        CachedInfo info = new CachedInfo();
        info.setProtocolVersion("1");
        info.setOsVersion(Build.VERSION.RELEASE);
        // Stores the enum ordinal, so reordering that enum's constants changes the numbers
        // reported.
        info.setNetworkType(DeviceInfoUtil.getNetworkType(context).ordinal());
        info.setManufacturer(Build.MANUFACTURER);
        info.setModel(Build.MODEL);
        info.setProduct(Build.PRODUCT);
        info.setFingerprint(Build.FINGERPRINT);
        info.setSdkInt(Build.VERSION.SDK_INT);
        info.setBrand(Build.BRAND);
        info.setPublicIp(fetchPublicIp(context));
        info.setSimCountry(DeviceInfoUtil.getSimCountry(context));
        info.setCpuCount(DeviceInfoUtil.getCpuCount(context));
        info.setRamSize(DeviceInfoUtil.getRamSize(context));
        info.setAdvertisingId(fetchAdvertisingId(context));
        info.setDeviceUuid(MatrixPreferencesUtil.getUniqueId(context));
        info.setPackageName(context.getPackageName());
        // When disabled, androidId and macAddress stay null in the built cache.
        if (!MatrixPreferencesUtil.isAndroidIdDisabled(context)) {
            info.setAndroidId(DeviceInfoUtil.getAndroidId(context));
            info.setMacAddress(emptyIfBlank(MacAddressUtil.getMacAddress(context)));
        }

        // IMEI stays null in strict verify mode. CachedInfo.getImei checks the same flag before
        // any later read.
        if (!MatrixPreferencesUtil.isStrictVerifyMode(context)) {
            info.setImei(DeviceInfoUtil.getImeis(context));
        }
        info.setRandomId(MatrixPreferencesUtil.getRandomId(context));
        // If the package lookup fails, versionCode stays 0 and versionName stays null. The
        // exception is only printed.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.setVersionCode(packageInfo.versionCode);
            info.setVersionName(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once at build time, so putting "key_channel" into extras afterwards has no effect.
        // A missing value falls back to "A0", and a non-String value throws ClassCastException
        // here.
        Object channel = BasicInfoUtils.extras.get("key_channel");
        if (channel == null) {
            info.setChannel("A0");
        } else {
            info.setChannel((String) channel);
        }
        info.setInstallTime(MatrixPreferencesUtil.getFirstOpenTime(context));
        return info;
    }

    /**
     * Returns "" for null or empty input, otherwise the input unchanged.
     */
    private String emptyIfBlank(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * Only the Context from the first call is kept. Later calls return the same instance whatever
     * Context they pass.
     */
    public static HeaderInfoCache getInstance(Context context) {
        if (instance == null) {
            synchronized (HeaderInfoCache.class) {
                if (instance == null)
                    instance = new HeaderInfoCache(context);
            }
        }
        return instance;
    }

    /**
     * Locks on this instance, so concurrent first callers wait while a single thread builds. The
     * AccessTracker entry is made only on that build.
     */
    private CachedInfo getCachedInfo() {
        if (cachedInfo == null) {
            synchronized (this) {
                if (cachedInfo == null) {
                    AccessTracker.track(appContext, "HeaderInfoCache.getCachedInfo Try to buildCachedInfo");
                    cachedInfo = buildCachedInfo(appContext);
                }
            }
        }
        return cachedInfo;
    }

    /**
     * Waits up to 5000 ms. Any exception, including one thrown when the returned info is null,
     * results in "".
     */
    private static String fetchAdvertisingId(Context context) {
        String result = "";
        try {
            result = AdvertisingIdClient.getAdvertisingIdInfo(context, 5000L).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gives "" when the fetcher returns null or throws, with the fetch limited to 5000 ms.
     */
    private static String fetchPublicIp(Context context) {
        ThreadChecker.checkNotMainThread();
        String result = "";
        try {
            PublicIpFetcher.Result ipinfo = new PublicIpFetcher(context, 5000L, TimeUnit.MILLISECONDS).fetch();
            if (ipinfo != null) {
                result = ipinfo.getIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Each public getter goes through getCachedInfo, so whichever getter is called first pays the
     * cost of building the cache.
     */
    public int getVersionCode() {
        return getCachedInfo().getVersionCodeValue();
    }

    public String getVersionName() {
        return getCachedInfo().getVersionNameValue();
    }

    public int getCpuCount() {
        return getCachedInfo().getCpuCountValue();
    }

    public String getBrand() {
        return getCachedInfo().getBrandValue();
    }

    public String getChannel() {
        return getCachedInfo().getChannelValue();
    }

    public String getImei() {
        return getCachedInfo().getImei();
    }

    public String getFingerprint() {
        return getCachedInfo().getFingerprintValue();
    }

    public long getInstallTime() {
        return getCachedInfo().getInstallTimeValue();
    }

    public String getAdvertisingId() {
        return getCachedInfo().getAdvertisingIdValue();
    }

    public int getRamSize() {
        return getCachedInfo().getRamSizeValue();
    }

    public String getMacAddress() {
        return getCachedInfo().getMacAddressValue();
    }

    public String getModel() {
        return getCachedInfo().getModelValue();
    }

    public String getAndroidId() {
        return getCachedInfo().getAndroidIdValue();
    }

    public int getNetworkType() {
        return getCachedInfo().getNetworkTypeValue();
    }

    public String getPublicIp() {
        return getCachedInfo().getPublicIpValue();
    }

    public String getProtocolVersion() {
        return getCachedInfo().getProtocolVersionValue();
    }

    public String getOsVersion() {
        return getCachedInfo().getOsVersionValue();
    }

    public String getPackageName() {
        return getCachedInfo().getPackageNameValue();
    }

    public String getProduct() {
        return getCachedInfo().getProductValue();
    }

    public String getDeviceUuid() {
        return getCachedInfo().getDeviceUuidValue();
    }

    public int getRandomId() {
        return getCachedInfo().getRandomIdValue();
    }

    public String getManufacturer() {
        return getCachedInfo().getManufacturerValue();
    }

    /**
     * An inner (non-static) class, so its lazy getters can use the outer appContext to read
     * missing values again.
     */
    private class CachedInfo {
        private String advertisingId;
        private String publicIp;
        private String simCountry;
        private String imei;
        private String model;
        private String product;
        private String manufacturer;
        private String channel;
        private String deviceUuid;
        private String androidId;
        private String fingerprint;
        private String macAddress;
        private String protocolVersion;
        private String brand;
        private String osVersion;
        private String packageName;
        private int versionCode;
        private String versionName;
        private long installTime;

        private int networkType;
        /**
         * -1 means not yet read; getRandomIdValue reads it again while the value is negative.
         */
        private int randomId = -1;
        private int cpuCount;

        private int ramSize;

        private int sdkInt;

        public void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        public void setAdvertisingId(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public void setRamSize(int ramSize) {
            this.ramSize = ramSize;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public void setPublicIp(String publicIp) {
            this.publicIp = publicIp;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setSdkInt(int sdkInt) {
            this.sdkInt = sdkInt;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public void setSimCountry(String simCountry) {
            this.simCountry = simCountry;
        }

        public void setRandomId(int randomId) {
            this.randomId = randomId;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setCpuCount(int cpuCount) {
            this.cpuCount = cpuCount;
        }

        /**
         * Retries the read on each call while imei is null and strict verify mode is off. It can
         * still return null.
         */
        public String getImei() {
            if (imei == null) {
                if (!MatrixPreferencesUtil.isStrictVerifyMode(appContext)) {
                    imei = DeviceInfoUtil.getImeis(appContext);
                }
            }
            return imei;
        }

        public String getBrandValue() {
            return brand;
        }

        public String getChannelValue() {
            return channel;
        }

        public String getFingerprintValue() {
            return fingerprint;
        }

        public long getInstallTimeValue() {
            return installTime;
        }

        public String getAdvertisingIdValue() {
            return advertisingId;
        }

        public int getRamSizeValue() {
            return ramSize;
        }

        /**
         * An empty result is not remembered as final, so each call retries MacAddressUtil until it
         * returns a non-empty value.
         */
        public String getMacAddressValue() {
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = MacAddressUtil.getMacAddress(appContext);
            }
            return macAddress;
        }

        /**
         * Reads DeviceInfoUtil again on each call while the stored value is null or empty.
         */
        public String getAndroidIdValue() {
            if (TextUtils.isEmpty(androidId)) {
                androidId = DeviceInfoUtil.getAndroidId(appContext);
            }
            return androidId;
        }

        public String getModelValue() {
            return model;
        }

        public int getNetworkTypeValue() {
            return networkType;
        }

        public String getPublicIpValue() {
            return publicIp;
        }

        public String getProtocolVersionValue() {
            return protocolVersion;
        }

        public String getOsVersionValue() {
            return osVersion;
        }

        public String getPackageNameValue() {
            return packageName;
        }

        public String getProductValue() {
            return product;
        }

        public String getDeviceUuidValue() {
            return deviceUuid;
        }

        public int getRandomIdValue() {
            // A negative value returned by MatrixPreferencesUtil is not cached, so the next call reads it
            // again.
            if (this.randomId < 0) {
                this.randomId = MatrixPreferencesUtil.getRandomId(appContext);
            }
            return randomId;
        }

        public String getManufacturerValue() {
            return manufacturer;
        }

        public int getVersionCodeValue() {
            return versionCode;
        }

        public String getVersionNameValue() {
            return versionName;
        }

        public int getCpuCountValue() {
            return cpuCount;
        }
    }
}
