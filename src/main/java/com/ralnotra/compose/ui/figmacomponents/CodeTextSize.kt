/*
 * Picks the CodeCard headline style: SMALL renders Headline4, and LARGE renders Headline2, both
 * limited to one line.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class CodeTextSize {
    SMALL,
    LARGE
}
