package com.ralnotra.presentation.dealsrewardslist

import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState.GenericError
import org.koin.dsl.module

val dealsRewardsListModuleInjection = module {

    // Parameters bind by position: sectionName, then the launch flag. ::GenericError is passed as
    // the error-state constructor.
    viewModelInternal { (sectionName: String?, lanuchedFromGlobalDashboard : Boolean?) ->
        DealsRewardsListViewModel(providePageFeatureId(fireAnalyticsPageScreenUseCase,analyticsTagManager), featureFlagCheckUseCase, onMexScreenViewHandler,sectionName,lanuchedFromGlobalDashboard, dealsRewardListUseCase, logEventUseCase, get(), get(),  get(), get(),userRepository, get(), get(), get(), get(), get(), get(), ::GenericError)
    }


}
