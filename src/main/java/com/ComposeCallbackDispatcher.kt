/*
 * Turns one callable object into many different callbacks: the integer kind picks a branch, and
 * that branch casts the three captured values and the two call arguments to the types it needs.
 * Most branches treat the arguments as a Composer and change flags and run a composable body
 * through composeContent. Other branches use them differently: a subcompose measure scope with
 * constraints for a backdrop layout, a density with constraints for staggered-grid slot sizes, a
 * LayoutBuilder with UI state for list screens, a MarkerNode for a map marker, or a
 * fragment-result Bundle. Types are checked only when invoke runs, so a kind paired with captured
 * values of the wrong type fails there with ClassCastException. No branch keeps state in the
 * dispatcher itself; any state lives in the captured objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialogBaselineLayout
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MenuKt
import androidx.compose.material.NavigationRailKt
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.galsavik.account.util.MailApp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.loyalty.offerDetailsContent
import com.galsavik.order.fulfillment.pod.selection.SelectableDiningOption
import com.galsavik.order.fulfillment.pod.selection.SelectablePointOfDistribution
import com.galsavik.order.fulfillment.restaurant.hours.OrderFulfillmentRestaurantHoursContent
import com.galsavik.order.fulfillment.search.OrderFulfillmentSearchContent
import com.galsavik.order.pod.fulfillment.location.OrderFulfillmentPodLocationContent
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ListSelectable
import com.galsavik.ui.components.ListSelectableOrientation
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLink
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.PinConfig
import com.google.maps.android.compose.MarkerNode
import com.ralnotra.compose.ui.figmacomponents.ConfirmAndPayNoteItem
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.onClick
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.mds.delegates.DeliveryTotalPriceItem
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.mds.delegates.OrderDetailItem
import com.ralnotra.mds.delegates.layout.description
import com.ralnotra.mds.delegates.layout.dividerH2
import com.ralnotra.mds.delegates.layout.dividerH3
import com.ralnotra.mds.delegates.layout.infoBlock
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.delegates.layout.spaceX3
import com.ralnotra.mds.delegates.layout.spaceX4
import com.ralnotra.ordering.checkout.getDriveThruNoticeText
import com.ralnotra.ordering.checkout.pickup.orderdetails.UiState
import com.ralnotra.ordering.delegates.ChoiceDropdownDelegate
import com.ralnotra.ordering.delegates.ChoiceDropdownItem
import com.ralnotra.ordering.delegates.CollectDrivethruItem
import com.ralnotra.ordering.delegates.ConfirmAndPayNoteItemData
import com.ralnotra.ordering.delegates.ConfirmAndPayNoteItemDelegate
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueItem
import com.ralnotra.ordering.delegates.SubheaderAndValueItem
import com.ralnotra.ordering.delegates.TaxAndFeeItem
import com.ralnotra.ordering.delegates.layout.headline1
import com.ralnotra.ordering.delegates.layout.headline2
import com.ralnotra.ordering.delegates.layout.restaurantInfo
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsState
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourState
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationState
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3profile.C3ProfileState
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionState
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.order_hideSummaryTaxes
import mcdonalds.dataprovider.config.order_showSummaryInGrossPrice
import mcdonalds.dataprovider.resources.RemoteStringHelper
import shared.utils.simplifyMethodName

/**
 * A two-argument function whose meaning depends on kind; each captured slot holds whatever the
 * selected branch expects, and the return value is Unit except for kinds 2, 14 and 15, which
 * return a measure result or grid slots.
 */
