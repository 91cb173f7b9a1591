/*
 * Koin definition function that builds an AuthTokenManager, resolving its prefManager by type from
 * the given scope and ignoring the parameters holder.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.auth.AuthTokenManager

internal object AuthTokenManagerDefinition : Function2<Scope, ParametersHolder, AuthTokenManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthTokenManager {
        return AuthTokenManager(prefManager = p1.get())
    }
}
