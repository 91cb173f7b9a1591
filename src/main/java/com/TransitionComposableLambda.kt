/*
 * Holds the arguments of one AnimatedContent or AnimatedVisibility call and, when invoked with a
 * Composer, makes the same call again with them. One of three constructors fixes variant: 0 for
 * Transition.AnimatedContent, 1 for Transition.AnimatedVisibility with a visibility predicate, and
 * 2 for the MutableTransitionState overload of AnimatedVisibility. The generic fields hold
 * different arguments in each variant, and invoke casts them back according to variant. All fields
 * are set once, so every restart repeats the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Restart lambda that calls AnimatedContent or AnimatedVisibility again with the arguments of the last composition.
class TransitionComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * 0, 1 or 2, set by whichever constructor was used; it selects the branch in invoke.
     */
    val variant: Int
    /**
     * subject, secondary, tertiary and quaternary change meaning per variant, e.g. quaternary
     * holds the Alignment in variant 0, the ExitTransition in 1 and the label String in 2;
     * invoke's casts must match the constructor that filled them.
     */
    val subject: Any?
    val secondary: Any?
    val modifier: Modifier
    /**
     * Flags of the original call, reused on every restart.
     */
    val changed: Int
    val changedSecond: Int
    val tertiary: Any?
    val quaternary: Any?
    val content: Function<*>

    /**
     * Variant 0: contentKey goes to tertiary and contentAlignment to quaternary, the reverse of
     * their parameter order.
     */
    constructor(transition: Transition<*>,
                modifier: Modifier,
                transitionSpec: Function1<*, *>,
                contentAlignment: Alignment,
                contentKey: Function1<*, *>,
                content: Function4<*, *, *, *, *>,
                changed: Int,
                changedSecond: Int) : super(2) {
        this.variant = 0
        this.subject = transition
        this.modifier = modifier
        this.secondary = transitionSpec
        this.quaternary = contentAlignment
        this.tertiary = contentKey
        this.content = content
        this.changed = changed
        this.changedSecond = changedSecond
    }

    /**
     * Variant 1: the predicate goes to secondary, enter to tertiary and exit to quaternary.
     */
    constructor(transition: Transition<*>,
                visible: Function1<*, *>,
                modifier: Modifier,
                enter: EnterTransition,
                exit: ExitTransition,
                content: Function3<*, *, *, *>,
                changed: Int,
                changedSecond: Int) : super(2) {
        this.variant = 1
        this.subject = transition
        this.secondary = visible
        this.modifier = modifier
        this.tertiary = enter
        this.quaternary = exit
        this.content = content
        this.changed = changed
        this.changedSecond = changedSecond
    }

    /**
     * Variant 2: the slots shift by one, with enter in secondary, exit in tertiary and the label
     * in quaternary.
     */
    constructor(transitionState: MutableTransitionState<*>,
                modifier: Modifier,
                enter: EnterTransition,
                exit: ExitTransition,
                label: String,
                content: Function3<*, *, *, *>,
                changed: Int,
                changedSecond: Int) : super(2) {
        this.variant = 2
        this.subject = transitionState
        this.modifier = modifier
        this.secondary = enter
        this.tertiary = exit
        this.quaternary = label
        this.content = content
        this.changed = changed
        this.changedSecond = changedSecond
    }

    /**
     * Receives the composer and an int; the int is converted but not used, and the stored changed
     * flags are passed on instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val transition = subject as Transition<Any?>
                val transitionSpec = secondary as AnimatedContentTransitionScope<Any?>.() -> ContentTransform
                val contentAlignment = quaternary as Alignment
                val contentKey = tertiary as (Any?) -> Any?
                val body = content as @Composable AnimatedContentScope.(Any?) -> Unit
                // The call is wrapped in a composable lambda and run in its (Composer, Int) form
                // with the current composer and updateChangedFlags of changed with bit 0 set, e.g.
                // changed 6 becomes 7 and 7 stays 7.
                val restart: @Composable () -> Unit = {
                    transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, body)
                }
                (restart as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val transition = subject as Transition<Any?>
                // visible is applied to the transition's state to decide whether content is shown.
                val visible = secondary as (Any?) -> Boolean
                val enter = tertiary as EnterTransition
                val exit = quaternary as ExitTransition
                val body = content as @Composable AnimatedVisibilityScope.() -> Unit
                // Same wrapping and flags as variant 0.
                val restart: @Composable () -> Unit = {
                    transition.AnimatedVisibility(visible, modifier, enter, exit, body)
                }
                (restart as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The state must hold a Boolean; its value, not a predicate, decides visibility.
                val transitionState = subject as MutableTransitionState<Boolean>
                val enter = secondary as EnterTransition
                val exit = tertiary as ExitTransition
                val label = quaternary as String
                val body = content as @Composable AnimatedVisibilityScope.() -> Unit
                // label is passed through as the transition's label.
                val restart: @Composable () -> Unit = {
                    AnimatedVisibility(transitionState, modifier, enter, exit, label, body)
                }
                (restart as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
