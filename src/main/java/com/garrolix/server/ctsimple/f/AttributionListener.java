/*
 * Receives attribution results from the SDK and passes them on to JavaScript. onAttributed copies
 * the seven fixed fields, plus every entry of the optional extra JSON, into one string map. It
 * then emits that map as an "attribute_success" event. onFailed does nothing.
 */
package com.garrolix.server.ctsimple.f;

import com.garrolix.server.ctsimple.utils.RNCommonUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenralix.attribute.AttributionHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 监听归因结果回传
 */
public final class AttributionListener implements com.zenralix.attribute.AttributionListener {
    AttributionListener() {
    }

    /**
     * The fields are copied into a map, which JavaScript then receives as the event's map.
     */
    @Override
    public void onAttributed(AttributionHelper.Attribute attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Map<String, String> map = new HashMap<>();

        String mediaSource = attribute.mediaSource;
        // Each fixed field must be non-null; a null one throws here, before anything is emitted.
        Intrinsics.checkNotNullExpressionValue(mediaSource, "attribute.mediaSource");
        map.put("media_source", mediaSource);

        String clickTime = attribute.clickTime;
        Intrinsics.checkNotNullExpressionValue(clickTime, "attribute.clickTime");
        map.put("click_time", clickTime);

        String installTime = attribute.installTime;
        Intrinsics.checkNotNullExpressionValue(installTime, "attribute.installTime");
        map.put("install_time", installTime);

        String adSiteId = attribute.adSiteId;
        Intrinsics.checkNotNullExpressionValue(adSiteId, "attribute.adSiteId");
        map.put("ad_site_id", adSiteId);

        String adPlanId = attribute.adPlanId;
        Intrinsics.checkNotNullExpressionValue(adPlanId, "attribute.adPlanId");
        map.put("ad_plan_id", adPlanId);

        String adCampaignId = attribute.adCampaignId;
        Intrinsics.checkNotNullExpressionValue(adCampaignId, "attribute.adCampaignId");
        map.put("ad_campaign_id", adCampaignId);

        String adCreativeId = attribute.adCreativeId;
        Intrinsics.checkNotNullExpressionValue(adCreativeId, "attribute.adCreativeId");
        map.put("ad_creative_id", adCreativeId);

        // Extra entries go into the same map after the fixed fields, so an extra key such as
        // "media_source" replaces the fixed value.
        JSONObject extra = attribute.extraInfo;
        if (extra != null) {
            try {
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // If reading any extra entry fails, the loop stops silently; entries copied
                    // before that point stay in the map and are still emitted.
                    String value = extra.getString(key);
                    Intrinsics.checkNotNullExpressionValue(value, "extraInfo.getString(key)");
                    map.put(key, value);
                }
            } catch (Exception e) {

            }
        }
        //通知rn端归因成功
        try {
            WritableMap event = Arguments.createMap();
            // Each map entry becomes a string property of the event, keyed by the same name.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                event.putString(entry.getKey(), entry.getValue());
            }
            Intrinsics.checkNotNullExpressionValue(event,"createMap()");
            // A failure while emitting is printed and swallowed, so the SDK callback never sees
            // the exception.
            RNCommonUtils.Companion.emitEvent("attribute_success",event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed() {

    }
}
