package mcdonalds.dataprovider

/**
 * This interface used as abstraction for BuildConfig class to encapsulate build details in data provider module
 */
interface ApplicationBuildConfig {

    fun getBuildType(): BuildType

    /**
     * isReleaseBuild checks this name, not getBuildType, with a case-insensitive substring match,
     * so any name containing "release" counts.
     */
    fun getBuildTypeName() : String

    /** Release and preproduction build type names both count as release builds. */
    fun isReleaseBuild() : Boolean =
        getBuildTypeName().contains("release", ignoreCase = true) ||
            getBuildTypeName().contains("preproduction", ignoreCase = true)

    enum class BuildType { EMULATION, DEBUG, DEVELOP, PREVIEW, DEBUG_PREVIEW, PRE_RELEASE, TEST_RELEASE, RELEASE }
}
