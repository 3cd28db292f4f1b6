/*
 * Gathers app metadata and device details into React Native WritableMap objects for the JavaScript
 * side. getAppInfo and getDeviceInfo each create a fresh private builder and fill it from the
 * HeaderInfoCache instance for the given context. They also call a few utility classes directly,
 * then return the builder's toWritableMap result. Most string inputs pass through nullToEmpty, so
 * the map carries "" rather than null, while counts and codes go in as ints. The builders keep
 * nothing between calls; what concurrent calls share is only the cache and utilities they read
 * from.
 */
package com.garrolix.server.ctsimple.network;

import android.content.Context;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.attribute.AttributionManager;
import com.zenralix.matrix.BasicInfoUtils;
import com.zenralix.matrix.DeviceInfoUtil;
import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.MacAddressUtil;

public final class DeviceInfoHelper {
  /**
   * Single shared instance that NMHelper reaches the helpers through; the private constructor
   * keeps callers on this one object.
   */
  public static final DeviceInfoHelper instance = new DeviceInfoHelper();

  private DeviceInfoHelper() {}

  /**
   * Builds the app-info map. Package, versions, channel and first-use time always come from the
   * cache, while the eight attribution fields are filled only when a cached attribution exists.
   * Without one those fields stay null, so toWritableMap still writes their keys but with null
   * instead of "".
   */
  public final WritableMap getAppInfo(Context context) {
    AppInfoBuilder builder = new AppInfoBuilder();
    HeaderInfoCache cache = HeaderInfoCache.getInstance(context);
    builder.setPkgName(nullToEmpty(cache.getPackageName()));
    // The numeric version code becomes text, e.g. 42 becomes "42", because the builder and the map
    // keep it as a string.
    builder.setVersionCode(String.valueOf(cache.getVersionCode()));
    builder.setVersionName(nullToEmpty(cache.getVersionName()));
    builder.setChannel(nullToEmpty(cache.getChannel()));
    // The first-use time is the cache's install time rendered as a string; the separate
    // installTime key below comes from the attribution record instead.
    builder.setFirstUseTime(String.valueOf(cache.getInstallTime()));
    AttributionHelper.Attribute attribute = AttributionHelper.getCachedAttribution(context);
    if (attribute != null) {
      builder.setMediaSource(nullToEmpty(attribute.mediaSource));
      builder.setCampaignId(nullToEmpty(attribute.adCampaignId));
      builder.setAdSiteId(nullToEmpty(attribute.adSiteId));
      builder.setPlanId(nullToEmpty(attribute.adPlanId));
      builder.setClickTime(nullToEmpty(attribute.clickTime));
      builder.setInstallTime(nullToEmpty(attribute.installTime));
      builder.setAdCreativeId(nullToEmpty(attribute.adCreativeId));
      builder.setMtParams(nullToEmpty(attribute.mtParams));
    }
    return builder.toWritableMap();
  }

