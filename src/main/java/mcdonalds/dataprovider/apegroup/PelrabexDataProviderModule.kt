/*
 * Registers one invoker for each /register/<feature>/pelrabex path. Each invoker builds a provider
 * for its feature and installs it, through DataProviders.register or a setImplementation call,
 * when it runs. Building the module fills two process-wide OkHttp clients held in the companion: a
 * cached client and a simpler one. Invokers read these fields when they run, not when they are
 * registered. Because init sets both clients before registering anything, invokers reached through
 * a constructed module find them already set. Every invoker returns true.
 */
package mcdonalds.dataprovider.apegroup

import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import android.content.Context
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.account.AccountUniquenessProvider
import mcdonalds.dataprovider.apegroup.account.ApeAccountUniquenessProvider
import mcdonalds.dataprovider.apegroup.appmenu.ApeAppMenuProvider
import mcdonalds.dataprovider.apegroup.configuration.ApeConfigurationProvider
import mcdonalds.dataprovider.apegroup.configuration.ApeServerTimeProvider
import mcdonalds.dataprovider.apegroup.forceupdate.ApeForceUpdateProvider
import mcdonalds.dataprovider.apegroup.marketpicker.ApeMarketPickerDataProvider
import mcdonalds.dataprovider.apegroup.marketpicker.ApeMarketSwitcherProvider
import mcdonalds.dataprovider.apegroup.onboarding.ApeOnBoardingProvider
import mcdonalds.dataprovider.apegroup.optionalupdate.ApeOptionalUpdateProvider
import mcdonalds.dataprovider.apegroup.resources.ApeJsonLoaderRepository
import mcdonalds.dataprovider.apegroup.resources.ApeRemoteStringDataProvider
import mcdonalds.dataprovider.apegroup.restaurant.ApeRestaurantDataProvider
import mcdonalds.dataprovider.apegroup.supportinfo.ApeSupportDataProvider
import mcdonalds.dataprovider.appmenu.AppMenuProvider
import mcdonalds.dataprovider.configurations.ConfigurationProvider
import mcdonalds.dataprovider.configurations.ServerTimeProvider
import mcdonalds.dataprovider.forceupdate.ForceUpdateProvider
import mcdonalds.dataprovider.general.module.Module
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.marketpicker.MarketPickerDataProvider
import mcdonalds.dataprovider.marketpicker.MarketSwitcherDataProvider
import mcdonalds.dataprovider.onboarding.OnBoardingDataProvider
import mcdonalds.dataprovider.optionalupdate.OptionalUpdateProvider
import mcdonalds.dataprovider.resources.RemoteStringDataProvider
import mcdonalds.dataprovider.restaurant.JsonLoaderRepository
import mcdonalds.dataprovider.restaurant.RestaurantDataProvider
import mcdonalds.dataprovider.supportinfo.SupportDataProvider

/**
 * The nullable context is asserted non-null on its way to ModuleBase, so a null argument throws
 * NullPointerException before init runs.
 */
class PelrabexDataProviderModule(context: Context?) : ModuleBase(context!!) {

    /**
     * Companion fields are shared by every module instance and by the nested invokers, which are
     * not inner and so cannot reach instance state.
     */
    companion object {
        /**
         * Built by PelrabexDataProviderTransitionalInjector and given to the restaurant,
         * configuration, account-uniqueness and remote-string providers.
         */
        private var mClient: OkHttpClient? = null
        /**
         * Built by createSimpleOkHttpClient and given to the server-time, market-picker and
         * market-switcher providers; no Cache is constructed for it.
         */
        private var mSimpleClient: OkHttpClient? = null

        /**
         * Configures a builder with two 30-second settings, the user-agent interceptor and the
         * certificate transparency interceptor, then creates the client from that builder.
         */
        private fun createSimpleOkHttpClient(context: Context): OkHttpClient {
            val builder = OkHttpClient.Builder().apply {
                c(30L, TimeUnit.SECONDS)
                d(30L, TimeUnit.SECONDS)
                // UAInterceptorProvider also resolves from Koin, so this line already throws
                // IllegalStateException if Koin has not been started.
                a(UAInterceptorProvider.provide())
                // The certificate transparency interceptor is resolved from the global Koin container.
                val koinApplication = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                // The lookup result is cast, so an object of another type throws
                // ClassCastException; getInterceptor supplies the interceptor that is actually
                // added.
                b((koinApplication.a.d.a(null, CertificateTransparencyInterceptor::class, null)
                        as CertificateTransparencyInterceptor).getInterceptor())
            }
            return OkHttpClient(builder)
        }
    }

