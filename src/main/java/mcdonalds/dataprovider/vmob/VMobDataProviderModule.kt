/*
 * Maps ten registration paths to invokers that install VMob implementations of the app's
 * data-provider interfaces. Registration happens in the init block, so every path exists as soon
 * as the module is built. Each invoker first initializes DataProviderRegistry with the one
 * VMobConfiguration this module holds. It then either puts a provider into the registry's
 * providers map, keyed by interface class, or assigns a singleton instance property. Invokers are
 * inner classes so they can read that shared configuration, and every invoker reports success by
 * returning true.
 */
package mcdonalds.dataprovider.vmob

import android.content.Context
import com.AccountDataProvider
import com.DataProviderRegistry
import com.EmptyStateDataProvider
import com.ForceUpdateDataProvider
import com.HomeDataProvider
import com.LoyaltyCardProvider
import com.LoyaltyProvider
import com.LoyaltyRewardProvider
import com.NewsDataProvider
import com.OfferRepository
import com.OffersDataProvider
import com.ServerConfigDataProvider
import com.VMobAccountDataProvider
import com.VMobConfiguration
import com.VMobEmptyStateDataProvider
import com.VMobForceUpdateDataProvider
import com.VMobHomeDataProvider
import com.VMobHomeDataSource
import com.VMobLoyaltyClient
import com.VMobNewsDataProvider
import com.VMobOfferRepository
import com.VMobOffersDataProvider
import com.VMobServerConfigDataProvider
import com.VMobTracking
import mcdonalds.dataprovider.general.module.Module
import mcdonalds.dataprovider.general.module.ModuleBase

class VMobDataProviderModule(context: Context) : ModuleBase(context) {
    /**
     * One configuration object is shared by every invoker and by the tracking lambda, so the
     * registry and tracking are always set up from the same instance.
     */
    private val mVMobConfiguration = VMobConfiguration()

    init {
        registerModuleInvoker("/register/news/vmob", NewsInvoker())
        registerModuleInvoker("/register/offers/vmob", OffersInvoker())
        registerModuleInvoker("/register/serverconf/vmob", ServerConfInvoker())
        registerModuleInvoker("/register/forceupdate/vmob", ForceUpdateInvoker())
        registerModuleInvoker("/register/account/vmob", AccountInvoker())
        registerModuleInvoker("/register/loyalty/vmob", LoyaltyInvoker())
        registerModuleInvoker("/register/offerrepo/vmob", OfferRepoInvoker())
        registerModuleInvoker("/register/empty_state/vmob", EmptyStateInvoker())
        registerModuleInvoker("/register/home/vmob", HomeInvoker())
        // The tracking path installs no provider: it initializes the registry and then sets up
        // tracking with the same configuration, in that order.
        registerModuleInvoker("/register/tracking/vmob") { _, _ ->
            DataProviderRegistry.initialize(mVMobConfiguration)
            VMobTracking.setup(mVMobConfiguration)
            true
        }
    }

    inner class NewsInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Every invoker repeats this initialize call before registering, so the paths can be
            // invoked in any order without relying on an earlier one.
            DataProviderRegistry.initialize(mVMobConfiguration)

            // The nullable context is passed straight through; news and account are the only
            // providers here that take a context.
            DataProviderRegistry.providers.put(NewsDataProvider::class.java, VMobNewsDataProvider(context))
            return true
        }
    }

    inner class OffersInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            DataProviderRegistry.providers.put(OffersDataProvider::class.java, VMobOffersDataProvider())
            return true
        }
    }

    inner class ServerConfInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            DataProviderRegistry.providers.put(ServerConfigDataProvider::class.java, VMobServerConfigDataProvider())
            return true
        }
    }

    inner class ForceUpdateInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            DataProviderRegistry.providers.put(ForceUpdateDataProvider::class.java, VMobForceUpdateDataProvider())
            return true
        }
    }

    inner class AccountInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            DataProviderRegistry.providers.put(AccountDataProvider::class.java, VMobAccountDataProvider(context))
            return true
        }
    }

    inner class LoyaltyInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // The context is force-unwrapped below, so this path needs a non-null context or it
            // throws a NullPointerException.
            DataProviderRegistry.initialize(mVMobConfiguration)

            // One client serves all three loyalty providers
            val loyaltyClient = VMobLoyaltyClient(context!!)
            // The client is created on each invocation, and all three singletons are pointed at
            // that same object.
            LoyaltyProvider.instance = loyaltyClient
            LoyaltyCardProvider.instance = loyaltyClient
            LoyaltyRewardProvider.instance = loyaltyClient

            return true
        }
    }

    inner class OfferRepoInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            // The offer repository, home provider and loyalty clients are assigned to singleton
            // instance properties instead of going into the providers map.
            OfferRepository.instance = VMobOfferRepository()
            return true
        }
    }

    inner class EmptyStateInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)

            DataProviderRegistry.providers.put(EmptyStateDataProvider::class.java, VMobEmptyStateDataProvider())
            return true
        }
    }

    inner class HomeInvoker : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviderRegistry.initialize(mVMobConfiguration)
            // A new data source is built for the home provider on each invocation.
            HomeDataProvider.instance = VMobHomeDataProvider(VMobHomeDataSource())
            return true
        }
    }
}
