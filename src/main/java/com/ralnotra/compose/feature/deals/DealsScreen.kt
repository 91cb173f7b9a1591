/*
 * Renders the deals tab as a Compose screen driven by DealsViewModel. DealsScreen copies the view
 * model's state flow into local state and picks the loader, the error screen or DealsContent. It
 * sends user actions and lifecycle resumes back as DealsEvent emissions. DealsContent wraps the
 * list in pull-to-refresh and uses a ConstraintLayout to place an optional navigation bar, the
 * scrolling grid and an optional redeem snackbar. DealsScreenList fills a staggered grid with
 * optional full-width items in a fixed order and hands the point rewards, deals and bonus campaign
 * parts to section builders that add items to the grid scope they are given. Several effects share
 * remembered permission state, so that a location grant after the automatic request reloads the
 * screen.
 */
package com.ralnotra.compose.feature.deals

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.feature.deals.extensions.toBonusCampaignBannerData
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.BonusCampaignCarousel
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ActionCardCompletedEmitter
import com.DealsEffectCollector
import com.PointRewardsItemContent
import com.ralnotra.compose.ui.figmacomponents.DealCard
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmacomponents.SectionHeader
import androidx.compose.foundation.layout.width
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.ContentFooter
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.InfoBox
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCard
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState
import com.ralnotra.compose.ui.figmacomponents.SignInPromo
import com.ralnotra.compose.ui.figmacomponents.UnusedRewardsBlock
import com.ralnotra.compose.ui.figmacomponents.ActionCard
import com.ralnotra.compose.ui.utils.extensions.toComposableIcon
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import quavaza.platform_compose.R
import com.ralnotra.compose.ui.figmacomponents.Illustration
import com.ralnotra.compose.ui.figmacomponents.LoyaltyNavigationBar
import com.ralnotra.compose.ui.figmacomponents.Pill
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbar
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.toDealLabelData
import com.ralnotra.compose.ui.figmacomponents.toTimeLeftData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale900
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.isSystemInDarkTheme
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsPointRewardContent
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import shared.utils.simplifyMethodName

/**
 * Lays out one loaded Deals state: a pull-to-refresh box holding the indicator and a
 * ConstraintLayout with the optional navigation bar, the grid and the optional redeem snackbar.
 * The grid state is created here rather than in the list, so the navigation bar can react to how
 * far the list has scrolled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DealsContent(
    idPath: String,
    viewModel: DealsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    state: DealsState.Deals,
) {
    // The scope is tied to this composable, so a refresh launched in it is cancelled if
    // DealsContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }

    // The refreshing flag is true only while viewModel.emit(DealsEvent.PullToRefresh) is suspended. The indicator spins
    // until that call returns.
    fun refresh() = coroutineScope.launch {
        refreshing = true
        viewModel.emit(DealsEvent.PullToRefresh)
        refreshing = false
    }

    // Pulling past the threshold calls refresh(), and the refreshing flag passed back in here
    // keeps the indicator spinning.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { refresh() })

    val lazyListState = rememberLazyStaggeredGridState()

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. For example, index 0 with offset 0 gives false, and index 0 with offset 5 gives true.
    val hasScrolled by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
        }
    }

    // pullRefresh receives nested scroll from the grid inside it, so pulling down at the top of
    // the list drives the refresh state.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .systemBarsPadding(),
    ) {
        // The indicator is composed while refreshing or once a pull has produced progress above zero.
        if (refreshing || pullRefreshState.progress > 0F) {
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1F),
                backgroundColor = Colors.backgroundSecondary(),
                contentColor = if (isSystemInDarkTheme(ColorModeSelection.AUTO)) {
                    Colors.uiPaletteGold400()
                } else {
                    Colors.uiPaletteGreyscale900()
                },
            )
        }

        // Fills the box and paints the secondary background behind the list and the bar.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Colors.backgroundSecondary()),
        ) {
            // The list is always constrained. The navigationBar reference is used only when the
            // logo bar is shown, and the snackbar reference only when a redeem snackbar exists.
            val (list, navigationBar, snackbar) = createRefs()

            if (state.showMyMLogo) {
                DealsScreenNavigationBar(
                    Modifier
                        .background(Colors.backgroundSecondary())
                        .constrainAs(navigationBar) {
                            top.linkTo(parent.top)
                        },
                    idPath,
                    state,
                    hasScrolled,
                    selectedMarketAndLanguage,
                    viewModel,
                )
            }

            // fillToConstraints gives the lazy grid a bounded height between its top anchor and
            // the parent bottom. The top anchor falls back to the parent when the bar is not
            // composed. The same refresh() and flag go to the list for the footer button.
            DealsScreenList(
                Modifier.constrainAs(list) {
                    if (state.showMyMLogo) {
                        top.linkTo(navigationBar.bottom)
                    } else {
                        top.linkTo(parent.top)
                    }
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                lazyListState,
                state,
                idPath,
                viewModel,
                selectedMarketAndLanguage,
                refreshing,
                { refresh() },
            )

            // The snackbar is anchored to the bottom and drawn above the list by its zIndex. The
            // timer lambda calls processTimerContent each time it is invoked, so the time left is
            // recomputed whenever RedeemSnackbar asks for it.
            state.redeemSnackbar?.let { redeemSnack ->
                RedeemSnackbar(
                    idPath,
                    Modifier
                        .constrainAs(snackbar) {
                            bottom.linkTo(parent.bottom)
                        }
                        .zIndex(1F)
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.medium.value.dp,
                            bottom = SpatialSystem.medium.value.dp,
                        ),
                    redeemSnack.bannerText,
                    redeemSnack.redemptionTimedOutText,
                    Illustration(redeemSnack.thumbnailImageUrl),
                    redeemSnack.activeRedemptionsCount,
                    {
                        viewModel.emit(DealsEvent.RedeemSnackbarPressed)
                    },
                    {
                        redeemSnack.processTimerContent()
                    },
                    redeemSnack.snackbarAccessibilityLabel,
                    redeemSnack.snackbarAccessibilityHint,
                    redeemSnack.accessibilityTimeLeftDetails(),
                    redeemSnack.timerSnackbarAccessibilityHint,
                    redeemSnack.timerSnackbarAccessibilityLabel(),
                )
            }
        }
    }
}

/**
 * Entry point for the tab. It keeps a local copy of the view model state, runs the permission and
 * lifecycle effects, and chooses what to show for the current state.
 */
