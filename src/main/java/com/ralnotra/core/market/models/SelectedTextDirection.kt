/*
 * Writing direction for market text, either left-to-right or right-to-left.
 */
package com.ralnotra.core.market.models

enum class SelectedTextDirection {
    LTR,
    RTL,
}
