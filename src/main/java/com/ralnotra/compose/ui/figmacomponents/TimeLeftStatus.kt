/*
 * Timer states, each given a distinct text colour by TimeLeft.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class TimeLeftStatus {
    ACTIVE,
    TIMED_OUT,
    ABOUT_TO_TIMEOUT
}
