/*
 * Koin definition function that builds a DeviceRegistrationAssistant from the Koin Android context
 * plus a confManager and an authTokenManager, each resolved by type from the given scope. Koin's
 * get() throws if a matching definition is not registered.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import mcdonalds.dataprovider.me.config.DeviceRegistrationAssistant

internal object DeviceRegistrationAssistantDefinition :
    Function2<Scope, ParametersHolder, DeviceRegistrationAssistant> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeviceRegistrationAssistant {
        return DeviceRegistrationAssistant(
            applicationContext = p1.androidContext(),
            confManager = p1.get(),
            authTokenManager = p1.get()
        )
    }
}
