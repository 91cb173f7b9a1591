/*
 * Provides many small one-argument callables selected by kind: setting a navigation argument's
 * type, negating an offset, building 300 ms horizontal slide transitions, converting text, marking
 * semantics containers, or doing nothing and returning Unit. Kinds 6 and 7 create further
 * instances of this class with kinds 9 and 5 as their offset functions, so those negation branches
 * must stay in place. Kinds 0, 2 and 3 behave alike, as do kinds 1, 4 and 10.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import dev.mokkery.internal.utils.description

import kotlin.Unit
import kotlin.jvm.functions.Function1

class ScreenTransitionFunction(val kind: Int) : Function1<Any, Any> {
    /**
     * Lets the slide branches cast a Function1 instance to (Int) -> Int. The cast is unchecked, so
     * a wrong argument type only surfaces when a branch casts p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            1 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            2 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            3 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            4 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            // Slide offset lambdas receive the content's full width, so a width of 1080 gives
            // -1080, one whole width to the left.
            5 -> {
                -(p1 as Int)
            }
            6 -> {
                // Exits toward the left, because kind 9 negates the width.
                slideOutHorizontally(
                    animationSpec = tween<IntOffset>(
                        durationMillis = 300
                    ),
                    targetOffsetX = ScreenTransitionFunction(9) as (Int) -> Int
                )
            }
            7 -> {
                // Enters from the left, because kind 5 negates the width.
                slideInHorizontally(
                    animationSpec = tween<IntOffset>(
                        durationMillis = 300
                    ),
                    initialOffsetX = ScreenTransitionFunction(5) as (Int) -> Int
                )
            }
            8 -> {
                slideOutHorizontally(
                    animationSpec = tween<IntOffset>(
                        durationMillis = 300
                    ),
                    targetOffsetX = NavigationLambda(26) as (Int) -> Int
                )
            }
            9 -> {
                -(p1 as Int)
            }
            10 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                Unit
            }
            13 -> {
                Unit
            }
            14 -> {
                Unit
            }
            15 -> {
                Unit
            }
            // Returns the argument unchanged and throws ClassCastException if it is not a String;
            // kinds 17 to 19 accept any CharSequence instead.
            16 -> {
                p1 as String
            }
            17 -> {
                (p1 as CharSequence).toString()
            }
            18 -> {
                (p1 as CharSequence).toString()
            }
            19 -> {
                (p1 as CharSequence).toString()
            }
            20 -> {
                Unit
            }
            21 -> {
                description(p1)
            }
            22 -> {
                description(p1)
            }
            23 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                Unit
            }
            24 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                Unit
            }
            25 -> {
                Unit
            }
            26 -> {
                Unit
            }
            27 -> {
                Unit
            }
            28 -> {
                // The only branch that returns true, a constant result whatever the argument.
                true
            }
            else -> {
                Unit
            }
        }
    }
}