  /**
   * Builds the device-info map from the cache, the attribution manager, the MAC utility and
   * DeviceInfoUtil. Every call reads them again, and nothing from an earlier call is kept here.
   */
  public final WritableMap getDeviceInfo(Context context) {
    DeviceInfoBuilder builder = new DeviceInfoBuilder();
    HeaderInfoCache cache = HeaderInfoCache.getInstance(context);
    builder.setDeviceId(nullToEmpty(cache.getAndroidId()));
    builder.setImei(nullToEmpty(cache.getImei()));
    builder.setOaid(nullToEmpty(AttributionManager.getOaid(context)));
    builder.setMac(nullToEmpty(MacAddressUtil.getMacAddress(context)));
    builder.setGaid(nullToEmpty(cache.getAdvertisingId()));
    builder.setNetCarrier(nullToEmpty(DeviceInfoUtil.getNetworkOperator(context)));
    // Network type, unique id, SDK level and user group id are passed on as returned; unique id is
    // the one string here not run through nullToEmpty.
    builder.setNetworkType(cache.getNetworkType());
    builder.setUniqueId(cache.getDeviceUuid());
    // The OS type code 1 matches the builder's constructor default, so the field ends up 1 either
    // way.
    builder.setOsType(1);
    builder.setOsVersion(nullToEmpty(cache.getOsVersion()));
    builder.setSdkInt(Build.VERSION.SDK_INT);
    builder.setUserGroupId(cache.getRandomId());
    builder.setVendor(nullToEmpty(cache.getManufacturer()));
    builder.setBrand(nullToEmpty(cache.getBrand()));
    builder.setModel(nullToEmpty(cache.getModel()));
    builder.setProduct(nullToEmpty(cache.getProduct()));
    builder.setFingerprint(nullToEmpty(cache.getFingerprint()));
    builder.setUserAgent(nullToEmpty(DeviceInfoUtil.getUserAgent(context)));
    builder.setWidth(DeviceInfoUtil.getScreenWidth(context));
    builder.setHeight(DeviceInfoUtil.getScreenHeight(context));
    // Telephony and SIM states arrive as ints and become booleans in toWritableMap, where only 1
    // counts as true.
    builder.setTelephonyState(DeviceInfoUtil.hasTelephony(context));
    builder.setSimState(DeviceInfoUtil.getSimState(context));
    // The distinct id is looked up in the shared extras map and cast to String; an absent key
    // gives "", the same result nullToEmpty would give.
    Object distinctId = BasicInfoUtils.extras.get("key_distinct_id");
    if (distinctId != null) {
      builder.setDistinctId(((String) distinctId));
    } else {
      builder.setDistinctId("");
    }
    return builder.toWritableMap();
  }

  /**
   * Maps null to "" and returns any other string unchanged, including one that is already empty.
   */
  public final String nullToEmpty(String str) {
    return str == null ? "" : str;
  }

  /**
   * Mutable holder for app-info values; each getAppInfo call uses its own instance, and any setter
   * left uncalled leaves its field null in the final map.
   */
  private static final class AppInfoBuilder {
    private String pkgName;
    private String versionCode;
    private String versionName;
    private String channel;
    private String firstUseTime;
    private String mediaSource;
    private String clickTime;
    private String installTime;
    private String adSiteId;
    private String planId;
    private String campaignId;
    private String adCreativeId;
    private String mtParams;

    /**
     * Copies every field into a new map under fixed keys that the JavaScript side reads. All
     * values are strings, and a field is null where its setter was never called.
     */
    public final WritableMap toWritableMap() {
      WritableMap map = Arguments.createMap();
      map.putString("pkgName", pkgName);
      map.putString("versionCode", versionCode);
      map.putString("versionName", versionName);
      map.putString("channel", channel);
      map.putString("firstUseTime", firstUseTime);
      map.putString("mediaSource", mediaSource);
      map.putString("campaignId", campaignId);
      map.putString("adSiteId", adSiteId);
      map.putString("planId", planId);
      map.putString("clickTime", clickTime);
      map.putString("installTime", installTime);
      map.putString("adCreativeId", adCreativeId);
      map.putString("mtParams", mtParams);
      return map;
    }

    public final void setAdCreativeId(String adCreativeId) {
      this.adCreativeId = adCreativeId;
    }

    public final void setAdSiteId(String adSiteId) {
      this.adSiteId = adSiteId;
    }

    public final void setCampaignId(String campaignId) {
      this.campaignId = campaignId;
    }

    public final void setChannel(String channel) {
      this.channel = channel;
    }

    public final void setClickTime(String clickTime) {
      this.clickTime = clickTime;
    }

    public final void setFirstUseTime(String firstUseTime) {
      this.firstUseTime = firstUseTime;
    }

    public final void setInstallTime(String installTime) {
      this.installTime = installTime;
    }

    public final void setMediaSource(String mediaSource) {
      this.mediaSource = mediaSource;
    }

    public final void setMtParams(String mtParams) {
      this.mtParams = mtParams;
    }

    public final void setPkgName(String pkgName) {
      this.pkgName = pkgName;
    }

