/*
 * Renders the loyalty offers tab, which switches between a deals list and a rewards overview.
 * C3OffersScreen collects C3DealsState from C3DealsViewModel, keeps the shared tab bar visibility
 * in step with its argument, and emits ViewAppeared with params whenever the screen resumes. It
 * then picks a loader, deals content, rewards content or an error view by the state's subtype. The
 * content composables hold no state of their own: they take labels, data and callbacks, and every
 * tap travels back up as a C3DealsEvent emitted on the view model. Reward sections report their
 * position as an index from 0 to 3, which the screen maps to a C3DealsRewardSection. The preview
 * functions feed sample data through the same content composables.
 */
package com.galsavik.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import androidx.lifecycle.Lifecycle
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ProductTile
import com.galsavik.ui.components.ProductTileHorizontal
import com.galsavik.ui.components.SegmentedControl
import com.galsavik.ui.components.SegmentedControlStyle
import com.galsavik.ui.toBadge
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ItemGroup
import com.galsavik.ui.components.ItemGroupBottomButton
import com.galsavik.ui.components.ItemGroupBottomTextButton
import com.galsavik.ui.components.ItemGroupOrientation
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.BonusTile
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.PointsDisplay
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3deals.C3DealsEvent
import com.ralnotra.presentation.c3deals.C3DealsState
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsRestaurant
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3deals.models.C3DealsNoContent
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentAction
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentImage
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentData
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import com.ralnotra.presentation.c3deals.models.C3RewardsOrEmpty
import com.galsavik.ui.resolveDynamicOrientation
import shared.tooling.McdOnePreview
import shared.tooling.PreviewBox
import shared.tooling.PreviewColumn
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Preview of the deals content with an empty deal list, a filtered-count line and the show-all
 * button switched on; its click callbacks do nothing.
 */
@McdOnePreview
@Composable
fun C3DealsScreenContentPreview() = PreviewBox {
    C3DealsScreenContent(
        title = "Deals",
        deals = C3DealsSegmentData.Deals(
            restaurant = C3DealsRestaurant.Empty(image = "", imageDescription = null, title = "Sample Diner"),
            filters = null,
            noContentMessage = null,
            filteredResultsCount = "3 deals",
            deals = emptyList(),
            showShowAllButton = true,
        ),
        showAllLabel = "Show all",
        onProductClick = {},
        onShowAllClick = {},
    )
}

/**
 * Entry composable for the offers tab, wiring view model state to the layout. The segmented
 * control sits outside the state switch, so it stays on screen while the content below shows
 * loading, deals, rewards or an error.
 */
