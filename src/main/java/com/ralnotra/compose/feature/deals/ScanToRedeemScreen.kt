/*
 * Renders the deal redemption screen from a view model whose state flow is mirrored into local
 * Compose state and whose effect flow is turned into three dialog flags. The outer screen always
 * draws the navigation bar and then picks loading, error, empty or content by the current state
 * type. The content composable builds a pager of redemption cards with page buttons or pagination,
 * plus the instructions, feedback and loyalty sections for the current page. While it is shown,
 * disposable effects raise screen brightness and can block screenshots, and the two helper result
 * classes undo both on dispose. Every user action goes back to the view model as an event.
 */
package com.ralnotra.compose.feature.deals

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.RedeemCard
import com.ralnotra.compose.ui.figmacomponents.RedeemCardState
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.compose.ui.figmacomponents.toTimeLeftData
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import kotlinx.coroutines.CoroutineScope
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmacomponents.ExplainerItem
import com.ralnotra.compose.ui.figmacomponents.InfoBox
import com.ralnotra.compose.ui.figmacomponents.InstructionsView
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Pagination
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.disableScreenshots
import com.ralnotra.compose.ui.utils.extensions.empty
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.setBrightness
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import quavaza.platform_compose.BuildConfig
import quavaza.platform_compose.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Screen showing the scan-to-redeem details of deals.
 *
 * Shows a pager of redemption cards, handles the loading, error and no-active-offers states
 * and shows the already-scanned, used and unreserve dialogs.
 *
 * @param viewModel Provides the screen state and effects and handles the screen events.
 * @param selectedMarketAndLanguage The selected market and language.
 * @param navController The nav graph's controller (the view model navigates).
 * @param tabBarDelegate Controls the bottom tab bar.
 * @param isTabBarShowing Whether the bottom tab bar is showing.
 * @param navigationButton Button shown in the navigation bar.
 * @param params Parameters passed to the view model when loading the deal details.
 */