@Composable
fun DealsScreen(
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    viewModel: DealsViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The id path is derived from the name of this composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Starts from the view model's current value so the first frame already has a state to show.
    // The collector below replaces it on every emission.
    var state by remember {
        mutableStateOf(viewModel.state.value)
    }
    // Null means no automatic permission request has been made for the current load. True means
    // one has been made and a change in the location grant should reload the screen.
    val triggerAutomaticPermissions = remember {
        mutableStateOf<Boolean?>(null)
    }
    // The single-permission states are read for status checks and used as effect keys. The
    // combined state requests both permissions in one prompt.
    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val notificationPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    val multiplePermissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
    )

    // The action card whose permission request is pending. The compiled collector launches the
    // request an effect asks for and keeps its card; once a permission's status changes, the card
    // is reported as completed (the view model checks whether it is).
    val pendingActionCard = remember { mutableStateOf<com.ralnotra.presentation.advertisement.models.ActionCard?>(null) }
    // Keyed on a constant, so the effect collector runs for as long as the screen is composed and
    // is not restarted on recomposition.
    LaunchedEffect(true) {
        viewModel.effect.collect(
            DealsEffectCollector(multiplePermissionState, pendingActionCard, locationPermissionState, notificationPermissionState),
        )
    }
    // Runs on first composition and again whenever either permission's status changes, for example
    // after the user answers a request dialog.
    LaunchedEffect(locationPermissionState.status, notificationPermissionState.status) {
        ActionCardCompletedEmitter(pendingActionCard, viewModel).emit()
    }

    val lifeCycle = rememberLifecycleEvent()

    // On each ON_RESUME, including a return from another screen, restores the tab bar visibility
    // passed in and asks the view model to load with params again.
    LaunchedEffect(key1 = lifeCycle) {
        if (lifeCycle == Lifecycle.Event.ON_RESUME) {
            tabBarDelegate.showTabBar.value = showTabBar
            viewModel.emit(DealsEvent.ViewAppeared(params))
        }
    }

    // Restarts whenever the location grant flips. On first composition the flag is still null, so
    // nothing is emitted. After the automatic request, granting location reloads the screen. This
    // effect is declared before the one that clears the flag, so it is launched first.
    LaunchedEffect(locationPermissionState.status.isGranted) {
        if (triggerAutomaticPermissions.value == true) {
            viewModel.emit(DealsEvent.ViewAppeared(params))
        }
    }
    // Uses the same key as the effect above. It clears the flag so that one status change reloads
    // only once.
    LaunchedEffect(locationPermissionState.status.isGranted) {
        if (triggerAutomaticPermissions.value == true) {
            triggerAutomaticPermissions.value = null
        }
    }

    // Copies every emitted state into local state. The first Deals state seen while the flag is
    // null sets it to true and, if either permission is missing, requests both.
    LaunchedEffect(true) {
        viewModel.state.collect { newState ->
            state = newState
            // Trace: the first Deals state arrives with location denied, so the flag becomes true
            // and the dialog opens. If the user grants location, the effects above reload and
            // reset the flag, and the next Deals state sets it again. If both permissions are then
            // granted, no new request is made. If the user denies, the grant never flips, the flag
            // stays true and later states make no request.
            if (newState is DealsState.Deals && triggerAutomaticPermissions.value == null) {
                triggerAutomaticPermissions.value = true
                if (!locationPermissionState.status.isGranted || !notificationPermissionState.status.isGranted) {
                    multiplePermissionState.launchMultiplePermissionRequest()
                }
            }
        }
    }

    // state is a delegated var, so the compiler cannot smart-cast it and each branch casts
    // explicitly.
    when (state) {
        is DealsState.Deals -> {
            DealsContent(
                idPath,
                viewModel,
                selectedMarketAndLanguage,
                state as DealsState.Deals,
            )
        }
        is DealsState.GenericError -> {
            CommonErrorScreen(
                idPath,
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                (state as DealsState.GenericError).errorState,
                {
                    // The retry button sends the same ViewAppeared event as a resume.
                    viewModel.emit(DealsEvent.ViewAppeared(params))
                },
            )
        }
        is DealsState.Loading -> {
            FullScreenLoader(idPath)
        }
    }
}

