/*
 * Draws one row of the More list for the item at a given index, wiring the row's semantics,
 * trailing icon and click handler to that item. Semantics and the click action are remembered,
 * keyed on the item together with the state or the view model, so they are rebuilt only when those
 * inputs change. External items also get the shared external-indicator lambda from
 * MoreScreenSingletons as their divider.
 */
package com.ralnotra.compose.feature.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.MoreItemClickAction
import com.MoreItemIconContent
import com.MoreItemSemanticsLambda
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.more.models.MoreItem

/*
 * Content of one row of the More list.
 */
internal class MoreScreenItemsIndexed3(val items: List<MoreItem>, val state: MoreState.More, val idPath: String, val more: MoreViewModel) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, it: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[it]
        // The trailing icon lambda is created as tracked and remembered across recompositions.
        ListButtonLargeSingleLabel(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(properties = remember(item, state) { MoreItemSemanticsLambda(item, state) }),
            title = item.title,

            trailingIconContent = rememberComposableLambda(
                -1959413726, true, MoreItemIconContent(item)
            ) as @Composable RowScope.() -> Unit,
            onClick = remember(more, item) { MoreItemClickAction(more, item) },
            divider = if (item.isExternal) MoreScreenSingletons.moreScreenLambdaTwo else null
        )

    }
}
