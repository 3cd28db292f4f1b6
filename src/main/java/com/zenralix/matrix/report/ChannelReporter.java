package com.zenralix.matrix.report;

import android.content.Context;
import android.util.Log;

import com.zenralix.matrix.BasicInfoUtils;

/**
 * 渠道上报
 */
public class ChannelReporter {

    /**
     * Reports the channel ChannelUtil stored in BasicInfoUtils.extras. HeaderInfoCache picks it up
     * only when it is built after this, so an already built cache keeps its channel.
     */
    public static void report(Context context) {
        Object channel = BasicInfoUtils.extras.get("key_channel");
        Log.i("MatrixChannel", context.getPackageName() + " channel: " + channel);
    }
}
