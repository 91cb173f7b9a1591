/*
 * Lists the four flags that can appear in the status lists of a recent order's products and items.
 */
package app.gmal.mop.mcd.order.internalmodels

enum class RecentOrderStatusType {
    NotInCurrentDayPart,
    ProductPlacedWithOffer,
    NotSupportedOrderMode,
    Outage
}
