/*
 * Registers the given Context in Koin as both a single and a factory definition, then returns the
 * application so calls can be chained.
 */
package mcdonalds.dataprovider.extension

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

fun KoinApplication.wrappedContext(wrappedContext: Context): KoinApplication {
    // Logs only when the logger level is INFO or more verbose.
    if (koin.logger.level <= Level.INFO) {
        koin.logger.info("[init] declare Wrapped Context")
    }
    koin.loadModules(listOf(module { single { wrappedContext } }))
    koin.loadModules(listOf(module { factory { wrappedContext } }))
    return this
}
