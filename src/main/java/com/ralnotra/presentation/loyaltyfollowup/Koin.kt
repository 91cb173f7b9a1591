package com.ralnotra.presentation.loyaltyfollowup

import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSource
import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSourceImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val loyaltyFollowUpModule: Module = module {
    factory {
        LoyaltyFollowUpViewModel(
            navigation = get(),
            remoteStringRepository = get(),
            accountConsentsHelper = get(),
            firebaseAnalytics = get(),
            initializationRepository = get(),
            accountRepository = get(),
            remoteConfigDataSource = get(),
            errorHandler = get { parametersOf(LoyaltyFollowUpState::GenericError) }
        )
    }
    factory<LoyaltyFollowUpRemoteConfigDataSource> { LoyaltyFollowUpRemoteConfigDataSourceImpl(get()) }
}

fun getLoyaltyFollowUpInjection(): Module = loyaltyFollowUpModule
