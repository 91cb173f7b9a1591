/*
 * Describes the running build: its version string, build number and one of five build types.
 */
package mcdonalds.dataprovider

interface AppBuildConfig {
    enum class BuildType {
        debug,
        preview,
        preRelease,
        release,
        emulation
    }

    val appVersion: String
    val appBuildNumber: Int
    val buildType: BuildType

}
