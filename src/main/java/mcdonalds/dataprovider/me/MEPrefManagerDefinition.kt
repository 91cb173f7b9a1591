/*
 * Koin definition function that builds MEPrefManagerImpl from the Android context registered with
 * Koin and returns it as the MEPrefManager interface; parameters are unused.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import mcdonalds.dataprovider.renridex.MEPrefManager

internal object MEPrefManagerDefinition : Function2<Scope, ParametersHolder, MEPrefManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEPrefManager {
        return MEPrefManagerImpl(applicationContext = p1.androidContext())
    }
}
