/*
 * Draws the deals redemption bottom sheet from the view model's state and sends every user action
 * back to it as an event. On first composition it sets tab bar visibility, sends ViewAppeared with
 * params, mirrors the state flow into local state, and pops the back stack when the view model
 * emits CloseRedemptionFlow. AnimatedContent then picks one sheet per state subtype: loader,
 * confirmation, one-reward-per-order warning, type selection, maximum reached, or error. Both list
 * states share DealsRedemptionBottomSheetContent, whose rows come from
 * toAvailableDealsRedemptionItem and whose icons come from getIcon. Back presses and cancel
 * buttons both end in the same CancelPressed event.
 */
package com.ralnotra.compose.feature.deals.redemption

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQAS
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemWarningQAS
import com.ralnotra.compose.ui.figmacomponents.qas.RedemptionConfirmationQAS
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.qas.AvailableDealsRedemptionItem
import com.ralnotra.compose.ui.figmaexport.ImSqSDelivery
import com.ralnotra.compose.ui.figmaexport.ImSqSPickup
import com.ralnotra.compose.ui.figmaexport.ImSqSQrCode
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem.DealsRedemptionType
import shared.ui.delegates.TabBarDelegate
import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

@Composable
fun DealsRedemptionScreen(
    navController: NavController,
    viewModel: DealsRedemptionViewModel,
    tabBarDelegate: TabBarDelegate,
    tabBarVisible: Boolean,
    params: String
) {

    // Derived from the name of the JVM method that encloses an anonymous object created here,
    // which is this composable's compiled method; if reflection finds no enclosing method, it
    // falls back to an empty string.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded once from viewModel.state and kept current by the collector below; AnimatedContent
    // reads it, not viewModel.state.
    val currentState = remember { mutableStateOf(viewModel.state.value) }

    // This is a plain local, not Compose state. It restarts at 180 on each recomposition of this
    // function, each branch below overwrites it while it composes, and transitionSpec reads
    // whatever value it holds when it runs.
    var animationDuration = 180

    // The constant key runs this block once per entry into composition, and recomposition does not
    // restart it. The order matters: the tab bar is set and ViewAppeared is sent before any
    // collection starts.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = tabBarVisible
        viewModel.emit(DealsRedemptionEvent.ViewAppeared(params))
        // Collection runs in its own child coroutine because a collect call suspends its coroutine
        // until the flow ends; without launch, the effect collection below would never start.
        launch { viewModel.state.collect { currentState.value = it } }
        // Closing the flow leaves the sheet; other navigation is the view model's.
        viewModel.effect.collect { effect ->
            if (effect is DealsRedemptionEffect.CloseRedemptionFlow) navController.popBackStack()
        }
    }

    // The target is the locally mirrored state, so a new state from the view model triggers a
    // scale transition: content enters from 0.99 scale and leaves toward 0.99 scale, anchored to
    // the bottom centre.
    AnimatedContent(
        targetState = currentState.value,
        transitionSpec = {
            scaleIn(tween(animationDuration), initialScale = .99f) togetherWith scaleOut(
                tween(animationDuration),
                targetScale = .99f
            )
        },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Inside the content lambda, it is the state being shown, so translations and fields come
        // from that state and not from currentState.
        val translations = it.translations
        val onCancel = { viewModel.emit(DealsRedemptionEvent.CancelPressed) }
        // The system back press is routed to the same CancelPressed event as the cancel buttons,
        // so the view model decides what cancelling means in every state.
        BackHandler(true) { onCancel() }
        when (it) {
            is DealsRedemptionState.Loading -> {
                // A loader while the options load or the redemption is sent: a sheet with nothing drawn has no height and
                // hides, and its navigator closes it, the view model and the redemption in flight with it.
                animationDuration = 180
                // The loader fills the sheet width on the secondary background, and the spinner
                // sits centred in it.
                Box(Modifier.preventClickThrough().fillMaxWidth().background(Colors.backgroundSecondary()), contentAlignment = Alignment.Center) {
                    // The spinner's size comes from the xxlarge spatial token, converted to dp.
                    LottieSpinningLoaderView(idPath, Modifier.size(SpatialSystem.xxlarge.value.dp))
                }
            }

            is DealsRedemptionState.DealsRedemptionInformation -> {
                // The confirmation uses a longer 600 ms transition; every other state uses 180 ms.
                animationDuration = 600
                // The image comes from getIcon for the state's redemption type, so a ThirdParty
                // type shows no image.
                RedemptionConfirmationQAS(
                    idPath = idPath,
                    primaryButtonLabel = translations.redeemButtonText,
                    secondaryButtonLabel = translations.cancelButtonText,
                    primaryButtonAction = { viewModel.emit(DealsRedemptionEvent.RedeemPressed) },
                    secondaryButtonAction = onCancel,
                    image = { getIcon(it.redemptionType, Modifier) },
                    title = it.title,
                    subtitle = it.description,
                    detail = it.pointsCaption,
                    reward = it.pointCostText,
                )
            }

            is DealsRedemptionState.OneRewardPerOrder -> {
                animationDuration = 180
                // Continuing past the warning sends OneRewardPerOrderContinuePressed, and
                // cancelling takes the shared cancel path.
                RedeemWarningQAS(
                    idPath = idPath,
                    title = translations.redeemedRewardTitle,
                    text = translations.redeemedRewardText,
                    instructionText = translations.redeemedRewardInstructions,
                    primaryButtonLabel = translations.redeemAnywayButtonText,
                    secondaryButtonLabel = translations.cancelButtonText,
                    primaryButtonAction = { viewModel.emit(DealsRedemptionEvent.OneRewardPerOrderContinuePressed) },
                    secondaryButtonAction = onCancel,
                )
            }

            is DealsRedemptionState.RedemptionTypeSelection -> {
                animationDuration = 180
                // The idPath suffix tells this sheet apart from the maximum-reached sheet, which
                // uses the same layout. The banner here is rewardAlreadyInMopBanner, and it is
                // omitted when that value is null.
                DealsRedemptionBottomSheetContent(
                    "$idPath/RedemptionTypeSelection",
                    translations.redeemTitle,
                    it.rewardAlreadyInMopBanner,
                    it.availableRedemptionTypes.map { item ->
                        item.toAvailableDealsRedemptionItem {
                            // Each row sends its own item's type; for example, a Pickup row sends
                            // RedemptionItemPressed(Pickup).
                            viewModel.emit(DealsRedemptionEvent.RedemptionItemPressed(item.redemptionType))
                        }
                    },
                )
            }

            is DealsRedemptionState.MaximumDealsRedeemed -> {
                animationDuration = 180
                // This uses the same sheet as type selection, but the banner shows
                // maximumDealsMessage; the rows are still built and pressable, and they send the
                // same RedemptionItemPressed events.
                DealsRedemptionBottomSheetContent(
                    "$idPath/MaximumDealsRedeemed",
                    translations.redeemTitle,
                    it.maximumDealsMessage,
                    it.availableRedemptionTypes.map { item ->
                        item.toAvailableDealsRedemptionItem {
                            viewModel.emit(DealsRedemptionEvent.RedemptionItemPressed(item.redemptionType))
                        }
                    },
                )
            }

            is DealsRedemptionState.SomethingWentWrong -> {
                animationDuration = 180
                // Retry is offered only when the state allows it; otherwise the button closes
                // the flow.
                RedeemErrorQAS(
                    idPath = idPath,
                    subtitle = if (it.showRetryButton) translations.tryAgainButtonText else translations.cancelButtonText,
                    buttonAction = if (it.showRetryButton) {
                        { viewModel.emit(DealsRedemptionEvent.SomethingWentWrongRetryPressed) }
                    } else onCancel,
                    title = it.title,
                    errorMessage = it.errorMessage,
                    errorCode = it.errorCode,
                )
            }
        }
    }
}

