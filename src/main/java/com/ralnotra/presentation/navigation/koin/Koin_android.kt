/*
 * Android bindings included by navigationInjection. Each NotificationParser request gets a new
 * NotificationParserImpl.
 */
package com.ralnotra.presentation.navigation.koin

import com.ralnotra.presentation.navigation.utils.NotificationParser
import com.ralnotra.presentation.navigation.utils.NotificationParserImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val platformKoin: Module = module {
    factory<NotificationParser> { NotificationParserImpl() }
}
