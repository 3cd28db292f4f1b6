package com.garrolix.server.ctsimple

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.garrolix.server.ctsimple.f.AttributionHelper
import com.garrolix.server.ctsimple.g.ModulePackage
import com.garrolix.server.ctsimple.qiyukf.GlideImageLoader
import com.garrolix.server.ctsimple.utils.PolicyDialogUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import org.devio.rn.splashscreen.SplashScreenReactPackage

class MainApplication : Application(), ReactApplication {

    private val host = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(ModulePackage(), SplashScreenReactPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = host

    override fun onCreate() {
        // Set first: other classes read the context as soon as they load.
        context = this
        super.onCreate()
        // Until the privacy policy is accepted, no SDK is set up on this start.
        if (!shouldDeferSdkInit()) {
            AttributionHelper.instance.register()
            Unicorn.init(this, "YOUR_QIYU_APP_KEY", options, GlideImageLoader(this))
        }
    }

    fun shouldDeferSdkInit(): Boolean = PolicyDialogUtils.Companion.shouldShowPolicy(this)

    companion object {
        var context: MainApplication? = null
            private set

        /** The customer-service options, which CustomServiceModule changes before each session. */
        val options = YSFOptions()
    }
}
