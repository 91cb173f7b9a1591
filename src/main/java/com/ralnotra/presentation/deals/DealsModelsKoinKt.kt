/*
 * Koin module for the deals presentation helpers, binding each interface to its Impl class. Every
 * binding is a factory, so each injection builds a new instance. Arguments come from get() lookups
 * in other modules, except the clock and time zone, which are taken from the platform directly.
 * The JvmName annotation fixes the generated JVM class name.
 */
@file:JvmName("DealsModelsKoinKt")

package com.ralnotra.presentation.deals

import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatter
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatterImpl
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.deals.utils.DealsListBuilderImpl
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilderImpl
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerFormatter
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerFormatterImpl
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatterImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.dsl.module

val dealsPresentationModelsInjection: Module = module {
    factory<DealsScanCodeFormatter> { DealsScanCodeFormatterImpl() }
    factory<DealsRedemptionTimerFormatter> { DealsRedemptionTimerFormatterImpl() }
    factory<DaysOfWeekStringFormatter> { DaysOfWeekStringFormatterImpl(get()) }
    // TimeZone.currentSystemDefault() runs each time a builder is created, so a builder made after
    // the device zone changes gets the new zone. deviceInfo comes out of the injected
    // PlatformConfiguration instead of being injected directly.
    factory<DealsListBuilder> {
        DealsListBuilderImpl(
            imageUrlBuilder = get(),
            remoteStringRepository = get(),
            dealsRepository = get(),
            localDateFormatterWithRC = get(),
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            timeZone = TimeZone.currentSystemDefault()
        )
    }
    // Clock.System gives the timer builder real wall-clock time, and its formatter resolves to the
    // DealsRedemptionTimerFormatterImpl factory declared above.
    factory<DealsRedemptionTimerContentBuilder> {
        DealsRedemptionTimerContentBuilderImpl(
            clock = Clock.System,
            redemptionTimerFormatter = get()
        )
    }
}
