/*
 * Reusable lambdas for Compose navigation. Some step one level through a Context or
 * NavDestination: to a base context, an activity, a parent, or a graph's start node. Others are
 * horizontal slide and fade transitions, NavArgumentBuilder presets for boolean and string
 * arguments, a semantics flag for test tags, and NavHost transitions that delegate to shared
 * extension functions. Each is a top-level value, so callers share one instance wherever a lambda
 * of that shape is needed.
 */
package com

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import com.ralnotra.compose.ui.utils.extensions.enterTransition
import com.ralnotra.compose.ui.utils.extensions.exitTransition
import com.ralnotra.compose.ui.utils.extensions.popEnterTransition
import com.ralnotra.compose.ui.utils.extensions.popExitTransition

/**
 * Unwraps one ContextWrapper layer and returns null for a Context that is not a wrapper, so a
 * caller can step through wrappers one at a time.
 */
internal val getContext: (Context) -> Context? = { (it as? ContextWrapper)?.baseContext }
internal val getActivity: (Context) -> Activity? = { it as? Activity }
internal val getParentNavDestination: (NavDestination) -> NavDestination? = { it.parent }
/**
 * Only a NavGraph has a start node, so any other destination gives null; findNode itself returns a
 * nullable result.
 */
internal val getStandardNavDestination: (NavDestination) -> NavDestination? = {
	if (it is NavGraph) it.findNode(it.startDestinationId) else null
}
/**
 * Throws NullPointerException when the destination has no route.
 */
internal val getNavRoute: (NavDestination) -> String = { it.route!! }

/**
 * The offset lambda maps the full width w to -w, so on a 1080 px wide screen content starts 1080
 * px to the left and slides in over 300 ms.
 */
internal val navStartDestinationProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { slideInHorizontally(animationSpec = tween(300)) { width -> -width } }

/**
 * Exits toward the right, ending one full width away.
 */
internal val navEndDestinationProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { slideOutHorizontally(animationSpec = tween(300)) { width -> width } }

/**
 * Pop reverses the direction: the revealed screen enters from the right.
 */
internal val navPopStartDestinationProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { slideInHorizontally(animationSpec = tween(300)) { width -> width } }

/**
 * On pop, the leaving screen exits to the left.
 */
internal val navPopEndDestinationProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { slideOutHorizontally(animationSpec = tween(300)) { width -> -width } }

/**
 * Background fades run for 700 ms, longer than the 300 ms slides.
 */
internal val navBackgroundEnterTransition:
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn(animationSpec = tween(700))
}

internal val navBackgroundPopEnterTransition:
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn(animationSpec = tween(700))
}

/**
 * Non-nullable with a default, so a missing argument reads as false.
 */
internal val boolArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	defaultValue = false
	nullable = false
}

/**
 * Non-nullable with a default value, so the argument can be left out of the route.
 */
internal val stringArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	defaultValue = ""
	nullable = false
}

/**
 * Only this preset allows null, and it sets no default value.
 */
internal val nullableStringArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = true
}

/**
 * Uses the literal "NONE" as its default instead of null.
 */
internal val noneDefaultStringArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	defaultValue = "NONE"
	nullable = false
}

/**
 * Exposes Compose test tags as resource ids, so View-based UI test tools can find nodes by tag.
 */
internal val enableTestTagsInSemantics: SemanticsPropertyReceiver.() -> Unit = {
	testTagsAsResourceId = true
}

/**
 * Same non-null assertion as getNavRoute: a destination without a route throws.
 */
internal val getStartDestinationRoute: (NavDestination) -> String =
	{ startDestination -> startDestination.route!! }

/**
 * These four defer to the shared extension functions, so editing those changes every host that
 * uses these values.
 */
internal val navHostEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
	{ enterTransition() }

internal val navHostExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
	{ exitTransition() }

internal val navHostPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
	{ popEnterTransition() }

internal val navHostPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
	{ popExitTransition() }
