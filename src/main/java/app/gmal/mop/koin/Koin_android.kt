package app.gmal.mop.koin

import app.gmal.mop.state.StateStoreStorage
import app.gmal.mop.state.StateStoreStorageAndroid
import app.gmal.mop.time.UserTimeFormat
import app.gmal.mop.time.UserTimeFormatImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android's definitions: the user's time format and the state stores' storage (one entry per
 * store name, given by getStateStorage, in one shared preferences file).
 */
val mopPlatformModules: Module = module {
    factory<UserTimeFormat> { UserTimeFormatImpl(androidContext()) }
    factory<StateStoreStorage> { (name: String) ->
        StateStoreStorageAndroid(name, "app.gmal.mop.state.StateStoreStorage", androidContext())
    }
}