@Composable
fun C3OffersScreen(viewModel: C3DealsViewModel, tabBarDelegate: TabBarDelegate, isTabBarVisible: Boolean, params: String) {
    // Name of this composable, taken from an anonymous object's enclosing method and used as the test tag.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Lifecycle-aware collection stops collecting while the lifecycle is below STARTED, so the
    // screen recomposes only from state emitted while it is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Holds the latest lifecycle event from rememberLifecycleEvent; each new event restarts the
    // effect keyed on it below.
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on isTabBarVisible, so the write to the shared delegate runs on first composition and
    // again only when the flag changes.
    LaunchedEffect(isTabBarVisible) {
        tabBarDelegate.showTabBar.value = isTabBarVisible
    }
    // Only ON_RESUME triggers ViewAppeared, and it fires on every resume, so the view model gets
    // params each time the user returns; all other events pass without effect.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) viewModel.emit(C3DealsEvent.ViewAppeared(params))
    }
    // A null segmentControl hides both the segmented control and the spacer after it.
    val segmentData = uiState.segmentControl
    // Title text and the user-icon action both come from the current state's translations, so they
    // update along with the state.
    val titleBarTitle = TitleBar.Content.Text(uiState.translations.offerTitleBarLabel)
    val titleBarActions = TitleBarActions.Action.Custom(
        customIcon = Assets.MonotoneIconsComponents.User,
        contentDescription = uiState.translations.moreMenuButtonContentDescription,
    )

    // MainPageLayout receives vertical padding chosen by resolveDynamicOrientation from the
    // landscape and portrait top gutters, and the right action opens the more menu through
    // ShowMoreMenu.
    MainPageLayout(
        idPath = idPath,
        rightAction1 = titleBarActions,
        rightAction1Action = { viewModel.emit(C3DealsEvent.ShowMoreMenu) },
        titlebarContent = titleBarTitle,
        mainContentPadding = PaddingValues(
            vertical = resolveDynamicOrientation(
                DynamicOrientation.landscapeDeviceTopGutter,
                DynamicOrientation.portraitDeviceTopGutter.dp,
            ),
        )
    ) {
        // The Column stacks the optional segmented control above the state-dependent content.
        Column {
            // selectedIndex comes from indexOfFirst, so it is -1 when no segment type matches
            // selectedSegment. A tap maps the index back to that segment's type and emits
            // SegmentControlPressed only when it differs, so tapping the current segment sends
            // nothing.
            segmentData?.let { control ->
                SegmentedControl(
                    idPath = idPath,
                    style = SegmentedControlStyle.Spacious,
                    options = control.segments.map { it.name },
                    selectedIndex = control.segments.indexOfFirst { it.type == control.selectedSegment },
                    onSelectionChanged = { index ->
                        val segment = control.segments[index].type
                        if (segment != control.selectedSegment) viewModel.emit(C3DealsEvent.SegmentControlPressed(segment))
                    },
                )
                // This gap is added only together with the control, so content starts higher when
                // no control is shown.
                Spacer(modifier = Modifier.height(Dimensions.l))
            }
            // Binding uiState to state smart-casts it in each branch, so each branch reads its own
            // subtype's segment and translations.
            when (val state = uiState) {
                is C3DealsState.Loading -> FullScreenLoader(idPath)
                is C3DealsState.DealsLoaded -> C3DealsScreenContent(
                    title = idPath,
                    deals = state.segment,
                    showAllLabel = state.translations.dealsHeader,
                    onProductClick = { viewModel.emit(C3DealsEvent.DealPressed(it.id)) },
                    onShowAllClick = { viewModel.emit(C3DealsEvent.ShowAllDealsPressed) },
                )
                is C3DealsState.RewardsLoaded -> {
                    // Everything the rewards view shows comes from this state's translations and
                    // segment; the points figure is taken from segment.points.current.
                    val translations = state.translations
                    // onRewardClick turns the section index into
                    // C3DealsRewardSection.entries[section], so the enum's declaration order must
                    // match the indices 0 to 3 used by C3RewardsScreenContent. For example, a tap
                    // in the readyToRedeem row sends 1 and becomes entries[1]. An index past the
                    // end of entries would throw.
                    C3RewardsScreenContent(
                        restaurant = idPath,
                        rewards = state.segment,
                        points = state.segment.points.current,
                        pointsLabel = translations.offerPointsHeader,
                        pickedForYouTitle = translations.pickedForYouHeader,
                        pickedForYouButtonLabel = translations.viewAllRewardsButton,
                        pickedForYouTextButtonLabel = translations.learnMorePickedForYouButton,
                        readyToRedeemTitle = translations.readyToRedeemHeader,
                        readyToRedeemTextButtonLabel = translations.learnMoreReadyToRedeemButton,
                        partnerRewardsTitle = translations.partnerRewardsHeader,
                        partnerRewardsTextButtonLabel = translations.learnMorePartnerRewardsButton,
                        activeCodesTitle = translations.activeCodesHeader,
                        activeCodesTextButtonLabel = translations.learnMoreActiveCodesButton,
                        sectionHeading = translations.bonusesHeader,
                        bonusTitle = translations.bonusesButtonTitle,
                        bonusSubtitle = translations.bonusesButtonSubtitle,
                        primaryButtonLabel = translations.viewPointsHistoryButton,
                        secondaryButtonLabel = translations.howRewardsWorkButton,
                        onRewardClick = { section, reward ->
                            viewModel.emit(C3DealsEvent.RewardPressed(reward.id, C3DealsRewardSection.entries[section]))
                        },
                        onPickedForYouClick = { viewModel.emit(C3DealsEvent.ShowAllRewardsPressed) },
                        onNoContentAction = { viewModel.emit(C3DealsEvent.NoContentMessagePressed(it.actionType)) },
                    )
                }
                is C3DealsState.GenericError -> C3DealsScreenError(
                    testTag = idPath,
                    data = state.noContentMessage,
                    onAction = { viewModel.emit(C3DealsEvent.NoContentMessagePressed(it.actionType)) },
                )
            }
        }
    }
}
/**
 * Preview of the rewards content with three picked-for-you rewards and the other three sections
 * null. It therefore shows the points header, one column group, the bonus tile and the two
 * buttons.
 */
