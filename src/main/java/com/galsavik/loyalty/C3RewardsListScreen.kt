/*
 * Shows the loyalty rewards list. The screen composable reads the view model's state, keeps the
 * shared tab bar visibility in step, and sends ViewAppeared with the route params each time the
 * screen resumes. When the state is RewardsList, C3RewardsListScreenContent draws the points
 * balance, a header row with a sort dropdown, the optional ready-to-redeem and breakfast groups,
 * and then one group per section. Sort picks and reward taps go back to the view model as events,
 * so any reordered list arrives as new state. createReward builds sample rewards for the preview.
 */
package com.galsavik.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.components.ItemGroup
import com.galsavik.ui.components.ItemGroupBottomTextButton
import com.galsavik.ui.components.ItemGroupOrientation
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.PointsDisplay
import com.galsavik.ui.customcomponents.PointsDisplaySize
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.galsavik.ui.components.ProductTile
import com.galsavik.ui.toBadge
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListEvent
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListState
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSection
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.galsavik.ui.resolveDynamicOrientation
import shared.tooling.McdOnePreview
import shared.tooling.PreviewBox
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Entry composable. It connects the view model, the tab bar delegate and navigation to the
 * stateless content below. params is forwarded unchanged inside every ViewAppeared event.
 */
@Composable
fun C3RewardsListScreen(
    viewModel: C3DealsRewardsListViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
    navController: NavController,
) {
    // Screen id derived from the name of this function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // By default collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, so state emitted in the background shows up on return.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on showTabBar, so it writes the shared delegate on first composition and again only
    // when the flag changes.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // Relaunches on every lifecycle event change, but only ON_RESUME emits. The first resume and
    // every later return to this screen therefore each send ViewAppeared once.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) viewModel.emit(C3DealsRewardsListEvent.ViewAppeared(params))
    }

    // The right action is a back button that pops the nav back stack. Vertical padding switches
    // between the landscape and portrait top gutters.
    MainPageLayout(
        idPath = idPath,
        titlebarContent = TitleBar.Content.Text(state.translations.rewardsHeader),
        rightAction1 = TitleBarActions.Action.Back(
            contentDescription = state.translations.navigationButtonContentDescription,
        ),
        rightAction1Action = {
            navController.popBackStack()
        },
        mainContentPadding = PaddingValues(
            vertical = resolveDynamicOrientation(
                DynamicOrientation.landscapeDeviceTopGutter,
                DynamicOrientation.portraitDeviceTopGutter.dp,
            ),
        ),
        content = {
            if (state is C3DealsRewardsListState.RewardsList) {
                // Content is drawn only for RewardsList, so any other state leaves the body empty.
                // A reward tap sends only the reward's id, not the whole reward.
                C3RewardsListScreenContent(
                    id = idPath,
                    state = state,
                    onSortOptionSelected = { viewModel.emit(C3DealsRewardsListEvent.SortOptionPressed(it)) },
                    onRewardClick = { viewModel.emit(C3DealsRewardsListEvent.RewardPressed(it.id)) },
                )
            }
        },
    )
}

/**
 * Preview with fixed sample data: two ready-to-redeem rewards, two breakfast rewards and one
 * unlocked section, with lowest points first selected.
 */
@McdOnePreview
@Composable
fun C3RewardsListScreenContentPreview() {
    val state = C3DealsRewardsListState.RewardsList(
        currentPoints = "1,250",
        readyToRedeem = listOf(
            createReward("preview-rtr-1", "Free Medium Fries", "400"),
            createReward("preview-rtr-2", "Free Hamburger", "600"),
        ),
        breakfastRewards = listOf(
            createReward("preview-bf-1", "Hash Browns", "1500"),
            createReward("preview-bf-2", "Sausage McMuffin", "3000"),
        ),
        sections = listOf(
            C3DealsRewardsListSection(
                title = "1500 points",
                isLocked = false,
                rewards = listOf(
                    createReward("preview-1500-1", "Cheeseburger", "1500"),
                    createReward("preview-1500-2", "Apple Pie", "1500"),
                ),
            ),
        ),
        selectedSortOption = C3DealsRewardsListSortOption.LowestPointsFirst,
    )
    PreviewBox {
        C3RewardsListScreenContent(
            id = "preview",
            state = state,
            onSortOptionSelected = {},
            onRewardClick = {},
        )
    }
}

/**
 * Stateless apart from the menu-open flag. All user choices leave through the two callbacks, so
 * the caller owns sorting and navigation.
 */
