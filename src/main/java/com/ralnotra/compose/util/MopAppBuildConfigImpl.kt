package com.ralnotra.compose.util

import mcdonalds.dataprovider.ApplicationBuildConfig

class MopAppBuildConfigImpl : ApplicationBuildConfig {
    /**
     * Fixed to release; buildTypeName must stay matching buildType.
     */
    override val buildType: ApplicationBuildConfig.BuildType
        get() = ApplicationBuildConfig.BuildType.RELEASE
    override val buildTypeName: String
        get() = "release"
}
