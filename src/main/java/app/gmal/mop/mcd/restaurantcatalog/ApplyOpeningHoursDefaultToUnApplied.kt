/*
 * ApplyOpeningHours variant that answers an extending override by leaving the original UnApplied.
 */
package app.gmal.mop.mcd.restaurantcatalog

import com.z53

object ApplyOpeningHoursDefaultToUnApplied : ApplyOpeningHours() {
    override val defaultOnMismatch: (original: Pair<z53, z53>) -> OverrideAppliance<Pair<z53, z53>> =
        { original: Pair<z53, z53> ->
            OverrideAppliance.UnApplied(original)
        }
}
