/*
 * Pod kinds, with a lookup that maps name strings to constants, defaulting to UNKNOWN.
 */
package com.ralnotra.repository.restaurant.models

enum class PodType {
    CURBSIDE,
    DRIVETHRU,
    LOBBY,
    LOBBY_SINGLE,
    LOBBY_FAMILY,
    TABLESERVICE,
    TABLESERVICE_SINGLE,
    TABLESERVICE_FAMILY,
    DELIVERY,
    WALK_THRU,
    SELF_RECOVERY,
    UNKNOWN;

    companion object {
        private val map = entries.associateBy(PodType::name)

        /**
         * Exact, case-sensitive name match; null or unmatched input such as "drivethru" yields
         * UNKNOWN.
         */
        fun get(value: String?): PodType {
            return map[value] ?: UNKNOWN
        }
    }
}
