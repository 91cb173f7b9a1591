package com.ralnotra.compose.integration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.navigation.NavHostController
import com.galsavik.ui.components.layout.MenuOverlay
import com.ralnotra.compose.feature.tabbar.MainTabBar
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.tooling.debugmenu.DebugNavHost
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.AppSnackbarHost
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.c3moremenu.C3MoreMenuEvent
import com.ralnotra.presentation.c3moremenu.C3MoreMenuState
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.tabbar.TabBarViewModel
import kotlinx.coroutines.CoroutineScope
import quavaza.platform_compose.BuildConfig
import shared.ui.delegates.TabBarDelegate
import shared.utils.EdgeToEdgeController
import shared.utils.LocalEdgeToEdgeController

/**
 * The root layout: the bottom-sheet host around a scaffold whose content is the nav graph (and,
 * when enabled, the debug menu) with the tab bar below it, the snackbar host on top, and the C3
 * more menu drawn over everything while it is open.
 */
@Composable
internal fun C3MoreMenuMultiplatformComponent(
    bottomSheetNavigator: BottomSheetNavigator,
    sheetShapeDelegate: SheetShapeDelegate,
    edgeToEdgeController: EdgeToEdgeController,
    idPath: String,
    scaffoldState: ScaffoldState,
    c3MoreMenuViewModel: C3MoreMenuViewModel,
    isTabBarShown: MutableState<Boolean>,
    isScaffoldPadding: MutableState<Boolean>,
    tabBarDelegate: TabBarDelegate,
    tabBarViewModel: TabBarViewModel,
    isDebugMenuOpen: MutableState<Boolean>,
    navController: State<NavHostController>,
    toastDelegate: MutableState<ToastDelegate>,
    route: String?,
    coroutineScope: CoroutineScope,
    mainViewModel: MainViewModel,
    isModalOpen: MutableState<Boolean>,
    c3MoreMenuState: State<C3MoreMenuState>,
) {
    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator, sheetShape = sheetShapeDelegate.sheetShape.value, scrimColor = sheetShapeDelegate.scrimColor.value) {
        Box(modifier = Modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalEdgeToEdgeController provides edgeToEdgeController) {
                Scaffold(
                    scaffoldState = scaffoldState,
                    snackbarHost = {},
                    bottomBar = {
                        if (isTabBarShown.value && tabBarDelegate.showTabBar.value) {
                            // As the compiled bottom bar (com/ComposeLambdaDispatcher4 case 7) lays it out.
                            MainTabBar(
                                navController.value,
                                tabBarViewModel,
                                Modifier.background(Colors.backgroundSecondary()).fillMaxWidth().wrapContentHeight().clipToBounds(),
                            )
                        }
                    },
                ) { padding ->
                    Box(modifier = Modifier.padding(if (isScaffoldPadding.value) padding else PaddingValues())) {
                        NavGraph(
                            navController.value,
                            toastDelegate.value,
                            tabBarDelegate,
                            route ?: Screen.AppInitialization.route,
                            sheetShapeDelegate,
                        )
                        if (BuildConfig.showDebugMenu && isDebugMenuOpen.value) {
                            // The debug menu keeps no logs of its own to clear here.
                            DebugNavHost(onClearLogs = {}, onClose = { isDebugMenuOpen.value = false })
                        }
                    }
                }
            }

            AppSnackbarHost(
                idPath = idPath,
                state = scaffoldState.snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .wrapContentHeight(),
            )

            val state = c3MoreMenuState.value
            // One block per row: every more item, then every link item; an error or loading state
            // gives one row.
            val menuItems = buildList<@Composable () -> Unit> {
                when (state) {
                    is C3MoreMenuState.C3MoreMenu -> {
                        state.moreItems.forEach { item ->
                            add {
                                ListButtonLargeSingleLabel(
                                    idPath = idPath,
                                    modifier = Modifier.fillMaxWidth(),
                                    label = item.title,
                                    labelTwo = item.subtitle,
                                    onClick = { c3MoreMenuViewModel.emit(C3MoreMenuEvent.MoreItemClicked(item)) },
                                )
                            }
                        }
                        state.moreLinkItems.forEach { item ->
                            add {
                                ListButtonLargeSingleLabel(
                                    idPath = idPath,
                                    modifier = Modifier.fillMaxWidth(),
                                    label = item.title,
                                    onClick = { c3MoreMenuViewModel.emit(C3MoreMenuEvent.MoreLinkItemClicked(item)) },
                                )
                            }
                        }
                    }
                    is C3MoreMenuState.GenericError -> add {
                        CommonErrorScreen(
                            idPath = idPath,
                            modifier = Modifier.fillMaxWidth(),
                            state = state.errorState,
                            clickAction = { c3MoreMenuViewModel.emit(C3MoreMenuEvent.ViewAppeared("")) },
                        )
                    }
                    is C3MoreMenuState.Loading -> add { FullScreenLoader(idPath = idPath) }
                }
            }

            MenuOverlay(
                idPath = idPath,
                menuItems = menuItems,
                visible = isModalOpen.value,
                onClose = {
                    c3MoreMenuViewModel.emit(C3MoreMenuEvent.CloseButtonClicked)
                    isModalOpen.value = false
                },
                drawerIconContentDescription = state.translations.navigationButtonContentDescription,
            )
        }
    }
}
