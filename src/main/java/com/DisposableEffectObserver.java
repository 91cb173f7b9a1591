/*
 * Runs effect when remembered and keeps the DisposableEffectResult it returns, then disposes that
 * result when forgotten.
 */
package com;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectObserver implements RememberObserver {

  public final Function1 effect;
  public DisposableEffectResult result;

  /**
   * Nothing to undo when abandoned, because the effect runs only in onRemembered.
   */
  @Override
  public final void onAbandoned() {

  }

  @Override
  public final void onForgotten() {
    DisposableEffectResult disposableEffectResult = result;
    if (disposableEffectResult != null) {
      disposableEffectResult.dispose();
    }
    // Reset so that a second onForgotten does not dispose the same result again.
    result = null;
  }

  @Override
  public final void onRemembered() {
    result = (DisposableEffectResult) effect.invoke(EffectsKt.a);
  }

  public DisposableEffectObserver(Function1 effect) {
    this.effect = effect;
  }
}