/**
 * The redemption-type sheet: a title, an optional message banner and one row per available
 * redemption type, each with its icon; a row press hands the type to the view model.
 */
@Composable
private fun DealsRedemptionBottomSheetContent(
    idPath: String,
    title: String,
    message: String?,
    items: List<AvailableDealsRedemptionItem>,
) {
    // The column stacks the headline, then the optional banner, then one row per item, all on the
    // secondary background.
    QuickActionSheet(
        idPath = idPath,
        modifier = Modifier.background(Colors.backgroundSecondary()),
        version = QuickActionSheetVersion.NONE,
        content = {
            Column {
                // The bottom padding uses the medium spatial token to separate the title from the
                // banner or the first row.
                Headline3(idPath = idPath, text = title, modifier = Modifier.padding(bottom = SpatialSystem.medium.value.dp))
                // The banner is skipped only for null; an empty message still draws a banner.
                message?.let { Banner(idPath = idPath, text = it) }
                // Rows keep the list's order and all share the same idPath; each row's click runs
                // the item's action unchanged.
                items.forEach { item ->
                    ListButtonLargeSingleLabel(
                        idPath = idPath,
                        modifier = Modifier,
                        label = item.label,
                        content = { item.icon() },
                        onClick = item.action,
                    )
                }
            }
        },
    )
}

/**
 * Draws the square icon for a redemption type: QR code for InRestaurant, plus delivery and pickup
 * icons. ThirdParty draws nothing, so callers get an empty slot for it.
 */
@Composable
fun getIcon(type: DealsRedemptionType, modifier: Modifier) {
    when (type) {
        DealsRedemptionType.Delivery -> Icons.ImSqSDelivery(modifier = modifier)
        DealsRedemptionType.Pickup -> Icons.ImSqSPickup(modifier = modifier)
        DealsRedemptionType.InRestaurant -> Icons.ImSqSQrCode(modifier = modifier)
        DealsRedemptionType.ThirdParty -> {}
    }
}

fun DealsRedemptionItem.toAvailableDealsRedemptionItem(onAction: () -> Unit): AvailableDealsRedemptionItem {
    // Arguments are positional: label, an icon lambda built from getIcon, an action that calls
    // onAction, and a one-to-one type mapping. That when has no else branch, so a new redemption
    // type will not compile until it is mapped here.
    return AvailableDealsRedemptionItem(
        this.buttonText,
        { getIcon(this.redemptionType, Modifier) },
        { onAction() },
        when (this.redemptionType) {
            DealsRedemptionType.InRestaurant -> AvailableDealsRedemptionItem.DealsRedemptionItemType.InRestaurant
            DealsRedemptionType.Pickup -> AvailableDealsRedemptionItem.DealsRedemptionItemType.Pickup
            DealsRedemptionType.Delivery -> AvailableDealsRedemptionItem.DealsRedemptionItemType.Delivery
            DealsRedemptionType.ThirdParty -> AvailableDealsRedemptionItem.DealsRedemptionItemType.ThirdParty
        }
    )
}