@McdOnePreview
@Composable
fun C3RewardsScreenContentPreview() {
    val pickedForYou = C3RewardsOrEmpty.Rewards(
        content = listOf(
            C3OfferData.Reward(
                id = C3OfferId("0", null),
                title = "Free Medium Fries",
                imageUrl = "",
                imageDescription = "Medium serving of Sample Diner fries",
                subtitle = "Crispy and golden",
                points = "1200 pts",
                state = C3RewardOfferState.Available,
            ),
            C3OfferData.Reward(
                id = C3OfferId("1", null),
                title = "Free Big Mac",
                imageUrl = "",
                imageDescription = "Big Mac burger",
                subtitle = "Two all-beef patties",
                points = "2500 pts",
                state = C3RewardOfferState.Available,
            ),
            C3OfferData.Reward(
                id = C3OfferId("2", null),
                title = "Free McFlurry",
                imageUrl = "",
                imageDescription = "McFlurry dessert",
                subtitle = "Creamy vanilla soft-serve",
                points = "1800 pts",
                state = C3RewardOfferState.Available,
            ),
        ),
    )
    PreviewColumn {
        C3RewardsScreenContent(
            rewards = C3DealsSegmentData.Rewards(
                restaurant = C3DealsRestaurant.Empty(image = "", imageDescription = null, title = "Sample Diner"),
                points = C3DealsSegmentData.Rewards.Points(current = "15,000", expiring = null),
                section = C3DealsSegmentData.Rewards.Sections(
                    pickedForYou = pickedForYou,
                    readyToRedeem = null,
                    partnerRewards = null,
                    activeCodes = null,
                ),
                hasBonusCampaign = false,
            ),
            points = "15,000",
            pointsLabel = "pts",
            restaurant = "Sample Diner",
            pickedForYouTitle = "Picked for you",
            pickedForYouButtonLabel = "Redeem",
            pickedForYouTextButtonLabel = "View More",
            readyToRedeemTitle = "Ready to redeem",
            readyToRedeemTextButtonLabel = "View More",
            partnerRewardsTitle = "Partner rewards",
            partnerRewardsTextButtonLabel = "View More",
            activeCodesTitle = "My active codes",
            activeCodesTextButtonLabel = "View More",
            sectionHeading = "How it works",
            bonusTitle = "Points on every order",
            bonusSubtitle = "You'll earn bonus points on Sample Diner orders made using Sample Diner payments!",
            primaryButtonLabel = "View Rewards",
            secondaryButtonLabel = "Add Sample Diner payments",
            onRewardClick = { _, _ -> },
            onPickedForYouClick = {},
            onNoContentAction = {},
        )
    }
}

/**
 * Deals list: an optional result-count line, then an ItemGroup of horizontal product tiles in
 * ColumnWide orientation. Each tile hands its whole offer to onProductClick, and the screen reads
 * the offer's id from it to emit DealPressed.
 */
@Composable
fun C3DealsScreenContent(
    title: String,
    deals: C3DealsSegmentData.Deals,
    showAllLabel: String,
    onProductClick: (C3OfferData) -> Unit,
    onShowAllClick: () -> Unit,
) {
    // Full width with the orientation-dependent side gutter applied once on the column, so the
    // count text and the tiles share the same inset.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = resolveDynamicOrientation(
                    DynamicOrientation.landscapeDeviceSideGutter,
                    DynamicOrientation.portraitDeviceSideGutter.dp,
                ),
            ),
    ) {
        // When filteredResultsCount is null, both the count text and its spacer are skipped.
        deals.filteredResultsCount?.let { countText ->
            Text(
                text = countText,
                style = GalsaVikTypographyStyles.body20Bold,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(Dimensions.l))
        }
        // Offer ids serve as item keys. A show-all button is passed only when showShowAllButton is
        // true, and otherwise null, so the label is ignored when the flag is off.
        ItemGroup(
            idPath = title,
            items = deals.deals,
            orientation = ItemGroupOrientation.ColumnWide,
            itemKey = { it.id },
            bottomButton = if (deals.showShowAllButton) ItemGroupBottomButton(label = showAllLabel, onClick = onShowAllClick) else null,
        ) { offer ->
            ProductTileHorizontal(
                idPath = title,
                badge = offer.toBadge(),
                title = offer.title,
                subtitle = offer.subtitle,
                imageUrl = offer.imageUrl,
                imageContentDescription = offer.imageDescription,
                onClick = { onProductClick(offer) },
            )
        }
        // Trailing medium gap under the list.
        Spacer(modifier = Modifier.height(Dimensions.m))
    }
}

