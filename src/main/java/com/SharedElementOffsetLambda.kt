/*
 * Each call returns element.f.value. Before that, if element.g is false, the scope's transition is
 * active and element.f is running, it takes the first enabled target entry. When that entry's
 * bounds spec is a spring, it launches SharedElementSpringAnimation with the same damping and
 * stiffness and an Offset visibility threshold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.animation.SharedElement
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class SharedElementOffsetLambda(
    val element: SharedElement
) : Lambda<Offset>(0), () -> Offset {

    override fun invoke(): Offset {
        if (!element.g && element.scope.isTransitionActive && element.f.isRunning) {
            val targetEntry = element.enabledEntries.firstOrNull { it.target }
            if (targetEntry != null) {
                val originalSpec = targetEntry.boundsAnimation.animationSpec
                if (originalSpec is SpringSpec) {
                    val newSpec = originalSpec.run {
                        spring(dampingRatio, stiffness, Offset.VisibilityThreshold)
                    }
                    element.scope.coroutineScope.launch(
                        block = SharedElementSpringAnimation(element, newSpec, null)
                    )
                }
                // Set whenever a target entry exists, spring or not; with no target entry, the
                // check is repeated on the next call.
                element.g = true
            }
        }
        return element.f.value
    }
}
