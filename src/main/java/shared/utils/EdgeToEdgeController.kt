/*
 * Contract for turning default window insets and scaffold padding off and back on.
 */
package shared.utils

interface EdgeToEdgeController {
    fun disableDefaultInsets()
    fun enableDefaultInsets()
    fun disableScaffoldPadding()
    fun enableScaffoldPadding()
}
