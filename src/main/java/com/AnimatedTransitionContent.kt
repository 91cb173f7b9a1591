/*
 * Holds every argument of one AnimatedContent or AnimatedVisibility call in untyped fields and
 * replays that call when given a Composer. Both constructors fill the same fields; the second
 * always sets kind 0 and stores the AnimatedContent arguments in fields named for visibility
 * arguments. invoke chooses a branch by kind and casts each field back, so each branch works only
 * when the fields hold the types its casts expect.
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposes an AnimatedContent (kind 0), a row AnimatedVisibility (kind 1) or a column AnimatedVisibility (other kinds).
class AnimatedTransitionContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke; the second constructor always sets 0, and the first takes it
     * from the caller.
     */
    @JvmField val kind: Int
    /**
     * For kind 0 this is the target state; for the other kinds it is the RowScope or ColumnScope
     * receiver.
     */
    @JvmField val scope: Any?
    @JvmField val state: Any?
    @JvmField val modifier: Modifier
    /**
     * An EnterTransition for the visibility kinds, and the content key function for kind 0.
     */
    @JvmField val enter: Any?
    @JvmField val exit: Any?
    @JvmField val label: String
    @JvmField val content: Function<*>
    /**
     * The caller's changed bitmask, kept so the call can be replayed later with it.
     */
    @JvmField val changedFlags: Int
    /**
     * Passed unchanged as the last argument of the replayed call.
     */
    @JvmField val extraFlags: Int

    /**
     * Used for the visibility kinds; kind 1 selects the row overload and any other nonzero value
     * the column overload.
     */
    constructor(
        scope: Any?,
        state: MutableTransitionState<Boolean>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
        changedFlags: Int,
        extraFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.scope = scope
        this.state = state
        this.modifier = modifier
        this.enter = enter
        this.exit = exit
        this.label = label
        this.content = content
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    // The transition spec is kept in state, the content key in enter and the alignment in exit.
    constructor(
        targetState: Any?,
        modifier: Modifier,
        transitionSpec: (AnimatedContentTransitionScope<Any?>.() -> ContentTransform),
        contentAlignment: Alignment,
        label: String,
        contentKey: (Any?) -> Any?,
        content: Function4<AnimatedContentScope, Any?, Composer, Int, Unit>,
        changedFlags: Int,
        extraFlags: Int
    ) : super(2) {
        this.kind = 0
        this.scope = targetState
        this.modifier = modifier
        this.state = transitionSpec
        this.exit = contentAlignment
        this.label = label
        this.enter = contentKey
        this.content = content
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored; the stored flags are used with bit 0 set, so
        // stored 0b110 becomes 0b111 before updateChangedFlags.
        val updatedFlags: Int = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> {
                // Arguments follow AnimatedContent's order: target state, modifier, transition
                // spec, alignment, label, content key, content.
                AnimatedContent(scope, modifier, state as (AnimatedContentTransitionScope<Any?>.() -> ContentTransform), exit as Alignment, label, enter as (Any?) -> Any?, content as (AnimatedContentScope, Any?, Composer, Int) -> Unit, composer, updatedFlags, extraFlags)
            }
            1 -> {
                // AnimatedVisibility has extension overloads on RowScope and ColumnScope, and the
                // receiver given by with picks the overload.
                with(scope as RowScope) {
                    AnimatedVisibility(state as MutableTransitionState<Boolean>, modifier, enter as EnterTransition, exit as ExitTransition, label, content as (AnimatedVisibilityScope, Composer, Int) -> Unit, composer, updatedFlags, extraFlags)
                }
            }
            else -> {
                with(scope as ColumnScope) {
                    AnimatedVisibility(state as MutableTransitionState<Boolean>, modifier, enter as EnterTransition, exit as ExitTransition, label, content as (AnimatedVisibilityScope, Composer, Int) -> Unit, composer, updatedFlags, extraFlags)
                }
            }
        }
    }
}
