/*
 * Gives every transition segment the same default spring spec, ignoring the segment's initial and
 * target states.
 */
package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import kotlin.jvm.internal.Lambda

internal object SpringSpecLambda :
    Lambda<FiniteAnimationSpec<Any?>>(1),
    Function1<Transition.Segment<Any?>, FiniteAnimationSpec<Any?>> {
    override fun invoke(segment: Transition.Segment<Any?>): FiniteAnimationSpec<Any?> = spring()
}
