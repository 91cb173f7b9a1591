package mcdonalds.fake

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.payment.MopPaymentProvider
import mcdonalds.dataprovider.quavaza3.DefaultHeaderDecorator
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import mcdonalds.dataprovider.quavaza3.createPlexureStaticHeaders
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import mcdonalds.fake.account.KMMAccountRepository
import mcdonalds.fake.config.KMMConfigurationManager
import mcdonalds.fake.deal.KMMMopDealRepository
import mcdonalds.fake.payment.MopPaymentProviderImpl
import mcdonalds.fake.restaurants.MopRestaurantProviderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val kmmDataProviderModule = module {

    // The app's configuration, deals, restaurants and payment come from the KMM layer.
    single<ConfigurationManager> { KMMConfigurationManager() }
    single<MOPDealRepository> { KMMMopDealRepository() }
    // Registered as a single instance, so every injection of AccountRepository shares it.
    single<AccountRepository> { KMMAccountRepository() }
    // The MOP account the ordering entry and the account repository read (compiled: com/SwitchLambda5 case 10).
    single { KMMAccountBridge(get()) }
    single { DefaultHeaderDecorator(createPlexureStaticHeaders(androidApplication())) }
    // SupervisorJob keeps one failing child from cancelling its siblings.
    single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    single<MopRestaurantProvider> { MopRestaurantProviderImpl(get()) }
    single<MopPaymentProvider> { MopPaymentProviderImpl() }
}
