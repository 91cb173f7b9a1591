/*
 * Binds MoreHelper to MoreHelperImpl for the shared more module to include.
 */
package com.ralnotra.presentation.more

import com.ralnotra.presentation.more.ulits.MoreHelper
import com.ralnotra.presentation.more.ulits.MoreHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val morePlatformInjection: Module = module {
    // A new instance is created per lookup.
    factory<MoreHelper> { MoreHelperImpl() }
}
