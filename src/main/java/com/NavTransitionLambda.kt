/*
 * Chooses the enter or exit transition for an animated change between navigation back stack
 * entries. Pop transitions are used when the navigator reports a pop or the extra boolean state is
 * set. Each lookup walks from the entry's destination up through its parent graphs, so an
 * enclosing graph can supply a transition that its child leaves unset, and the two function fields
 * serve as fallbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator

// Mode 0 resolves the enter transition of the target entry, any other mode the exit transition
// of the initial entry. The first transition set along the destination hierarchy wins; otherwise
// the matching default is used.
class NavTransitionLambda(
    val modifier: ComposeNavigator,
    val destination: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?>,
    val transitionSpec: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?>,
    val exitTransitionSpec: MutableState<Boolean>,
    val mode: Int,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    /**
     * Returning Any? lets one class stand in for both enter and exit transition lambdas.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = when (mode) {
        0 -> enter(p1)
        else -> exit(p1)
    }

    private fun exit(
        modifier: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition? {
        // The initial entry's destination must be a ComposeNavigator.Destination, or this cast
        // fails.
        val destination = modifier.initialState.destination as ComposeNavigator.Destination
        // Either flag being true selects the pop exit transitions and the destination fallback;
        // with both false, plain exit transitions and transitionSpec are used.
        return if (this.modifier.isPop.value || exitTransitionSpec.value) {
            // Example: a destination without popExitTransition inside a graph that sets one gets
            // the graph's transition; if no level sets one, the fallback result is cast to
            // ExitTransition?.
            destination.hierarchy.firstNotNullOfOrNull { destination ->
                when (destination) {
                    is ComposeNavigator.Destination -> destination.popExitTransition?.invoke(modifier)
                    is ComposeNavGraphNavigator.ComposeNavGraph -> destination.popExitTransition?.invoke(
                        modifier
                    )

                    else -> null
                }
            } ?: this@NavTransitionLambda.destination.invoke(modifier) as ExitTransition?
        } else {
            destination.hierarchy.firstNotNullOfOrNull { destination ->
                when (destination) {
                    is ComposeNavigator.Destination -> destination.exitTransition?.invoke(
                        modifier
                    )

                    is ComposeNavGraphNavigator.ComposeNavGraph -> destination.exitTransition?.invoke(
                        modifier
                    )

                    else -> null
                }
            } ?: transitionSpec.invoke(modifier) as ExitTransition?
        }
    }

    private fun enter(
        modifier: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? {
        // Enter looks at the target entry, whereas exit looks at the initial one.
        val destination =
            modifier.targetState.destination as ComposeNavigator.Destination
        // Same flag test as in exit, here choosing popEnterTransition over enterTransition.
        return if (this.modifier.isPop.value || exitTransitionSpec.value) {
            destination.hierarchy.firstNotNullOfOrNull { destination ->
                when (destination) {
                    is ComposeNavigator.Destination -> destination.popEnterTransition?.invoke(
                        modifier
                    )

                    is ComposeNavGraphNavigator.ComposeNavGraph -> destination.popEnterTransition?.invoke(
                        modifier
                    )

                    else -> null
                }
            } ?: this@NavTransitionLambda.destination.invoke(modifier) as EnterTransition?
        } else {
            // Non-pop enter: the first enterTransition found up the hierarchy, else
            // transitionSpec.
            destination.hierarchy.firstNotNullOfOrNull { destination ->
                when (destination) {
                    is ComposeNavigator.Destination -> destination.enterTransition?.invoke(
                        modifier
                    )

                    is ComposeNavGraphNavigator.ComposeNavGraph -> destination.enterTransition?.invoke(
                        modifier
                    )

                    else -> null
                }
            } ?: transitionSpec.invoke(modifier) as EnterTransition?
        }

    }
}
