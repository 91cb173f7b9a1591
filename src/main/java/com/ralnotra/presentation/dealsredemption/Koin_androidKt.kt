/*
 * Provides the platform Koin module, exposed as platformKoin so the deals redemption module can
 * include it.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelper
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The platform part: the navigation helper.
 */
private val platformModule = module {
    // Bound to the interface type, so get() calls asking for DealsRedemptionNavigationHelper
    // receive a new implementation per request.
    factory<DealsRedemptionNavigationHelper> {
        DealsRedemptionNavigationHelperImpl(
            navigation = get()
        )
    }
}

val platformKoin: Module get() = platformModule
