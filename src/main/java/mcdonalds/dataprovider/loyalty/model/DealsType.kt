/*
 * Common shape for deal items: an order point and a predicate match.
 */
package mcdonalds.dataprovider.loyalty.model

interface DealsType {
    val orderPoint: Int

    fun matches(searchMethod: (Offer) -> Boolean): Boolean
}
