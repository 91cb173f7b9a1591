/*
 * Wraps one recomposition call for a composable host so it can be run later as a two-argument
 * composable lambda. The captured kind picks which host or scope function gets the captured target
 * and the current Composer, and every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.TestModifierUpdaterLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

/** Recomposes the content of [target]; [kind] selects how. */
public class ComposeContentLambda10(
  public val target: Any?,
  public val changed: Int,
  public val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The second argument is cast to Number but its value is dropped; every branch uses the
    // captured changed value instead.
    val composer = p1 as Composer
    (p2 as Number).toInt()
    // Each branch sets the lowest bit of changed, so 6 becomes 7 and 7 stays 7; kind 3 passes that
    // value straight to createDesignElements, while the others pass it through updateChangedFlags
    // first.
    when (kind) {
      0 -> {
        (target as ComposeView).Content(composer, updateChangedFlags(changed or 1))
        return Unit
      }
      1 -> {
        (target as ComposeContentHost).Content(composer, updateChangedFlags(changed or 1))
        return Unit
      }
      2 -> {
        LookaheadScope(target as Function3<Any?, Any?, Any?, Any?>, composer, updateChangedFlags(changed or 1))
        return Unit
      }
      3 -> {
        (target as Measurer).createDesignElements(composer, changed or 1)
        return Unit
      }
      4 -> {
        (target as PopupLayout).Content(composer, updateChangedFlags(changed or 1))
        return Unit
      }
      5 -> {
        SharedTransitionScope(
          target as Function4<Any?, Any?, Any?, Any?, Any?>, composer,
          updateChangedFlags(changed or 1)
        )
        return Unit
      }
      else -> {
        // Any kind outside 0 to 5, including a negative one, lands here.
        TestModifierUpdaterLayout(
          target as Function1<Any?, Any?>, composer,
          updateChangedFlags(changed or 1)
        )
        return Unit
      }
    }
  }
}
