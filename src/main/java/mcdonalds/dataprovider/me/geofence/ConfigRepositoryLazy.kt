package mcdonalds.dataprovider.me.geofence

import org.koin.core.qualifier.Qualifier
import com.MEConfigRepository
import com.jp5

/**
 * Resolves MEConfigRepository from the given scope on first use; the qualifier and parameters are
 * ignored.
 */
class ConfigRepositoryLazy(
    private val configRepositoryScope: jp5,
    qualifier: Qualifier?,
    parameters: Function0<*>?
) : Function0<MEConfigRepository> {
    override fun invoke(): MEConfigRepository {
        return configRepositoryScope.a(MEConfigRepository::class, null, null)
    }
}
