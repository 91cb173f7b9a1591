/*
 * Always reports a release build, with the type RELEASE and the name "release".
 */
package com.ralnotra.compose.util

import mcdonalds.dataprovider.ApplicationBuildConfig

class MopAppBuildConfigImpl : ApplicationBuildConfig {
    override fun getBuildType(): ApplicationBuildConfig.BuildType = ApplicationBuildConfig.BuildType.RELEASE
    override fun getBuildTypeName(): String = "release"
}
