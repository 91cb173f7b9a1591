/*
 * Supplies the platform binding for MoreHelper through a public getter over a private Koin module.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.presentation.more.ulits.MoreHelper
import com.ralnotra.presentation.more.ulits.MoreHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val morePlatformInjection get() = morePlatformModule

private val morePlatformModule: Module = module {
    // A factory creates a new MoreHelperImpl each time it is resolved instead of sharing one.
    factory<MoreHelper> { MoreHelperImpl() }
}
