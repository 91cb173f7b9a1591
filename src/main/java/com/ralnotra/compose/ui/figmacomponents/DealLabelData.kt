/*
 * Pairs a deal label's text with the icon that marks its kind.
 */
package com.ralnotra.compose.ui.figmacomponents

data class DealLabelData(
    val text: String,
    val icon: DealLabelIcon
)
