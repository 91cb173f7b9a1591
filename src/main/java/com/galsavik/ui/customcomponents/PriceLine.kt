/*
 * Immutable row pairing label and amount text, with optional badge and strikethrough flag.
 */
package com.galsavik.ui.customcomponents

data class PriceLine(
    val label: String,
    val amount: String,
    val badgeText: String? = null,
    val isStrikethrough: Boolean = false
)
