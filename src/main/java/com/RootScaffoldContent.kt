/*
 * Builds the root Material Scaffold as a callable object. When invoked inside composition, it
 * reads the display-cutout insets and animates each side's padding between that inset and 0.dp,
 * depending on paddingEnabled. It then passes the resulting PaddingValues to RootScreenContent.
 * The Scaffold's own modifier adds system-bar or navigation-bar padding. The tab bar delegate
 * draws the bottom bar, and the Scaffold has a transparent background and a default snackbar host.
 */
package com

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.presentation.tabbar.TabBarViewModel

import kotlinx.coroutines.CoroutineScope

import shared.ui.delegates.TabBarDelegate

/**
 * Only paddingEnabled and systemBarsEnabled are read here, so writing them recomposes this
 * scaffold; the other states and delegates pass unchanged to the bottom bar or to
 * RootScreenContent.
 */
class RootScaffoldContent(
    val scaffoldState: ScaffoldState,
    val paddingEnabled: MutableState<Boolean>,
    val systemBarsEnabled: MutableState<Boolean>,
    val tabBarDelegate: TabBarDelegate,
    val tabRoute: String,
    val tabBarViewModel: TabBarViewModel,
    val bottomBarVisible: MutableState<Boolean>,
    val bottomBarOffset: State<Dp>,
    val sheetVisible: MutableState<Boolean>,
    val sheetRoute: String,
    val sheetShapeDelegate: SheetShapeDelegate,
    val scope: CoroutineScope,
    val mainViewModel: MainViewModel
) {

    /**
     * Callers render this with instance(); it must run in a composable context because it reads a
     * CompositionLocal and creates animations.
     */
    @Composable
    operator fun invoke() {
        // Content padding covers only the display cutout; system bars are handled separately by
        // the Scaffold modifier below.
        val safeContent = WindowInsets.displayCutout
            .asPaddingValues()
        // Start and end are resolved against the layout direction, so in RTL the start padding
        // comes from the right-hand inset.
        val layoutDirection = LocalLayoutDirection.current
        // Each side has its own animation, so toggling paddingEnabled slides all four values
        // instead of jumping; for example, a 24.dp start cutout animates from 24.dp to 0.dp when
        // padding is disabled.
        val animatedStartPaddingValue by animateDpAsState(
            targetValue = if (paddingEnabled.value) safeContent.calculateStartPadding(
                layoutDirection
            ) else 0.dp
        )
        val animatedTopPaddingValue by animateDpAsState(
            targetValue = if (paddingEnabled.value) safeContent.calculateTopPadding() else 0.dp
        )
        val animatedEndPaddingValue by animateDpAsState(
            targetValue = if (paddingEnabled.value) safeContent.calculateEndPadding(
                layoutDirection
            ) else 0.dp
        )
        val animatedBottomPaddingValue by animateDpAsState(
            targetValue = if (paddingEnabled.value) safeContent.calculateBottomPadding() else 0.dp
        )
        // Rebuilt on every recomposition from the current animated values, in start, top, end,
        // bottom order.
        val animatedPadding = PaddingValues(
            animatedStartPaddingValue,
            animatedTopPaddingValue,
            animatedEndPaddingValue,
            animatedBottomPaddingValue
        )
        // With systemBarsEnabled, all system bars pad the scaffold; otherwise portrait is padded
        // only by the navigation bars and landscape gets no bar padding.
        val systemBarsModifier = when {
            systemBarsEnabled.value -> Modifier.systemBarsPadding()
            else -> {
                if (isLandscape()) Modifier
                else Modifier.padding(WindowInsets.navigationBars.asPaddingValues())
            }
        }
        // The content lambda ignores the Scaffold's inner padding and passes animatedPadding
        // instead, so the bottom bar's height is not applied to the content by this code.
        Scaffold(
            modifier = Modifier
                .semantics {}
                .then(systemBarsModifier),
            scaffoldState = scaffoldState,
            bottomBar = {
                tabBarDelegate.callTabBar(
                    tabRoute, tabBarViewModel, bottomBarVisible, bottomBarOffset
                )
            },
            snackbarHost = { SnackbarHost(it) },
            backgroundColor = Color.Transparent,
            content = {
                RootScreenContent(animatedPadding, tabRoute, sheetVisible, tabBarDelegate, sheetRoute, sheetShapeDelegate, scope, mainViewModel, bottomBarOffset, bottomBarVisible)
            }
        )
    }
}
