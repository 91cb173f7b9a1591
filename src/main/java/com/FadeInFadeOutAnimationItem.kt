/*
 * Pairs a snackbar key with its transition lambda as a value type whose equality, hash and text
 * form all depend on both fields.
 */
package com

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Intrinsics

class FadeInFadeOutAnimationItem {
    val key: Any?
    val transition: Function3<*,*,*,*>
    constructor(key: SnackbarData?, transition: ComposableLambda) {
        this.key = key
        this.transition = transition
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=${key}, transition=${transition})"
    }

    override fun hashCode(): Int {
        // A null key contributes 0. For example, key hash 2 and transition hash 5 give 2 * 31 + 5
        // = 67.
        var result = key?.hashCode() ?: 0
        result = result * 31 + transition.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is FadeInFadeOutAnimationItem) {
            return false
        } else if (!Intrinsics.areEqual(key, other.key)) {
            return false
        } else if (!Intrinsics.areEqual(transition, other.transition)) {
            return false
        }
        return true
    }
}