/**
 * Maps a C3DealsNoContent onto InAppEmptyError. With null data the title is an empty string and
 * there is no description, no buttons, and the fries illustration. Each button reports its own
 * action, so the caller can tell primary from secondary through the action it receives.
 */
@Composable
fun C3DealsScreenError(
    testTag: String,
    data: C3DealsNoContent?,
    onAction: (C3DealsNoContentAction) -> Unit,
) {
    InAppEmptyError(
        idPath = testTag,
        title = data?.title.orEmpty(),
        description = data?.subtitle,
        button1 = data?.primaryAction?.let { action ->
            InAppEmptyErrorButton(label = action.buttonLabel, onClick = { onAction(action) })
        },
        button2 = data?.secondaryAction?.let { action ->
            InAppEmptyErrorButton(label = action.buttonLabel, onClick = { onAction(action) })
        },
        image = when (data?.image) {
            // DealTag and HalfCoin select their own illustrations; any other value, null included,
            // falls back to FriesEmpty.
            C3DealsNoContentImage.DealTag -> Assets.IllustrationsGallery.TagWithLogo
            C3DealsNoContentImage.HalfCoin -> Assets.IllustrationsGallery.LoyaltyHalfcoin
            else -> Assets.IllustrationsGallery.FriesEmpty
        },
    )
}

/**
 * Rewards overview in a fixed order: points header, picked-for-you, then the optional
 * ready-to-redeem, partner and active-code sections, then a heading, bonus tile and two buttons.
 * The column itself has no padding; each child gets the gutter, and the item groups take it
 * through horizontalPadding.
 */
