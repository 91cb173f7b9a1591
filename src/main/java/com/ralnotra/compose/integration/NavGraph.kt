package com.ralnotra.compose.integration

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.Ref
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import timber.log.Timber

/**
 * Main navigation host of the Compose UI.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    toastDelegate: ToastDelegate,
    tabBarDelegate: TabBarDelegate,
    startDestination: String,
    sheetShapeDelegate: SheetShapeDelegate,
) {
    // Logs how often this composable is recomposed
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // remember keeps the same counter across recompositions, and it resets only when NavGraph
    // leaves the composition.
    val compositions = remember { Ref(0) }
    // SideEffect runs after a composition is applied, so the log below shows the count before this
    // pass. The first composition logs 0 and the third logs 2.
    SideEffect { compositions.value = compositions.value + 1 }
    Timber.tag("MCDInspect").d("$composableName - Compositions: NavGraph ${compositions.value}")

    // All four transitions are None, so switching to or popping destinations happens without
    // animation.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize().background(Colors.backgroundSecondary()),
        route = MAIN_GRAPH_ROUTE,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
    }
}

const val MAIN_GRAPH_ROUTE = "main_route"
