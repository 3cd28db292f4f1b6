/*
 * Exposes a React Native module that registers for push with one vendor service chosen by device
 * maker, checked in the order Xiaomi, Huawei or Honor, OPPO, then vivo, where the first match
 * wins. Tokens and failures go to PushTokenReporter, while the caller's promise is kept in the
 * shared companion field pushPromise rather than resolved here. Huawei fetches its token on a
 * background thread and vivo through a callback.
 */
package com.garrolix.server.ctsimple.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.garrolix.server.ctsimple.push.oppo.OppoPushCallback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.vivo.push.PushClient

class RNPush(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule() {
    val TAG = RNPush::class.java.simpleName
    val mContext: ReactApplicationContext = reactContext

    override fun getName(): String {
        return "RNPush"
    }

    /**
     * Fetches the Huawei token off the calling thread; an empty token is neither resolved nor
     * reported as an error.
     */
    class HuaweiTokenThread(private val context: Context) : Thread() {
        override fun run() {
            try {
                val token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM")
                if (!TextUtils.isEmpty(token)) {
                    PushTokenReporter.resolveToken("huawei", token)
                }
            } catch (e: ApiException) {
                PushTokenReporter.reportTokenError("huawei", e)
            }
        }
    }

    @ReactMethod
    fun initPush(promise: Promise) {
        // The promise is stored before any vendor check, so a later call replaces the previous
        // promise even on the Xiaomi path.
        pushPromise = promise
        if (PushVendorUtils.isXiaomi()) {
            return
        }
        if (PushVendorUtils.isHuaweiOrHonor()) {
            initHuaweiPush(mContext)
            return
        }

        if (PushVendorUtils.isOppoPushSupported(mContext)) {
            initOppoPush()
            return
        }
        if (PushVendorUtils.isVivoPushSupported()) {
            initVivoPush()
        }
    }

    private fun initHuaweiPush(context: Context) {
        val thread = HuaweiTokenThread(context)
        thread.start()
    }

    private fun initOppoPush() {
        HeytapPushManager.init(mContext, true)
        HeytapPushManager.register(
            mContext,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET",
            OppoPushCallback()
        )
        // The register ID is read right after registering and may still be empty, in which case
        // nothing is reported here.
        val registerID = HeytapPushManager.getRegisterID()
        if (!TextUtils.isEmpty(registerID)) {
            PushTokenReporter.resolveToken("oppo", registerID)
        }
        setOppoNotifyChannel(mContext)
    }

    private fun initVivoPush() {
        PushClient.getInstance(mContext).initialize()
        PushClient.getInstance(mContext).turnOnPush { state ->
            if (state == 0) {
                val regId = PushClient.getInstance(mContext).regId
                if (!TextUtils.isEmpty(regId)) {
                    PushTokenReporter.resolveToken("vivo", regId)
                }
            } else {
                PushTokenReporter.reportTokenError("vivo", Exception("vivo push failed, " + state))
            }
        }
    }

    private fun setOppoNotifyChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later this creates a channel with id push_channel; repeating it
            // with the same id does not add a second channel.
            val channel = NotificationChannel("push_channel", "鸿运魔盒", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "鸿运魔盒"
            context.getSystemService(Context.NOTIFICATION_SERVICE).let {
                it as NotificationManager
                it.createNotificationChannel(channel)
            }
        }
    }

    companion object {
        @JvmField
        var pushPromise: Promise? = null
    }
}
