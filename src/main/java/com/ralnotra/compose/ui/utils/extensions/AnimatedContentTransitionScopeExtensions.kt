/*
 * Chooses navigation transitions from arguments stored in the back stack entries. A screen fades
 * in when it shows the tab bar or has a close button, slides up for a modal, and otherwise slides
 * in from the start edge. On pop, a back-button screen slides toward the end edge, a close-button
 * screen slides down, and any other screen fades out. Forward exits and pop enters barely change
 * opacity.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import com.ralnotra.compose.ui.figmacomponents.NavigationButton

const val ANIMATION_DURATION = 250

@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    // Missing arguments count as false. The checks run in order, so showTabBar wins over a modal
    // animation, and both win over a CLOSE button.
    val showTabBar = targetState.arguments?.getBoolean("showTabBar") ?: false
    val showModalAnimation = targetState.arguments?.getBoolean("showModalAnimation") ?: false
    // If the stored string is not the name of a NavigationButton constant, valueOf throws
    // IllegalArgumentException. An absent argument falls back to NONE.
    val navigationButton = NavigationButton.valueOf(
        targetState.arguments?.getString("navigationButton") ?: NavigationButton.NONE.name)
    return if (showTabBar) {
        fadeIn(tween(ANIMATION_DURATION), 0f)
    } else if (showModalAnimation) {
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            tween(ANIMATION_DURATION)
        )
    } else if (navigationButton == NavigationButton.CLOSE) {
        fadeIn(tween(ANIMATION_DURATION), 0f)
    } else {
        slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(ANIMATION_DURATION)
            )
    }
}

@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    return fadeOut(animationSpec = tween(100), targetAlpha = 0.99f)
}

@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
    // 250 / 250 is integer division and gives a 1 ms tween, so the returning screen appears almost
    // at once from 0.99 alpha.
    return fadeIn(animationSpec = tween(ANIMATION_DURATION / 250), initialAlpha = 0.99f)
}

@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
    val navigationButton = NavigationButton.valueOf(
        initialState.arguments?.getString("navigationButton") ?: NavigationButton.NONE.name
    )
    return when (navigationButton) {
        NavigationButton.BACK -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(ANIMATION_DURATION)
        )
        NavigationButton.CLOSE -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down,
            tween(ANIMATION_DURATION)
        )
        NavigationButton.NONE -> fadeOut(tween(ANIMATION_DURATION), 0f)
    }
}
