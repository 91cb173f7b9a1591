/*
 * Build environments keyed by a short id string.
 */
package app.gmal.mop.mcd.order

enum class AppBuildEnv(val id: String) {
    Production("prd"),
    Stage("stg"),
    Develop("dev"),
    Emulation("dev"),
    ;

    companion object {
        /**
         * Unknown ids fall back to Develop, and "dev" yields Develop, never Emulation, because
         * Develop is declared first.
         */
        fun fromId(id: String) = values().firstOrNull { it.id == id } ?: Develop
    }
}