@Composable
fun C3RewardsScreenContent(
    restaurant: String,
    rewards: C3DealsSegmentData.Rewards,
    points: String,
    pointsLabel: String,
    pickedForYouTitle: String,
    pickedForYouButtonLabel: String,
    pickedForYouTextButtonLabel: String,
    readyToRedeemTitle: String,
    readyToRedeemTextButtonLabel: String,
    partnerRewardsTitle: String,
    partnerRewardsTextButtonLabel: String,
    activeCodesTitle: String,
    activeCodesTextButtonLabel: String,
    sectionHeading: String,
    bonusTitle: String,
    bonusSubtitle: String,
    primaryButtonLabel: String,
    secondaryButtonLabel: String,
    onRewardClick: (Int, C3OfferData.Reward) -> Unit,
    onPickedForYouClick: () -> Unit,
    onNoContentAction: (C3DealsNoContentAction) -> Unit,
) {
    // The side gutter is resolved once here and reused for every child, so all sections line up.
    val gutterOrientation = resolveDynamicOrientation(
        DynamicOrientation.landscapeDeviceSideGutter,
        DynamicOrientation.portraitDeviceSideGutter.dp,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The points value and its format label come straight from the caller; PointsDisplay
        // receives both unchanged.
        PointsDisplay(
            idPath = restaurant,
            points = points,
            format = pointsLabel,
            modifier = Modifier.padding(horizontal = gutterOrientation),
        )

        // Medium gap between the points header and the first section.
        Spacer(modifier = Modifier.height(Dimensions.m))

        // run makes the Sections fields readable without qualification inside this block.
        rewards.section.run {
            // pickedForYou is always present and has two cases. Empty renders the shared error
            // view with that section's noContentMessage and forwards its actions. Rewards renders
            // a column group with a primary medium button bound to onPickedForYouClick and reports
            // taps as section 0.
            when (val picked = pickedForYou) {
                is C3RewardsOrEmpty.Empty -> C3DealsScreenError(
                    testTag = restaurant,
                    data = picked.noContentMessage,
                    onAction = onNoContentAction,
                )

                is C3RewardsOrEmpty.Rewards -> RewardProductTileGroup(
                    restaurant = restaurant,
                    items = picked.content,
                    itemGroupOrientation = ItemGroupOrientation.Column,
                    title = pickedForYouTitle,
                    onRewardClick = { reward -> onRewardClick(0, reward) },
                    horizontalPadding = gutterOrientation,
                    primaryButton = ItemGroupBottomButton(
                        label = pickedForYouButtonLabel,
                        onClick = onPickedForYouClick,
                        variant = ButtonDefaults.Primary.Medium,
                    ),
                    textButton = ItemGroupBottomTextButton(
                        label = pickedForYouTextButtonLabel,
                        onClick = {},
                    ),
                )
            }

            // This gap follows picked-for-you in both cases, error or list.
            Spacer(modifier = Modifier.height(Dimensions.xl))

            // A null readyToRedeem drops both the row and its spacer. The lambda's rewards shadows
            // the function parameter of the same name, and taps report section 1.
            readyToRedeem?.let { rewards ->
                RewardProductTileGroup(
                    restaurant = restaurant,
                    items = rewards,
                    itemGroupOrientation = ItemGroupOrientation.Row,
                    title = readyToRedeemTitle,
                    onRewardClick = { reward -> onRewardClick(1, reward) },
                    onFooterClick = {},
                    horizontalPadding = gutterOrientation,
                    textButton = ItemGroupBottomTextButton(
                        label = readyToRedeemTextButtonLabel,
                        onClick = {},
                    ),
                )

                // Each optional section brings its own trailing gap, so gaps never pile up when
                // sections are missing.
                Spacer(modifier = Modifier.height(Dimensions.xl))
            }

            // Partner rewards use the horizontal-tile group in RowWide orientation and report taps
            // as section 2; a null list hides the group and its spacer.
            partnerRewards?.let { rewards ->
                RewardProductTileHorizontalGroup(
                    restaurant = restaurant,
                    items = rewards,
                    title = partnerRewardsTitle,
                    onRewardClick = { reward -> onRewardClick(2, reward) },
                    onSeeMoreClick = {},
                    horizontalPadding = gutterOrientation,
                    textButton = ItemGroupBottomTextButton(
                        label = partnerRewardsTextButtonLabel,
                        onClick = {},
                    ),
                )

                // Gap after partner rewards, shown only with that section.
                Spacer(modifier = Modifier.height(Dimensions.xl))
            }

            // Active codes follow the same pattern as partner rewards and report taps as section
            // 3.
            activeCodes?.let { rewards ->
                RewardProductTileHorizontalGroup(
                    restaurant = restaurant,
                    items = rewards,
                    title = activeCodesTitle,
                    onRewardClick = { reward -> onRewardClick(3, reward) },
                    onSeeMoreClick = {},
                    horizontalPadding = gutterOrientation,
                    textButton = ItemGroupBottomTextButton(
                        label = activeCodesTextButtonLabel,
                        onClick = {},
                    ),
                )

                // Gap after active codes, shown only with that section.
                Spacer(modifier = Modifier.height(Dimensions.xl))
            }

            // From this heading on, the content does not depend on which reward sections exist.
            Text(
                text = sectionHeading,
                modifier = Modifier.padding(horizontal = gutterOrientation),
                style = GalsaVikTypographyStyles.title32Bold,
            )

            // Extra-small gap keeps the heading close to the bonus tile it introduces.
            Spacer(modifier = Modifier.height(Dimensions.xs))

            // Bonus tile with the gutter applied as a modifier, since BonusTile takes no
            // horizontalPadding argument.
            BonusTile(
                idPath = restaurant,
                modifier = Modifier.padding(horizontal = gutterOrientation),
                title = bonusTitle,
                subtitle = bonusSubtitle,
                onTilePressed = {},
            )

            // Extra-large gap separates the bonus tile from the button pair.
            Spacer(modifier = Modifier.height(Dimensions.xl))

            // Both buttons use the Secondary.Medium style and the same gutter, and differ only in
            // their labels.
            ButtonDefault(
                idPath = restaurant,
                modifier = Modifier.padding(horizontal = gutterOrientation),
                label = primaryButtonLabel,
                style = ButtonDefaults.Secondary.Medium,
                onClick = {},
            )

            // Medium gap between the two buttons.
            Spacer(modifier = Modifier.height(Dimensions.m))

            ButtonDefault(
                idPath = restaurant,
                modifier = Modifier.padding(horizontal = gutterOrientation),
                label = secondaryButtonLabel,
                style = ButtonDefaults.Secondary.Medium,
                onClick = {},
            )

            // Final gap at the end of the rewards column.
            Spacer(modifier = Modifier.height(Dimensions.xl))
        }
    }
}

