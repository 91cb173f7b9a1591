/*
 * Creates a NetworkStatusFactory from the Android context held by Koin. It needs that context to
 * have been given to Koin at startup.
 */
package mcdonalds.dataprovider.me

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkStatusFactoryDefinition : Function2<Scope, ParametersHolder, NetworkStatusFactory> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): NetworkStatusFactory {
        return NetworkStatusFactory(scoped.androidContext())
    }
}
