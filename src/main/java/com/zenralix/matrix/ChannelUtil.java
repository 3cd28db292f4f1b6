/*
 * Stores the given channel string in the shared basic-info extras under a fixed key, then calls
 * the channel reporter with the context.
 */
package com.zenralix.matrix;

import android.content.Context;

import com.zenralix.matrix.report.ChannelReporter;

public class ChannelUtil {

    /**
     * 设置渠道信息
     * @param channel 渠道
     */
    public static void setChannel(Context context, String channel) {
        //存储渠道
        BasicInfoUtils.extras.put("key_channel", channel);
        ChannelReporter.report(context);
    }
}
