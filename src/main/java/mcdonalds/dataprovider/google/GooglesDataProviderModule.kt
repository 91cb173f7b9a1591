/*
 * Registers three path-keyed invokers with the module base when constructed. When one is invoked,
 * it installs a Firebase or GA4 tracker into TrackingManager, or registers a Firebase dynamic-link
 * resolver as the DeepLinkResolver in DataProviders. Every invoker ignores its url argument and
 * returns true.
 */
package mcdonalds.dataprovider.google

import android.content.Context
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.general.module.Module
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.google.firebase.analytic.FireBaseTracking
import mcdonalds.dataprovider.google.firebase.analytic.GA4Tracking
import mcdonalds.dataprovider.google.firebase.invites.FireBaseDynamicLink
import mcdonalds.dataprovider.invites.DeepLinkResolver
import mcdonalds.dataprovider.tracking.TrackingManager

class GooglesDataProviderModule(context: Context) : ModuleBase(context) {

    init {
        registerModuleInvoker("/register/tracking/firebase", FireBaseTrackingRegister())
        registerModuleInvoker("/register/tracking/ga4tracking", GA4TrackingRegister())
        registerModuleInvoker("/register/deeplink/firebase", FireBaseDeepLinkRegister())
    }

    /**
     * Each invocation constructs a fresh tracker, so invoking the same path twice hands
     * TrackingManager a second, separate instance.
     */
    inner class FireBaseTrackingRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            TrackingManager.registerTracker(FireBaseTracking())
            return true
        }
    }

    inner class GA4TrackingRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            TrackingManager.registerTracker(GA4Tracking())
            return true
        }
    }

    inner class FireBaseDeepLinkRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // The context may be null here; FireBaseDynamicLink accepts that and then only skips
            // saving migration data.
            DataProviders.register(DeepLinkResolver::class.java, FireBaseDynamicLink(context))
            return true
        }
    }
}
