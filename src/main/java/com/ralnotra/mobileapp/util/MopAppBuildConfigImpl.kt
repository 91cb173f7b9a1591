/*
 * Maps a build type name to a BuildType and falls back to DEBUG, with a debug log, for unknown
 * names; because the name is fixed, RELEASE is returned.
 */
package com.ralnotra.mobileapp.util

import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.ApplicationBuildConfig.BuildType
import timber.log.Timber

class MopAppBuildConfigImpl : ApplicationBuildConfig {
    /**
     * Both wip and develop map to DEVELOP.
     */
    private val buildTypes = mapOf(
        "wip" to BuildType.DEVELOP,
        "emulation" to BuildType.EMULATION,
        "debug" to BuildType.DEBUG,
        "develop" to BuildType.DEVELOP,
        "preview" to BuildType.PREVIEW,
        "release" to BuildType.RELEASE,
        "debugPreview" to BuildType.DEBUG_PREVIEW,
        "preproduction" to BuildType.PRE_RELEASE,
        "supportRelease" to BuildType.TEST_RELEASE

    )

    override fun getBuildType(): BuildType {
        // The key is checked first, so the !! lookup below cannot fail.
        return if (buildTypes.containsKey(getBuildTypeName())) {
            buildTypes[getBuildTypeName()]!!
        } else {
            Timber.d("Warning: Unknown build type ${getBuildTypeName()}, defaulting to DEBUG")
            BuildType.DEBUG
        }
    }

    override fun getBuildTypeName(): String {
        return "release"
    }
}
