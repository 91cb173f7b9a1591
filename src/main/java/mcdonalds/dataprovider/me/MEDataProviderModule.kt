/*
 * Connects the ME implementations to shared registries. The constructor only records six
 * path-keyed invokers with ModuleBase, and nothing is registered until an invoker runs. Each run
 * installs one implementation into DataProviders, OffersRepository or TrackingManager. One
 * MEConfigRepository instance fills three roles: initializer, ServerConfigProvider and tracker.
 */
package mcdonalds.dataprovider.me

import android.content.Context
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.account.AccountProvider
import mcdonalds.dataprovider.configurations.ServerConfigProvider
import mcdonalds.dataprovider.emptystate.EmptyStateDataProvider
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.me.account.MELegacyAccountDataProvider
import mcdonalds.dataprovider.me.config.MEConfigRepository
import mcdonalds.dataprovider.me.deal.MEEmptyStateDataProvider
import mcdonalds.dataprovider.me.offer.MEOfferLegacyDataProvider
import mcdonalds.dataprovider.me.offer.MEOfferRepository
import mcdonalds.dataprovider.offers.OfferDataProvider
import mcdonalds.dataprovider.offers.OffersRepository
import mcdonalds.dataprovider.tracking.TrackingManager

/**
 * Registers the ME data providers, repositories and tracker through module invokers.
 * Every invoker also registers the shared config repository as an initializer.
 */
class MEDataProviderModule(context: Context) : ModuleBase(context), KoinComponent {

    /**
     * GlobalContext.get() returns the process-wide Koin instance and throws IllegalStateException
     * if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Kotlin's lazy is synchronized by default, so the repository is built when the first invoker
     * runs, and every later invoker reuses that same instance.
     */
    private val configRepo: MEConfigRepository by lazy { MEConfigRepository() }

    init {

        // appContext!! throws NullPointerException if an invoker runs without a context; only this
        // invoker and the account invoker dereference it.
        registerModuleInvoker("/register/empty_state/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            DataProviders.register(
                EmptyStateDataProvider::class.java,
                MEEmptyStateDataProvider(appContext!!)
            )
            true
        }

        registerModuleInvoker("/register/account/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            DataProviders.register(
                AccountProvider::class.java,
                MELegacyAccountDataProvider(appContext!!)
            )
            true
        }

        registerModuleInvoker("/register/offers/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            DataProviders.register(
                OfferDataProvider::class.java,
                MEOfferLegacyDataProvider()
            )
            true
        }

        registerModuleInvoker("/register/offerrepo/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            // This invoker assigns OffersRepository.implementation directly instead of going
            // through DataProviders, so each run replaces it with a new MEOfferRepository.
            OffersRepository.implementation = MEOfferRepository()
            true
        }

        registerModuleInvoker("/register/serverconf/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            // The server config provider is the same configRepo object that was registered as an
            // initializer above, not a separate copy.
            DataProviders.register(
                ServerConfigProvider::class.java,
                configRepo
            )
            true
        }

        registerModuleInvoker("/register/tracking/me") { appContext, _ ->
            DataProviders.registerInitializer(configRepo)
            TrackingManager.registerTracker(configRepo)
            true
        }
    }
}
