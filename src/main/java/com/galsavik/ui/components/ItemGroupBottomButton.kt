/*
 * Holds a button's label, its style (the medium secondary style unless given) and click callback.
 */
package com.galsavik.ui.components

data class ItemGroupBottomButton(
    val label: String,
    val variant: ButtonDefaults.Style = ButtonDefaults.Secondary.Medium,
    val onClick: () -> Unit,
)
