/*
 * A Compose restart callback that redraws a scrollable tab row with the arguments it captured.
 * invoke receives the composer and a flags value, unboxes the flags without using them, and calls
 * either the secondary or the primary scrollable tab row from Material3's TabRowKt with every
 * stored argument, then returns Unit.
 */
package com;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContentLambda implements Function2 {
   // 0 selects the secondary tab row, any other value the primary one
   public final int variant;
   /**
    * Change bitmask from the first call; each replay passes it through updateChangedFlags with bit
    * 0 set.
    */
   public final int $changed;
   public final Function2 $divider;
   public final long $containerColor;
   /**
    * Bitmask of parameters that took their default values, passed back unchanged so the same
    * defaults are chosen again on each replay.
    */
   public final int $$default;
   public final float $edgePadding;
   public final long $contentColor;
   public final Function2 $indicator;
   public final Function3 $tabContent;
   public final Modifier $modifier;
   public final int $selectedTabIndex;
   public final ScrollState $scrollState;

   public TabRowContentLambda(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 tabContent, Function2 indicator, Function2 divider, int changed, int defaultFlags, int variant) {
      this.variant = variant;
      this.$selectedTabIndex = selectedTabIndex;
      this.$modifier = modifier;
      this.$scrollState = scrollState;
      this.$containerColor = containerColor;
      this.$contentColor = contentColor;
      this.$edgePadding = edgePadding;
      this.$tabContent = tabContent;
      this.$indicator = indicator;
      this.$divider = divider;
      this.$changed = changed;
      this.$$default = defaultFlags;
   }

   /**
    * The second argument must be an Integer; the cast throws ClassCastException otherwise, and the
    * unboxed value is discarded.
    */
   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.variant) {
         case 0:
            {
               Composer currentComposer = (Composer) composer;
               ((Integer) changedFlags).intValue();
               // Passes the same captured arguments as the first call; only the changed mask
               // differs, with bit 0 ORed in, so a stored 0b0110 becomes 0b0111 before
               // updateChangedFlags.
               TabRowKt.SecondaryScrollableTabRow_qhFBPw4(this.$selectedTabIndex, this.$modifier, this.$scrollState, this.$containerColor, this.$contentColor, this.$edgePadding, this.$tabContent, this.$indicator, this.$divider, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
               return Unit.INSTANCE;
            }
         default:
            {
               Composer currentComposer = (Composer) composer;
               ((Integer) changedFlags).intValue();
               // Same argument list as the secondary branch, so a change to the parameters must be
               // made in both branches.
               TabRowKt.PrimaryScrollableTabRow_qhFBPw4(this.$selectedTabIndex, this.$modifier, this.$scrollState, this.$containerColor, this.$contentColor, this.$edgePadding, this.$tabContent, this.$indicator, this.$divider, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
               return Unit.INSTANCE;
            }
      }
   }
}
