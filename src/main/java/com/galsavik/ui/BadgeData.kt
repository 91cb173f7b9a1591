/*
 * Describes badge text with an optional style and icon. Custom sets both explicitly, Locked always
 * uses gray with the lock icon, and Unavailable has neither.
 */
package com.galsavik.ui

sealed interface BadgeData {
    val text: String
    val type: BadgeType?
    val icon: BadgeIcon?

    data class Custom(
        override val text: String,
        override val type: BadgeType,
        override val icon: BadgeIcon?
    ) : BadgeData

    data class Locked(
        override val text: String
    ) : BadgeData {
        /**
         * These are body properties, not constructor fields, so they stay out of equals and copy.
         */
        override val type = BadgeType.Gray
        override val icon = BadgeIcon.Lock
    }

    data class Unavailable(
        override val text: String
    ) : BadgeData {
        override val type: BadgeType? get() = null
        override val icon: BadgeIcon? get() = null
    }
}
