/*
 * Android binding that creates a new DealsDetailsMopNavigationImpl per injection; it is included
 * by dealsDetailsModuleInjection.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigation
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigationImpl
import org.koin.dsl.module

val platformModule = module {
    factory<DealsDetailsMopNavigation> { DealsDetailsMopNavigationImpl(get()) }
}
