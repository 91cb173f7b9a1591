/*
 * Implements a single (Any?) -> Unit whose body is chosen by kind. Each branch reads its typed
 * inputs by casting state, firstValue to fourthValue and the call's argument, so a caller must
 * pass the types that kind expects, or a ClassCastException is thrown. Kind 0 registers expand,
 * collapse and dismiss semantics actions for a bottom sheet. Kind 1 responds to a legacy text
 * field's placement by updating its coordinates, handles, toolbar and input session. Any other
 * kind fills a lazy list with the points screen's items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.compose.feature.points.`MyPointsContentKt$pointsHistoryList$$inlined$items$default$1`
import com.ralnotra.compose.feature.points.`MyPointsContentKt$pointsHistoryList$$inlined$items$default$3`
import com.ralnotra.compose.feature.points.`MyPointsContentKt$pointsHistoryList$$inlined$items$default$4`
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import kotlinx.coroutines.CoroutineScope

// Several small lambdas sharing one class; kind selects the body.
class ComposeBranchLambda(
    val state: Any?,
    val enabled: Boolean,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    val fourthValue: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Builds the points case by mapping myPoints to state, firstText to firstValue, secondText to
     * secondValue, viewModel to thirdValue and market to fourthValue, with kind 2. The else branch
     * reads the fields back in these same positions.
     */
    constructor(
        market: SelectedMarketAndLanguage,
        myPoints: DealsMyPointsState.MyPoints,
        viewModel: DealsMyPointsViewModel,
        firstText: String,
        secondText: String,
        enabled: Boolean
    ) : this(myPoints, enabled, firstText, secondText, viewModel, market, 2)

    /**
     * The argument is a SemanticsPropertyReceiver for kind 0, LayoutCoordinates for kind 1 and a
     * LazyListScope for any other kind.
     */
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val sheetState = state as SheetState
                val expandLabel = firstValue as String
                val collapseLabel = secondValue as String
                val dismissLabel = thirdValue as String
                val scope = fourthValue as CoroutineScope
                val receiver = argument as SemanticsPropertyReceiver
                // No action is added when the sheet is disabled or has one anchor or fewer.
                if (sheetState.anchoredDraggableState.anchors.size > 1 && enabled) {
                    val currentValue = sheetState.currentValue
                    val value = SheetValue.PartiallyExpanded
                    // At most one of expand and collapse is offered. From PartiallyExpanded the
                    // sheet may only expand, and from any other value it may only collapse, each
                    // if confirmValueChange accepts the target.
                    if (currentValue == value) {
                        if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.Expanded)) {
                            receiver.expand(expandLabel, SheetStateActionLambda(scope, sheetState, 1))
                        }
                    } else if (sheetState.anchoredDraggableState.confirmValueChange(value)) {
                        receiver.collapse(collapseLabel, SheetStateActionLambda(scope, sheetState, 2))
                    }
                    // Dismiss is offered on its own, whatever expand or collapse did, whenever the
                    // hidden state is not skipped.
                    if (!sheetState.skipHiddenState) {
                        receiver.dismiss(dismissLabel, SheetStateActionLambda(scope, sheetState, 3))
                    }
                }
            }
            1 -> {
                val textFieldState = state as LegacyTextFieldState
                val windowInfo = firstValue as WindowInfo
                val manager = secondValue as TextFieldSelectionManager
                val value = thirdValue as TextFieldValue
                val offsetMapping = fourthValue as OffsetMapping
                val coordinates = argument as LayoutCoordinates
                // The new coordinates are stored on the state and, when a layout result exists, as
                // that result's inner text field coordinates, even if the field is disabled.
                textFieldState.layoutCoordinates = coordinates
                val layoutResult = textFieldState.layoutResult
                if (layoutResult != null) {
                    layoutResult.innerTextFieldCoordinates = coordinates
                }
                // A disabled field gets no handle, toolbar or input session updates.
                if (enabled) {
                    // In selection mode, the toolbar shows only if a floating toolbar is wanted
                    // and the window has focus. Each selection handle shows only while it is
                    // within visible bounds (true checks the start handle, false the end). The
                    // cursor handle shows when the selection is collapsed, for example a selection
                    // of 3..3.
                    if (textFieldState.handleState == HandleState.Selection) {
                        if (textFieldState.showFloatingToolbar && windowInfo.isWindowFocused) {
                            manager.showSelectionToolbar()
                        } else {
                            manager.hideSelectionToolbar()
                        }
                        textFieldState.showSelectionHandleStart = manager.isSelectionHandleInVisibleBound(true)
                        textFieldState.showSelectionHandleEnd = manager.isSelectionHandleInVisibleBound(false)
                        textFieldState.showCursorHandle = value.selection.collapsed
                    } else if (textFieldState.handleState == HandleState.Cursor) {
                        textFieldState.showCursorHandle = manager.isSelectionHandleInVisibleBound(true)
                    }
                    notifyFocusedRect(textFieldState, value, offsetMapping)
                    // layoutResult is read again after notifyFocusedRect rather than reusing the
                    // earlier value.
                    val currentLayoutResult = textFieldState.layoutResult
                    if (currentLayoutResult != null) {
                        val inputSession = textFieldState.inputSession
                        // The input session gets the new layout only when a session exists and the
                        // field has focus.
                        if (inputSession != null && textFieldState.hasFocus) {
                            TextFieldDelegate.updateTextLayoutResult(inputSession, value, offsetMapping,
                                currentLayoutResult)
                        }
                    }
                }
            }
            else -> {
                val myPoints = state as DealsMyPointsState.MyPoints
                val firstText = firstValue as String
                val viewModel = thirdValue as DealsMyPointsViewModel
                val secondText = secondValue as String
                val market = fourthValue as SelectedMarketAndLanguage
                val scope = argument as LazyListScope
                // The item order is: an optional warning banner, two header items, then either an
                // empty-state item or a section item followed by one item per history entry, and
                // always a footer last. For example, with no banner and three history entries, 2 +
                // 1 + 3 + 1 = 7 items are added. With a banner and empty points, 1 + 2 + 1 + 1 = 5
                // items are added.
                val pointsWarningBanner = myPoints.pointsWarningBanner
                if (pointsWarningBanner != null) {
                    scope.item(null, null,
                        composableLambdaInstance(495492351, true,
                            ItemContentLambda(21, pointsWarningBanner, firstText, viewModel)) as @Composable LazyItemScope.() -> Unit)
                }
                scope.item(null, null,
                    composableLambdaInstance(-913902689, true,
                        MyPointsItemLambda(firstText, myPoints, 0)) as @Composable LazyItemScope.() -> Unit)
                scope.item(null, null,
                    composableLambdaInstance(1722729878, true,
                        MyPointsItemLambda(firstText, myPoints, 1)) as @Composable LazyItemScope.() -> Unit)
                val displayPointsEmpty = myPoints.displayPointsEmpty
                // The empty-state item uses secondText, while the other items use firstText.
                if (displayPointsEmpty) {
                    scope.item(null, null,
                        composableLambdaInstance(-155593542, true,
                            MyPointsItemLambda(secondText, myPoints, 2)) as @Composable LazyItemScope.() -> Unit)
                } else {
                    scope.item(null, null,
                        composableLambdaInstance(-880214395, true,
                            MyPointsSectionLambda(enabled, myPoints, firstText, viewModel)) as @Composable LazyItemScope.() -> Unit)
                    val pointsHistoryItems = myPoints.pointsHistoryItems
                    val contentTypeDefault = `MyPointsContentKt$pointsHistoryList$$inlined$items$default$1`.INSTANCE
                    // One lazy item is emitted per history entry, with no keys. The content type
                    // of each index comes from the default content type object applied to that
                    // entry.
                    scope.items(pointsHistoryItems.size, null,
                        `MyPointsContentKt$pointsHistoryList$$inlined$items$default$3`(contentTypeDefault, pointsHistoryItems),
                        composableLambdaInstance(802480018, true,
                            `MyPointsContentKt$pointsHistoryList$$inlined$items$default$4`(pointsHistoryItems, firstText)) as @Composable LazyItemScope.(Int) -> Unit)
                }
                // The footer receives every input, including enabled and both texts.
                scope.item(null, null,
                    composableLambdaInstance(-408935209, true,
                        MyPointsFooterLambda(market, myPoints, viewModel, firstText, secondText, enabled)) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }
}
