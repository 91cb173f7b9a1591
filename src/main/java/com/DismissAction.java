/*
 * A no-argument callback that dismisses the given app bar menu state and returns Unit.
 */
package com;

import androidx.compose.material3.AppBarMenuState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final int variant;
   public final AppBarMenuState menuState;

   public DismissAction(AppBarMenuState menuState, int variant) {
      this.variant = variant;
      this.menuState = menuState;
   }

   @Override
   public final Object invoke() {
      // Both branches dismiss, so the variant value does not change the result.
      switch(this.variant) {
      case 0:
         this.menuState.dismiss();
         return Unit.INSTANCE;
      default:
         this.menuState.dismiss();
         return Unit.INSTANCE;
      }
   }
}
