package mcdonalds.fake

import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.fake.account.KMMAccountRepository
import org.koin.dsl.module

val kmmDataProviderModule = module {

    // Registered as a single instance, so every injection of AccountRepository shares it.
    single<AccountRepository> { KMMAccountRepository() }
}
