package com.ralnotra.presentation.globalcampaign

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

val globalCampaignModuleInjection: Module = module {
    // Callers asking for GlobalCampaignRouter receive the single shared GlobalCampaignRouterImpl.
    singleOf(::GlobalCampaignRouterImpl) bind GlobalCampaignRouter::class
    // get() fills the constructor argument from the graph; one instance is shared.
    single<GlobalCampaignService> { GlobalCampaignServiceImpl(get()) }
    viewModelOf(::GlobalCampaignViewModel)
}
