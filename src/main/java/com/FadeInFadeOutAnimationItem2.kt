/*
 * Pairs a snackbar key with its transition lambda and gives the pair value equality, so two items
 * match only when both key and transition are equal.
 */
package com

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material.SnackbarData

class FadeInFadeOutAnimationItem2(
    key: SnackbarData?,
    transition: ComposableLambda,
) {
    val key: Any? = key
    val transition: Function3<*, *, *, *> = transition

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FadeInFadeOutAnimationItem2) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (transition != other.transition) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null key counts as 0, so with key hash 2 and transition hash 5 the result is 2*31+5 =
        // 67.
        val result = (key?.hashCode() ?: 0) * 31
        return transition.hashCode() + result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }
}
