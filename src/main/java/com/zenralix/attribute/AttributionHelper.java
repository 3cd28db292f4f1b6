/*
 * Keeps a process-wide record of which attribution provider is active and offers static entry
 * points around it. initialize records "self" once and starts AttributionManager. requestUpdate
 * sends a refresh to AttributionManager or to AttributionTrigger, depending on the recorded
 * provider. getCachedAttribution reads the last stored result straight from the "attribute_helper"
 * preferences. The nested Attribute type is the value handed to listeners and rebuilt from those
 * preferences, so its key names must match the ones AttributionManager writes. initialize must run
 * before requestUpdate, which throws otherwise.
 */
package com.zenralix.attribute;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.mpsp.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class AttributionHelper {

    /**
     * Null until initialize runs; it is checked and written under the class lock, and no shown
     * code resets it once set.
     */
    private static String provider;

    /**
     * Throws IllegalArgumentException if called before initialize. Because provider is never
     * cleared once set, reading it outside the lock below still sees a non-null value.
     */
    public static void requestUpdate() {
        synchronized (AttributionHelper.class) {
            if (provider == null) {
                throw new IllegalArgumentException("AttributionHelper is not initialized yet");
            }
        }
        if (TextUtils.equals(provider, "af")) {
            AttributionTrigger.triggerRetry();
        } else {
            // Any provider other than "af", including "self", asks AttributionManager for a forced
            // refresh, which does nothing if the manager was never created.
            AttributionManager.requestForceUpdate();
        }
    }

    /**
     * Works without initialize because it reads storage directly, and returns null rather than an
     * empty Attribute when no media source is stored.
     */
    public static Attribute getCachedAttribution(Context context) {
        SharedPreferences preferences =
                PreferenceManager.getInstance(context).getPreferences("attribute_helper");
        // An empty process-safe store falls back to plain SharedPreferences under the same name,
        // the same fallback AttributionManager.migratePreferences applies, so data kept in either
        // place stays readable.
        if (preferences.getAll().isEmpty()) {
            preferences = context.getSharedPreferences("attribute_helper",
                    Context.MODE_MULTI_PROCESS);
        }
        Attribute attribute = new Attribute(preferences);
        if (!attribute.isAttributed()) {
            return null;
        }
        return attribute;
    }

    /**
     * After a "self" initialization, repeated calls return quietly, and AttributionManager.init
     * ignores later calls too, so only the first listener and appKey take effect. A different
     * provider already recorded makes it throw.
     */
    public static void initialize(Context context, AttributionListener listener, String appKey) {
        synchronized (AttributionHelper.class) {
            if (provider != null) {
                if (!TextUtils.equals(provider, "self")) {
                    throw new IllegalArgumentException("Another attribution provider is initialized: " + provider);
                }
                return;
            }
            // The provider is recorded inside the lock before init runs outside it, so a
            // concurrent second caller returns early instead of starting a second initialization.
            provider = "self";
        }
        AttributionManager.init(context, listener, appKey);
    }

    /**
     * Both constructors start from empty strings and an empty JSONObject, and an empty mediaSource
     * is what marks the object as not attributed.
     */
    public static class Attribute {
        public String mediaSource = "";
        public String clickTime = "";
        public String installTime = "";
        public String adSiteId = "";
        public String adPlanId = "";
        public String adCampaignId = "";
        public String adCreativeId = "";
        public String mtParams = "";
        public JSONObject extraInfo = new JSONObject();

        public boolean isAttributed() {
            return !TextUtils.isEmpty(mediaSource);
        }

        /**
         * Case-insensitive, so "Organic" and "ORGANIC" also count as organic.
         */
        public boolean isOrganic() {
            return "organic".equalsIgnoreCase(mediaSource);
        }

        /**
         * Compares every field, with extraInfo compared by its JSON text rather than by object
         * identity; hashCode uses the same text, so equal attributes hash alike.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof Attribute)) {
                return false;
            }
            Attribute attribute = (Attribute) obj;
            if (!TextUtils.equals(mediaSource, attribute.mediaSource)) {
                return false;
            }
            if (!TextUtils.equals(clickTime, attribute.clickTime)) {
                return false;
            }
            if (!TextUtils.equals(installTime, attribute.installTime)) {
                return false;
            }
            if (!TextUtils.equals(adSiteId, attribute.adSiteId)) {
                return false;
            }
            if (!TextUtils.equals(adPlanId, attribute.adPlanId)) {
                return false;
            }
            if (!TextUtils.equals(adCampaignId, attribute.adCampaignId)) {
                return false;
            }
            if (!TextUtils.equals(adCreativeId, attribute.adCreativeId)) {
                return false;
            }
            if (!TextUtils.equals(mtParams, attribute.mtParams)) {
                return false;
            }
            return TextUtils.equals(extraInfo.toString(), attribute.extraInfo.toString());
        }

        @Override
        public int hashCode() {
            return Objects.hash(mediaSource, clickTime, installTime, adSiteId, adPlanId, adCampaignId,
                    adCreativeId, mtParams, extraInfo.toString());
        }

        public Attribute() {
        }

        /**
         * Reads the keys written by AttributionManager.handleAttribution, and "mt_Params" must
         * keep its mixed case to match the writer; any missing key leaves its field empty.
         */
        public Attribute(@NonNull SharedPreferences preferences) {
            mediaSource = preferences.getString("media_source", "");
            clickTime = preferences.getString("click_time", "");
            installTime = preferences.getString("install_time", "");
            adSiteId = preferences.getString("ad_site_id", "");
            adPlanId = preferences.getString("ad_plan_id", "");
            adCampaignId = preferences.getString("ad_campaign_id", "");
            adCreativeId = preferences.getString("ad_creative_id", "");
            mtParams = preferences.getString("mt_Params", "");
            // A missing extra_info yields an empty string, which JSONObject rejects with
            // JSONException, so the catch keeps an empty object, just as it does for malformed
            // JSON.
            try {
                extraInfo = new JSONObject(
                        preferences.getString("extra_info", ""));
            } catch (JSONException e) {
                extraInfo = new JSONObject();
            }
        }

        /**
         * Debug text listing every field, with extraInfo shown as its JSON string.
         */
        @NonNull
        @Override
        public String toString() {
            return "Attribute{" +
                    "mediaSource='" + mediaSource + '\'' +
                    ", clickTime='" + clickTime + '\'' +
                    ", installTime='" + installTime + '\'' +
                    ", adSiteId='" + adSiteId + '\'' +
                    ", adPlanId='" + adPlanId + '\'' +
                    ", adCampaignId='" + adCampaignId + '\'' +
                    ", adCreativeId='" + adCreativeId + '\'' +
                    ", extraInfo='" + extraInfo.toString() + '\'' +
                    ", mtParams='" + mtParams + '\'';
        }
    }
}
