/*
 * Reports whether the device currently has network access, with a bypass: while the policy dialog
 * still needs showing, it answers true without asking the system. Otherwise it reads the active
 * network from ConnectivityManager, using network capabilities on newer Android and the older
 * NetworkInfo API below that.
 */
package com.garrolix.server.ctsimple.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.garrolix.server.ctsimple.MainApplication
import com.garrolix.server.ctsimple.utils.PolicyDialogUtils

object NetworkConnectivity {

    fun isNetworkAvailable(context: Context): Boolean {
        if (PolicyDialogUtils.Companion.shouldShowPolicy(MainApplication.context)) {
            return true
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi, cellular and Ethernet transports count as connected; having no active
        // network gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
