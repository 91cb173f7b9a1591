package com.ralnotra.repository.c3deals.models

/**
 * Represents a part of the day.
 */
enum class C3DealDayPart {
    /**
     * Declaration order sets ordinal and compareTo, so reordering entries changes both.
     */
    Breakfast,
    Lunch,
    Dinner
}
