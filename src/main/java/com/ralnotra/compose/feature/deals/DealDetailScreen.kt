/*
 * Renders the detail screen of one deal from a view model's state, switching between the deal
 * content, an error screen and a full-screen loader, with a back button laid over the top-start
 * corner. DealDetailScreen copies the view model's state flow into a local Compose state and hands
 * the view model's effects to a collector built around the NavController. Each lifecycle event
 * sets the tab bar's visibility, and a resume sends ViewAppeared with params. The content is a
 * lazy list of title, description and optional size sections above a redeem button, and every user
 * action goes back to the view model through emit as a DealsDetailsEvent. Each composable appends
 * its own method name to its parent's id path and passes the result down.
 */
package com.ralnotra.compose.feature.deals

import com.DealsDetailsEffectCollector
import com.UpsizeOptionsItemContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.DealLabel
import com.ralnotra.compose.ui.figmacomponents.InUse
import com.ralnotra.compose.ui.figmacomponents.PointsBlock
import com.ralnotra.compose.ui.figmacomponents.Rule
import com.ralnotra.compose.ui.figmacomponents.RuleIconVariant
import com.ralnotra.compose.ui.figmacomponents.RulesBlock
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.compose.ui.figmacomponents.Variant
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.toTimeLeftData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcArrowBack24
import com.ralnotra.compose.ui.figmaexport.IcChevronRight24
import com.ralnotra.compose.ui.figmaexport.IcDealTimeout16
import com.ralnotra.compose.ui.figmaexport.IcInfo24
import com.ralnotra.compose.ui.figmaexport.IcWarning16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.visible
import com.ralnotra.presentation.deals.models.DealsLabel
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.presentation.dealsdetails.models.DealsDetailsRule
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Screen entry point. It owns the local state copy, the list scroll state and the chosen size, so
 * all three outlive the switches between loading, error and content below. The params value is
 * used only when it is sent back inside ViewAppeared, on resume and on error retry.
 */
