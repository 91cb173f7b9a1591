/*
 * Tags a merge result as applied, unchanged or to be deleted, each carrying the resulting value in
 * content.
 */
package app.gmal.mop.mcd.restaurantcatalog

sealed class OverrideAppliance<out T> {
    abstract val content: T
    data class Applied<out T>(override val content: T) : OverrideAppliance<T>()
    data class UnApplied<out T>(override val content: T) : OverrideAppliance<T>()
    data class ToBeDeleted<out T>(override val content: T) : OverrideAppliance<T>()

}
