/*
 * Builds a PlayIntegrityService from the Android context held by Koin. MePlayIntegrityApiModule
 * registers it as scoped, so each scope instance creates it once, on first lookup.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal object PlayIntegrityServiceDefinition : Function2<Scope, ParametersHolder, PlayIntegrityService> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): PlayIntegrityService {
        return PlayIntegrityService(scoped.androidContext())
    }
}
