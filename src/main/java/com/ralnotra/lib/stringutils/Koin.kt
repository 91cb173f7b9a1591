/*
 * Builds the shared Koin module that binds the formatter interfaces to their implementations and
 * pulls in the platform module through includes, so loading this one module also registers the
 * platform bindings. Every binding is a factory, so each resolution constructs a fresh instance,
 * and lazily built state inside one instance is never shared with another. Constructor arguments
 * come from get(), so RemoteConfig and any other dependency not bound here must already be in the
 * graph when something is resolved.
 */
package com.ralnotra.lib.stringutils

import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.lib.stringutils.energy.EnergyFormatterImpl
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterImpl
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRCImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val stringFormatterModule = module {
    includes(getStringFormatterPlatformInjection())
    factory<DateFormatterRemoteConfigDataSource> { DateFormatterRemoteConfigDataSourceImpl(get()) }
    factory<LocalDateFormatterWithRC> { LocalDateFormatterWithRCImpl(get(), get()) }
    factory<CurrencyFormatterRemoteConfigDataSource> { CurrencyFormatterRemoteConfigDataSourceImpl(get()) }
    factory<EnergyFormatterRemoteConfigDataSource> { EnergyFormatterRemoteConfigDataSourceImpl(get()) }
    factory<EnergyFormatter> { EnergyFormatterImpl(get()) }
    factory<PhoneNumberFormatter> { PhoneNumberFormatterImpl(get(), get(), get()) }
}

fun getStringFormatterInjection(): Module = stringFormatterModule
