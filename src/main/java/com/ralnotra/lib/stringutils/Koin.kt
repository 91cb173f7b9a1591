package com.ralnotra.lib.stringutils

import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatter
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatterImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * get() fails when the module loads unless a CurrencyFormatterRemoteConfigDataSource definition is
 * in a loaded module.
 */
private val stringFormatterModule = module {
    single<DefaultCurrencyFormatter> { DefaultCurrencyFormatterImpl(get()) }
    single<OptionsCurrencyFormatter> { OptionsCurrencyFormatterImpl(get()) }
}

fun getStringFormatterInjection(): Module = stringFormatterModule
