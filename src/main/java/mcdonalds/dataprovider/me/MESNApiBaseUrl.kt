/*
 * Delegates to MEIntegrityBaseUrlFactory with both the build environment and the build type,
 * returning its ApiBaseUrl without any parsing.
 */
package mcdonalds.dataprovider.me

import com.ApiBaseUrl
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MESNApiBaseUrl : () -> ApiBaseUrl {

    override fun invoke(): ApiBaseUrl {
        return MEIntegrityBaseUrlFactory.getMEIntegrityAPIApiBaseUrl(
            appBuildEnv(),
            appBuildType()
        )
    }
}