    /**
     * The null checks make creation happen once per process, so a later module instance keeps the
     * clients built with the first Context, including that context's cache directory.
     */
    init {
        if (mClient == null) {
            mClient = PelrabexDataProviderTransitionalInjector().provideOkHttpClient(context)
        }
        if (mSimpleClient == null) {
            mSimpleClient = createSimpleOkHttpClient(context)
        }

        // Each path has the form /register/<feature>/pelrabex and is bound to exactly one invoker
        // below.
        registerModuleInvoker("/register/marketpicker/pelrabex", ApeMarketPickerRegister())
        registerModuleInvoker("/register/configuration/pelrabex", ApeMarketConfigRegister())
        registerModuleInvoker("/register/appmenu/pelrabex", ApeAppmenuRegister())
        registerModuleInvoker("/register/forceupdate/pelrabex", ApeForceUpdateRegister())
        registerModuleInvoker("/register/optionalupdate/pelrabex", ApeOptionalUpdateRegister())
        registerModuleInvoker("/register/restaurant/pelrabex", ApeRestaurantRegister())
        registerModuleInvoker("/register/servertime/pelrabex", ApeServerTimeRegister())
        registerModuleInvoker("/register/accountunique/pelrabex", ApeMobileUniqueRegister())
        registerModuleInvoker("/register/onboarding/pelrabex", ApeOnBoardingRegister())
        registerModuleInvoker("/register/remotestring/pelrabex", ApeRemoteStringRegister())
        registerModuleInvoker("/register/marketswitcher/pelrabex", ApeMarketSwitchRegister())
        registerModuleInvoker("/register/jsonloader/pelrabex", ApeJsonLoaderRegister())
        registerModuleInvoker("/register/supportinfo/pelrabex", ApeSupportInfoRegister())
    }


    /**
     * Asserts context non-null and casts the application object to AppBuildConfig, throwing
     * NullPointerException or ClassCastException otherwise; every invoker that reads buildType
     * keeps this same rule.
     */
    inner class ApeRestaurantRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {

            // Only the restaurant provider receives both the Context itself and buildType.
            DataProviders.register(RestaurantDataProvider::class.java,
                   ApeRestaurantDataProvider(context!!,
                           (context.applicationContext as AppBuildConfig).buildType,
                           mClient))

            return true
        }
    }

    inner class ApeServerTimeRegister : Module.ModuleInvoker {

        override fun invokeModule(context: Context?, url: String): Boolean {
            // mSimpleClient is read at invoke time; if it were still null, the provider would
            // receive null.
            DataProviders.register(ServerTimeProvider::class.java,
                    ApeServerTimeProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mSimpleClient))
            return true
        }
    }

    inner class ApeJsonLoaderRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Ignores context and url, and installs through JsonLoaderRepository rather than
            // DataProviders, so nothing here can fail on a null context.
            JsonLoaderRepository.setImplementation(ApeJsonLoaderRepository())
            return true
        }
    }

    /**
     * Declared without inner, so it can be created without a module instance, yet it still depends
     * on the companion's mSimpleClient having been set.
     */
    class ApeMarketPickerRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            DataProviders.register(MarketPickerDataProvider::class.java,
                    ApeMarketPickerDataProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mSimpleClient))
            return true
        }
    }

    class ApeMarketConfigRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // mClient!! throws NullPointerException if the cached client has not been created yet,
            // whereas the other invokers pass their client on as nullable.
            DataProviders.register(ConfigurationProvider::class.java,
                    ApeConfigurationProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mClient!!))
            return true
        }
    }

    inner class ApeMarketSwitchRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Shares mSimpleClient with the market-picker and server-time providers.
            DataProviders.register(MarketSwitcherDataProvider::class.java,
                    ApeMarketSwitcherProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mSimpleClient))
            return true
        }
    }

    inner class ApeMobileUniqueRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Passes the cached mClient unasserted, so a null client reaches the provider as null.
            DataProviders.register(AccountUniquenessProvider::class.java,
                    ApeAccountUniquenessProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mClient))
            return true
        }
    }

    inner class ApeOnBoardingRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Uses neither context nor a client; the provider depends only on the
            // ConfigurationManager instance obtained at invoke time.
            DataProviders.register(OnBoardingDataProvider::class.java,
                    ApeOnBoardingProvider(ConfigurationManager.getInstance()))
            return true
        }
    }

    inner class ApeRemoteStringRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Gives the remote-string provider the cached mClient, like the restaurant and
            // account-uniqueness providers.
            DataProviders.register(RemoteStringDataProvider::class.java,
                    ApeRemoteStringDataProvider((context!!.applicationContext as AppBuildConfig).buildType,
                            mClient))
            return true
        }
    }

    class ApeAppmenuRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Takes no arguments, so a null context does not fail here.
            DataProviders.register(AppMenuProvider::class.java,
                    ApeAppMenuProvider())
            return true
        }
    }

    class ApeForceUpdateRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Needs neither context nor a client, so it can run before the companion clients
            // exist.
            DataProviders.register(ForceUpdateProvider::class.java,
                    ApeForceUpdateProvider())
            return true
        }
    }

    inner class ApeOptionalUpdateRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Like the force-update invoker, this one reads nothing from context or the companion.
            DataProviders.register(OptionalUpdateProvider::class.java,
                    ApeOptionalUpdateProvider())
            return true
        }
    }

    inner class ApeSupportInfoRegister : Module.ModuleInvoker {
        override fun invokeModule(context: Context?, url: String): Boolean {
            // Passes the AppBuildConfig object itself rather than its buildType, and installs
            // through SupportDataProvider instead of DataProviders.
            SupportDataProvider.setImplementation(ApeSupportDataProvider(context!!, context.applicationContext as AppBuildConfig))
            return true
        }
    }
}
