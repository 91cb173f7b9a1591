/*
 * Builds the app's root screen as a composable function object. A full-size Box stacks the
 * scaffold, a snackbar host pinned to the top and a menu overlay. Every view model, delegate and
 * state holder comes in through the constructor and is passed down unchanged. The overlay's rows
 * are rebuilt on each composition from the current menu state. Closing the menu notifies the view
 * model and also hides the overlay locally.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galsavik.ui.components.layout.MenuOverlay
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.AppSnackbarHost
import com.ralnotra.presentation.c3moremenu.C3MoreMenuState
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.ralnotra.presentation.tabbar.TabBarViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate
import shared.utils.EdgeToEdgeController
import shared.utils.LocalEdgeToEdgeController

/**
 * State fields are read during composition, so their changes recompose the parts that read them;
 * menuVisibleState is also written here by onClose.
 */
class RootComponentContent(
    val edgeToEdgeController: EdgeToEdgeController,
    val currentRoute: String,
    val scaffoldState: ScaffoldState,
    val c3MoreMenuViewModel: C3MoreMenuViewModel,
    val tabSelectionState: MutableState<TabSelection?>,
    val expandedState: MutableState<Boolean>,
    val tabBarDelegate: TabBarDelegate,
    val tabBarViewModel: TabBarViewModel,
    val sheetVisibleState: MutableState<Boolean>,
    val loadingState: State<Boolean?>,
    val menuOpenState: MutableState<Boolean?>,
    val languageCode: String,
    val sheetShapeDelegate: SheetShapeDelegate,
    val coroutineScope: CoroutineScope,
    val mainViewModel: MainViewModel,
    val menuVisibleState: MutableState<Boolean>,
    val menuState: State<C3MoreMenuState>,
) : Function2<Composer, Int, Unit> {
    // Composable body; at runtime a composable lambda is invoked as (Composer, Int).
    private val content: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only the Scaffold subtree sees edgeToEdgeController through this local; the snackbar
            // host and the menu overlay sit outside the provider.
            CompositionLocalProvider(LocalEdgeToEdgeController provides edgeToEdgeController) {
                Scaffold(
                    currentRoute = currentRoute,
                    scaffoldState = scaffoldState,
                    tabSelectionState = tabSelectionState,
                    expandedState = expandedState,
                    tabBarDelegate = tabBarDelegate,
                    tabBarViewModel = tabBarViewModel,
                    sheetVisibleState = sheetVisibleState,
                    loadingState = loadingState,
                    menuOpenState = menuOpenState,
                    languageCode = languageCode,
                    sheetShapeDelegate = sheetShapeDelegate,
                    coroutineScope = coroutineScope,
                    mainViewModel = mainViewModel,
                )
            }

            // Declared after the scaffold in the Box, so it draws above it, centred at the top and
            // only as tall as its content.
            AppSnackbarHost(
                currentRoute = currentRoute,
                hostState = scaffoldState.snackbarHostState,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .wrapContentHeight(),
            )

            // Reading these states here subscribes this content, so toggling the menu or a new
            // menu state recomposes the overlay.
            val visible = menuVisibleState.value
            val contentDescription = menuState.value.translations.navigationButtonContentDescription
            // Copied into a local so the when below can smart-cast a stable value instead of a
            // State getter.
            val state = menuState.value
            val onItemClick: (C3MoreItem) -> Unit = c3MoreMenuViewModel::onClickItem
            val onLinkItemClick: (C3MoreLinkItem) -> Unit = c3MoreMenuViewModel::onClickLinkItem
            // One composable block per row. A ready menu yields one per item, then one per link
            // item, so 3 items and 2 links give 5 blocks. Error and loading states yield a single
            // block.
            val menuItemBlocks =
                buildList<@Composable () -> Unit> {
                    // A state matching none of these branches leaves the list empty and the
                    // overlay without rows.
                    when (state) {
                        is C3MoreMenuState.C3MoreMenu -> {
                            state.moreItems.forEach { item ->
                                add {
                                    C3MoreMenuItemRow(
                                        menuItem = item,
                                        currentRoute = currentRoute,
                                        onItemClick = onItemClick,
                                    )
                                }
                            }

                            state.moreLinkItems.forEach { item ->
                                add {
                                    C3MoreMenuLinkItemRow(
                                        currentRoute = currentRoute,
                                        moreLinkItem = item,
                                        onItemClick = onLinkItemClick,
                                    )
                                }
                            }
                        }

                        is C3MoreMenuState.GenericError -> {
                            add {
                                GenericErrorRow(
                                    state = state,
                                    currentRoute = currentRoute,
                                )
                            }
                        }

                        is C3MoreMenuState.Loading -> {
                            add {
                                C3MoreMenuLoadingIndicator(currentRoute = currentRoute)
                            }
                        }
                    }
                }

            // onClose tells the view model the menu closed and sets menuVisibleState false, so
            // visible turns false on the next recomposition.
            MenuOverlay(
                currentRoute = currentRoute,
                content = menuItemBlocks,
                visible = visible,
                onClose = {
                    c3MoreMenuViewModel.onCloseMenu()
                    menuVisibleState.value = false
                },
                contentDescription = contentDescription,
            )
        }
    }

    /**
     * int carries Compose's changed flags and is forwarded untouched to the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        int: Int,
    ) {
        (content as (Composer, Int) -> Unit).invoke(composer, int)
    }
}
