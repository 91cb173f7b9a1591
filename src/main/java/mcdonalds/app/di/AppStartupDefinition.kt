package mcdonalds.app.di

import mcdonalds.dataprovider.resources.RemoteString
import org.koin.core.module.Module

/**
 * Registers the given remoteString, which the order-and-pay screens inject.
 */
fun Module.AppStartupDefinition(remoteString: RemoteString) {
    single { remoteString }
}
