/*
 * Semantics block for one item of the More screen. Only when moreItem.isExternal is true does it
 * set contentDescription, taken from moreState's translations; other items get no description from
 * this block.
 */
package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.models.MoreItem

/**
 * Adds the external-link accessibility label to external items of the "More" screen.
 */
class MoreItemSemanticsLambda(
    @JvmField val moreItem: MoreItem,
    @JvmField val moreState: MoreState.More,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (moreItem.isExternal) {
            semantics.contentDescription = moreState.translations.moreItemExternalAccessibilityLabel
        }
    }
}
