/*
 * Dining option kinds, parsed from strings by exact name.
 */
package com.ralnotra.repository.restaurant.models

enum class DiningOptionType {
    EAT_IN,
    TAKEOUT,
    UNKNOWN;

    companion object {
        private val map = entries.associateBy(DiningOptionType::name)
        /**
         * A null or unmatched name, such as "eat_in", gives UNKNOWN.
         */
        fun get(value: String?) = map[value] ?: UNKNOWN
    }
}
