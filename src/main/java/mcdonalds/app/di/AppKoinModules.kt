/*
 * Builds the app's Koin module list. A new module wrapping AppStartupDefinition(remoteString)
 * comes first, followed by appModule and the data, core, ordering, payment and feature modules in
 * a fixed order.
 */
package mcdonalds.app.di

import com.ralnotra.dataprovider.mop.mopApiModule
import com.ralnotra.mds.mdsModule
import com.ralnotra.ordering.orderingModules
import com.ralnotra.payment.di.paymentModule
import com.ralnotra.tin.tinModule
import mcdonalds.core.coreModule
import mcdonalds.dataprovider.dataProviderBaseModule
import mcdonalds.dataprovider.google.firebase.googleModule
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.fake.kmmDataProviderModule
import org.koin.dsl.module

internal val appModule = module {

    // One AndroidPlatformProvider is shared for the whole Koin context.
    single<mcdonalds.core.platform.PlatformProvider> {
        AndroidPlatformProvider()
    }
}

/**
 * The startup module is created anew on every call.
 */
fun appKoinModules(remoteString: RemoteString) = listOf(module { AppStartupDefinition(remoteString) },
    appModule, dataProviderBaseModule, kmmDataProviderModule, coreModule, mopApiModule, googleModule, orderingModules, paymentModule, tinModule, mdsModule)
