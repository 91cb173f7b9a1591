/*
 * Sizes for round icon buttons; RoundButtonWithCopy uses LARGE when size is null.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

enum class RoundIconButtonSize{
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE,
}
