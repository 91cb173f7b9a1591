/*
 * ApplyOpeningHours variant that answers an extending override by marking the original
 * ToBeDeleted.
 */
package app.gmal.mop.mcd.restaurantcatalog

import com.z53

object ApplyOpeningHoursDefaultToBeDelete : ApplyOpeningHours() {
    override val defaultOnMismatch: (original: Pair<z53, z53>) -> OverrideAppliance<Pair<z53, z53>> =
        { original: Pair<z53, z53> ->
            OverrideAppliance.ToBeDeleted(original)
        }
}
