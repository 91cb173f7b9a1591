/*
 * Rebuilds the URL on every call from the build environment and fixed fragments; toHttpUrl throws
 * IllegalArgumentException on a malformed result.
 */
package mcdonalds.dataprovider.me

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MEConfigApiBaseUrl : () -> HttpUrl {
    override fun invoke(): HttpUrl {
        val baseUrl = LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("cf", "g", "/"))
        return baseUrl.toHttpUrl()
    }
}