@Composable
fun C3RewardsListScreenContent(
    id: String,
    state: C3DealsRewardsListState.RewardsList,
    onSortOptionSelected: (C3DealsRewardsListSortOption) -> Unit,
    onRewardClick: (C3OfferData.Reward) -> Unit,
) {
    val translations = state.translations
    // Horizontal gutter applied only to the points display and the header row. The reward groups
    // below get no padding here.
    val horizontalPadding = Modifier.padding(
        horizontal = resolveDynamicOrientation(
            DynamicOrientation.landscapeDeviceSideGutter,
            DynamicOrientation.portraitDeviceSideGutter.dp,
        ),
    )
    // The order of these pairs sets the order of the dropdown items. Each label comes from
    // translations.
    val sorts = listOf(
        C3DealsRewardsListSortOption.LowestPointsFirst to translations.sortOptionLowestPointsFirst,
        C3DealsRewardsListSortOption.HighestPointsFirst to translations.sortOptionHighestPointsFirst,
    )
    // Whether the sort menu is open. It is held with remember, not rememberSaveable, so it starts
    // closed again if the composition is recreated.
    val sortMenu = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.l),
        horizontalAlignment = Alignment.Start,
    ) {
        // The balance string is passed as given (for example "1,250"), together with the
        // translated header format.
        PointsDisplay(
            idPath = id,
            modifier = horizontalPadding,
            points = state.currentPoints,
            format = translations.offerPointsHeader,
            size = PointsDisplaySize.Large,
        )
        Row(
            modifier = horizontalPadding.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) lets the title take all spare width, which pushes the sort label and
            // button to the row's end.
            Text(
                text = translations.rewardsHeader,
                modifier = Modifier.weight(1f),
                style = GalsaVikTypographyStyles.title40Bold,
            )
            Text(
                text = translations.sortButton,
                style = GalsaVikTypographyStyles.interface18Bold,
            )
            Spacer(modifier = Modifier.width(Dimensions.xs))
            // The Box gives the DropdownMenu an anchor, so the menu opens at the chevron button
            // rather than at the row's start.
            Box {
                // Each tap flips the menu flag. selected mirrors the open state, so the button
                // looks pressed while the menu shows.
                ButtonIcon(
                    idPath = id,
                    icon = Assets.MonotoneIconsComponents.ChevronDown,
                    type = ButtonIcon.Type.Secondary,
                    size = ButtonIcon.Size.Small,
                    onClick = { sortMenu.value = sortMenu.value.not() },
                    selected = sortMenu.value,
                )
                // Tapping outside or pressing back closes the menu without changing the sort.
                DropdownMenu(
                    expanded = sortMenu.value,
                    onDismissRequest = { sortMenu.value = false },
                ) {
                    // The option equal to selectedSortOption gets the check mark. A click closes
                    // the menu first, then reports the option; the new order only appears once the
                    // view model sends new state.
                    sorts.forEach { (sortOption, label) ->
                        SortOptionMenuItem(
                            label = label,
                            selected = state.selectedSortOption == sortOption,
                            onClick = {
                                sortMenu.value = false
                                onSortOptionSelected(sortOption)
                            },
                        )
                    }
                }
            }
        }
        // A null list skips the whole group. A non-null empty list still draws the group with its
        // header and button.
        state.readyToRedeem?.also { rewards ->
            RewardsItemGroup(
                id = id,
                title = translations.readyToRedeemHeader,
                rewards = rewards,
                orientation = ItemGroupOrientation.Row,
                button = ItemGroupBottomTextButton(
                    label = translations.learnMoreReadyToRedeem,
                    onClick = {
                    },
                ),
                onClick = {
                },
                onRewardClick = onRewardClick,
            )
        }
        // Same null rule as ready-to-redeem. Both of these groups scroll as a row, while sections
        // below stack as columns.
        state.breakfastRewards?.also { rewards ->
            RewardsItemGroup(
                id = id,
                title = translations.breakfastRewardsHeader,
                rewards = rewards,
                orientation = ItemGroupOrientation.Row,
                button = ItemGroupBottomTextButton(
                    label = translations.learnMoreAboutBreakfast,
                    onClick = {
                    },
                ),
                onClick = {
                },
                onRewardClick = onRewardClick,
            )
        }
        // One column group per section, in list order. Sections have no header action or bottom
        // button.
        state.sections.forEach { section ->
            RewardsItemGroup(
                id = id,
                title = section.title,
                rewards = section.rewards,
                orientation = ItemGroupOrientation.Column,
                onRewardClick = onRewardClick,
            )
        }
    }
}

/**
 * Wraps ItemGroup with one ProductTile per reward, keyed by reward id. A header action and a
 * bottom button are added only when onClick or button is non-null.
 */
@Composable
fun RewardsItemGroup(
    id: String,
    title: String,
    rewards: List<C3OfferData.Reward>,
    orientation: ItemGroupOrientation,
    button: ItemGroupBottomTextButton? = null,
    onClick: (() -> Unit)? = null,
    onRewardClick: (C3OfferData.Reward) -> Unit = {},
) {
    ItemGroup(
        idPath = id,
        header = title,
        items = rewards,
        orientation = orientation,
        itemKey = { it.id },
        onHeaderClick = onClick,
        bottomTextButton = button,
    ) { reward ->
        ProductTile(
            idPath = id,
            imageUrl = reward.imageUrl,
            imageContentDescription = reward.imageDescription,
            badge = reward.toBadge(),
            title = reward.title,
            points = reward.points,
            onClick = { onRewardClick(reward) },
        )
    }
}

/**
 * Dropdown row for one sort option. When not selected, a Spacer the same size as the check icon
 * keeps every label at the same indent.
 */
@Composable
fun SortOptionMenuItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Text(label)
        },
        onClick = onClick,
        leadingIcon = {
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(Dimensions.xl),
                )
            } else {
                Spacer(modifier = Modifier.size(Dimensions.xl))
            }
        },
    )
}

/**
 * Builds an Available reward with no image URL, subtitle or instance id. The name doubles as the
 * image description.
 */
fun createReward(
    id: String,
    name: String,
    points: String,
): C3OfferData.Reward =
    C3OfferData.Reward(
        id = C3OfferId(propositionId = id, instanceId = null),
        title = name,
        imageUrl = null,
        imageDescription = name,
        subtitle = null,
        points = points,
        state = C3RewardOfferState.Available,
    )
