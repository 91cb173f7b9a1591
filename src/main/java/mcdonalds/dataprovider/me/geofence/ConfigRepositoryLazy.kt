/*
 * Supplies MEConfigRepository to a lazy delegate: each invoke resolves it from the stored Koin
 * scope, with a null qualifier and null parameters.
 */
package mcdonalds.dataprovider.me.geofence

import org.koin.core.qualifier.Qualifier
import mcdonalds.dataprovider.me.config.MEConfigRepository
import org.koin.core.scope.Scope

class ConfigRepositoryLazy(
    private val configRepositoryScope: Scope,
    qualifier: Qualifier?,
    parameters: Function0<*>?
) : Function0<MEConfigRepository> {
    override fun invoke(): MEConfigRepository {
        return configRepositoryScope.get(MEConfigRepository::class, null, null)
    }
}
