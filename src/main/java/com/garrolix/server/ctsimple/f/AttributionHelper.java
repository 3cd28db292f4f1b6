/*
 * Singleton that starts the attribution SDK with the application context and an
 * AttributionListener for results. The SDK is pointed at a test or a production endpoint, chosen
 * by ChannelChecker.
 */
package com.garrolix.server.ctsimple.f;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.utils.ChannelChecker;

public final class AttributionHelper {

    public static final AttributionHelper instance = new AttributionHelper();

    private AttributionHelper() {
    }

    public final void register() {
        String url = ChannelChecker.INSTANCE.isTestChannel() ? "https://attribute-test.example/cm/attribute" : "https://attribute.example/cm/attribute";
        com.zenralix.attribute.AttributionHelper.initialize(MainApplication.Companion.getContext(), new AttributionListener(), url);
    }

}
