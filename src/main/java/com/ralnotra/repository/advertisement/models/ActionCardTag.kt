/*
 * Maps the fixed set of action-card tag strings to enum constants, so raw content codes can be
 * recognized and unknown ones dropped.
 */
package com.ralnotra.repository.advertisement.models

enum class ActionCardTag(val value: String) {
    LOCATION("action_card_location"),
    NOTIFICATION("action_card_notification"),
    CONSENT("action_card_consent"),
    DEALS("action_card_deals");

    companion object {
        /**
         * Exact, case-sensitive match against each value; any other string yields null.
         */
        internal fun from(tag: String): ActionCardTag? {
            return when (tag) {
                NOTIFICATION.value -> NOTIFICATION
                LOCATION.value -> LOCATION
                DEALS.value -> DEALS
                CONSENT.value -> CONSENT
                else -> null
            }
        }
    }
}
