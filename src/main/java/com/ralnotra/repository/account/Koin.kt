/*
 * Assembles the Koin module that builds the account repository: state holders are singletons,
 * while data sources, the reset-password helper and the validators are factories. The repository
 * is a single whose fourteen constructor arguments are all resolved by type.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountPlexureDataSourceImpl
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSourceImpl
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSourceImpl
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelper
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelperImpl
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FieldEditedEntryValidatorImpl
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidatorImpl
import com.ralnotra.repository.account.utils.MfaCodeValidator
import com.ralnotra.repository.account.utils.MfaCodeValidatorImpl
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * One account and one consent state holder serve both their read and their write types; the
 * account calls go to Plexure through the authenticated client and the DIF base URL.
 */
private val accountRepositoryModule = module {
    // Brings in the platform module so the push token handler can be resolved whenever this module
    // is loaded.
    includes(platformModule)
    single<MutableAccountStateHolder> { MutableAccountStateHolderImpl() }
    // Resolving through the mutable binding makes readers and writers share one instance;
    // constructing a separate object here would let reads miss writes.
    single<AccountStateHolder> { get<MutableAccountStateHolder>() }
    single<MutableConsentStateHolder> { MutableConsentStateHolderImpl() }
    single<ConsentStateHolder> { get<MutableConsentStateHolder>() }
    factory<AccountPlexureDataSource> {
        // These qualifiers are looked up by exact string, so they must match the names used where
        // those definitions are registered, or resolution fails at runtime.
        AccountPlexureDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    factory<AccountRemoteConfigDataSource> { AccountRemoteConfigDataSourceImpl(get()) }
    factory<AccountSharedStorageDataSource> { AccountSharedStorageDataSourceImpl(get()) }
    // Clock.System is passed directly instead of being resolved, so this helper always reads the
    // system clock.
    factory<AccountResetPasswordLockDurationHelper> { AccountResetPasswordLockDurationHelperImpl(Clock.System, get()) }
    factory<FormSubmitEntryValidator> { FormSubmitEntryValidatorImpl(get()) }
    factory<FieldEditedEntryValidator> { FieldEditedEntryValidatorImpl(get()) }
    factory<MfaCodeValidator> { MfaCodeValidatorImpl() }
    // Because the repository is a single, the factory-built dependencies it receives are created
    // once for it and kept for its lifetime.
    single<AccountRepository> {
        AccountRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

fun getAccountRepositoryInjection(): Module {
    return accountRepositoryModule
}