@Composable
internal fun DealDetailScreen(
    navController: NavController,
    viewModel: DealsDetailsViewModel,
    tabBarDelegate: TabBarDelegate,
    resubscribeOnTabClick: Boolean,
    params: String
) {
    // The name of this composable is the root of the id path handed to the children
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val lifecycleEvent = rememberLifecycleEvent()
    // Seeded with the view model's current value so the first frame has something to render before
    // the collector below starts. After that, only that collector writes to it.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // Remembered here rather than inside DealDetailContent, so the state object and its scroll
    // position survive while the content leaves composition for a loader or error screen.
    val listState = rememberLazyListState()
    // Held at screen level for the same reason as the list state. Null means no size has been
    // chosen yet.
    val selectedSize = remember { mutableStateOf<DealsDetailsState.DealDetails.SizableOfferContent.Size?>(null) }

    // This re-runs on every lifecycle change: the tab bar's visibility is set each time, and only
    // ON_RESUME calls ViewAppeared again with the same params.
    LaunchedEffect(lifecycleEvent) {
        tabBarDelegate.showTabBar.value = resubscribeOnTabClick
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(DealsDetailsEvent.ViewAppeared(params))
        }
    }

    // The constant key starts this collection once when the screen enters composition and cancels
    // it when the screen leaves. Each new value written to the local state recomposes the when
    // below.
    LaunchedEffect(true) {
        viewModel.state.collect { newState -> state.value = newState }
    }
    // The redemption flow opens from the view model's effect (the compiled DealsDetailsEffectCollector).
    LaunchedEffect(true) {
        // Started once per composition like the state collector. The NavController is captured by
        // the collector, so effects can navigate without the view model holding the controller.
        viewModel.effect.collect(DealsDetailsEffectCollector(navController))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (content, navigationButton) = createRefs()
        // The branches cast state.value explicitly because a MutableState's value is a property
        // getter, which Kotlin cannot smart cast.
        when (state.value) {
            is DealsDetailsState.DealDetails -> {
                // All three branches constrain the same content reference to fill the parent, so
                // only one occupies the area at a time. The navigation button is composed after
                // them, which draws it on top.
                DealDetailContent(
                    idPath,
                    Modifier.constrainAs(content) {
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    viewModel,
                    listState,
                    state.value as DealsDetailsState.DealDetails,
                    selectedSize
                )
            }

            is DealsDetailsState.GenericError -> {
                CommonErrorScreen(
                    idPath,
                    Modifier.constrainAs(content) {
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    (state.value as DealsDetailsState.GenericError).errorState
                ) {
                    // Retry from the error screen sends the same ViewAppeared event and params as
                    // a resume does.
                    viewModel.emit(DealsDetailsEvent.ViewAppeared(params))
                }
            }

            is DealsDetailsState.Loading -> {
                FullScreenLoader(
                    idPath,
                    Modifier.constrainAs(content) {
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                )
            }
        }
        val size = RoundIconButtonSize.MEDIUM
        val hugSize = RoundIconButtonSize.LARGE
        // Read on the base state type, so every state variant, including Loading, supplies the
        // back button's description.
        val navigationButtonContentDescription = state.value.translations
            .navigationButtonContentDescription
        RoundIconButtonSecondary(
            idPath,
            Modifier.constrainAs(navigationButton) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            size = size,
            iconSize = hugSize,
            onClick = { navController.navigateUp() },
            content = { Icons.IcArrowBack24(contentDescription = navigationButtonContentDescription) }
        )
    }
}

/**
 * Lays out the scrolling deal sections and the redeem button in one ConstraintLayout. The list's
 * bottom edge depends on whether the button is hidden.
 */
@Composable
fun DealDetailContent(
    idPath: String,
    modifier: Modifier = Modifier,
    viewModel: DealsDetailsViewModel,
    listState: LazyListState,
    state: DealsDetailsState.DealDetails,
    selectedSize: MutableState<DealsDetailsState.DealDetails.SizableOfferContent.Size?>
) {
    // The name of this composable is appended to the id path of the parent
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For example, a parent path "A" and a simplified name "B" give "A/B".
    val path = "$idPath/$composableName"
    // Used as the list's top padding: 40dp in landscape, none in portrait.
    val startPadding = if (isLandscape()) 40.dp else 0.dp

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (list, redeemButton) = createRefs()
        LazyColumn(
            Modifier
                .background(Colors.backgroundSecondary())
                .constrainAs(list) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // When the button is Hidden, the list runs to the parent's bottom. Otherwise
                    // it stops at the button's top, so the last items are not covered.
                    bottom.linkTo(
                        if (shouldBeHidden(state.redeemButtonStatus)) parent.bottom else redeemButton.top
                    )
                    // fillToConstraints sizes the list to the span between its linked top and
                    // bottom instead of its content height, which gives the lazy list a bounded
                    // height to scroll within.
                    height = Dimension.fillToConstraints
                }
                .padding(
                    top = startPadding,
                    bottom = SpatialSystem.xxlarge.value.dp
                ),
            state = listState,
            horizontalAlignment = Alignment.Start
        ) {
            // Each section is a single lazy item, so a whole section composes or disposes as one
            // unit while scrolling.
            item { TitleAreaSection(path, viewModel, state) }
            item { DescriptionAreaSection(path, viewModel, state) }
            // The size choice of a sizable offer, as the compiled list adds it after the details.
            state.sizableOfferContent?.let { offer ->
                item { UpsizeOptionsItemContent(offer, selectedSize, path, viewModel) }
            }
        }
        ButtonContainer(
            idPath = path,
            primaryText = state.redeemButtonText,
            onPrimaryClick = { viewModel.emit(DealsDetailsEvent.RedeemPressed) },
            primaryEnabled = when (state.redeemButtonStatus) {
                DealsDetailsState.DealDetails.RedeemButtonStatus.Disabled,
                DealsDetailsState.DealDetails.RedeemButtonStatus.Hidden -> false

                DealsDetailsState.DealDetails.RedeemButtonStatus.Enabled -> true
            },
            modifier = Modifier
                .visible(state.redeemButtonStatus != DealsDetailsState.DealDetails.RedeemButtonStatus.Hidden)
                .constrainAs(redeemButton) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }
}

/**
 * Stacks, in order, the warning banner, label, title, points block, bag banner, unburned reward
 * banner, expiration banner and third-party code entries. The title is always shown. Each other
 * block appears only when its state field is non-null.
 */
@Composable
fun TitleAreaSection(
    idPath: String,
    viewModel: DealsDetailsViewModel,
    state: DealsDetailsState.DealDetails
) {
    // The name of this composable is appended to the id path of the parent
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val path = "$idPath/$composableName"

    val modifier = Modifier
        .padding(
            start = SpatialSystem.xxlarge.value.dp,
            top = SpatialSystem.large.value.dp,
            end = SpatialSystem.xxlarge.value.dp
        )
        .fillMaxWidth()
        .wrapContentHeight()

    Column(modifier) {
        // Copying each nullable field into a local val lets Kotlin smart cast it to non-null
        // inside the following if.
        val banner = state.warningBanner
        if (banner != null) {
            Banner(
                path,
                Modifier.padding(bottom = SpatialSystem.small.value.dp),
                BannerVersion.DEFAULT,
                text = banner.text,
                iconUrl = banner.accessibilityIconDescription,
                compose = { Icons.IcWarning16() }
            )
        }
        val label = state.label
        if (label != null) {
            DealLabel(
                Modifier.padding(bottom = SpatialSystem.small.value.dp),
                path,
                { label.icon?.let { toLabelIcon(it) } },
                label.text
            )
        }
        val title = state.title
        Headline2(
            path,
            title,
            Modifier
                .semantics { heading() }
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Start
        )
        val pointsBadge = state.pointsBadge
        if (pointsBadge != null) {
            val value = state.pointsProgress
            // Turns a fraction into a whole percent, truncating toward zero: 0.756 gives 75.6 and
            // then 75. A null progress passes through as null.
            val progress: Int? = if (value != null) (value * 100).toInt() else null
            PointsBlock(
                path,
                Modifier
                    .padding(top = SpatialSystem.large.value.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                progress,
                highlighted = pointsBadge.showBadgeColor,
                valueText = pointsBadge.pointsText,
                subtext = state.remainingPointsUntilRedeemableText,
                isEmphasized = pointsBadge.showLockIcon,
                contentDescription = pointsBadge.accessibilityPointsDescription
            )
        }
        // One modifier is shared by all the banners below, so each gets the same full width and
        // top spacing.
        val inUseModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = SpatialSystem.large.value.dp)
        val offerInBagBanner = state.offerInBagBanner
        if (offerInBagBanner != null) {
            InUse(
                path,
                offerInBagBanner.description,
                offerInBagBanner.buttonText,
                modifier = inUseModifier,
                variant = Variant.BAG,
                onClick = { viewModel.emit(DealsDetailsEvent.ShowBagPressed) }
            )
        }
        val unburnedRewardBanner = state.unburnedRewardBanner
        if (unburnedRewardBanner != null) {
            // No onClick is passed, so this banner sends no event to the view model.
            InUse(
                path,
                unburnedRewardBanner.unburnedRewardText,
                modifier = inUseModifier,
                variant = Variant.RETURN_UNBURN,
                name = unburnedRewardBanner.unburnedRewardHeader
            )
        }
        val expirationTimeBanner = state.expirationTimeBanner
        if (expirationTimeBanner != null) {
            // The timer is read once here only to choose the variant. The variant is fixed for
            // this composition, while timeLeftProvider lets InUse read the timer again each time
            // it calls it.
            val timeLeftData = expirationTimeBanner.getCurrentTimerContent()?.toTimeLeftData()
            // Only TIMED_OUT selects the expired variant. Null timer data or any other status
            // selects SCAN.
            val variant = if (timeLeftData?.status == TimeLeftStatus.TIMED_OUT) {
                Variant.EXPIRED_SCAN_DEAL
            } else {
                Variant.SCAN
            }
            InUse(
                path,
                expirationTimeBanner.expirationText,
                expirationTimeBanner.buttonText,
                modifier = inUseModifier,
                variant = variant,
                onClick = { viewModel.emit(DealsDetailsEvent.RedeemPressed) },
                timeLeftProvider = { expirationTimeBanner.getCurrentTimerContent()?.toTimeLeftData() }
            )
        }
        val thirdPartyCodeContent = state.thirdPartyCodeContent
        if (thirdPartyCodeContent != null) {
            // One banner is added per entry. Both of its actions carry that entry's offerKey, so
            // use and remove act on that offer only. An empty list shows nothing.
            for (content in thirdPartyCodeContent) {
                InUse(
                    path,
                    content.caption,
                    content.useNowButtonLabel,
                    content.removeButtonLabel,
                    modifier = inUseModifier,
                    variant = Variant.THIRD_PARTY,
                    footer = content.code,
                    onClick = { viewModel.emit(DealsDetailsEvent.ThirdPartyOfferUsePressed(content.offerKey)) },
                    onCancel = { viewModel.emit(DealsDetailsEvent.ThirdPartyOfferRemovePressed(content.offerKey)) }
                )
            }
        }
    }
}

/**
 * Emits the rules block, then a column with the good-through text and the terms link, then the
 * tutorial button.
 */
@Composable
fun DescriptionAreaSection(
    idPath: String,
    viewModel: DealsDetailsViewModel,
    state: DealsDetailsState.DealDetails
) {
    // The name of this composable is appended to the id path of the parent
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The rules block and the other children here all receive the full path.
    val path = "$idPath/$composableName"
    // With no rules, both the block and its title are left out.
    if (!state.dealsDetailsRules.isEmpty()) {
        // If every rule lacks an icon, mapNotNull returns an empty list and the block still shows
        // its title, with no rules.
        val rules = state.dealsDetailsRules.mapNotNull { rule ->
            val title = rule.title
            val accessibilityTitle = rule.accessibilityTitle
            val description = rule.description
            val accessibilityDescription = rule.accessibilityDescription
            val icon = rule.icon
            // Maps each icon to the variant of the same name. The cases cover every enum value
            // plus null.
            val iconVariant = when (icon) {
                DealsDetailsRule.Icon.TIME -> RuleIconVariant.TIME
                DealsDetailsRule.Icon.RECURRING -> RuleIconVariant.RECURRING
                DealsDetailsRule.Icon.PROFILE -> RuleIconVariant.PROFILE
                DealsDetailsRule.Icon.PHONE -> RuleIconVariant.PHONE
                DealsDetailsRule.Icon.MOP -> RuleIconVariant.MOP
                DealsDetailsRule.Icon.QR_CODE -> RuleIconVariant.QR_CODE
                DealsDetailsRule.Icon.DRIVE_THRU -> RuleIconVariant.DRIVE_THRU
                DealsDetailsRule.Icon.DELIVERY -> RuleIconVariant.DELIVERY
                DealsDetailsRule.Icon.BLOCKER -> RuleIconVariant.BLOCKER
                DealsDetailsRule.Icon.LOCATION -> RuleIconVariant.LOCATION
                DealsDetailsRule.Icon.MC_CAFE -> RuleIconVariant.MC_CAFE
                DealsDetailsRule.Icon.FRONT_COUNTER -> RuleIconVariant.FRONT_COUNTER
                DealsDetailsRule.Icon.COLD_KIOSK -> RuleIconVariant.COLD_KIOSK
                DealsDetailsRule.Icon.KIOSK -> RuleIconVariant.KIOSK
                DealsDetailsRule.Icon.WALK_THRU -> RuleIconVariant.WALK_THRU
                null -> null
            } ?: return@mapNotNull null
            val showNotFulfilledIcon = rule.showNotFulfilledIcon
            val notFulfilledIconDescription = rule.accessibilityNotFulfilledIconDescription
            // A rule whose icon is null maps to null and is left out of the block.
            Rule(
                title,
                accessibilityTitle,
                description,
                accessibilityDescription,
                iconVariant,
                showNotFulfilledIcon,
                notFulfilledIconDescription
            )
        }
        // Receives the rules in their original order, minus any dropped ones.
        RulesBlock(
            path,
            rules,
            state.translations.rulesTitle
        )
    }
    val horizontalPadding = SpatialSystem.xxlarge.value.dp
    val modifier = Modifier.padding(
        start = horizontalPadding,
        top = SpatialSystem.xlarge.value.dp,
        end = horizontalPadding,
        bottom = SpatialSystem.medium.value.dp
    )
        .fillMaxWidth()
        .wrapContentHeight()

    // spacedBy adds space only between children, so a single child or none gets no extra gap.
    Column(modifier, Arrangement.spacedBy(SpatialSystem.small.value.dp), Alignment.Start) {
        val goodThroughText = state.goodThroughText
        if (goodThroughText != null) {
            TextMediumRegular(path, goodThroughText)
        }
        // The link is controlled by a state flag, not by whether its text is present.
        if (state.showTermsAndConditionsButton) {
            TextLink(
                path,
                state.translations.rulesAndConditionsLinkText,
                onClick = { viewModel.emit(DealsDetailsEvent.TermsAndConditionsPressed) })
        }
    }
    // Uses the same side padding as the column above. Bottom padding is added only in landscape.
    val tutorialButtonModifier = Modifier.padding(
        start = horizontalPadding,
        end = horizontalPadding,
        bottom = if (isLandscape()) horizontalPadding else 0.dp
    )
        .fillMaxWidth()
        .wrapContentHeight()
    Column(tutorialButtonModifier, Arrangement.Top, Alignment.Start) {
        // Always shown, whatever the deal's state.
        FloatingJustifiedLargeSecondary(
            path,
            labelOne = state.translations.tutorialButtonText,
            leadingIcon = { Icons.IcInfo24() },
            trailingIcon = { Icons.IcChevronRight24() },
            onClick = { viewModel.emit(DealsDetailsEvent.TutorialPressed) })
    }
}

/**
 * Emits the icon for a label icon. The when is exhaustive over DealsLabel.Icon, which has one case
 * here, so adding a case requires adding its icon.
 */
@Composable
private fun toLabelIcon(icon: DealsLabel.Icon) {
    when (icon) {
        DealsLabel.Icon.ExpiringSoon -> Icons.IcDealTimeout16()
    }
}

/**
 * True only for Hidden. A Disabled button still takes space, so the list keeps ending above it.
 */
internal fun shouldBeHidden(status: DealsDetailsState.DealDetails.RedeemButtonStatus): Boolean =
    status == DealsDetailsState.DealDetails.RedeemButtonStatus.Hidden
