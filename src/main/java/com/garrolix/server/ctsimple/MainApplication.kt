/*
 * Starts React Native with the app's own module package and the splash-screen package, and
 * publishes the application object through the companion's context so code outside any Activity
 * can reach it. onCreate sets that context before anything else. It then registers attribution and
 * initialises the customer-service chat only when the privacy policy no longer needs showing;
 * otherwise neither runs in this onCreate. The companion's options object is a single shared
 * instance: the chat SDK receives it at init, and its one custom input-panel action opens the
 * order picker.
 */
package com.garrolix.server.ctsimple

import android.app.Application
import android.content.Intent
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.garrolix.server.ctsimple.f.AttributionHelper
import com.garrolix.server.ctsimple.g.ModulePackage
import com.garrolix.server.ctsimple.qiyukf.GlideImageLoader
import com.garrolix.server.ctsimple.qiyukf.SelectedOrderActivity
import com.garrolix.server.ctsimple.utils.PolicyDialogUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.customization.action.BaseAction
import com.qiyukf.unicorn.api.customization.input.ActionListProvider
import com.qiyukf.unicorn.api.customization.input.ActionPanelOptions
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions
import org.devio.rn.splashscreen.SplashScreenReactPackage

class MainApplication : Application(), ReactApplication {

    /**
     * Built once per application and handed out on every getReactNativeHost call, so all callers
     * share the React instance manager this host creates.
     */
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

    /**
     * True while PolicyDialogUtils still wants the policy dialog shown for this context; onCreate
     * then skips both SDK set-ups.
     */
    fun shouldDeferSdkInit(): Boolean = PolicyDialogUtils.Companion.shouldShowPolicy(this)

    companion object {
        var context: MainApplication? = null
            private set

        /**
         * The customer-service options, which CustomServiceModule changes before each session. The
         * chat's input panel has one entry of the app's own: the order picker.
         */
        val options = YSFOptions().apply {
            inputPanelOptions = InputPanelOptions().apply {
                actionPanelOptions = ActionPanelOptions().apply {
                    actionListProvider = ActionListProvider {
                        // The list, and the action in it, are built anew each time the chat asks
                        // the provider; a click starts SelectedOrderActivity from the companion's
                        // context.
                        listOf(object : BaseAction(`R$drawable`.ic_order, R.string.qiyu_select_order) {
                            override fun onClick() = context.startActivity(Intent(context, SelectedOrderActivity::class.java))
                        })
                    }
                }
            }
        }
    }
}
