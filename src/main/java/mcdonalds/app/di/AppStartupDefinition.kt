package mcdonalds.app.di

import com.patloew.colocation.CoLocation
import mcdonalds.core.delegatesadapter.ItemDelegatesAdapter
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.theme.MarketThemer
import mcdonalds.dataprovider.MarketConfigurationManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.resources.RemoteString
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Registers the given remoteString, which the order-and-pay screens inject, and the app-wide
 * delegates adapter, market settings and themer, user preferences and location client (as the
 * compiled module body registers them: com/AppModuleDefinition case 1, com/ModuleDefinitions 9-13).
 */
fun Module.AppStartupDefinition(remoteString: RemoteString) {
    single { remoteString }
    factory<McdDelegatesAdapter> { ItemDelegatesAdapter() }
    single { MarketConfigurationManager() }
    single { MarketThemer(get(), get()) }
    single { UserPrefManager(androidContext(), get()) }
    single { CoLocation.from(androidApplication()) }
}
