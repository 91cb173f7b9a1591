/*
 * Chooses TimeLeft's layout: SMALL adds an icon and Headline3, LARGE uses Headline2.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class TimerVersion {
    SMALL,
    LARGE
}
