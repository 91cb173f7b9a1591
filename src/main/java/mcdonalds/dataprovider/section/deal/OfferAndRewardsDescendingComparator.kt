/*
 * Orders deals by orderPoint from highest to lowest, because o2 is compared against o1.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.loyalty.model.DealsType

class OfferAndRewardsDescendingComparator<T> : Comparator<DealsType> {
    override fun compare(o1: DealsType, o2: DealsType): Int {
        return o2.orderPoint.compareTo(o1.orderPoint)
    }
}
