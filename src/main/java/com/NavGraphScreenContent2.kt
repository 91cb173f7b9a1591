/*
 * Picks and renders one of four Compose screens for a navigation destination, chosen once at
 * construction by screenIndex. Each invoke gets that screen's view model from the current
 * LocalViewModelStoreOwner through KmpViewModelFactory, then hands it to the screen together with
 * the shared TabBarDelegate, params as tabIndexKey and, in three branches, the NavHostController.
 */
package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.galsavik.order.C3MenuSelectorScreen
import com.ralnotra.compose.feature.deals.redemption.DealsRedemptionScreen
import com.ralnotra.compose.feature.points.MyPointsGlossaryScreen
import com.ralnotra.compose.feature.userreview.UserReviewScreen
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import shared.ui.delegates.TabBarDelegate

class NavGraphScreenContent2(
    val navController: NavHostController,
    val tabBarDelegate: TabBarDelegate,
    val screenIndex: Int,
) {
    /**
     * Takes the same values as the primary constructor with the tab bar delegate first; it only
     * reorders the arguments.
     */
    constructor(
        tabBarDelegate: TabBarDelegate,
        navController: NavHostController,
        screenIndex: Int,
    ) : this(navController, tabBarDelegate, screenIndex)

    // Screen content for the nav graph destination selected by screenIndex.
    @Composable
    operator fun invoke(
        isInsideTab: Boolean,
        params: String,
    ) {
        // Indices 0 to 2 map to fixed screens, and every other value, including negatives, falls
        // to the menu selector branch, so a screenIndex of 7 shows C3MenuSelectorScreen.
        when (screenIndex) {
            0 -> {
                // viewModel() returns the instance the owner already holds for this class, so
                // recompositions reuse it and the factory runs only when none exists yet; with no
                // owner provided, error() throws IllegalStateException.
                val restoredViewModel: UserReviewViewModel =
                    viewModel(
                        viewModelStoreOwner =
                            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        factory = KmpViewModelFactory(UserReviewViewModel::class),
                    )
                // isInsideTab is fixed to true here, so this screen gets true whatever value the
                // caller passes.
                UserReviewScreen(
                    navController = navController,
                    viewModel = restoredViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isInsideTab = true,
                    tabIndexKey = params,
                )
            }

            1 -> {
                // This is the same lookup as the first branch, keyed by DealsRedemptionViewModel,
                // so each screen's view model is kept separately in the owner.
                val restoredViewModel: DealsRedemptionViewModel =
                    viewModel(
                        viewModelStoreOwner =
                            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        factory = KmpViewModelFactory(DealsRedemptionViewModel::class),
                    )

                DealsRedemptionScreen(
                    navController = navController,
                    viewModel = restoredViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isInsideTab = isInsideTab,
                    tabIndexKey = params,
                )
            }

            2 -> {
                val restoredViewModel: DealsMyPointsGlossaryViewModel =
                    viewModel(
                        viewModelStoreOwner =
                            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        factory = KmpViewModelFactory(DealsMyPointsGlossaryViewModel::class),
                    )
                MyPointsGlossaryScreen(
                    viewModel = restoredViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isInsideTab = isInsideTab,
                    navController = navController,
                    tabIndexKey = params,
                )
            }

            else -> {
                val restoredViewModel: C3MenuSelectorViewModel =
                    viewModel(
                        viewModelStoreOwner =
                            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        factory = KmpViewModelFactory(C3MenuSelectorViewModel::class),
                    )

                // This screen receives no NavHostController; going back goes through
                // onNavigateBack, which pops the back stack once.
                C3MenuSelectorScreen(
                    viewModel = restoredViewModel,
                    tabBarDelegate = tabBarDelegate,
                    isInsideTab = isInsideTab,
                    tabIndexKey = params,
                    onNavigateBack = {
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
