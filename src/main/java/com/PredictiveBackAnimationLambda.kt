/*
 * Snaps the callback's animatable, with no animation, to the predictive-back transform of the
 * event's progress. The file-level suppressions permit references to members that are not normally
 * visible, such as PredictiveBack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.activity.BackEventCompat
import androidx.compose.material3.internal.PredictiveBack

// Both variants run the same animation step.
class PredictiveBackAnimationLambda(private val callback: BackPressCallback3, private val backEvent: BackEventCompat,
                                    private val variant: Int) {
    public suspend operator fun invoke(): Unit {
        val backPressCallback3: BackPressCallback3 = callback
        val backEventCompat: BackEventCompat = backEvent
        backPressCallback3.animatable.snapTo(PredictiveBack.transform(backEventCompat.progress))
    }
}
