/*
 * As a function object, it joins the build environment with three fixed fragments through
 * LegacyBaseUrlBuilder and parses the outcome.
 */
package mcdonalds.dataprovider.me

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import mcdonalds.dataprovider.me.factories.LegacyBaseUrlBuilder

internal object MEOfferApiBaseUrl : () -> HttpUrl {
    override fun invoke(): HttpUrl {
        val baseUrl = LegacyBaseUrlBuilder.createBaseUrl(appBuildEnv(), arrayOf("o", "ff", "/"))
        return baseUrl.toHttpUrl()
    }
}
