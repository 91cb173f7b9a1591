/*
 * Draws one piece of UI from a single Function4 object that serves two call sites, chosen by kind.
 * In kind 0 the second argument is a DealsRedemptionState, and each state subtype maps to its own
 * screen: confirmation, loading spinner, type choice, maximum-deals notice, one-reward warning or
 * error. In kind 1 the second argument is an index into a restaurant card list, and one
 * RestaurantCardSmall is drawn. The third argument is the Composer in both kinds, and the first
 * and fourth are never read. Click handlers go through composer.cache, so the same object survives
 * recompositions until its keys change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.compose.feature.deals.redemption.getIcon
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardSmall
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantState
import com.ralnotra.compose.ui.figmacomponents.RestaurantStatus
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQAS
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemQAS
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemWarningQAS
import com.ralnotra.compose.ui.figmacomponents.qas.RedemptionConfirmationQAS
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlin.jvm.internal.Ref
import shared.utils.preventClickThrough

/**
 * Only the constructors set kind and the three shared fields, and they set them together, so the
 * casts in invoke match what the chosen constructor stored.
 */
class RedemptionScreenLambda : Function4<Any?, Any?, Any?, Any?, Any?> {

    // 0: deals redemption screen content, otherwise: a restaurant card page of the nearby restaurants map
    @JvmField val kind: Int
    /**
     * Passed unchanged as the first argument of every composable drawn, in both kinds.
     */
    @JvmField val id: String
    /**
     * Holds a DealsRedemptionViewModel in kind 0 and a List<NewsRestaurantMapCard> in kind 1; the
     * next two fields follow the same split.
     */
    @JvmField val viewModelOrCards: Any?
    @JvmField val navControllerOrBoxScope: Any?
    @JvmField val heightOrClickHandler: Any?

    constructor(
        id: String,
        viewModel: DealsRedemptionViewModel,
        navController: NavController,
        minHeight: Ref.IntRef
    ) {
        // The IntRef itself is kept, not its value, so the loading box reads whatever height is
        // stored in it at the moment it composes.
        this.kind = 0
        this.id = id
        this.viewModelOrCards = viewModel
        this.navControllerOrBoxScope = navController
        this.heightOrClickHandler = minHeight
    }

