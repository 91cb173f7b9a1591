package mcdonalds.dataprovider.me

import com.BaseUrl
import com.DefinitionParameters
import com.DependencyScope
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MePlayIntegrityApiBaseUrlDefinition : Function2<DependencyScope, DefinitionParameters, BaseUrl> {
    /**
     * Scope and parameters are ignored; the URL depends only on the build environment from
     * appBuildEnv().
     */
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): BaseUrl {
        return MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
    }
}