    public final void setPlanId(String planId) {
      this.planId = planId;
    }

    public final void setVersionCode(String versionCode) {
      this.versionCode = versionCode;
    }

    public final void setVersionName(String versionName) {
      this.versionName = versionName;
    }
  }

  /**
   * Mutable holder for device-info values; int fields that are never set stay 0, while osType
   * starts at 1 from the constructor.
   */
  private static final class DeviceInfoBuilder {
    private String deviceId;
    private String imei;
    private String oaid;
    private String mac;
    private String gaid;
    private String netCarrier;
    private int networkType;
    private String uniqueId;
    private int osType;
    private String osVersion;
    private int sdkInt;
    private int userGroupId;
    private String vendor;
    private String brand;
    private String model;
    private String product;
    private String fingerprint;
    private String userAgent;
    private int width;
    private int height;
    private int telephonyState;
    private int simState;
    private String distinctId;

    public DeviceInfoBuilder() {
      this.osType = 1;
    }

    /**
     * Writes string fields with putString, numeric fields with putInt, and the two state ints as
     * booleans. The IMEI key is spelled "Imei" with a capital letter, so readers of the map must
     * use that exact key.
     */
    public final WritableMap toWritableMap() {
      WritableMap map = Arguments.createMap();
      map.putString("deviceId", deviceId);
      map.putString("Imei", imei);
      map.putString("oaid", oaid);
      map.putString("mac", mac);
      map.putString("gaid", gaid);
      map.putString("netCarrier", netCarrier);
      map.putInt("networkType", networkType);
      map.putString("uniqueId", uniqueId);
      map.putInt("osType", osType);
      map.putString("osVersion", osVersion);
      map.putInt("sdkInt", sdkInt);
      map.putInt("userGroupId", userGroupId);
      map.putString("vendor", vendor);
      map.putString("brand", brand);
      map.putString("model", model);
      map.putString("product", product);
      map.putString("fingerprint", fingerprint);
      map.putString("userAgent", userAgent);
      map.putInt("width", width);
      map.putInt("height", height);
      // Only the value 1 yields true; 0 or any other code, e.g. 2, becomes false.
      map.putBoolean("telephonyState", telephonyState == 1);
      map.putBoolean("simState", simState == 1);
      map.putString("distinctId", distinctId);
      return map;
    }

    public final void setBrand(String brand) {
      this.brand = brand;
    }

    public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public final void setDistinctId(String distinctId) {
      this.distinctId = distinctId;
    }

    public final void setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
    }

    public final void setGaid(String gaid) {
      this.gaid = gaid;
    }

    public final void setHeight(int height) {
      this.height = height;
    }

    public final void setImei(String imei) {
      this.imei = imei;
    }

    public final void setMac(String mac) {
      this.mac = mac;
    }

    public final void setModel(String model) {
      this.model = model;
    }

    public final void setNetCarrier(String netCarrier) {
      this.netCarrier = netCarrier;
    }

    public final void setNetworkType(int networkType) {
      this.networkType = networkType;
    }

    public final void setOaid(String oaid) {
      this.oaid = oaid;
    }

    public final void setOsType(int osType) {
      this.osType = osType;
    }

    public final void setOsVersion(String osVersion) {
      this.osVersion = osVersion;
    }

    public final void setProduct(String product) {
      this.product = product;
    }

    public final void setSdkInt(int sdkInt) {
      this.sdkInt = sdkInt;
    }

    public final void setSimState(int simState) {
      this.simState = simState;
    }

    public final void setTelephonyState(int telephonyState) {
      this.telephonyState = telephonyState;
    }

    public final void setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
    }

    public final void setUserAgent(String userAgent) {
      this.userAgent = userAgent;
    }

    public final void setUserGroupId(int userGroupId) {
      this.userGroupId = userGroupId;
    }

    public final void setVendor(String vendor) {
      this.vendor = vendor;
    }

    public final void setWidth(int width) {
      this.width = width;
    }
  }
}
