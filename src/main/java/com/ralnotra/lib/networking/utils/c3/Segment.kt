package com.ralnotra.lib.networking.utils.c3

// One segment of an endpoint's path template.
sealed class Segment {
    /**
     * Matches only a path segment equal to value.
     */
    data class Literal(val value: String) : Segment()

    /**
     * Carries no name, so all variables compare equal.
     */
    data object SegmentPathVariable : Segment()
}