/**
 * Builds the scrolling content. Each item spans every column except the deal cards added in
 * dealsSection, so in landscape the deals flow two across while everything else stays full width.
 */
@Composable
fun DealsScreenList(
    modifier: Modifier,
    gridState: LazyStaggeredGridState,
    state: DealsState.Deals,
    idPath: String,
    viewModel: DealsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    isRefreshing: Boolean,
    refresh: () -> Unit,
) {
    // Two columns in landscape, one in portrait. The negative spacing pulls the two columns 24 dp
    // toward each other; with a single column it has no effect.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(
            if (isLandscape()) {
                2
            } else {
                1
            },
        ),
        modifier = modifier,
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy((-24).dp),
    ) {
        // The banners and cards above the rewards and deals, each only when the state holds it.
        state.initialPointsBanner?.let { banner ->
            item(span = StaggeredGridItemSpan.FullLine) {
                Banner(
                    idPath = idPath,
                    bannerType = BannerVersion.COMPACT,
                    fullScreen = true,
                    text = banner.message,
                    primaryCtaLabel = "\uD83D\uDC4B",
                )
            }
        }
        // The dismiss callback is remembered per viewModel and banner, so Banner gets the same
        // lambda across recompositions until the banner changes.
        state.pointsWarningBanner?.let { banner ->
            item(span = StaggeredGridItemSpan.FullLine) {
                Banner(
                    idPath = idPath,
                    fullScreen = true,
                    text = banner.pointsWarning.text,
                    iconUrl = banner.pointsWarning.accessibilityIconDescription,
                    compose = { banner.pointsWarning.type.toIcon() },
                    onDismissBanner = remember(viewModel, banner) {
                        { viewModel.emit(DealsEvent.PointsWarningBannerComesIntoView(banner)) }
                    },
                )
            }
        }
        // The card's Loading, Error and Code states map one to one onto LoyaltyCardState. A null
        // code text or code becomes an empty string, so the card always gets non-null values.
        state.loyaltyCodeCardContent?.let { card ->
            item(span = StaggeredGridItemSpan.FullLine) {
                LoyaltyCard(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.large.value.dp),
                    version = CodeVersions.QR,
                    description = card.description,
                    state = when (card.state) {
                        DealsLoyaltyCode.State.Loading -> LoyaltyCardState.LOADING
                        DealsLoyaltyCode.State.Error -> LoyaltyCardState.ERROR
                        DealsLoyaltyCode.State.Code -> LoyaltyCardState.CONTENT
                    },
                    codeText = card.scanCodeText.orEmpty(),
                    code = card.scanCode.orEmpty(),
                    onClick = { viewModel.emit(DealsEvent.LoyaltyCardPressed) },
                    cardActivationDescription = state.translations.accessibilityActivationDescription,
                    codeContentDescription = card.scanCodeAccessibilityText.orEmpty(),
                    errorMessage = card.errorMessage,
                    errorButtonLabel = card.tryAgainButton,
                    errorButtonClick = { viewModel.emit(DealsEvent.LoyaltyCodeRefetchPressed) },
                )
            }
        }
        // The illustration is picked by market and language. The Loyalty image type shows the
        // rewards variant and every other type shows the logo.
        state.loginCardContent?.let { card ->
            item(span = StaggeredGridItemSpan.FullLine) {
                SignInPromo(
                    idPath = idPath,
                    headline = card.title,
                    eyebrow = card.caption,
                    text = card.description,
                    content = {
                        Icons.MymDrawable(
                            idPath = idPath,
                            category = selectedMarketAndLanguage.marketId,
                            tag = selectedMarketAndLanguage.language?.languageCode,
                            variant = if (card.imageType == DealsState.Deals.LoginCardContent.ImageType.Loyalty) {
                                MymVariant.REWARDS
                            } else {
                                MymVariant.LOGO
                            },
                        )
                    },
                    buttonLabelPrimary = card.signInButton,
                    buttonLabelSecondary = card.learnMoreButton,
                    onClickPrimary = { viewModel.emit(DealsEvent.Login) },
                    onClickSecondary = { viewModel.emit(DealsEvent.LearnMore) },
                )
            }
        }
        // Both callbacks are remembered with the card as a key, so a new card yields new lambdas
        // that carry that card into the emitted event.
        state.actionCard?.let { card ->
            item(span = StaggeredGridItemSpan.FullLine) {
                ActionCard(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                        ),
                    type = card.type,
                    headline = card.headline,
                    supportingText = card.supportingText,
                    primaryButton = card.primaryButton,
                    optionalButton = card.optionalButton,
                    icon = { card.type.toComposableIcon(Modifier.fillMaxSize()) },
                    onClick = remember(viewModel, card) { { viewModel.emit(DealsEvent.ActionCardPressed(card)) } },
                    accessibilityCloseButtonText = card.accessibilityCloseButtonText,
                    onClose = remember(viewModel, card) { { viewModel.emit(DealsEvent.ActionCardDismissed(card)) } },
                )
            }
        }
        // Pressing the unused rewards block sends a single event with no payload.
        state.unburnedRewardsBanner?.let { banner ->
            item(span = StaggeredGridItemSpan.FullLine) {
                UnusedRewardsBlock(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = SpatialSystem.xxlarge.value.dp),
                    imageContent = { AppImage(idPath = idPath, url = banner.imageUrl) },
                    titleText = banner.title,
                    descriptionText = banner.description,
                    onClick = { viewModel.emit(DealsEvent.UnburnedRewardsBannerPressed) },
                )
            }
        }
        // Point rewards are added only when the state has that content, and the section itself
        // adds nothing when its rewards list is empty.
        state.pointReward?.let { pointReward ->
            pointRewardsSection(
                idPath,
                this,
                pointReward,
                state,
                viewModel,
            )
        }
        // Always added, so the deals header appears even when no deals are shown.
        dealsSection(
            idPath,
            state,
            viewModel,
            this,
        )
        // The bonus campaign items are added only when the state carries bonus banners.
        state.bonusBanners?.let { bonusBanners ->
            bonusBannerSection(idPath, this, bonusBanners, state, viewModel)
        }
        // The loyalty info box and the footer with its refresh button close the list.
        state.loyaltyInfoBox?.let { infoBox ->
            item(span = StaggeredGridItemSpan.FullLine) {
                InfoBox(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.large.value.dp),
                    headline = infoBox.title,
                    linkText = infoBox.callToActionText,
                    content = {
                        Icons.MymDrawable(
                            idPath = idPath,
                            modifier = Modifier.width(64.dp).wrapContentHeight(),
                            category = selectedMarketAndLanguage.marketId,
                            contentDescription = infoBox.imageDescription,
                            tag = selectedMarketAndLanguage.language?.languageCode,
                            variant = MymVariant.REWARDS,
                        )
                    },
                    onLinkClick = { viewModel.emit(DealsEvent.InfoBoxPressed) },
                )
            }
        }
        // The footer's refresh button uses the same refresh path as the pull gesture and is
        // disabled while a refresh is in flight.
        state.footer?.let { footer ->
            item(span = StaggeredGridItemSpan.FullLine) {
                ContentFooter(
                    enabled = !isRefreshing,
                    onRefresh = refresh,
                    title = footer.title,
                    refreshButtonAccessibilityString = footer.refreshButtonAccessibilityString,
                    text = footer.description,
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = SpatialSystem.xxlarge.value.dp),
                    showRefreshButton = true,
                    showLottie = true,
                )
            }
        }
    }
}

