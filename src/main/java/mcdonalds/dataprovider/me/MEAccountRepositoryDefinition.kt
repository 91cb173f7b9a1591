/*
 * Koin definition function that creates a new MEAccountRepository and returns it typed as the
 * AccountRepository interface; it takes nothing from the scope or the parameters.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.me.account.MEAccountRepository

internal object MEAccountRepositoryDefinition : Function2<Scope, ParametersHolder, AccountRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountRepository {
        return MEAccountRepository()
    }
}
