/*
 * Factories that capture their arguments and return lambdas to be run later in a receiver scope.
 * collectTableServiceSingleLayout returns a layout block that spaces out a headline, restaurant
 * info, a description and a table service item; the description swaps the case-sensitive
 * placeholders {orderNumber} and {tableNumber} for bold numbers, so display number 42 becomes
 * <b>#42</b>. The two context menu factories hand addPlatformTextContextMenuItems the text,
 * selection and platform behaviours of a TextFieldSelectionManager or a TextFieldSelectionState,
 * each with a DragTapCallback over the same source, scope and context. designTokensThemeContent
 * wraps content in a MaterialTheme using the given color scheme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextRange
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.mds.delegates.layout.description
import com.ralnotra.mds.delegates.layout.spaceX3
import com.ralnotra.mds.delegates.layout.spaceX4
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectTableServiceSingleItem
import com.ralnotra.ordering.delegates.layout.headline1
import com.ralnotra.ordering.delegates.layout.restaurantInfo
import kotlinx.coroutines.CoroutineScope
import mcdonalds.dataprovider.resources.RemoteStringHelper

/** Layout for a table service order; the order and table numbers are inserted in bold. */
fun collectTableServiceSingleLayout(
    stringHelper: RemoteStringHelper,
    single: UiState.TableServiceSingle,
): LayoutBuilder.(UiState.TableServiceSingle) -> Unit = {
    spaceX3()
    headline1(stringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_title))
    spaceX3()
    restaurantInfo(single.restaurant, single.distance)
    spaceX3()
    description(
        stringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_message)
            .replace("{orderNumber}", "<b>#" + single.displayNumber + "</b>", false)
            .replace("{tableNumber}", "<b>#" + single.tableServiceNumber + "</b>", false)
    )
    spaceX4()
    items.add(CollectTableServiceSingleItem(single.tableServiceNumber))
    spaceX4()
}

/** Context menu items for a text field driven by a [TextFieldSelectionManager]. */
fun selectionManagerContextMenu(
    manager: TextFieldSelectionManager,
    scope: CoroutineScope,
): TextContextMenuBuilderScope.(Context) -> Unit = { context ->
    val editable = manager.editable
    val text = manager.transformedText?.text
    // The selection is mapped into the transformed text.
    val selection = manager.latestSelection?.let { latestSelection ->
        val offsetMapping = manager.offsetMapping
        // Each end is mapped separately into transformed offsets, so the range indexes the same
        // transformed text passed alongside it, and a reversed selection stays reversed; when
        // latestSelection is null, no mapping happens and null is passed on.
        TextRange(
            offsetMapping.originalToTransformed(latestSelection.start),
            offsetMapping.originalToTransformed(latestSelection.end)
        )
    }
    addPlatformTextContextMenuItems(
        context,
        editable,
        text,
        selection,
        manager.platformSelectionBehaviors,
        DragTapCallback(manager, scope, context, 17)
    )
}

/** Context menu items for a text field driven by a [TextFieldSelectionState]. */
fun selectionStateContextMenu(
    state: TextFieldSelectionState,
    scope: CoroutineScope,
): TextContextMenuBuilderScope.(Context) -> Unit = { context ->
    addPlatformTextContextMenuItems(
        context,
        state.editable,
        state.textFieldState.visualText.text,
        state.textFieldState.visualText.selection,
        state.platformSelectionBehaviors,
        DragTapCallback(state, scope, context, 20)
    )
}

/** Content of the design tokens theme: [content] inside a [MaterialTheme] with [colorScheme]. */
fun designTokensThemeContent(
    colorScheme: ColorScheme,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    MaterialTheme(colorScheme = colorScheme, content = content)
}
