/*
 * Reasons a recent-order product or item can carry in its status lists.
 */
package app.gmal.mop.mcd.order

enum class RecentOrderStatusType {
    notInCurrentDayPart,
    productPlacedWithOffer,
    notSupportedOrderMode,
    outage
}
