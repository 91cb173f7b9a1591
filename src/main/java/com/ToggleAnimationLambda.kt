/*
 * Animates one of an InteractionHolder's two animatables to targetValue. typeId 0 selects
 * targetAnimatable and any other id selects elevationAnimatable. If the chosen animatable is null,
 * nothing runs.
 */
package com

import androidx.compose.material3.f

class ToggleAnimationLambda(
  val state: InteractionHolder,
  val targetValue: Float,
  val typeId: Int,
) {

  suspend operator fun invoke() {
    when (typeId) {
      0 -> {
        val targetAnim = state.targetAnimatable
        if (targetAnim != null) {
          val spec =
            if (state.useSwitchSpec) f else state.animationSpec
          targetAnim.animateTo(targetValue, spec)
        }
      }
      else -> {
        val elevationAnim = state.elevationAnimatable
        if (elevationAnim != null) {
          val spec =
            if (state.useSwitchSpec) f else state.animationSpec
          elevationAnim.animateTo(targetValue, spec)
        }
      }
    }
  }
}
