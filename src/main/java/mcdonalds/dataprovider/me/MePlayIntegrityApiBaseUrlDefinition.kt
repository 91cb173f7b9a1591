package mcdonalds.dataprovider.me

import com.BaseUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MePlayIntegrityApiBaseUrlDefinition : Function2<Scope, ParametersHolder, BaseUrl> {
    /**
     * Scope and parameters are ignored; the URL depends only on the build environment from
     * appBuildEnv().
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): BaseUrl {
        return MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
    }
}
