/*
 * Declares the Android-side Koin bindings for date, time, currency and local phone number
 * formatting, each as a factory that gives a new instance on every resolution.
 */
package com.ralnotra.lib.stringutils

import android.content.Context
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatter
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberLocalFormatter
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberLocalFormatterImpl
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterImpl
import com.ralnotra.lib.stringutils.time.LocalDateParser
import com.ralnotra.lib.stringutils.time.LocalDateParserImpl
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.lib.stringutils.time.LocalTimeFormatterImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves the constructor parameters of these classes from the graph.
 */
val stringFormatterPlatformModule = module {
    // The date and time formatters need an Android Context, which must be registered in the graph
    // by the host application.
    factory<LocalDateFormatter> { LocalDateFormatterImpl(get<Context>()) }
    factory<LocalTimeFormatter> { LocalTimeFormatterImpl(get<Context>()) }
    factory<LocalDateParser> { LocalDateParserImpl(get()) }
    // Both currency formatters take the CurrencyFormatterRemoteConfigDataSource bound in the
    // shared module, so they cannot be resolved if this module is loaded without that one.
    factory<DefaultCurrencyFormatter> { DefaultCurrencyFormatterImpl(get()) }
    factory<OptionsCurrencyFormatter> { OptionsCurrencyFormatterImpl(get()) }
    factory<PhoneNumberLocalFormatter> { PhoneNumberLocalFormatterImpl() }
}

fun getStringFormatterPlatformInjection(): Module = stringFormatterPlatformModule
