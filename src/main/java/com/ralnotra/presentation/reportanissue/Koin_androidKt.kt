/*
 * Supplies the platform-side Koin module included by the report-an-issue module, binding
 * MailtoTextBuilder to a new MailtoTextBuilderImpl per injection.
 */
@file:JvmName("Koin_androidKt")

package com.ralnotra.presentation.reportanissue

import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilder
import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

public val reportAnIssuePlatformInjection: Module = module {
    factory<MailtoTextBuilder> { MailtoTextBuilderImpl() }
}
