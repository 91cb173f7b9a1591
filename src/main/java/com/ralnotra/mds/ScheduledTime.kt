package com.ralnotra.mds

/**
 * Holds a scheduled delivery time as a plain string.
 */
data class ScheduledTime(val time: String)
