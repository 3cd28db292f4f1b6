/*
 * Reads the debug-mode preference, which also initializes the shared matrix preferences as a side
 * effect.
 */
package com.zenralix.matrix;

import android.content.Context;

/**
 * 设备调试状态日志
 */
public class DebugStateLogger {

    public static void logDebugState(Context context, String logKey) {
        //仅读取调试模式设置
        MatrixPreferencesUtil.isDebugMode(context);
    }
}