@Composable
fun ScanToRedeemScreen(
    viewModel: DealsRedemptionDetailsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    isTabBarShowing: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // The anonymous object's enclosing method is this function, so its name, passed through
    // simplifyMethodName, becomes the prefix for every test tag on the screen. If reflection finds
    // no enclosing method, the prefix falls back to an empty string.
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the view model's current state so the first frame can render before the
    // collector below delivers anything. It is remembered without a key, and from then on only the
    // collector at the state flow writes to it.
    val localState = remember { mutableStateOf(viewModel.state.value) }
    // Read from whichever state is current, so the header texts update on every state change that
    // recomposes this function.
    val label = localState.value.translations
    // Used as the LaunchedEffect key, so the collectors and the ViewAppeared event start again if
    // the resolved activity changes.
    val currentActivity = LocalContext.current.getActivity()
    // Scope tied to this composition; coroutines launched from dialog buttons and the empty-state
    // button are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each dialog uses a flag and a payload. The flag opens and closes the dialog. The payload
    // holds the texts and is kept after closing, and a new effect of the same type replaces both.
    var alreadyScanned = remember { mutableStateOf(value = false) }
    var usedOffer = remember { mutableStateOf<DealsRedemptionDetailsEffect.ShowAlreadyScannedDialog?>(value = null) }
    var expiredDealD = remember { mutableStateOf(value = false) }
    var showUsed = remember { mutableStateOf<DealsRedemptionDetailsEffect.ShowUsedDialog?>(value = null) }
    var unreserveDeal = remember { mutableStateOf(value = false) }
    var unreserveDealD = remember { mutableStateOf<DealsRedemptionDetailsEffect.ShowUnreserveDialog?>(value = null) }

    // Runs once per activity key. It hides the tab bar if needed, asks the view model to load,
    // then starts two collectors in this effect's scope, which are cancelled together when the
    // effect is disposed or restarted.
    LaunchedEffect(key1 = currentActivity) {
        // The tab bar is hidden only when isTabBarShowing is false.
        if (!isTabBarShowing) {
            // Only ever set to false here; nothing in this screen shows the tab bar again.
            tabBarDelegate.showTabBar.value = false
        }
        // The same ViewAppeared event with the same params is reused by the error screen and the
        // card's retry button to reload.
        viewModel.emit(DealsRedemptionDetailsEvent.ViewAppeared(params))

        // Each emitted state is copied into localState, which triggers recomposition of the state
        // switch below.
        viewModel.state.onEach {
            localState.value = it
        }.launchIn(scope = this)

        // Only the three dialog effects are handled here; any other effect type falls into the
        // else branch and is dropped by this screen.
        viewModel.effect.onEach {
            when (val alertDialog = it) {
                is DealsRedemptionDetailsEffect.ShowAlreadyScannedDialog -> {
                    // Both writes are snapshot state. The dialog block also checks the payload for
                    // null, so the dialog only appears once the payload is present.
                    alreadyScanned.value = true
                    usedOffer.value = alertDialog
                }
                is DealsRedemptionDetailsEffect.ShowUsedDialog -> {
                    expiredDealD.value = true
                    showUsed.value = alertDialog
                }
                is DealsRedemptionDetailsEffect.ShowUnreserveDialog -> {
                    unreserveDeal.value = true
                    unreserveDealD.value = alertDialog
                }
                else -> Unit
            }
        }.launchIn(scope = this)
    }
    // The navigation bar sits above every state branch, so the dismiss button stays reachable
    // while loading and on errors.
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundSecondary())
            .systemBarsPadding()
            .fillMaxSize(),
    ) {
        NavigationBar(
            idPath,
            Modifier.fillMaxWidth().wrapContentHeight(),
            navigationButton,
            {
                // The view model hears the dismissal and navigates back.
                viewModel.emit(DealsRedemptionDetailsEvent.DismissPressed())
            },
            label.navigationButtonContentDescription,
            label.headerText,
        )
        // The when is exhaustive over the state types, and only the matching branch fills the
        // space under the navigation bar.
        when (val dealState = localState.value) {
            is DealsRedemptionDetailsState.Loading -> {
                FullScreenLoader(idPath)
            }

            is DealsRedemptionDetailsState.GenericError -> {
                // The error screen's retry sends ViewAppeared with the original params, which is
                // the same load request made on first appearance.
                CommonErrorScreen(
                    idPath,
                    Modifier.fillMaxSize(),
                    dealState.errorState,
                    {
                        viewModel.emit(
                            DealsRedemptionDetailsEvent.ViewAppeared(params),
                        )
                    },
                )
            }

            is DealsRedemptionDetailsState.DealsRedemptionDetails -> {
                // The retry lambda passed here reaches each card's button, so a failed code load
                // on any card triggers a full ViewAppeared reload.
                ScanToRedeemScreenContent(
                    screenName = idPath,
                    viewModel = viewModel,
                    state = dealState,
                    selectedMarket = selectedMarketAndLanguage,
                    onRetry = {
                        viewModel.emit(
                            DealsRedemptionDetailsEvent.ViewAppeared(params),
                        )
                    },
                )
            }

            is DealsRedemptionDetailsState.NoActiveOffers -> {
                // The empty state passes an empty subtitle. Its button emits FindDealsClicked
                // inside the screen coroutine scope.
                EmptyState(
                    idPath,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Colors.backgroundSecondary()),
                    dealState.title,
                    String.empty,
                    R.drawable.im_wide_deals_empty,
                    dealState.buttonText,
                    {
                        // Launched in the composition scope, so the emit is cancelled if the
                        // screen is disposed before it finishes.
                        coroutineScope.launch {
                            viewModel.emit(DealsRedemptionDetailsEvent.FindDealsClicked())
                        }
                    },
                )
            }
        }
    }

    // The dialog is drawn only while the flag is true and a payload has arrived; with a null
    // payload nothing is drawn, even when the flag is set.
    if (alreadyScanned.value) {

        val alreadyScannedData = usedOffer.value
        if (alreadyScannedData == null) {
        } else {
            // Dismissing from outside only closes the dialog; it confirms nothing.
            AlertDialog(
                onDismissRequest = {
                    alreadyScanned.value = false
                },

                title = {
                    Text(
                        text = alreadyScannedData.title,
                        modifier = Modifier.testTag(tag = idPath),
                    )
                },

                text = {
                    Column {
                        Text(
                            text = alreadyScannedData.description,
                            modifier = Modifier.testTag(tag = idPath),
                        )
                    }
                },

                confirmButton = {
                    TextButton(
                        onClick = {
                            coroutineScope.launch {
                                // The launch is not awaited, so the dialog closes immediately
                                // while the confirmation is handled.
                                viewModel.emit(DealsRedemptionDetailsEvent.OfferAlreadyScannedConfirmPressed())
                            }
                            alreadyScanned.value = false
                        },
                        modifier = Modifier.testTag(tag = idPath),
                    ) {
                        Text(
                            text = alreadyScannedData.buttonText,
                            modifier = Modifier,
                        )
                    }
                },
            )
        }
    }
    // Works like the already-scanned dialog, driven by ShowUsedDialog. Confirming emits
    // OfferUsedConfirmPressed and closes the dialog, and an outside dismiss only closes it.
    if (expiredDealD.value) {

        // The payload is taken from the ShowUsedDialog effect, so its title, description and
        // button text come from the view model.
        val expiredDeal = showUsed.value
        if (expiredDeal == null) {
        } else {
            AlertDialog(
                onDismissRequest = {
                    expiredDealD.value = false
                },

                title = {
                    Text(
                        text = expiredDeal.title,
                        modifier = Modifier.testTag(tag = idPath),
                    )
                },

                text = {
                    Column {
                        Text(
                            text = expiredDeal.description,
                            modifier = Modifier.testTag(tag = idPath),
                        )
                    }
                },

                confirmButton = {
                    TextButton(
                        onClick = {
                            coroutineScope.launch {
                                // The launch is not awaited, so the flag is cleared on the next
                                // line and the dialog closes at once.
                                viewModel.emit(DealsRedemptionDetailsEvent.OfferUsedConfirmPressed())
                            }
                            expiredDealD.value = false
                        },
                        modifier = Modifier.testTag(tag = idPath),
                    ) {
                        Text(
                            text = expiredDeal.buttonText,
                            modifier = Modifier,
                        )
                    }
                },
            )
        }
    }
    // The confirm button unreserves the offer and the other cancels; both close the dialog. An
    // outside dismiss only closes it.
    if (unreserveDeal.value) {

        // Captured in a local so the confirm lambda sends the offerKey of the payload this dialog
        // is showing.
        val unreserveDealData = unreserveDealD.value
        if (unreserveDealData == null) {
        } else {
            AlertDialog(
                onDismissRequest = {
                    unreserveDeal.value = false
                },

                confirmButton = {
                    TextButton(
                        onClick = {
                            unreserveDeal.value = false
                            coroutineScope.launch {
                                // The flag is cleared before this launch, so the dialog closes
                                // whether or not the emit completes.
                                viewModel.emit(DealsRedemptionDetailsEvent.UnreserveOfferConfirmed(unreserveDealData.offerKey))
                            }
                        },
                        modifier = Modifier.testTag(tag = idPath),
                    ) {
                        Text(
                            text = unreserveDealData.primaryButtonText,
                            modifier = Modifier,
                        )
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            unreserveDeal.value = false
                            coroutineScope.launch {
                                // Cancelling also notifies the view model, unlike an outside
                                // dismiss, which only clears the flag.
                                viewModel.emit(DealsRedemptionDetailsEvent.UnreserveDialogCancelPressed())
                            }
                        },
                        modifier = Modifier.testTag(tag = idPath),
                    ) {
                        Text(
                            text = unreserveDealData.secondaryButtonText,
                            modifier = Modifier,
                        )
                    }
                },
                title = {
                    Text(
                        text = unreserveDealData.title,
                        modifier = Modifier.testTag(tag = idPath),
                    )
                },
                text = {
                    Column {
                        Text(
                            text = unreserveDealData.description,
                            modifier = Modifier.testTag(tag = idPath),
                        )
                    }
                },
            )
        }
    }
}

