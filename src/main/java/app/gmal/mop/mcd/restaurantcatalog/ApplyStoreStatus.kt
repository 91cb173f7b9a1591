/*
 * Overrides an integer status: a null override or one equal to the original is UnApplied, and any
 * other value is Applied.
 */
package app.gmal.mop.mcd.restaurantcatalog

object ApplyStoreStatus: Apply<Int, Int?> {
    override operator fun invoke(
        original: Int,
        override: Int?
    ): OverrideAppliance<Int> {
        return if (override == null || override == original) {
            OverrideAppliance.UnApplied(original)
        } else {
            OverrideAppliance.Applied(override)
        }
    }
}