/**
 * Top bar shown above the list when the logo is enabled. It holds the logo, an optional points
 * pill and a collect button, and each control sends its own event.
 */
@Composable
fun DealsScreenNavigationBar(
    modifier: Modifier,
    idPath: String,
    state: DealsState.Deals,
    hasScrolled: Boolean,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    viewModel: DealsViewModel,
) {
    // The collect button appears only after the list has left its top position, and only when a
    // loyalty code card exists.
    val showCollectButton = hasScrolled && state.loyaltyCodeCardContent != null
    val accessibilityCollectDescription = state.translations.accessibilityCollectDescription
    val totalPointBalance = state.pointReward?.totalPointBalance
    LoyaltyNavigationBar(
        idPath,
        modifier,
        {
            // clearAndSetSemantics replaces the image's own semantics, so screen readers announce
            // only the translated logo description.
            Icons.MymDrawable(
                idPath = idPath,
                modifier = Modifier.height(40.dp).wrapContentWidth()
                    .clearAndSetSemantics { contentDescription = state.translations.accessibilityMyMLogoDescription },
                category = selectedMarketAndLanguage.marketId,
                tag = selectedMarketAndLanguage.language?.languageCode,
                variant = MymVariant.LOGO,
            )
        },
        if (totalPointBalance != null) {
            {
                Pill(
                    idPath,
                    label = totalPointBalance,
                    checked = false,
                    onClick = { viewModel.emit(DealsEvent.LoyaltyNavigationBarPointsPressed) },
                )
            }
        } else {
            null
        },
        showCollectButton,
        {
            viewModel.emit(DealsEvent.LoyaltyNavigationBarCollectPressed)
        },
        accessibilityCollectDescription,
    )
}