/**
 * The forward page button. It passes the click handler only while shouldScanToo is true and null
 * otherwise. The accessible label comes from shouldScan through semantics, and the icon has a null
 * description so it is treated as decorative.
 */
@Composable
private fun NextPageButton(
    screenName: String,
    modifier: Modifier,
    shouldScanToo: Boolean,
    shouldScan: String,
    function: () -> Unit,
) {
    // The test tag is the screen prefix plus RightChevron, so the two page buttons can be told
    // apart under the same prefix.
    RoundIconButton(
        idPath = "$screenName/RightChevron",
        modifier = modifier.semantics { contentDescription = shouldScan },
        backgroundColor = Colors.backgroundSecondary(ColorModeSelection.INVERTED),
        onClick = if (shouldScanToo) function else null,
        content = {
            Icon(
                modifier = Modifier.size(size = 24.dp),
                painter = painterResource(
                    id = R.drawable.ic_chevron_right,
                ),
                contentDescription = null,
            )
        },
    )
}

/**
 * The backward page button, built the same way as the forward one but with the left chevron, the
 * LeftChevron tag and scanD as its accessible label.
 */
@Composable
private fun PreviousPageButton(
    screenName: String,
    modifier: Modifier,
    shouldScanToo: Boolean,
    scanD: String,
    function: () -> Unit,
) {
    RoundIconButton(
        idPath = "$screenName/LeftChevron",
        modifier = modifier.semantics { contentDescription = scanD },
        backgroundColor = Colors.backgroundSecondary(ColorModeSelection.INVERTED),
        onClick = if (shouldScanToo) function else null,
        content = {
            Icon(
                modifier = Modifier.size(size = 24.dp),
                painter = painterResource(
                    id = R.drawable.ic_chevron_left,
                ),
                contentDescription = null,
            )
        },
    )
}

