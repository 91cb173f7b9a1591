/*
 * Registers one shared LocalNotificationsImpl as the LocalNotifications binding and resolves its
 * provider from the Koin graph.
 */
package com.ralnotra.lib.localnotifications

import org.koin.core.module.Module
import org.koin.dsl.module

val localNotificationsModule = module {
    single<LocalNotifications> { LocalNotificationsImpl(get()) }
}

fun getLocalNotificationsLibraryInjection(): Module = localNotificationsModule
