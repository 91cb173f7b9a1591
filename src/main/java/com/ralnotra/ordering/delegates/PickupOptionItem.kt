/*
 * Holds one pickup option's display data for the delegates list, read by PickupOptionDelegate.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager

class PickupOptionItem(val pod: PointOfDistribution, var isSelected : Boolean, var takeoutFeeText: String? = null, var extraText: String? = null, var notice: String? = null, val config: ConfigurationManager) : AdapterDelegateItem {
    /**
     * Joins pod type and every display field, so any change in selection or texts gives a new id;
     * nulls appear as "null".
     */
    override fun comparisonId(): String =
        "PickupOptionItem${pod.type.name}${isSelected}${takeoutFeeText}${extraText}${notice}"
}