    constructor(
        cards: List<NewsRestaurantMapCard>,
        boxScope: BoxScopeInstance,
        id: String,
        onClick: Function1<NewsRestaurantMapCard, Unit>
    ) {
        // The BoxScopeInstance is kept so invoke can call align, which is only reachable inside a
        // BoxScope.
        this.kind = 1
        this.viewModelOrCards = cards
        this.navControllerOrBoxScope = boxScope
        this.id = id
        this.heightOrClickHandler = onClick
    }

    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any? {
        when (this.kind) {
            0 -> {
                val viewModel = this.viewModelOrCards as DealsRedemptionViewModel
                val navController = this.navControllerOrBoxScope as NavController
                val minHeight = this.heightOrClickHandler as Ref.IntRef

                // param2 must be a DealsRedemptionState; any other value throws ClassCastException
                // here.
                val state = param2 as DealsRedemptionState
                val composer = param3 as Composer

                when (state) {
                    is DealsRedemptionState.DealsRedemptionInformation -> {
                        val title = state.title
                        // A missing description is passed on as an empty string instead of null.
                        val description = state.description ?: ""
                        val pointsCaption = state.pointsCaption
                        val pointCostText = state.pointCostText
                        val translations = state.translations
                        val redeemButtonText = translations.redeemButtonText
                        val cancelButtonText = translations.cancelButtonText

                        // Keyed on the viewModel's identity, so the same action object comes back
                        // on every recomposition until a different viewModel instance arrives. The
                        // integer argument is the only thing that separates this action from the
                        // cancel action built next.
                        val lambdaRedeem = composer.cache(composer.changedInstance(viewModel)) {
                            DealsRedemptionClickAction(viewModel, 0)
                        }
                        val lambdaCancel = composer.cache(composer.changedInstance(viewModel)) {
                            DealsRedemptionClickAction(viewModel, 1)
                        }

                        // The slot built with rememberComposableLambda wraps DispatchLambda9
                        // created from the current state. Because it is remembered, the composer
                        // keeps one lambda instance and swaps in the new block each pass instead
                        // of allocating a new lambda.
                        RedemptionConfirmationQAS(
                            id,
                            redeemButtonText,
                            cancelButtonText,
                            lambdaRedeem,
                            lambdaCancel,
                            navController,
                            rememberComposableLambda(1936973375, true, DispatchLambda9(state, 22), composer, 54),
                            title,
                            description,
                            pointsCaption,
                            pointCostText,
                            composer,
                            1572864,
                            0,
                            0
                        )
                    }
                    is DealsRedemptionState.Loading -> {
                        // minHeight.element is read during composition. An IntRef is a plain
                        // field, so writing a new height does not by itself trigger recomposition;
                        // the change shows the next time this branch composes. Example: an element
                        // of 240 gives a full-width box at least 240.dp tall.
                        val boxModifier = Modifier
                            .preventClickThrough()
                            .heightIn(min = minHeight.element.dp)
                            .fillMaxWidth()
                            .background(Colors.backgroundSecondary(null, composer, 6, 1))

                        // Centres the single loader inside the placeholder box.
                        Box(boxModifier, contentAlignment = Alignment.Center) {
                            // The loader's size comes from the SpatialSystem.xxlarge token,
                            // converted to dp.
                            val loaderModifier = Modifier.size(SpatialSystem.xxlarge.value.dp)
                            // cache(false) never invalidates, so the semantics block is created
                            // once and reused for the life of this slot.
                            val semanticsProperties = composer.cache(false) {
                                SemanticsPropertiesLambda(6)
                            }
                            LottieSpinningLoaderView(
                                id,
                                loaderModifier.semantics(properties = semanticsProperties),
                                false,
                                composer,
                                0,
                                4
                            )
                        }
                    }
                    is DealsRedemptionState.MaximumDealsRedeemed -> {
                        val title = state.translations.redeemTitle
                        // Builds one click action per available type, in list order. Each action
                        // is cached on its own and rebuilt only when the viewModel or that type
                        // object changes by identity. Selector 1 here, against 0 in the
                        // type-selection branch, is what tells the two flows' actions apart.
                        val items = state.availableRedemptionTypes.map { redemptionType ->
                            val clickAction = composer.cache(
                                composer.changedInstance(viewModel) or composer.changedInstance(redemptionType)
                            ) {
                                RedemptionTypeClickAction(viewModel, redemptionType, 1)
                            }
                            // getIcon's result for each type becomes one entry of the list handed
                            // to RedeemQAS.
                            return@map getIcon(redemptionType, clickAction)
                        }
                        val maxDealsMessage = state.maximumDealsMessage

                        // This is the same RedeemQAS call as the type-selection branch, but its
                        // fifth argument carries maximumDealsMessage instead of
                        // rewardAlreadyInMopBanner.
                        RedeemQAS(
                            id,
                            title,
                            navController,
                            items,
                            maxDealsMessage,
                            composer,
                            0,
                            0
                        )
                    }
                    is DealsRedemptionState.OneRewardPerOrder -> {
                        val title = state.translations.redeemedRewardTitle
                        val text = state.translations.redeemedRewardText
                        val instructions = state.translations.redeemedRewardInstructions
                        val anywayButtonText = state.translations.redeemAnywayButtonText
                        val cancelButtonText = state.translations.cancelButtonText

                        // Selectors 2 and 3 give this warning its own pair of actions, separate
                        // from the confirmation's 0 and 1. They use the same viewModel-identity
                        // caching.
                        val lambdaAnyway = composer.cache(composer.changedInstance(viewModel)) {
                            DealsRedemptionClickAction(viewModel, 2)
                        }
                        val lambdaCancel = composer.cache(composer.changedInstance(viewModel)) {
                            DealsRedemptionClickAction(viewModel, 3)
                        }

                        RedeemWarningQAS(
                            id,
                            title,
                            text,
                            instructions,
                            anywayButtonText,
                            cancelButtonText,
                            navController,
                            lambdaAnyway,
                            lambdaCancel,
                            composer,
                            0,
                            0
                        )
                    }
                    is DealsRedemptionState.RedemptionTypeSelection -> {
                        val title = state.translations.redeemTitle
                        // Built exactly like the maximum-deals list, except that each action gets
                        // selector 0.
                        val items = state.availableRedemptionTypes.map { redemptionType ->
                            val clickAction = composer.cache(
                                composer.changedInstance(viewModel) or composer.changedInstance(redemptionType)
                            ) {
                                RedemptionTypeClickAction(viewModel, redemptionType, 0)
                            }
                            return@map getIcon(redemptionType, clickAction)
                        }
                        // Goes into the slot where the maximum-deals branch passes its message.
                        val banner = state.rewardAlreadyInMopBanner

                        RedeemQAS(
                            id,
                            title,
                            navController,
                            items,
                            banner,
                            composer,
                            0,
                            0
                        )
                    }
                    is DealsRedemptionState.SomethingWentWrong -> {
                        val title = state.title
                        val message = state.errorMessage
                        val errorCode = state.errorCode
                        // When showRetryButton is false the button text is null, but the retry
                        // action is still built and passed.
                        val buttonText = if (state.showRetryButton) {
                            state.translations.tryAgainButtonText
                        } else {
                            null
                        }

                        // Keyed on the identity of both state and viewModel, so each new error
                        // state instance gets a fresh action holding that state.
                        val retryAction = composer.cache(
                            composer.changedInstance(state) or composer.changedInstance(viewModel)
                        ) {
                            CommonErrorActionLambda(state, viewModel, 15)
                        }

                        // The second argument is always null in this call.
                        RedeemErrorQAS(
                            id,
                            null,
                            buttonText,
                            retryAction,
                            navController,
                            title,
                            message,
                            errorCode,
                            composer,
                            0,
                            2
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every handled state reaches this return; a state of any other type has already
                // thrown NoWhenBranchMatchedException.
                return Unit
            }
            else -> {
                val cards = this.viewModelOrCards as List<NewsRestaurantMapCard>
                val boxScope = this.navControllerOrBoxScope as BoxScope
                val onClick = this.heightOrClickHandler as Function1<NewsRestaurantMapCard, Unit>
                // param2 is the page index and must lie in 0 until cards.size, or cards[index]
                // throws IndexOutOfBoundsException. Example: with 3 cards only indices 0, 1 and 2
                // are valid.
                val index = param2 as Int
                val composer = param3 as Composer

                val mapCard = cards[index]
                // Each card spans the full width and is at least 179.dp tall, can grow with its
                // content, and has medium bottom spacing.
                val cardModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 179.dp)
                    .wrapContentHeight()
                    .padding(bottom = SpatialSystem.medium.value.dp)

                // align needs a BoxScope receiver, hence with(boxScope); the result becomes the
                // whole card's modifier, centred in the box.
                val actionButtonModifier = with(boxScope) { cardModifier.align(Alignment.Center) }
                val actionTitle = mapCard.actionButton.title
                // The when must cover every ButtonStyle value because its result is used, so a new
                // style will not compile until it is mapped here.
                val buttonStyle = when (mapCard.actionButton.style) {
                    NewsRestaurantMapCard.ActionButton.ButtonStyle.Directions -> RestaurantCardButtonStyle.Directions
                    NewsRestaurantMapCard.ActionButton.ButtonStyle.OrderHere -> RestaurantCardButtonStyle.OrderHere
                }

                // Status is built with no status text and with state fixed to OPEN; only
                // openTimeText differs from card to card.
                val restaurantInfoData = RestaurantInfoData(
                    restaurantId = mapCard.restaurantId,
                    distanceText = mapCard.distanceText,
                    restaurantName = mapCard.restaurantName,
                    address = mapCard.address,
                    status = RestaurantStatus(
                        statusText = null,
                        openTimeText = mapCard.openTimeText,
                        state = RestaurantState.OPEN
                    )
                )

                // onClick is compared with equals and mapCard by identity; the cached click lambda
                // is rebuilt only when either one changes.
                val lambdaClick = composer.cache(composer.changed(onClick) or composer.changedInstance(mapCard)) {
                    CardClickLambda(onClick, mapCard, 15)
                }

                RestaurantCardSmall(
                    id,
                    actionButtonModifier,
                    restaurantInfoData,
                    actionTitle,
                    buttonStyle,
                    lambdaClick,
                    composer,
                    0,
                    0
                )

                return Unit
            }
        }
    }
}
