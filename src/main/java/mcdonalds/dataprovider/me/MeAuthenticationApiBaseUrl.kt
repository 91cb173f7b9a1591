/*
 * Builds the authentication API base URL for the current build environment by appending "aut/"
 * through LegacyBaseUrlBuilder, wrapped without an API key.
 */
package mcdonalds.dataprovider.me

import com.ApiBaseUrls
import com.SimpleApiBaseUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MeAuthenticationApiBaseUrl : () -> SimpleApiBaseUrl {
    override fun invoke(): SimpleApiBaseUrl {
        return ApiBaseUrls.withoutApiKey(
            LegacyBaseUrlBuilder.createBaseUrl(
                appBuildEnv(),
                "aut/"
            )
        )
    }
}
