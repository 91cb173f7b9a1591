/*
 * Picks the base URL and API key for the integrity service from the build type. Every URL comes
 * from LegacyBaseUrlBuilder.createBaseUrl with an empty path, so the configuration flags decide
 * the host. Only the key differs between build types. getMEIntegrityAPIApiBaseUrl uses the default
 * path fragments and attaches a key. getMEPlayIntegrityAPIApiBaseUrl uses the V2 fragments and
 * attaches no key.
 */
package mcdonalds.dataprovider.me.factories

import com.ApiBaseUrl
import com.ApiBaseUrls

import mcdonalds.dataprovider.ApplicationBuildConfig

object MEIntegrityBaseUrlFactory {
    private val SAFETY_NET_API_KEY_DEBUG = arrayOf(
        "YOUR_", "DEBUG_", "API_KEY"
    )

    private val SAFETY_NET_API_KEY_STAGE = arrayOf(
        "YOUR_", "STAGE_", "API_KEY"
    )

    private val SAFETY_NET_API_KEY_PROD = arrayOf(
        "YOUR_", "PROD_", "API_KEY"
    )

    fun getMEIntegrityAPIApiBaseUrl(env: String, buildType: ApplicationBuildConfig.BuildType): ApiBaseUrl {
        // Both preview types get the stage key, and all three release-like types get the prod key.
        // Any other build type, including ones added later, falls to the debug key.
        return when (buildType) {
            ApplicationBuildConfig.BuildType.PREVIEW,
            ApplicationBuildConfig.BuildType.DEBUG_PREVIEW -> ApiBaseUrls.withApiKey(
                LegacyBaseUrlBuilder.createBaseUrl(env),
                SAFETY_NET_API_KEY_STAGE.joinToString("", "", "")
            )

            ApplicationBuildConfig.BuildType.PRE_RELEASE,
            ApplicationBuildConfig.BuildType.TEST_RELEASE,
            ApplicationBuildConfig.BuildType.RELEASE -> ApiBaseUrls.withApiKey(
                LegacyBaseUrlBuilder.createBaseUrl(env),
                SAFETY_NET_API_KEY_PROD.joinToString("", "", "")
            )

            else -> ApiBaseUrls.withApiKey(
                LegacyBaseUrlBuilder.createBaseUrl(env),
                SAFETY_NET_API_KEY_DEBUG.joinToString("", "", "")
            )
        }
    }

    /**
     * No key is attached here, and isPlexureV2 selects PATH_PLEXUREV2 while the other arguments
     * keep their defaults.
     */
    fun getMEPlayIntegrityAPIApiBaseUrl(env: String): ApiBaseUrl {
        return ApiBaseUrls.withoutApiKey(
            LegacyBaseUrlBuilder.createBaseUrl(
                environment = env,
                isPlexureV2 = true
            )
        )
    }
}
