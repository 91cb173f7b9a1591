/*
 * Gives each kind of tracked activity the integer code that becomes a logged activity record's
 * actionTypeCode.
 */
package mcdonalds.dataprovider.me.analytic.activity.db

enum class ActivityType(val actionTypeCode: Int) {
    INSTALL(14),
    START(7),
    OFFER_IMPRESSION(3),
    OFFER_CLICK(5),
    AD_IMPRESSION(12),
    AD_CLICK(13),
    LOYALTY_CARD_IMPRESSION(20),
    GEO_FENCE_EVENT(1),
    NOTIFICATION_RECEIVED(29),
    NOTIFICATION_CLICKED(30)
}
