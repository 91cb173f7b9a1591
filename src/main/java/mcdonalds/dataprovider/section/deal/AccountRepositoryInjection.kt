/*
 * Supplies an AccountRepository on demand: each invoke asks the component's Koin container for
 * one, passing the stored qualifier and optional parameter factory through unchanged.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountRepositoryInjection(private val inject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :
        () -> AccountRepository {
    override fun invoke(): AccountRepository {
        return inject.getKoin().get(AccountRepository::class, qualifier, parameters)
    }

}
