/*
 * Supplies the ApiBaseUrl that MePlayIntegrityApiModule registers under the MEPlayIntegrityAPI
 * name. The value is picked by MEIntegrityBaseUrlFactory from appBuildEnv().
 */
package mcdonalds.dataprovider.me

import com.ApiBaseUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MePlayIntegrityApiBaseUrlDefinition : Function2<Scope, ParametersHolder, ApiBaseUrl> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ApiBaseUrl {
        return MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
    }
}
