/*
 * Callable contract that merges an override into an original and reports the outcome.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface Apply<Original, Override> : (Original, Override) -> OverrideAppliance<Original> {

    override operator fun invoke(original: Original, override: Override): OverrideAppliance<Original>
}
