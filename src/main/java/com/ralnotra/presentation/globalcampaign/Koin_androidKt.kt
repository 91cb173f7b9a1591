package com.ralnotra.presentation.globalcampaign

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Android-specific Koin module for GlobalCampaign
 */
val globalCampaignPlatformInjection: Module = module {
     // Lets Koin build GlobalCampaignViewModel, filling its constructor arguments from the graph.
     viewModelOf(::GlobalCampaignViewModel)
}
