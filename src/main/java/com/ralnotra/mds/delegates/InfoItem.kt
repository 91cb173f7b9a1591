/*
 * Describes one info row: text, icon flag, optional side padding and margin.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class InfoItem(
    val text: String,
    val isInfoIconVisible: Boolean = true,
    val verticalPadding: Int? = null,
    val verticalMargin: Int? = null,
) : AdapterDelegateItem {

    /**
     * E.g. text "Hi" with defaults gives "InfoItemHitruenullnull".
     */
    override fun comparisonId() = "InfoItem" + text + isInfoIconVisible +
        verticalPadding + verticalMargin
}
