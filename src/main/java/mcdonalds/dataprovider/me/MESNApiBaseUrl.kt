package mcdonalds.dataprovider.me

import com.BaseUrl
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MESNApiBaseUrl : () -> BaseUrl {

    override fun invoke(): BaseUrl {
        // Build type is passed as well as environment, so the result can differ between build
        // types.
        return MEIntegrityBaseUrlFactory.getMEIntegrityAPIApiBaseUrl(
            appBuildEnv(),
            appBuildType()
        )
    }
}
