package app.gmal.mop.koin

import app.gmal.mop.state.StateStoreStorage
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

/**
 * Registers no definitions.
 */
val mcmModuleInjection: Module = module {
}

/**
 * Koin must be started with a StateStoreStorage definition that takes the name as a parameter,
 * otherwise get throws.
 */
fun getStateStorage(name: String): StateStoreStorage {
    val koin: Koin = KoinPlatform.getKoin()
    return koin.get { parametersOf(name) }
}