/**
 * Renders a filter as a pill that is checked when isEnabled is true. A press passes the filter
 * itself to onClick; with no onClick the press does nothing.
 */
@Composable
fun DealsFilter.toPill(idPath: String, onClick: ((DealsFilter) -> Unit)? = null) {
    Pill(
        idPath,
        label = name,
        checked = isEnabled,
        onClick = { onClick?.invoke(this) },
    )
}

/**
 * Returns the snackbar's current time left, or null when there is no timer content or computing it
 * throws. A thrown exception's message, when present, is logged to Crashlytics instead of failing
 * composition.
 */
internal fun DealsState.Deals.RedeemSnackbar.processTimerContent(): TimeLeftData? {
    return try {
        getCurrentTimerContent()?.toTimeLeftData()
    } catch (e: Exception) {
        e.message?.let { Firebase.crashlytics.log(it) }
        null
    }
}

/**
 * Adds the deals part to the grid scope it is given: a header, an optional filter row, then either
 * the empty state or one cell per deal. It is a plain function, so it only registers items; the
 * composables run when the grid lays them out.
 */
fun dealsSection(
    idPath: String,
    state: DealsState.Deals,
    viewModel: DealsViewModel,
    lazyGridScope: LazyStaggeredGridScope,
) {
    lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
        DealsHeader(idPath, state)
    }

    // The filter row is a horizontal lazy list nested in one full-line grid item. Each pill's
    // idPath gets its index appended, so for a base path P the third filter uses P/2.
    if (state.deals.filters.isNotEmpty()) {
        lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = SpatialSystem.xxxlarge.value.dp,
                    vertical = SpatialSystem.large.value.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                itemsIndexed(state.deals.filters) { index, filter ->
                    filter.toPill(idPath.plus("/$index")) {
                        // Sends the filter's id with the inverse of its current flag, so an
                        // enabled filter asks to be disabled and a disabled one asks to be
                        // enabled.
                        viewModel.emit(DealsEvent.FilterPressed(it.id, !it.isEnabled))
                    }
                }
            }
        }
    }
    // When no deals are to be shown, the empty state replaces the cards, and the early return
    // skips the deal items entirely.
    if (state.deals.displayNoDealsAvailable) {
        lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
            NoDealsAvailable(idPath, state)
        }
        return
    }
    // Each deal sends DealComesIntoView with its offer key when DealCard reports it as viewed. A
    // null stack count is drawn as a single card.
    lazyGridScope.items(state.deals.deals) { item ->
        DealCard(
            idPath,
            Modifier
                .padding(horizontal = SpatialSystem.xxlarge.value.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            item.image,
            item.animationOverlay?.toLottieOverlayAnimationVariant(),
            item.title,
            item.imageDescription,
            shouldTintBackground = item.shouldTintBackground,
            onClick = singleClick {
                viewModel.emit(DealsEvent.DealPressed(item))
            },
            onViewed = {
                viewModel.emit(DealsEvent.DealComesIntoView(item.offerKey))
            },
            overlayMessage = item.overlayMessage,
            dealLabelData = item.label?.toDealLabelData(),
            stackCount = item.stackCount ?: 1,
            expirationText = item.expirationText,
        )
    }
}

