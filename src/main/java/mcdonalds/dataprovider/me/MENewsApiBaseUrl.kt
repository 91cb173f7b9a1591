/*
 * Each invoke builds a fresh HttpUrl from the build environment plus three fixed fragments, and no
 * result is cached between calls.
 */
package mcdonalds.dataprovider.me

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MENewsApiBaseUrl : () -> HttpUrl {
    override fun invoke(): HttpUrl {
        val baseUrl = LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("a", "dv", "/"))
        return baseUrl.toHttpUrl()
    }
}
