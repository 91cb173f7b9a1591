/*
 * Stores every argument of one AnimatedVisibility call so the Compose runtime can run that call
 * again later with a new Composer. Each invoke repeats the call with the stored values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class AnimatedVisibilityContentLambda(
    private val visible: Boolean,
    private val modifier: Modifier,
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
    private val label: String,
    private val content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // The incoming p2 is ignored. The replay depends only on the stored flags, with the lowest
        // bit ORed in before updateChangedFlags adjusts them.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        AnimatedVisibility(
            visible, modifier, enterTransition, exitTransition, label, content,
            composer, updatedFlags, defaultFlags
        )
    }
}
