/*
 * Supplies the Android binding for the navigation helper that the global campaign ViewModel
 * resolves.
 */
package com.ralnotra.presentation.globalcampaign

import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelper
import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android-specific Koin module for GlobalCampaign: its navigation helper
 */
val globalCampaignPlatformInjection: Module = module {
    // A factory, so each resolution gets a new GlobalCampaignNavigationHelperImpl.
    factory<GlobalCampaignNavigationHelper> { GlobalCampaignNavigationHelperImpl() }
}
