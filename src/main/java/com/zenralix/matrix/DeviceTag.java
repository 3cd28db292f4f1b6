/*
 * Supplies the system build's tags string as the device tag.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.os.Build;

/**
 * 设备标签
 */
public class DeviceTag {

    /**
     * The build's tags, such as "release-keys" or "test-keys" on a test-signed (often rooted)
     * system.
     */
    public static String get(Context context) {
        return Build.TAGS;
    }
}
