/*
 * Maps each tracked activity kind to the integer action type code that identifies it.
 */
package com.ralnotra.repository.activity.models

internal enum class ActivityType(val actionTypeCode: Int) {
    INSTALL(14),
    START(7),
    OFFER_IMPRESSION(3),
    OFFER_CLICK(5),
    AD_IMPRESSION(12),
    AD_CLICK(13),
    LOYALTY_CARD_IMPRESSION(20),
    NOTIFICATION_RECEIVED(29),
    NOTIFICATION_CLICKED(30)
}
