package mcdonalds.dataprovider.me

import com.Function2
import com.ParametersHolder
import com.Scope
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.me.account.MEAccountRepository

internal object MEAccountRepositoryDefinition : Function2<Scope, ParametersHolder, AccountRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountRepository {
        // Bound as AccountRepository; MEAccountRepository receives no injected dependencies here.
        return MEAccountRepository()
    }
}
