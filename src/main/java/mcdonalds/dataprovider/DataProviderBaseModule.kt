package mcdonalds.dataprovider

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Name of the shared preferences that dataProviderBaseModule provides. */
const val SHARED_PREFERENCE_NAME = "data_provider_preferences"

/**
 * Accessor point for dependencies inside of the data provider module that are not part of the business logic.
 */
val dataProviderBaseModule: Module = module {

    /**
     * Responsible for providing hyper alert dependencies.
     */
    single { HyperAlertProvider(get()) }

    /**
     * Provides shared preferences via context.
     */
    single { androidContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE) }

}
