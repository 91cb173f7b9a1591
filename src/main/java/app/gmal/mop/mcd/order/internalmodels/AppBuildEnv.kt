/*
 * Maps short build environment ids to enum values.
 */
package app.gmal.mop.mcd.order.internalmodels

public enum class AppBuildEnv(public val id: String) {
    Production("prd"),
    Stage("stg"),
    Develop("dev"),
    Emulation("dev");

    public companion object {
        /**
         * Unknown ids fall back to Develop, and "dev" matches Develop first, never Emulation.
         */
        public fun fromId(id: String): AppBuildEnv = entries.firstOrNull { it.id == id } ?: Develop
    }
}
