/*
 * Lists the two card placements: loyalty card and loyalty card scan.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class CardPlacement {
    LOYALTY_CARD,
    LOYALTY_CARD_SCAN
}
