/*
 * Bridges predictive-back system callbacks into coroutines. The start, progress and cancel events
 * each launch a new block in scope, and that block is handed this callback itself. A completed
 * back press calls onBack directly, with no coroutine.
 */
package com

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackPressCallback3(
    enabled: Boolean,
    val scope: CoroutineScope,
    val animatable: Animatable<Float, AnimationVector1D>,
    val onBack: BackAction
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackCancelled() {
        scope.launch(
            block = MultiSuspendLambda(this@BackPressCallback3, null, 10)
        )
    }

    override fun handleOnBackPressed() {
        onBack.invoke()
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        val backEvent2 = backEvent
        scope.launch(
            block = PredictiveBackAnimationLambda(this@BackPressCallback3, backEvent2, null, 0)
        )
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        val backEvent2 = backEvent
        // This is the same block type as in handleOnBackProgressed; the trailing argument is 1
        // here and 0 there, which tells the two events apart.
        scope.launch(
            block = PredictiveBackAnimationLambda(this@BackPressCallback3, backEvent2, null, 1)
        )
    }
}
