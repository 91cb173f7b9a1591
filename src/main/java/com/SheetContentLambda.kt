/*
 * Draws one of two bottom-sheet bodies from a single lambda object that takes a composer and a
 * changed value. Each constructor fixes variant and stores its arguments in shared, loosely typed
 * fields. invoke runs body, which calls Content. Content switches on variant and casts each field
 * back to the type that variant stored. Variant 0 shows a channel segmented control above content
 * chosen by the restaurant data state. Variant 1 shows a full-size column with a handle bar above
 * caller content.
 */
package com

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.order.fulfillment.EditPickupContent
import com.galsavik.order.fulfillment.RestaurantDataContent
import com.galsavik.ui.components.SegmentedControl
import com.galsavik.ui.components.SegmentedControlStyle
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import shared.ui.components.BottomSheetController
import shared.ui.components.handleBar

/**
 * Implements Function2 directly, so both arguments arrive untyped and invoke casts them before
 * use.
 */
class SheetContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Set only by the constructors: 0 for the channel-selection one and 1 for the bottom-sheet
     * one. Content uses it to pick the branch and to know how to cast the shared fields.
     */
    private val variant: Int

    /**
     * Passed first to SegmentedControl, to each restaurant-state body and to handleBar.
     */
    private val tag: String
    /**
     * In variant 0 it is called with the OrderingChannel at the tapped index. In variant 1 it is
     * handed to handleBar unchanged.
     */
    private val callback: Function1<*, *>
    /**
     * Each "Or" field holds the first-named value in variant 0 and the second in variant 1. A
     * field built with the wrong type fails only when Content casts it during composition.
     */
    private val channelsOrController: Any?
    private val onStoreDetailsClickedOrText: Any?
    private val reportABugHelpOrSecondaryText: Any?
    private val entryOrDragState: Any?
    private val onShowStoreRequestOrColor: Any?
    private val onShowStoreClickedOrContent: Any?
    private val onBackToHomeOrShowDragHandle: Any?

    // Composable body that invoke() forwards to
    private val body: @Composable () -> Unit = { Content() }

    constructor(
        tag: String,
        controller: BottomSheetController,
        callback: Function1<*, *>,
        text: String,
        secondaryText: String,
        dragState: AnchoredDraggableState<*>,
        containerColor: Color,
        content: Function3<*, *, *, *>,
        showDragHandle: State<*>,
    ) {
        // Fixes the branch before any field is read, since Content casts every shared field
        // according to this value.
        this.variant = 1
        this.tag = tag
        this.channelsOrController = controller
        this.callback = callback
        this.onStoreDetailsClickedOrText = text
        this.reportABugHelpOrSecondaryText = secondaryText
        this.entryOrDragState = dragState
        this.onShowStoreRequestOrColor = containerColor
        this.onShowStoreClickedOrContent = content
        this.onBackToHomeOrShowDragHandle = showDragHandle
    }

    constructor(
        channels: List<*>,
        tag: String,
        onChannelSelected: Function1<*, *>,
        entry: C3OrderFulfillmentRestaurantSelectionState.Entry,
        onStoreDetailsClicked: Function1<*, *>,
        onShowStoreRequest: Function0<*>,
        onShowStoreClicked: Function0<*>,
        onBackToHome: Function0<*>,
        reportABugHelp: Function1<*, *>,
    ) {
        this.variant = 0
        this.channelsOrController = channels
        this.tag = tag
        this.callback = onChannelSelected
        this.entryOrDragState = entry
        this.onStoreDetailsClickedOrText = onStoreDetailsClicked
        this.onShowStoreRequestOrColor = onShowStoreRequest
        this.onShowStoreClickedOrContent = onShowStoreClicked
        this.onBackToHomeOrShowDragHandle = onBackToHome
        this.reportABugHelpOrSecondaryText = reportABugHelp
    }

    /**
     * Throws ClassCastException if composer is not a Composer or changed is not an Int. The result
     * is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        if (variant == 0) {
            // The list order is kept by the map below, so an index from SegmentedControl points to
            // the same channel in segmentedOptions.
            val segmentedOptions = channelsOrController as List<OrderingChannel>
            val state = entryOrDragState as C3OrderFulfillmentRestaurantSelectionState.Entry
            val onChannelSelected: (OrderingChannel) -> Unit = callback.uncheckedCast()
            val onBackToHome = onBackToHomeOrShowDragHandle as () -> Unit
            // The first selected channel wins. For three channels where only the second is
            // selected this is 1. With none selected it is -1.
            val selectedIndex = segmentedOptions.indexOfFirst { it.isSelected }
            val options = segmentedOptions.map { it.channelTitle }
            // The index from the control is mapped back to its channel before onChannelSelected is
            // called. The control gets bottom padding of Dimensions.m and full width.
            SegmentedControl(
                tag,
                SegmentedControlStyle.Spacious,
                options,
                selectedIndex,
                { index: Int -> onChannelSelected(segmentedOptions[index]) },
                Modifier
                    .padding(bottom = Dimensions.m)
                    .fillMaxWidth(),
            )

            // Chooses what is drawn below the segmented control from the entry's restaurant data
            // state.
            when (val restaurantDataState = state.restaurantDataState) {
                is RestaurantDataState.Data -> {
                    // Receives the store-details, show-store-request and show-store-clicked
                    // callbacks in that order.
                    RestaurantDataContent(
                        tag,
                        restaurantDataState,
                        state,
                        onStoreDetailsClickedOrText.uncheckedCast(),
                        onShowStoreRequestOrColor.uncheckedCast(),
                        onShowStoreClickedOrContent.uncheckedCast(),
                    )
                }

                is RestaurantDataState.MopUnavailable -> {
                    // The title and button label come from the entry's translations, and the
                    // button runs onBackToHome.
                    InAppEmptyError(
                        tag,
                        state.translations.mopUnavailablePopupTitle,
                        button = InAppEmptyErrorButton(
                            state.translations.backToHomeButton,
                            onBackToHome,
                        ),
                        image = Assets.IllustrationsGallery.Restaurant,
                    )
                }

                is RestaurantDataState.EditPickup -> {
                    // Only this state receives the reportABugHelp callback.
                    EditPickupContent(
                        tag,
                        restaurantDataState,
                        state,
                        reportABugHelpOrSecondaryText.uncheckedCast(),
                    )
                }
            }
        } else {
            val bottomSheetController = channelsOrController as BottomSheetController
            val text = onStoreDetailsClickedOrText as String
            val secondaryText = reportABugHelpOrSecondaryText as String
            val containerColor = onShowStoreRequestOrColor as Color
            // Cast to a ColumnScope receiver lambda so it can run inside the Column below.
            val content: @Composable ColumnScope.() -> Unit = onShowStoreClickedOrContent.uncheckedCast()
            val showDragHandle = onBackToHomeOrShowDragHandle as State<*>

            // The pointerInput key is Unit, so the tap detector is set up once and kept across
            // recompositions. Its handler runs no action.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { detectTapGestures { } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reading showDragHandle.value during composition makes this body recompose when
                // that state changes. A non-Boolean value throws at the cast.
                handleBar(
                    tag,
                    bottomSheetController,
                    callback.uncheckedCast(),
                    text,
                    secondaryText,
                    entryOrDragState.uncheckedCast(),
                    containerColor,
                    showDragHandle.value as Boolean,
                )
                // Runs after the handle bar, so caller content is laid out under it, aligned to
                // the top and start.
                content()
            }
        }
    }
}

/** Casts a captured value to the type expected where it is passed. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