/**
 * Wraps ItemGroup for rewards shown as vertical ProductTiles, with the orientation chosen by the
 * caller (Column or Row here). Header taps go to onFooterClick, which defaults to null, and the
 * bottom primary button is optional while the text button is required.
 */
@Composable
fun RewardProductTileGroup(
    restaurant: String,
    items: List<C3OfferData.Reward>,
    itemGroupOrientation: ItemGroupOrientation,
    title: String?,
    onRewardClick: (C3OfferData.Reward) -> Unit,
    horizontalPadding: Dp,
    primaryButton: ItemGroupBottomButton? = null,
    textButton: ItemGroupBottomTextButton,
    onFooterClick: (() -> Unit)? = null,
) {
    // Reward ids act as item keys; each item renders through C3RewardProductTile, which passes the
    // tapped reward back to onRewardClick.
    ItemGroup(
        idPath = restaurant,
        items = items,
        orientation = itemGroupOrientation,
        itemKey = { it.id },
        header = title,
        onHeaderClick = onFooterClick,
        horizontalPadding = horizontalPadding,
        bottomButton = primaryButton,
        bottomTextButton = textButton,
        content = { C3RewardProductTile(restaurant, it, onRewardClick) },
    )
}

/**
 * Like RewardProductTileGroup, but the orientation is fixed at RowWide, tiles are horizontal,
 * there is no primary bottom button, and a header tap handler must be given.
 */
@Composable
fun RewardProductTileHorizontalGroup(
    restaurant: String,
    items: List<C3OfferData.Reward>,
    title: String?,
    onRewardClick: (C3OfferData.Reward) -> Unit,
    horizontalPadding: Dp,
    textButton: ItemGroupBottomTextButton,
    onSeeMoreClick: () -> Unit,
) {
    // Header taps go to onSeeMoreClick; each item renders through C3RewardProductTileHorizontal.
    ItemGroup(
        idPath = restaurant,
        items = items,
        orientation = ItemGroupOrientation.RowWide,
        itemKey = { it.id },
        header = title,
        onHeaderClick = onSeeMoreClick,
        horizontalPadding = horizontalPadding,
        bottomTextButton = textButton,
        content = { C3RewardProductTileHorizontal(restaurant, it, onRewardClick) },
    )
}

/** A reward as a vertical product tile. */
@Composable
private fun C3RewardProductTile(idPath: String, reward: C3OfferData.Reward, onRewardClick: (C3OfferData.Reward) -> Unit) {
    // The points string is passed through as given, for example "1200 pts" in the preview, and a
    // tap sends the same reward object back up.
    ProductTile(
        idPath = idPath,
        imageUrl = reward.imageUrl,
        imageContentDescription = reward.imageDescription,
        badge = reward.toBadge(),
        title = reward.title,
        subtitle = reward.subtitle,
        points = reward.points,
        onClick = { onRewardClick(reward) },
    )
}

/** A reward as a horizontal product tile. */
@Composable
private fun C3RewardProductTileHorizontal(idPath: String, reward: C3OfferData.Reward, onRewardClick: (C3OfferData.Reward) -> Unit) {
    // Unlike the deal tiles in C3DealsScreenContent, this horizontal tile also shows the reward's
    // points text.
    ProductTileHorizontal(
        idPath = idPath,
        badge = reward.toBadge(),
        title = reward.title,
        subtitle = reward.subtitle,
        imageUrl = reward.imageUrl,
        imageContentDescription = reward.imageDescription,
        points = reward.points,
        onClick = { onRewardClick(reward) },
    )
}
