/*
 * Koin definition function that builds a CheckSafetyNetAttestAssistant from the Android context
 * registered with Koin and a confManager resolved by type from the same scope; the parameters
 * holder is never read.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import mcdonalds.dataprovider.me.sn.CheckSafetyNetAttestAssistant

internal object CheckSafetyNetAttestAssistantDefinition :
    Function2<Scope, ParametersHolder, CheckSafetyNetAttestAssistant> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckSafetyNetAttestAssistant {
        return CheckSafetyNetAttestAssistant(
            applicationContext = p1.androidContext(),
            confManager = p1.get()
        )
    }
}
