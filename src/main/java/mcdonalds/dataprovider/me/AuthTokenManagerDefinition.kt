package mcdonalds.dataprovider.me

import com.Function2
import com.ParametersHolder
import com.Scope
import mcdonalds.dataprovider.me.auth.AuthTokenManager

internal object AuthTokenManagerDefinition : Function2<Scope, ParametersHolder, AuthTokenManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthTokenManager {
        // The preference manager is resolved from the declared type of prefManager; p2 is unused.
        return AuthTokenManager(prefManager = p1.get())
    }
}