@Suppress("UNCHECKED_CAST")
class ComposeCallbackDispatcher(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the captured values in a different order and requires captured1 to be a two-argument
     * function or null, then forwards to the primary constructor with kind first.
     */
    constructor(captured2: Any?, captured3: Any?, captured1: Function2<*, *, *>?, kind: Int) :
        this(kind, captured1, captured2, captured3)

    /**
     * Dispatches on kind; values 0 to 28 have their own branches, and every other value, including
     * negative ones, falls through to the product-detail fragment-result branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Builds an alert-dialog body: optional title and text slots laid out by
            // AlertDialogBaselineLayout, followed by the buttons in the same Column.
            0 -> {
                // Title and text may be null; the buttons lambda may not, because the cast at 177
                // is to a non-null type.
                val title = captured1 as Function2<*, *, *>?
                val text = captured2 as Function2<*, *, *>?
                val buttons = captured3 as @Composable () -> Unit
                // Runs the body with p1 as the Composer and p2 as the change flags.
                composeContent(p1, p2) {
                    Column {
                        // A missing slot stays null, so AlertDialogBaselineLayout receives null
                        // for that slot rather than an empty lambda.
                        val titleContent = if (title == null) {
                            null
                        } else {
                            // The fixed key ties the remembered wrapper to this call site, so
                            // recomposition reuses the same lambda instance and only its captured
                            // content is updated.
                            rememberComposableLambda(1737550099, true, SlotContentLambda(0, title))
                        }
                        val textContent = if (text == null) {
                            null
                        } else {
                            rememberComposableLambda(1265552690, true, SlotContentLambda(1, text))
                        }
                        // Both slot values are cast back from the remembered-lambda type to
                        // nullable composable functions before being passed.
                        AlertDialogBaselineLayout(
                            titleContent as (@Composable () -> Unit)?,
                            textContent as (@Composable () -> Unit)?,
                        )
                        // The buttons are emitted after the baseline layout, so they sit below the
                        // title and text in the Column.
                        buttons()
                    }
                }
            }
            // Wraps content in a Box that reports its layout position through PositionCallback,
            // which is built around the captured size state.
            1 -> {
                val modifier = captured2 as Modifier
                // The size state is handed to PositionCallback; the shown code never writes it
                // directly.
                val size = captured3 as MutableState<IntSize>
                val content = captured1 as @Composable () -> Unit
                composeContent(p1, p2) {
                    // remember has no keys, so the callback built on first composition, holding
                    // the size state passed then, is reused for as long as this call site stays in
                    // the composition.
                    val onGloballyPositioned = remember { PositionCallback(size, 0) }
                    // propagateMinConstraints passes the Box's minimum constraints down to the
                    // content, so the content is at least as large as the caller requires.
                    Box(
                        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit),
                        propagateMinConstraints = true,
                    ) {
                        content()
                    }
                }
            }
            // Measures the back layer first, then the front layer with the back layer's height.
            2 -> {
                // anchor is the back layer, alignContent adjusts the constraints used to measure
                // it, and content is the four-argument front-layer body.
                val anchor = captured1 as @Composable () -> Unit
                val alignContent = captured2 as (Constraints) -> Constraints
                val content = captured3 as Function4<*, *, *, *>
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // first() throws NoSuchElementException if the back layer emits no layout; any
                // measurables after the first are ignored.
                val anchorPlaceable = subcomposeMeasureScope.subcompose(BackdropLayers.Back, anchor)
                    .first().measure(alignContent(constraints))
                // The back layer's height is handed to the front layer as a Float; for example, a
                // back layer measured at 400x120 px gives 120f.
                val maxHeight = anchorPlaceable.height.toFloat()
                // The front layer is subcomposed after the back layer is measured, because
                // FrontLayerContent needs maxHeight; the slot ids Back and Front keep the two
                // compositions apart between passes.
                val measurables = subcomposeMeasureScope.subcompose(
                    BackdropLayers.Front,
                    composableLambdaInstance(-344317043, true, FrontLayerContent(content, constraints, maxHeight))
                        as @Composable () -> Unit,
                )
                val placeables = ArrayList<Placeable>(measurables.size)
                // Front-layer children get the original constraints, not the alignContent result
                // used for the back layer.
                measurables.fastForEach { placeables.add(it.measure(constraints)) }
                // The reported size is the largest of the minimum constraints, the back layer and
                // every front child; for example, min 0x0, back 400x120 and front 400x800 give
                // 400x800.
                var contentWidth = maxOf(constraints.minWidth, anchorPlaceable.width)
                var contentHeight = maxOf(constraints.minHeight, anchorPlaceable.height)
                placeables.fastForEach {
                    contentWidth = maxOf(contentWidth, it.width)
                    contentHeight = maxOf(contentHeight, it.height)
                }
                // The result of layout is what this branch returns, and BackdropPlacement receives
                // the back placeable and the front placeables to position them.
                subcomposeMeasureScope.layout(
                    contentWidth,
                    contentHeight,
                    placementBlock = BackdropPlacement(anchorPlaceable, placeables)
                        as Placeable.PlacementScope.() -> Unit,
                )
            }
            // Provides the alpha of the current content colour as LocalContentAlpha to a padded
            // row around the button content.
            3 -> {
                val contentColor = captured1 as State<Color>
                val contentPadding = captured2 as PaddingValues
                val content = captured3 as Function3<*, *, *, *>
                composeContent(p1, p2) {
                    // contentColor.value is read during composition, so a colour change recomposes
                    // this provider with the new alpha.
                    CompositionLocalProvider(
                        LocalContentAlpha provides contentColor.value.alpha,
                        rememberComposableLambda(-869936862, true, ButtonContentRow(contentPadding, content, 0))
                            as @Composable () -> Unit,
                    )
                }
            }

            // Chooses the deal-detail screen body from the current state: a loader, the offer
            // details, or a generic error.
            4 -> {
                val dealUiState = captured1 as C3DealDetailsState
                val testTag = captured2 as String
                val viewModel = captured3 as C3DealDetailsViewModel
                composeContent(p1, p2) {
                    // Any state other than Loading, the two OfferDetails subtypes and GenericError
                    // reaches the else branch and throws NoWhenBranchMatchedException during
                    // composition.
                    when (dealUiState) {
                        is C3DealDetailsState.Loading -> {
                            FullScreenLoader(testTag)
                        }

                        is C3DealDetailsState.OfferDetails.Deal,
                        is C3DealDetailsState.OfferDetails.Reward,
                        -> {
                            // The branch has already matched Deal or Reward, so this cast to the
                            // common OfferDetails type succeeds.
                            val offerDetails = dealUiState as C3DealDetailsState.OfferDetails
                            // Each of the five actions is remembered with the view model as key,
                            // so the same callback instances are passed across recompositions
                            // until the view model changes; the number picks which action
                            // DealDetailsAction builds.
                            val copyCode = remember(viewModel) { DealDetailsAction(viewModel, 1) as () -> Unit }
                            val redeemOffer = remember(viewModel) { DealDetailsAction(viewModel, 2) as () -> Unit }
                            val selectLink = remember(viewModel) { DealDetailsAction(viewModel, 3) as () -> Unit }
                            val loadImage = remember(viewModel) { DealDetailsAction(viewModel, 4) as () -> Unit }
                            val selectDropdown = remember(viewModel) { DealDetailsAction(viewModel, 5) as () -> Unit }
                            offerDetailsContent(
                                testTag,
                                offerDetails,
                                copyCode,
                                redeemOffer,
                                selectLink,
                                loadImage,
                                selectDropdown,
                            )
                        }

                        is C3DealDetailsState.GenericError -> {
                            // Title and message both come from the error state's translations.
                            InAppEmptyError(
                                testTag,
                                dealUiState.errorState.translations.title,
                                message = dealUiState.errorState.translations.message,
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Builds the point-of-distribution selection screen: heading, pricing text, a list of
            // distribution points, an optional dining-option list, and a Continue button, in that
            // order.
            5 -> {
                val state = captured1 as C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection
                val testTag = captured2 as String
                val onEvent = captured3 as Function1<*, *>
                composeContent(p1, p2) {
                    Text(state.translations.screenTitle, style = GalsaVikTypographyStyles.title32Bold)
                    Spacer(Modifier.height(Dimensions.xs))
                    Text(state.translations.pricingInfo, style = GalsaVikTypographyStyles.body18Regular)
                    Spacer(Modifier.height(Dimensions.m))
                    // Each point of distribution is wrapped for ListSelectable; this mapping runs
                    // again on every recomposition of this body.
                    val data = state.pointOfDistributions.map { SelectablePointOfDistribution(it) }
                    // Keyed on onEvent, so a new event handler rebuilds the selection callback;
                    // the number chooses which event SelectionEventHandler sends.
                    val onPodSelected = remember(onEvent) { SelectionEventHandler(onEvent, 7) as (Any?) -> Unit }
                    // Has no key, so the dismiss callback built on first composition is kept for
                    // good.
                    val dismissPodError = remember { ItemCallback(21) as (Any?) -> Unit }
                    // The inline error from the state is shown as helper text, and
                    // dismissErrorAction is what ListSelectable calls to clear it.
                    ListSelectable(
                        testTag = testTag,
                        title = state.restaurantName,
                        decorationImage = Assets.IllustrationsGallery.MapPinWithLogo,
                        helperText = state.inlineError,
                        data = data,
                        orientation = ListSelectableOrientation.Vertical,
                        onSelectionChange = onPodSelected,
                        dismissErrorAction = dismissPodError,
                        selectedData = rememberComposableLambda(1300732741, true, ListSelectableItemContent(testTag, 0))
                            as @Composable (Any?) -> Unit,
                    )

                    // Only the first point marked as selected counts; if none is selected, the
                    // dining options are not shown.
                    val selectedPOD = state.pointOfDistributions.firstOrNull { it.isSelected }
                    // Both conditions are needed: the flag alone is not enough without a selected
                    // point, because the options come from that point.
                    if (state.shouldDisplayDiningOptions && selectedPOD != null) {
                        Spacer(Modifier.height(Dimensions.l))
                        // The dining options belong to the selected point, so picking another
                        // point changes this list on the next state update.
                        val diningOptions = selectedPOD.diningOptions.map { SelectableDiningOption(it) }
                        val onDiningOptionSelected =
                            remember(onEvent) { SelectionEventHandler(onEvent, 6) as (Any?) -> Unit }
                        val dismissDiningOptionError = remember { ItemCallback(20) as (Any?) -> Unit }
                        ListSelectable(
                            testTag = testTag,
                            title = state.translations.diningOptionTitle,
                            subtitle = state.translations.diningBagFeeInfo,
                            data = diningOptions,
                            orientation = ListSelectableOrientation.Vertical,
                            onSelectionChange = onDiningOptionSelected,
                            dismissErrorAction = dismissDiningOptionError,
                            selectedData = rememberComposableLambda(-23146939, true, ListSelectableItemContent(testTag, 1))
                                as @Composable (Any?) -> Unit,
                        )
                    }

                    Spacer(Modifier.height(Dimensions.l))
                    // The Continue action is remembered with onEvent as key, like the selection
                    // handlers.
                    val onClick = remember(onEvent) { ContinueClickAction(onEvent, 0) as () -> Unit }
                    ButtonDefault(testTag, "Continue", onClick)
                }
            }

            // Renders the profile menu as one full-width column of links, one per item in the
            // state.
            6 -> {
                val profileState = captured1 as C3ProfileState.C3Profile
                val testTag = captured2 as String
                val onEvent = captured3 as Function1<*, *>
                composeContent(p1, p2) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        // Every item is followed by a spacer, including the last one; an empty
                        // item list gives an empty column.
                        for (item in profileState.items) {
                            val title = item.title
                            // Keyed on both onEvent and the item, so a row whose item changes gets
                            // a new click action that refers to that item.
                            val onClick = remember(onEvent, item) {
                                ProfileItemClickAction(onEvent, item, 15) as () -> Unit
                            }
                            MenuOverlayPrimaryLink(
                                testTag = testTag,
                                title = title,
                                onClick = onClick,
                                badgeIcon = Assets.MonotoneIconsComponents.ChevronRight,
                            )
                            Spacer(modifier = Modifier.height(height = Dimensions.s))
                        }
                    }
                }
            }

            // Not a composable body: p1 is the new quantity and p2 the adapter position of the
            // changed dropdown row.
            7 -> {
                val delegate = captured1 as ChoiceDropdownDelegate
                val item = captured2 as ChoiceDropdownItem
                val quantity = p1 as Int
                val position = p2 as Int
                // The position and product name are stored on the delegate before the action is
                // sent, so code that reads them while handling onAction sees the new values.
                delegate.lastSelectedItemPosition = position
                delegate.lastSelectedItemName = item.product.name
                // The action carries the row's choice and product together with the new quantity.
                delegate.actionCallback.onAction(
                    ChoiceDropdownDelegate.Action.QuantityChangedAction(item.choice, item.product, quantity)
                )
                // The function type requires a return value, and this branch has no result to
                // give.
                Unit
            }

            // Renders a confirm-and-pay note row; the icon is an optional resource id, and the
            // delegate handles clicks.
            8 -> {
                val viewData = captured1 as ConfirmAndPayNoteItemData
                val icon = captured2 as Int?
                val delegate = captured3 as ConfirmAndPayNoteItemDelegate
                composeContent(p1, p2) {
                    // The test tag is derived from the name of the method enclosing this block.
                    val idPath = object {}
                        .javaClass
                        .enclosingMethod
                        ?.name
                        ?.simplifyMethodName()
                        .orEmpty()
                    val title = viewData.title
                    val description = viewData.description
                    val imageUrl = viewData.imageUrl
                    val linkText = viewData.linkText
                    // Keyed on both the view data and the delegate, so new data gives a click
                    // action bound to that data.
                    val onClick = remember(viewData, delegate) { NoteClickAction(viewData, delegate, 0) as () -> Unit }
                    ConfirmAndPayNoteItem(
                        testTag = idPath,
                        icon = icon,
                        imageUrl = imageUrl,
                        title = title,
                        description = description,
                        linkText = linkText,
                        onClick = onClick,
                    )
                }
            }

            // Passes the modifier, colours and builder straight to ContextMenuColumnBuilder, which
            // produces the menu column.
            9 -> {
                val modifier = captured1 as Modifier
                val colors = captured2 as ContextMenuColors
                val contentBuilder = captured3 as ContextMenuScope.() -> Unit
                composeContent(p1, p2) {
                    ContextMenuColumnBuilder(modifier, colors, contentBuilder)
                }
            }

            // Builds a clickable area with the secondary background and a ripple, at least 64 dp
            // tall, that replaces the semantics of its content with those set by SemanticsBlock.
            10 -> {
                val interactionSource = captured1 as MutableInteractionSource
                val onClick = captured2 as () -> Unit
                val modifier = captured3 as Modifier
                composeContent(p1, p2) {
                    // The background comes first in the chain, so it is drawn across the full area
                    // that the later size modifiers produce.
                    val backgroundModifier = Modifier.background(Colors.backgroundSecondary())
                    // Has no key, so the semantics block is created once per call site.
                    val semantics = remember { SemanticsBlock(3) }
                    // The caller's modifier is applied last, inside the background, semantics,
                    // click handling, centring and minimum height set here.
                    Box(
                        backgroundModifier
                            .clearAndSetSemantics(semantics as SemanticsPropertyReceiver.() -> Unit)
                            .onClick(
                                interactionSource = interactionSource,
                                indication = ripple(),
                                onClick = onClick,
                            )
                            .wrapContentSize(Alignment.Center)
                            .heightIn(min = 64.dp)
                            .then(modifier),
                    )
                }
            }

            // Adds the drive-thru collection section to a LayoutBuilder; p1 is the builder and p2
            // is not used.
            11 -> {
                val remoteStringHelper = captured1 as RemoteStringHelper
                val driveThru = captured2 as com.ralnotra.ordering.checkout.pickup.order.UiState.DriveThru
                val context = captured3 as Context
                val builder = p1 as LayoutBuilder
                // The order of the builder calls is the order of the rows on screen: space, title,
                // space, restaurant with distance, space, notice text, larger space, drive-thru
                // number row, larger space.
                builder.spaceX3()
                builder.headline1(remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_drive_thru_title))
                builder.spaceX3()
                builder.restaurantInfo(driveThru.restaurant, driveThru.distance)
                builder.spaceX3()
                // The notice text is built from the arrival message and the display number, with
                // lookups through the remote string helper and the context.
                builder.description(
                    getDriveThruNoticeText(
                        context,
                        remoteStringHelper,
                        driveThru.driveThruArriveMessage,
                        driveThru.displayNumber,
                    )
                )
                builder.spaceX4()
                // The drive-thru item is appended directly to the builder's item list rather than
                // through an extension helper.
                builder.items.add(CollectDrivethruItem(driveThru.displayNumber))
                builder.spaceX4()
                Unit
            }

            // Renders a text whose layout result is passed to TextLayoutCallback, which is built
            // around the captured ObjectRef.
            12 -> {
                val text = captured1 as String
                val style = captured2 as TextStyle
                val layoutResultRef = captured3 as Ref.ObjectRef<*>
                composeContent(p1, p2) {
                    Text(
                        text,
                        onTextLayout = TextLayoutCallback(4, layoutResultRef) as (TextLayoutResult) -> Unit,
                        style = style,
                    )
                }
            }

            // p1 must be a LayoutBuilder and p2 the order-details UI state; see
            // buildOrderDetailsLayout.
            13 -> buildOrderDetailsLayout(p1, p2)

            // Works out column positions and widths for a vertical staggered grid; p1 is the
            // density, p2 the constraints, and the result is the grid's slots.
            14 -> {
                val contentPadding = captured1 as PaddingValues
                val columns = captured2 as StaggeredGridCells
                val horizontalArrangement = captured3 as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into columns, so this branch stops with an
                // IllegalArgumentException.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throwIllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // The direction is fixed to left-to-right both for reading start and end padding
                // and for arranging, whatever the real layout direction.
                val layoutDirection = LayoutDirection.Ltr
                val startPadding = contentPadding.calculateStartPadding(layoutDirection)
                val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection) + startPadding
                // For example, maxWidth 1000 px with 16 dp start and end padding at density 2
                // leaves 1000 - 64 = 936 px.
                val availableWidth = constraints.maxWidth - with(density) { horizontalPadding.roundToPx() }
                // With a fixed count of 2 and spacing 8 dp (16 px), the space is (936 - 16) / 2,
                // giving two cells of 460 px each.
                val cellSizes = with(columns) {
                    density.calculateCrossAxisCellSizes(
                        availableWidth,
                        with(density) { horizontalArrangement.spacing.roundToPx() },
                    )
                }
                val cellPositions = IntArray(cellSizes.size)
                with(horizontalArrangement) {
                    // The arrangement fills cellPositions in place; with 16 px spacing the two 460
                    // px cells start at 0 and 476, measured from the padded edge, since the
                    // padding is not added here.
                    density.arrange(availableWidth, cellSizes, layoutDirection, cellPositions)
                }
                LazyStaggeredGridSlots(cellPositions, cellSizes)
            }

            // Vertical counterpart of kind 14 for a horizontal staggered grid: it splits the
            // bounded height into rows, using top and bottom padding.
            15 -> {
                val contentPadding = captured1 as PaddingValues
                val rows = captured2 as StaggeredGridCells
                val verticalArrangement = captured3 as Arrangement.Vertical
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded height cannot be split into rows, so this branch throws, just as
                // kind 14 does for width.
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    throwIllegalArgumentException("LazyHorizontalStaggeredGrid's height should be bound by parent.")
                }
                val topPadding = contentPadding.calculateTopPadding()
                val verticalPadding = contentPadding.calculateBottomPadding() + topPadding
                // Top and bottom padding are rounded to pixels together; for example, 800 px with
                // 8 dp each at density 2 leaves 800 - 32 = 768 px.
                val availableHeight = constraints.maxHeight - with(density) { verticalPadding.roundToPx() }
                val cellSizes = with(rows) {
                    density.calculateCrossAxisCellSizes(
                        availableHeight,
                        with(density) { verticalArrangement.spacing.roundToPx() },
                    )
                }
                val cellPositions = IntArray(cellSizes.size)
                with(verticalArrangement) {
                    // Vertical arrangements take no layout direction, so only the available
                    // height, sizes and output array are passed.
                    density.arrange(availableHeight, cellSizes, cellPositions)
                }
                LazyStaggeredGridSlots(cellPositions, cellSizes)
            }

            // Provides the given text style to content, with its line height style replaced and
            // all other properties kept.
            16 -> {
                val style = captured2 as TextStyle
                val lineHeightStyle = captured3 as LineHeightStyle
                val content = captured1 as @Composable () -> Unit
                composeContent(p1, p2) {
                    ProvideTextStyle(style.copy(lineHeightStyle = lineHeightStyle), content)
                }
            }

            // Lists the available mail apps as full-width buttons in a column; an empty list
            // renders an empty column.
            17 -> {
                val mailApps = captured1 as List<MailApp>
                val onMailAppSelected = captured2 as Function1<*, *>
                val onDismiss = captured3 as Function0<*>
                composeContent(p1, p2) {
                    Column(Modifier.fillMaxWidth()) {
                        for (mailApp in mailApps) {
                            // Keyed on the selection callback, the app and the dismiss callback,
                            // so any change to one of them rebuilds that button's click action.
                            val onClick = remember(onMailAppSelected, mailApp, onDismiss) {
                                MailAppClickAction(5, onMailAppSelected, mailApp, onDismiss) as () -> Unit
                            }
                            Button(
                                onClick,
                                Modifier.fillMaxWidth(),
                                content = rememberComposableLambda(-1621819159, true, MailAppButtonContent(mailApp, 13))
                                    as @Composable RowScope.() -> Unit,
                            )
                        }
                    }
                }
            }

            // Updates a map marker node (p1); p2 is not used.
            18 -> {
                val icon = captured1 as BitmapDescriptor?
                val iconView = captured2 as View?
                val pinConfig = captured3 as PinConfig?
                val node = p1 as MarkerNode
                // Only when neither a bitmap icon nor a view icon is supplied does the pin
                // configuration decide the icon; if a pin configuration is also missing, setIcon
                // receives null.
                if (icon == null && iconView == null) {
                    node.marker.setIcon(
                        if (pinConfig != null) BitmapDescriptorFactory.fromPinConfig(pinConfig) else null
                    )
                }
                Unit
            }
            // Kinds 19 to 28 are handled by the private helpers below, each reading its own
            // captured values and arguments.
            19 -> composeDropdownMenuContent(p1, p2)
            20 -> launchSeekTransition(p1, p2)
            21 -> composeNavigationRailContent(p1, p2)
            22 -> launchPagerScroll(p1, p2)
            23 -> subscribeProductDetailRequest(p1, p2)
            24 -> composePodLocationScreen(p1, p2)
            25 -> composeRestaurantHoursScreen(p1, p2)
            26 -> composeOrderSearchScreen(p1, p2)
            27 -> composePasswordVisibilityToggle(p1, p2)
            28 -> composePreviewTabs(p1, p2)
            else -> {
                // Handles a fragment result for product customisation: p2 is the result Bundle and
                // p1 is not used.
                val fragment = captured1 as ProductDetailFragment
                val productId = captured2 as String
                val product = captured3 as Product
                val bundle = p2 as Bundle
                // getBoolean returns false for a missing key, so a Bundle without this flag
                // changes nothing.
                if (bundle.getBoolean("customiseRequest.data")) {
                    // The choice is recorded on the view model before the fragment is told, so
                    // onChoiceSelected runs after the selection has been stored.
                    fragment.productViewModel.selectChoice(productId, product)
                    fragment.onChoiceSelected(productId)
                }
                Unit
            }
        }
    }

    // Runs a composable body with the composer and change flags passed to this callback.
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        return Unit
    }

    /**
     * Fills a LayoutBuilder (p1) with the order-details screen from UiState.OrderDetails (p2):
     * order number, optional restaurant, products, price breakdown, total and optional loyalty
     * message. The order of the calls is the order of the rows.
     */
    private fun buildOrderDetailsLayout(p1: Any?, p2: Any?): Any {
        val remoteStringHelper = captured1 as RemoteStringHelper
        val configurationManager = captured2 as ConfigurationManager
        val context = captured3 as Context
        val builder = p1 as LayoutBuilder
        val details = p2 as UiState.OrderDetails
        // Order number block, with the restaurant block after a divider only when the state has a
        // restaurant.
        builder.spaceX2()
        builder.headline2(remoteStringHelper.get(com.ralnotra.ordering.R.string.order_details_title))
        builder.spaceX2()
        builder.infoBlock(
            remoteStringHelper.get(com.ralnotra.mds.R.string.order_details_order_number),
            details.orderValues.displayNumber,
            icon = com.ralnotra.ordering.R.drawable.ic_concept_order,
        )
        val restaurant = details.restaurant
        if (restaurant != null) {
            builder.dividerH3()
            builder.spaceX2()
            builder.infoBlock(
                remoteStringHelper.get(com.ralnotra.ordering.R.string.delivery_order_details_serving_restaurant),
                restaurant.name,
                icon = com.ralnotra.ordering.R.drawable.ic_location_32,
            )
        }
        builder.spaceX3()
        builder.headline2(remoteStringHelper.get(com.ralnotra.ordering.R.string.order_details_order_summary))
        val items = builder.items
        // One row per product, in the order given by allProducts.
        for (product in details.orderValues.allProducts) {
            items.add(OrderDetailItem(product))
        }
        builder.spaceX2()
        builder.headline2(remoteStringHelper.get(com.ralnotra.ordering.R.string.order_details_payment_details))
        builder.spaceX1()
        // The subtotal note stays empty unless there is a bottle deposit, whose formatted amount
        // replaces the {formattedPrice} placeholder in the translated text.
        val subtotalNote = StringBuilder()
        val bottleDepositAmount = details.orderValues.bottleDepositAmount
        if (bottleDepositAmount != null) {
            subtotalNote.append(
                remoteStringHelper.get(com.ralnotra.ordering.R.string.order_confirm_including_bottle_deposit)
                    .replace("{formattedPrice}", bottleDepositAmount)
            )
        }
        val subtotalTitle = remoteStringHelper.get(com.ralnotra.ordering.R.string.order_confirm_subtotal)
        // A missing base value is shown as an empty subtotal value rather than skipping the row.
        val subtotalValue = details.orderValues.baseValue ?: ""
        val note = subtotalNote.toString()
        // An empty note is passed as null, so the subtotal row has a note only when a bottle
        // deposit exists.
        builder.items.add(SubheaderAndValueItem(subtotalTitle, if (note.isEmpty()) null else note, subtotalValue))
        builder.spaceX2()
        // Each fee becomes one row with its own translated title, amount, original amount and
        // discount type, followed by a space.
        for (fee in details.orderValues.fees) {
            // The when covers each FeeType constant shown, with no else branch.
            val feeTitle = when (fee.type) {
                BagValues.FeeType.DELIVERY ->
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_including_delivery_fee)
                BagValues.FeeType.TAKEOUT ->
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_takeout_fee)
                BagValues.FeeType.SERVICE ->
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_service_fee)
                BagValues.FeeType.SMALLORDER ->
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_small_order_fee)
                BagValues.FeeType.BAGFEE ->
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_bag_fee)
            }
            builder.items.add(TaxAndFeeItem(feeTitle, fee.amount, fee.originalAmount, fee.discountType))
            builder.spaceX2()
        }
        // Tax lines are placed here only when prices are shown net; each tax value gets its own
        // sales-tax row.
        if (!configurationManager.order_showSummaryInGrossPrice) {
            val taxValues = details.orderValues.taxValues
            if (taxValues != null) {
                for (value in taxValues) {
                    builder.items.add(
                        DescriptionAndTaxValueItem(
                            remoteStringHelper.get(com.ralnotra.ordering.R.string.order_confirm_sales_tax),
                            value,
                        )
                    )
                    builder.spaceX2()
                }
            }
        }
        // The rounding adjustment row appears only when the value is present; in net mode it
        // follows the tax rows, and in gross mode it comes before them.
        val fiscalRoundingAdjust = details.orderValues.fiscalRoundingAdjust
        if (fiscalRoundingAdjust != null) {
            builder.items.add(
                TaxAndFeeItem(
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_rounding_adjustment),
                    fiscalRoundingAdjust,
                )
            )
            builder.spaceX2()
        }
        // In gross mode, taxes appear after a divider under a header coloured with the disabled
        // brand colour, unless the configuration hides them; in gross mode with taxes hidden, no
        // tax rows are added at all.
        if (configurationManager.order_showSummaryInGrossPrice && !configurationManager.order_hideSummaryTaxes) {
            builder.dividerH3()
            builder.spaceX2()
            // The colour is resolved through the context at build time and passed to the row as a
            // colour int.
            val headerColor = ContextCompat.getColor(context, com.ralnotra.mds.R.color.secondary_brand_disable)
            builder.items.add(
                SubheaderAndValueItem(
                    remoteStringHelper.get(com.ralnotra.mds.R.string.order_confirm_gross_tax_header),
                    color = headerColor,
                )
            )
            val taxValues = details.orderValues.taxValues
            if (taxValues != null) {
                for (value in taxValues) {
                    builder.items.add(
                        DescriptionAndTaxValueItem(
                            remoteStringHelper.get(com.ralnotra.ordering.R.string.order_confirm_sales_tax),
                            value,
                        )
                    )
                    builder.spaceX2()
                }
            }
        }
        // When there are no tax rows to add, whether taxValues is null or empty, an extra small
        // space is added before the total.
        if (details.orderValues.taxValues.isNullOrEmpty()) {
            builder.spaceX1()
        }
        builder.dividerH3()
        builder.spaceX2()
        // A missing total amount is shown as an empty string.
        builder.items.add(
            DeliveryTotalPriceItem(
                remoteStringHelper.get(com.ralnotra.ordering.R.string.order_details_total),
                details.orderValues.totalAmount ?: "",
            )
        )
        // The loyalty block sits between a divider and spaces and names the reward from
        // MarketConfiguration.
        if (details.showLoyaltyMessage) {
            builder.spaceX2()
            builder.dividerH2()
            builder.spaceX2()
            builder.items.add(
                LoyaltyItem(
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_details_loyalty_text),
                    rewardName = MarketConfiguration.myMReward,
                )
            )
            builder.spaceX2()
        }
        return Unit
    }

    /**
     * Renders the body of a dropdown menu as a vertically scrolling column sized to its content.
     */
    private fun composeDropdownMenuContent(p1: Any?, p2: Any?): Any {
        val modifier = captured1 as Modifier
        val scrollState = captured2 as ScrollState
        val content = captured3 as (@Composable ColumnScope.() -> Unit)
        return composeContent(p1, p2) {
            // IntrinsicSize.Max gives the column the largest intrinsic width of its children, so
            // all items share the widest item's width; the scroll state comes from the caller so
            // the scroll position survives recomposition.
            Column(
                modifier = modifier
                    .padding(vertical = Dp(MenuKt.d))
                    .width(IntrinsicSize.Max)
                    .verticalScroll(scrollState),
                content = content,
            )
        }
    }

    /**
     * Starts a coroutine from a progress value (p1); p2 is not used, and the call returns at once
     * without waiting for the coroutine.
     */
    private fun launchSeekTransition(p1: Any?, p2: Any?): Any {
        val scope = captured1 as CoroutineScope
        val transitionState = captured2 as SeekableTransitionState<*>
        val backStackEntry = captured3 as NavBackStackEntry
        val progress = p1 as Float

        // ProgressLaunchBlock gets the progress, transition state and back-stack entry; the number
        // selects its behaviour, and the same class serves launchPagerScroll with a different
        // number.
        scope.launch(
            block = ProgressLaunchBlock(progress, transitionState, backStackEntry, null, 1)
                as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /**
     * Lays out a navigation rail column: full height, inside the given window insets, grouped for
     * selection semantics, with items centred horizontally.
     */
    private fun composeNavigationRailContent(p1: Any?, p2: Any?): Any {
        val windowInsets = captured1 as WindowInsets
        val header = captured2 as (@Composable ColumnScope.() -> Unit)?
        val content = captured3 as @Composable ColumnScope.() -> Unit
        return composeContent(p1, p2) {
            Column(
                Modifier
                    .fillMaxHeight()
                    .windowInsetsPadding(windowInsets)
                    .padding(vertical = Dp(NavigationRailKt.d))
                    .selectableGroup(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header and the spacer below it are emitted only when a header is supplied,
                // so without one the content starts at the top padding.
                if (header != null) {
                    header()
                    Spacer(Modifier.height(Dp(NavigationRailKt.e)))
                }
                content()
            }
        }
    }

    /**
     * Starts a pager coroutine from a Float delta taken from p2, unlike launchSeekTransition,
     * which reads its Float from p1; p1 is not used here.
     */
    private fun launchPagerScroll(p1: Any?, p2: Any?): Any {
        val scope = captured1 as CoroutineScope
        val pagerState = captured2 as PagerState
        val pages = captured3 as List<*>
        val delta = p2 as Float

        scope.launch(
            block = ProgressLaunchBlock(delta, pagerState, pages, null, 2) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /**
     * Handles a product-detail fragment result: p2 is the Bundle, and nothing happens unless its
     * flag is true.
     */
    private fun subscribeProductDetailRequest(p1: Any?, p2: Any?): Any {
        val fragment = captured1 as OfferDetailFragment
        val product = captured2 as Product
        val choice = captured3 as PromotionProductChoice
        val bundle = p2 as Bundle
        if (bundle.getBoolean("productDetailRequest.data")) {
            // The product is looked up again in the view model by its UUID string, and that
            // result, not the captured product, is passed to the selector together with the
            // promotion choice.
            val requestProduct = fragment.productViewModel.getProductByUUID(product.uuid.toString())
            // AutoDispose ends the subscription when the fragment reaches ON_PAUSE; success is
            // ignored and errors go to FragmentErrorHandler through FunctionConsumer.
            fragment.productSelector().selectProduct(requestProduct, choice)
                .`as`(
                    AutoDispose.autoDisposable<Any>(
                        AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_PAUSE)
                    )
                )
                .subscribe({}, FunctionConsumer(FragmentErrorHandler(fragment, 8), 19))
        }
        return Unit
    }

    /**
     * Shows the pod location screen from the current state and forwards events to the view model.
     */
    private fun composePodLocationScreen(p1: Any?, p2: Any?): Any {
        val testTag = captured1 as String
        val viewModel = captured2 as C3OrderFulfillmentPodLocationViewModel
        val state = captured3 as State<C3OrderFulfillmentPodLocationState>
        return composeContent(p1, p2) {
            // Reading state.value inside composition makes this body recompose whenever the state
            // changes.
            val value = state.value
            // Remembered with the view model as key, so the same emit reference is passed on each
            // recomposition until the view model changes.
            val emit = remember(viewModel) { viewModel::emit }
            OrderFulfillmentPodLocationContent(value, testTag, emit)
        }
    }

    /**
     * Shows the restaurant opening-hours screen; the back action is built once per view model.
     */
    private fun composeRestaurantHoursScreen(p1: Any?, p2: Any?): Any {
        val testTag = captured1 as String
        val viewModel = captured2 as C3OrderFulfillmentOpeningHourViewModel
        val state = captured3 as State<C3OrderFulfillmentOpeningHourState>
        return composeContent(p1, p2) {
            val value = state.value
            val onBack = remember(viewModel) { OpeningHourAction(viewModel, 1) as () -> Unit }
            OrderFulfillmentRestaurantHoursContent(value, testTag, onBack)
        }
    }

    /**
     * Shows the order search screen, wired like composePodLocationScreen: it reads the state value
     * and passes a remembered emit reference.
     */
    private fun composeOrderSearchScreen(p1: Any?, p2: Any?): Any {
        val testTag = captured1 as String
        val viewModel = captured2 as C3OrderFulfillmentSearchViewModel
        val state = captured3 as State<C3OrderFulfillmentSearchState>
        return composeContent(p1, p2) {
            val value = state.value
            val emit = remember(viewModel) { viewModel::emit }
            OrderFulfillmentSearchContent(value, testTag, emit)
        }
    }

    /**
     * Shows an icon button whose icon and action depend on whether the password is visible.
     */
    private fun composePasswordVisibilityToggle(p1: Any?, p2: Any?): Any {
        val passwordVisible = captured1 as MutableState<Boolean>
        val hidePassword = captured2 as String
        val showPassword = captured3 as String
        return composeContent(p1, p2) {
            // The two branches are separate call sites, so each has its own unkeyed remembered
            // action; the numbers 18 and 19 choose which action StateToggleAction builds around
            // the same state.
            if (passwordVisible.value) {
                IconButton(
                    onClick = remember { StateToggleAction(passwordVisible, 18) as () -> Unit },
                    modifier = Modifier.wrapContentHeight().clip(CircleShape),
                    content = rememberComposableLambda(691353302, true, IconContent(hidePassword, 8))
                        as @Composable () -> Unit,
                )
            } else {
                IconButton(
                    onClick = remember { StateToggleAction(passwordVisible, 19) as () -> Unit },
                    modifier = Modifier.wrapContentHeight().clip(CircleShape),
                    content = rememberComposableLambda(1838873837, true, IconContent(showPassword, 9))
                        as @Composable () -> Unit,
                )
            }
        }
    }

    /**
     * Shows a tab row driven by a shared selected-index state, with the content of the selected
     * tab below it.
     */
    private fun composePreviewTabs(p1: Any?, p2: Any?): Any {
        val tabContent = captured1 as @Composable (Int) -> Unit
        val selectedTabIndex = captured2 as MutableIntState
        val tabs = captured3 as List<*>
        return composeContent(p1, p2) {
            Column {
                // intValue is read during composition, so changing the selected index recomposes
                // both the tab row and the content below.
                PrimaryTabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    modifier = Modifier.fillMaxWidth(),
                    tabs = rememberComposableLambda(-326320931, true, TabsContent(tabs, selectedTabIndex, 8))
                        as @Composable () -> Unit,
                )
                tabContent(selectedTabIndex.intValue)
            }
        }
    }
}