/**
 * The bonus campaigns: their header and description, then the carousel of banners. Each banner
 * reports when it shows and when it is pressed.
 */
fun bonusBannerSection(
    idPath: String,
    lazyGridScope: LazyStaggeredGridScope,
    content: DealsState.Deals.BonusBannersContent,
    state: DealsState.Deals,
    viewModel: DealsViewModel,
) {
    // When showViewAll is false the link text is null, so neither the header nor the carousel gets
    // a view-all title.
    val viewAllText = if (content.showViewAll) state.translations.viewAllText else null
    lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
        // mergeDescendants makes accessibility services read the header and the description as one
        // node.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            SectionHeader(
                idPath = idPath,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.xxxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                    )
                    .wrapContentHeight(),
                headline = content.title,
                linkText = viewAllText,
            )
            TextMediumRegular(
                idPath = idPath,
                text = content.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xsmall.value.dp,
                    ),
            )
        }
    }
    lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
        // Each banner is mapped to carousel data. A press and the carousel's secondary callback
        // each send the banner to the view model in its own event.
        BonusCampaignCarousel(
            idPath = idPath,
            title = viewAllText,
            items = content.dealsBonusBanners.map { it.toBonusCampaignBannerData() },
            onItemClick = { viewModel.emit(DealsEvent.BonusBannerPressed(it)) },
            onItemSecondaryClick = { viewModel.emit(DealsEvent.BonusBannerComesIntoView(it)) },
        )
    }
}

/**
 * Adds the point rewards part as two full-line items. Each one composes Content() of a
 * PointRewardsItemContent built from the same values in a different argument order. When the
 * rewards list is empty, nothing is added.
 */
fun pointRewardsSection(
    idPath: String,
    lazyGridScope: LazyStaggeredGridScope,
    pointReward: DealsPointRewardContent,
    state: DealsState.Deals,
    viewModel: DealsViewModel,
) {
    if (pointReward.rewards.isEmpty()) return
    lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
        with(PointRewardsItemContent(idPath, pointReward, state, viewModel)) { Content() }
    }
    lazyGridScope.item(span = StaggeredGridItemSpan.FullLine) {
        with(PointRewardsItemContent(pointReward, state, idPath, viewModel)) { Content() }
    }
}

/**
 * Section title above the deals, taken from the state's translations.
 */
@Composable
private fun DealsHeader(idPath: String, state: DealsState.Deals) {
    SectionHeader(
        idPath = idPath,
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
            start = SpatialSystem.xxlarge.value.dp,
            top = SpatialSystem.xxxlarge.value.dp,
            end = SpatialSystem.xxlarge.value.dp,
        ),
        headline = state.translations.dealsSectionTitle,
    )
}

/**
 * Empty-state block that shows the state's no-deals texts with a bundled placeholder image.
 */
@Composable
private fun NoDealsAvailable(idPath: String, state: DealsState.Deals) {
    EmptyState(
        idPath = idPath,
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = SpatialSystem.xxlarge.value.dp),
        title = state.deals.noDealsTitle,
        text = state.deals.noDealsSupportText,
        imagePlaceholder = R.drawable.im_sq_m_no_deals,
    )
}
