/*
 * Orders customization paths by their index in ascending order, using compareValues.
 */
package app.gmal.mop.mcd.restaurantcatalog

import java.util.Comparator

class ChoiceModificationsComparator : Comparator<CustomizationPath> {

    override fun compare(a: CustomizationPath, b: CustomizationPath): Int {
        return compareValues(a.index, b.index)
    }
}
