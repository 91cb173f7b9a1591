/*
 * Base class that merges override lists into original lists, where subclasses implement only the
 * non-empty case.
 */
package app.gmal.mop.mcd.restaurantcatalog

abstract class ApplyList<Original, Override> : Apply<List<Original>, List<Override>?> {

    abstract fun apply(
            original: List<Original>, overrides: List<Override>
    ): OverrideAppliance<List<Original>>

    final override fun invoke(original: List<Original>, overrides: List<Override>?): OverrideAppliance<List<Original>> {
        return when {
            // Null or empty overrides return the original unchanged, so apply never receives an
            // empty list.
            overrides.isNullOrEmpty() -> OverrideAppliance.UnApplied(original)
            else -> apply(original, overrides)
        }
    }
}
