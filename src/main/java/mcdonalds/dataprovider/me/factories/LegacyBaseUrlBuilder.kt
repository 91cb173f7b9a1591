/*
 * Builds HTTPS base URLs by joining fixed string fragments with an environment name and a path.
 * Every public entry reads two configuration flags on each call. It uses the host from
 * simpleAkamaiHost unless the explicit flag is false and the skip flag is true, in which case it
 * uses a host built from other fragments. isPlexureV2 only swaps PATH_PLEXURE for PATH_PLEXUREV2.
 */
package mcdonalds.dataprovider.me.factories

import mcdonalds.dataprovider.ConfigurationManager

object LegacyBaseUrlBuilder {
    private const val HTTPS_PREFIX = "https://"

    private val BASE = "dif"
    private val DIF_BASE = arrayOf("di", "f-", "d", "ot", "-")
    private val DEPLOYED_ENV = arrayOf("-e", "uw-", "g", "ma", "l-m", "cdo", "na", "lds")

    private val GMAL_TRAIL = ".service.example/"

    private val APPENGINE_TRAIL = arrayOf(".", "ap", "psp", "ot.", "c", "om", "/")
    private val PATH_PLEXURE = arrayOf("pl", "ex", "u", "re", "/v", "1/")
    private val PATH_PLEXUREV2 = arrayOf("pl", "ex", "u", "re", "/v", "2/")

    private val NO_DIF_BASE = "nodif.dev.example/"

    private val DIF_COLLECTOR_BASE = arrayOf("di", "f", "coll", "ect-", "d", "ot", "-")

    private val NON_AKAMAI_DIF_COLLECTOR_BASE = arrayOf(".ew", "r", "appspot", "com")

    fun createBaseUrl(environment: String, pathArray: Array<String>, isPlexureV2: Boolean = false): String {
        return createBaseUrl(environment, pathArray.joinToString("", "", ""), isPlexureV2)
    }

    /**
     * Creates base url with or without akamai based on configuration flags
     */
    fun createBaseUrl(environment: String, path: String = "", isPlexureV2: Boolean = false): String {
        // The explicit flag is checked first, so enabling it forces createAkamaiBase even when the
        // skip flag is also set.
        return if (!confExplicitUseAkamaiFlag && confSkipAkamaiFlag) {
            createSkipAkamaiBase(environment, path, isPlexureV2)
        } else {
            createAkamaiBase(environment, path, isPlexureV2)
        }
    }

    /**
     * Gives prefix + value when condition holds, otherwise an empty string, so the value is
     * dropped rather than left bare.
     */
    private fun addPrefix(value: String, prefix: String, condition: Boolean): String {
        return if (condition) {
            prefix + value
        } else {
            ""
        }
    }

    private fun createAkamaiBase(environment: String, path: String, isPlexureV2: Boolean): String {
        val pathArray = if (isPlexureV2) PATH_PLEXUREV2 else PATH_PLEXURE
        // For "eml" the host is NO_DIF_BASE, while createDiffCollectorBaseUrl maps "eml" to the
        // dif-dev host.
        return if (environment == "eml") {
            "$HTTPS_PREFIX$NO_DIF_BASE" + pathArray.joinToString("", "", "") + path
        } else {
            simpleAkamaiHost(environment).append(pathArray.joinToString("", "", "")).append(path)
                .toString()
        }
    }

    /**
     * The last fragments are joined with dots, unlike the other arrays, and no path is appended.
     */
    private fun createNonAkamaiDifCollectorBaseUrl(appBuildEnv: String) =
        HTTPS_PREFIX +
            DIF_COLLECTOR_BASE.joinToString("") +
            appBuildEnv +
            DEPLOYED_ENV.joinToString(
                separator = ""
            ) + NON_AKAMAI_DIF_COLLECTOR_BASE.joinToString(separator = ".")

    private fun createSkipAkamaiBase(
        environment: String,
        path: String,
        isPlexureV2: Boolean
    ): String {
        val pathArray = if (isPlexureV2) PATH_PLEXUREV2 else PATH_PLEXURE
        // The environment is inserted verbatim, with no separator and no "prd" special case.
        return HTTPS_PREFIX + DIF_BASE.joinToString(
            ""
        ) + environment + DEPLOYED_ENV.joinToString("") +
            APPENGINE_TRAIL.joinToString("") + pathArray.joinToString("") + path
    }

    fun createDiffCollectorBaseUrl(appBuildEnv: String) =
        if (!confExplicitUseAkamaiFlag && confSkipAkamaiFlag) {
            createNonAkamaiDifCollectorBaseUrl(appBuildEnv)
        } else {
            simpleAkamaiHost(appBuildEnv)
        }.toString()

    /**
     * Read on every access and defaults to false, so a changed setting applies to the next URL
     * built.
     */
    val confExplicitUseAkamaiFlag: Boolean
        get() = ConfigurationManager.getInstance().getBooleanForKey("system.enableAkamaiRemoteConfig", false)

    val confSkipAkamaiFlag: Boolean
        get() {
            val instance = ConfigurationManager.getInstance()
            // isConfigurationSet is checked first, so the key is never read before configuration
            // exists.
            return instance.isConfigurationSet() && instance.getBooleanForKey("connectors.renriDex.skipAkamai")
        }

    fun simpleAkamaiHost(environment: String): StringBuilder {
        return if (environment == "eml") {
            StringBuilder(HTTPS_PREFIX).append(BASE).append(addPrefix("dev", "-", environment != "prd")).append(GMAL_TRAIL)
        } else {
            StringBuilder(HTTPS_PREFIX).append(BASE).append(addPrefix(environment, "-", environment != "prd")).append(GMAL_TRAIL)
        }
    }
}
