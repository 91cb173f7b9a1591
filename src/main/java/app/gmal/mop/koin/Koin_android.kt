package app.gmal.mop.koin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty, so Android adds no platform-specific definitions.
 */
val mopPlatformModules: Module = module {
}
