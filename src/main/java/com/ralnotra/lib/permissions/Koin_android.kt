/*
 * Registers one shared PermissionHandler in Koin, built from the Android context and a
 * ConsentStateHolder that the container must already provide.
 */
package com.ralnotra.lib.permissions

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

public val permissionLibraryInjection: Module = module {
    single<PermissionHandler> {
        val context = androidContext()
        PermissionHandlerImpl(
            context = context,
            consentStateHolder = get(),
        )
    }
}