/**
 * Draws a loaded deal state as a scrolling column: the pager of cards with page controls on a
 * brand background, then optional instructions, feedback and loyalty sections for the current
 * page. It also reports page changes to the view model and holds the brightness and screenshot
 * effects while it is shown.
 */
@Composable
private fun ScanToRedeemScreenContent(
    screenName: String,
    viewModel: DealsRedemptionDetailsViewModel,
    state: DealsRedemptionDetailsState.DealsRedemptionDetails,
    selectedMarket: SelectedMarketAndLanguage,
    onRetry: () -> Unit,
) {
    // Built the same way as the screen prefix, from this function's name. It is joined to the
    // screen name to form the tag prefix used for every child here.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val test = "$screenName/$composableName"
    // Taken from the list at each recomposition. The page count lambda reads this value, so the
    // pager follows list size changes.
    val size = state.dealRedemptionDetails.size
    // Always starts on page 0; a non-null openAtIndex then animates to the requested page after
    // the first composition.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { size },
    )
    val coroutineScope = rememberCoroutineScope()
    val currentActivity = LocalContext.current
    // With one deal, swiping is disabled, the page buttons are hidden and the pagination is
    // replaced by a spacer.
    val hasMultiplePages = size > 1
    val landscape = isLandscape()
    // The pager state is read during composition so the button alpha and enablement recompose
    // whenever the pager reaches or leaves an end.
    val canScrollBackward = pagerState.canScrollBackward
    val canScrollForward = pagerState.canScrollForward
    // The button fades to 0.4 when that direction cannot scroll. For example, on page 0 of 3 the
    // previous button animates to 0.4 and gets no click handler, while the next button stays at 1.
    val previousButtonAlpha =
        animateFloatAsState(
            targetValue = if (canScrollBackward) 1f else 0.4f,
            label = "previous button alpha animation",
        )
    val nextButtonAlpha =
        animateFloatAsState(
            targetValue = if (canScrollForward) 1f else 0.4f,
            label = "next button alpha animation",
        )

    // Keyed on openAtIndex, so it scrolls again only when the requested index changes; a null
    // index does nothing.
    LaunchedEffect(key1 = state.openAtIndex) {
        val requestedIndex = state.openAtIndex ?: return@LaunchedEffect
        launch {
            pagerState.animateScrollToPage(page = requestedIndex)
        }
    }
    // Wrapped in derivedStateOf so readers recompose only when the settled current page changes,
    // not on every scroll offset.
    val currentPageIndex = remember { derivedStateOf { pagerState.currentPage } }

    // Reports each page change to the view model, including the first composition, which reports
    // the starting page.
    LaunchedEffect(key1 = currentPageIndex.value) {
        viewModel.emit(
            DealsRedemptionDetailsEvent.CarouselIndexChanged(currentPageIndex.value),
        )
    }
    // BuildConfig values are build-time constants, so this branch is either always present or
    // never present for a given build.
    if (!BuildConfig.allowScreenshots) {
        // Keyed on Unit, so screenshots are disabled once on entry. The returned
        // ScreenshotDisposableEffect turns them back on when this content leaves composition.
        DisposableEffect(key1 = Unit) {
            currentActivity.disableScreenshots()
            ScreenshotDisposableEffect(context = currentActivity)
        }
    }
    // Brightness is raised only while the deal list is not null or empty. If the list later
    // becomes empty, the effect leaves composition and its dispose calls setBrightness(false).
    if (state.dealRedemptionDetails.isNotNullOrEmpty()) {
        // Returns BrightnessDisposableEffect, which calls setBrightness(false) on dispose, so
        // every raise is paired with a reset.
        DisposableEffect(key1 = Unit) {
            currentActivity.setBrightness(true)
            BrightnessDisposableEffect(context = currentActivity)
        }
    }
    // The whole content scrolls vertically, and sections are spaced by the large spatial token.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(space = SpatialSystem.large.value.dp),
    ) {
        Column(
            modifier = Modifier.background(
                color = Colors.backgroundBrand(),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val default =
                if (landscape) {
                    56.dp
                } else {
                    SpatialSystem.xxlarge.value.dp
                }
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // Horizontal padding lets neighbouring cards peek in at the sides. Swiping is
                // turned off when only one page exists, and each page draws its card from the page
                // index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .testTag(
                            tag = "$test/HorizontalPager",
                        )
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.large.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                    ),
                    pageSpacing = SpatialSystem.large.value.dp,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = hasMultiplePages,
                    pageContent = { pageIndex ->
                        ScanToRedeemCard(
                            state,
                            pageIndex,
                            test,
                            onRetry,
                            coroutineScope,
                            viewModel,
                        )
                    },
                )
                // In landscape the page buttons sit over the bottom corners of the pager, while in
                // portrait they sit in the pagination row. Both layouts share the same alpha and
                // enablement state.
                if (landscape && hasMultiplePages) {
                    PreviousPageButton(
                        screenName = test,
                        modifier = Modifier.alpha(alpha = previousButtonAlpha.value)
                            .align(alignment = Alignment.BottomStart)
                            .padding(
                                start = 62.dp,
                                bottom = SpatialSystem.xsmall.value.dp,
                            ),
                        shouldScanToo = canScrollBackward,
                        scanD = state.translations.previousButtonContentDescription,
                        function = {
                            coroutineScope.launch {
                                // The button has no click handler on the first page, so this
                                // target page cannot drop below 0 through the button.
                                pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
                            }
                        },
                    )

                    // Uses the same 62 dp inset as the previous button, mirrored to the end edge.
                    NextPageButton(
                        screenName = test,
                        modifier = Modifier.alpha(alpha = nextButtonAlpha.value)
                            .align(alignment = Alignment.BottomEnd)
                            .padding(
                                end = 62.dp,
                                bottom = SpatialSystem.xsmall.value.dp,
                            ),
                        shouldScanToo = canScrollForward,
                        shouldScan = state.translations.nextButtonContentDescription,
                        function = {
                            coroutineScope.launch {
                                // The button has no click handler on the last page, so this target
                                // page stays below the page count.
                                pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
                            }
                        },
                    )
                }
            }
            // There are three layouts. Portrait with several pages shows pagination with inline
            // buttons. Portrait with one page shows a spacer of minimum touch height. Landscape
            // shows a large spacer.
            if (!landscape) {
                if (hasMultiplePages) {
                    // Marked disabled in semantics. Its spoken label comes from the state's index
                    // string function for the current page, so screen readers announce the
                    // position.
                    Pagination(
                        idPath = test,
                        modifier = Modifier.padding(vertical = SpatialSystem.medium.value.dp).semantics { disabled() },

                        pageCount = size,
                        currentPage = pagerState.currentPage,
                        label = state.getIndexAccessibilityString.invoke(pagerState.currentPage),
                        header = {
                            PreviousPageButton(
                                screenName = test,
                                modifier = Modifier.alpha(alpha = previousButtonAlpha.value),
                                shouldScanToo = canScrollBackward,
                                scanD = state.translations.previousButtonContentDescription,
                                function = {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
                                    }
                                },
                            )
                        },
                        footer = {
                            NextPageButton(
                                screenName = test,
                                modifier = Modifier.alpha(alpha = nextButtonAlpha.value),
                                shouldScanToo = canScrollForward,
                                shouldScan = state.translations.nextButtonContentDescription,
                                function = {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
                                    }
                                },
                            )
                        },
                    )
                } else {
                    // Keeps the brand area about the same height as the pagination row when there
                    // is only one deal.
                    Spacer(
                        modifier = Modifier.height(
                            height = SpatialSystem.touchAreaMinimum.value.dp,
                        ),
                    )
                }
            } else {
                Spacer(
                    modifier = Modifier.height(height = SpatialSystem.large.value.dp),
                )
            }
        }
        // getOrNull returns null for an index outside the list, which hides the instructions
        // instead of throwing.
        val details =
            state.dealRedemptionDetails.getOrNull(index = currentPageIndex.value)
        // Shown only for the current page's deal and only when that deal asks for the
        // problem-scanning button.
        if (details != null && details.showProblemScanningButton) {
            val instructionCards = state.instructionSection.instructionCards
            InstructionsView(
                instructionCards,
                state.translations.problemsWithScanningLinkText,
                {
                    // Looks up the deal again at click time, so the event carries whichever page
                    // is current when the link is pressed.
                    state.dealRedemptionDetails.getOrNull(index = currentPageIndex.value)?.let {
                        viewModel.emit(DealsRedemptionDetailsEvent.ProblemsWithScanningPressed(it))
                    }
                },
                test,
                Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
                    .displayCutoutPadding(),
            )
        }
        // The feedback section appears only when the state has a feedback card; its link emits
        // CustomerFeedbackPressed.
        state.customerFeedbackCard?.let { customerFeedbackCard ->
            ExplainerItem(
                test,
                Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.large.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.large.value.dp,
                    ),
                {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_feedback),
                        contentDescription = null,
                    )
                },
                customerFeedbackCard.title,
                customerFeedbackCard.description,
                customerFeedbackCard.linkText,
                {
                    viewModel.emit(DealsRedemptionDetailsEvent.CustomerFeedbackPressed())
                },
            )
        }

        // A null deal for the current page counts as false, so the loyalty box is hidden.
        val currentPageDetails = state.dealRedemptionDetails.getOrNull(index = currentPageIndex.value)
        if (currentPageDetails?.showLoyaltyInfoBox ?: false) {
            // The image is chosen by market id as category and language code as tag. The language
            // code may be null when no language is selected.
            InfoBox(
                idPath = test,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = 10.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.xxxlarge.value.dp,
                ).displayCutoutPadding(),
                headline = state.translations.loyaltyInfoBoxHeaderText,
                body = state.translations.loyaltyInfoBoxText,
                content = {
                    Icons.MymDrawable(
                        idPath = screenName,
                        modifier = Modifier.width(64.dp).wrapContentHeight(),
                        category = selectedMarket.marketId,
                        tag = selectedMarket.language?.languageCode,
                        variant = MymVariant.REWARDS,
                    )
                },
            )
        }
    }
}

