package mcdonalds.dataprovider.me

import com.b13
import com.vh3
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

/**
 * Base URL for authentication: the environment's legacy base URL plus "aut/".
 */
internal object MeAuthenticationApiBaseUrl : () -> vh3 {
    override fun invoke(): vh3 {
        return b13.n0(
            LegacyBaseUrlBuilder.createBaseUrl(
                appBuildEnv(),
                "aut/"
            )
        )
    }
}
