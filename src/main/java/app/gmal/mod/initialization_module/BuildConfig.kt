/*
 * Build constant holding the library version string.
 */
package app.gmal.mod.initialization_module

object BuildConfig {
    const val KMP_LIB_VERSION = "1.597.1"
}
