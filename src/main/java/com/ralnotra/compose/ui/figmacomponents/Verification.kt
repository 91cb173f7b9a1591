/*
 * Declares three verification states with no fields; their declaration order fixes each ordinal.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class Verification {
    NOT_VERIFIED,
    NOT_ACCEPTABLE,
    ACCEPTABLE,
}
