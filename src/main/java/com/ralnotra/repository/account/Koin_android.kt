/*
 * Android Koin module binding PlatformPushTokenHandler as a factory, so each lookup builds a new
 * one from three container-resolved arguments.
 */
package com.ralnotra.repository.account

import com.ralnotra.repository.account.utils.PlatformPushTokenHandler
import com.ralnotra.repository.account.utils.PlatformPushTokenHandlerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android side: push tokens come from Firebase Messaging.
 */
internal val platformModule = module {
    factory<PlatformPushTokenHandler> { PlatformPushTokenHandlerImpl(get(), get(), get()) }
}

fun getPlatformKoin(): Module {
    return platformModule
}
