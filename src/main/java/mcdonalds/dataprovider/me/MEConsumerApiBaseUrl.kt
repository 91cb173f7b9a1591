/*
 * Passes the build environment and two fixed fragments to LegacyBaseUrlBuilder and parses the
 * string, which throws an exception if malformed.
 */
package mcdonalds.dataprovider.me

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MEConsumerApiBaseUrl : () -> HttpUrl {
    override fun invoke(): HttpUrl {
        val baseUrl = LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("co", "n/"))
        return baseUrl.toHttpUrl()
    }
}
