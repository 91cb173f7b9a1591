package com.ralnotra.presentation.navigation.koin

import org.koin.core.module.Module
import org.koin.dsl.module

val platformKoin: Module = module {

    single {
        FirebaseAdapter()
    }

    single {
        NotificationsMapper(get())
    }
    single {
        // The factory runs once; single keeps the created service for the app's lifetime.
        AppPermissionServiceFactory().create()
    }

    single {
        // androidFactory() returns a function that is invoked at once to build the argument.
        PushNotificationManager(androidFactory()())
    }

    single {
        ForceUpdatePlayStoreLauncher()
    }

    single {
        LocationService()
    }
}