/**
 * The redemption card of one pager page: the code of the deal at pageIndex with its timer,
 * status and image. The retry texts are fixed.
 */
@Composable
private fun ScanToRedeemCard(
    state: DealsRedemptionDetailsState.DealsRedemptionDetails,
    pageIndex: Int,
    idPath: String,
    onRetry: () -> Unit,
    coroutineScope: CoroutineScope,
    viewModel: DealsRedemptionDetailsViewModel,
) {
    // Plain indexing is used because the pager only asks for indices below the page count, which
    // is the list size.
    val detail = state.dealRedemptionDetails[pageIndex]
    // Most fields come from the deal at this page. The timer callback reads the state again on
    // each call, and the secondary click unreserves this deal's offerKey.
    RedeemCard(
        idPath = idPath,
        title = detail.redemptionCodeText,
        subtitle = detail.redemptionCode,
        dealName = detail.title,
        // The timer counts as active whenever timer content is present.
        showTimer = detail.currentTimerContent != null,
        dealImage = {
            AppImage(
                idPath = idPath,
                modifier = Modifier.fillMaxSize().aspectRatio(1f),
                url = detail.image,
                contentScale = ContentScale.Crop,
            )
        },
        timeLeftText = detail.redemptionText,
        barcodeText = detail.showAndGoExpirationDateText?.day,
        barcodeValue = detail.showAndGoExpirationDateText?.month,
        codeVersion = when (detail.redemptionCodeType) {
            // Every redemption code type maps to one card code version, so adding a type requires
            // a new branch here.
            DealRedemptionDetails.RedemptionCodeType.ShowAndGo -> CodeVersions.SHOW_AND_GO
            DealRedemptionDetails.RedemptionCodeType.Barcode -> CodeVersions.BARCODE
            DealRedemptionDetails.RedemptionCodeType.QrCode -> CodeVersions.QR
        },
        codeContentDescription = detail.redemptionCodeAccessibilityText,
        state = when (detail.status) {
            // AlreadyRedeemed is shown with the SCANNED card state; Active and Used map to their
            // namesakes.
            DealRedemptionDetails.Status.Active -> RedeemCardState.ACTIVE
            DealRedemptionDetails.Status.Used -> RedeemCardState.USED
            DealRedemptionDetails.Status.AlreadyRedeemed -> RedeemCardState.SCANNED
        },
        onButtonClick = onRetry,
        onSecondaryClick = {
            coroutineScope.launch { viewModel.emit(DealsRedemptionDetailsEvent.UnreserveOfferPressed(detail.offerKey)) }
        },
        // Read from the state at each tick, so the card follows the page's current timer.
        callback = {
            state.dealRedemptionDetails[pageIndex].currentTimerContent?.toTimeLeftData()
                ?: TimeLeftData("", TimeLeftStatus.ACTIVE)
        },
        codeLabel = detail.statusLabelText,
        secondaryText = detail.statusDescription,
        extraText1 = state.translations.driveThruCodeText,
        extraText2 = state.translations.scanInstructionText,
        extraText3 = "There was an error loading the code.",
        extraText4 = "Try again",
        isHighlighted = detail.showUnreserveButton,
    )
}
