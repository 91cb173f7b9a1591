/*
 * Uses the builder's collector-specific method, which takes only the build environment, and parses
 * the resulting string into an HttpUrl on every invocation.
 */
package mcdonalds.dataprovider.me

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MEDifCollectorApiBaseUrl : () -> HttpUrl {
    override fun invoke(): HttpUrl {
        val baseUrl = LegacyBaseUrlBuilder.createDiffCollectorBaseUrl(appBuildEnv())
        return baseUrl.toHttpUrl()
    }
}
