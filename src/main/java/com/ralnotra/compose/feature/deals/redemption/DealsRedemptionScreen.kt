package com.ralnotra.compose.feature.deals.redemption

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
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
import shared.utils.simplifyMethodName

@Composable
fun DealsRedemptionScreen(
    navController: NavController,
    viewModel: DealsRedemptionViewModel,
    tabBarDelegate: TabBarDelegate,
    tabBarVisible: Boolean,
    params: String
) {

    // Built from this function's own name via the enclosing method of an anonymous object; falls
    // back to an empty string when none is found.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded once from viewModel.state; this holder is also passed to TabBarSync below, and
    // AnimatedContent reads it, not viewModel.state.
    val currentState = remember { mutableStateOf(viewModel.state.value) }

    // Plain local, not Compose state: each branch overwrites it while composing, and
    // transitionSpec reads whatever value it holds when it runs.
    var animationDuration = 180

    // Keyed on a constant, so it runs once on entering composition and does not restart when
    // params or tabBarVisible change.
    LaunchedEffect(true) {
        TabBarSync(
            tabBarDelegate = tabBarDelegate,
            tabBarVisible = tabBarVisible,
            tabBarDelegateViewModel = viewModel,
            uniqueTabBarIDString = params,
            navController = navController,
            interpolateTitleColor = currentState
        )
    }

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

        when (it) {

            is DealsRedemptionState.BottomSheetState -> {
                BackHandler(true) {
                    // Checks the view model's live state rather than the state being shown, which
                    // can differ while the animation runs.
                    if (viewModel.state.value !is DealsRedemptionState.Content) {
                        viewModel.sideEffect(SideEffect.PopBackStack)
                    }
                }
                animationDuration = 180
                DealsRedemptionBottomSheetContent(
                    it,
                    "$idPath/${it.id}",
                    {
                        viewModel.sideEffect(
                            SideEffect.PopBackStack
                        )
                    }
                )

            }

            is DealsRedemptionState.Content -> {
                // Content uses a longer 600 ms transition; every other state uses 180 ms.
                animationDuration = 600
                DealsRedemptionPageFullscreen(navController, viewModel, it)

            }

            is DealsRedemptionState.Empty -> {
                animationDuration = 180
                // Retry reloads with true; no dismiss action is offered.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = ErrorHandlingLazy(
                        idPath = idPath,
                        stateFeedback = StateFeedback.Empty,
                        retryAction = { viewModel.loadDealsRedemptionItems(true) },
                        dismissAction = null
                    )
                )

            }

            is DealsRedemptionState.Error -> {
                animationDuration = 180
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = ErrorHandlingLazy(
                        idPath = idPath,
                        stateFeedback = StateFeedback.Error,
                        retryAction = { viewModel.loadDealsRedemptionItems(true) },
                        dismissAction = null
                    )
                )
            }

            is DealsRedemptionState.Initial -> {
                // Nothing is drawn in the initial state.
                animationDuration = 180
            }

        }
    }
}

@Composable
fun getIcon(type: DealsRedemptionType, modifier: Modifier) {
    when (type) {
        DealsRedemptionType.Delivery -> Icons.ImSqSDelivery(modifier = modifier)
        DealsRedemptionType.Pickup -> Icons.ImSqSPickup(modifier = modifier)
        DealsRedemptionType.InRestaurant -> Icons.ImSqSQrCode(modifier = modifier)
        // Third-party redemption has no icon, so nothing is drawn.
        DealsRedemptionType.ThirdParty -> {}
    }
}

/**
 * The icon is always drawn with a bare Modifier, so no caller modifier reaches it.
 */
fun DealsRedemptionItem.toAvailableDealsRedemptionItem(onAction: () -> Unit): AvailableDealsRedemptionItem {
    return AvailableDealsRedemptionItem(
        this.buttonText,
        { getIcon(this.redemptionType, Modifier) },
        { onAction() },
        when (this.redemptionType) {
            // This when is an expression, so it must cover every redemption type; a new type will
            // not compile until it is mapped here.
            DealsRedemptionType.InRestaurant -> AvailableDealsRedemptionItem.DealsRedemptionItemType.InRestaurant
            DealsRedemptionType.Pickup -> AvailableDealsRedemptionItem.DealsRedemptionItemType.Pickup
            DealsRedemptionType.Delivery -> AvailableDealsRedemptionItem.DealsRedemptionItemType.Delivery
            DealsRedemptionType.ThirdParty -> AvailableDealsRedemptionItem.DealsRedemptionItemType.ThirdParty
        }
    )
}
