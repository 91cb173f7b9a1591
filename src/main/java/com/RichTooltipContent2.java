/*
 * A composable lambda that calls RichTooltip again with every argument captured at construction,
 * taking the composer from the call.
 */
package com;

import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RichTooltipContent2 implements Function2 {
   public final RichTooltipColors colors;
   /**
    * Changed-parameter bits kept from the original call; they replace the bits passed at invoke
    * time.
    */
   public final int changedFlags;
   /**
    * Passed unchanged as RichTooltip's final argument.
    */
   public final int dirtyFlags;
   public final Function2 text;
   public final Function2 action;
   public final long containerColor;
   public final Modifier modifier;
   public final TooltipScope scope;
   public final float shadowElevation;
   public final Shape shape;
   public final Function2 title;
   public final float tonalElevation;

   public RichTooltipContent2(TooltipScope scope, Modifier modifier, Function2 title, Function2 text, long containerColor, Shape shape, RichTooltipColors colors, float tonalElevation, float shadowElevation, Function2 action, int changedFlags, int dirtyFlags) {
      this.scope = scope;
      this.modifier = modifier;
      this.title = title;
      this.text = text;
      this.containerColor = containerColor;
      this.shape = shape;
      this.colors = colors;
      this.tonalElevation = tonalElevation;
      this.shadowElevation = shadowElevation;
      this.action = action;
      this.changedFlags = changedFlags;
      this.dirtyFlags = dirtyFlags;
   }

   public Object invoke(Object composer, Object changed) {
      // The generic entry point unboxes the changed argument and always returns Unit.
      this.invoke((Composer)composer, (Integer)changed);
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // The incoming changed value is discarded. The stored flags with bit 1 set are passed
      // through updateChangedFlags, and the result is what RichTooltip receives.
      $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Tooltip_androidKt.RichTooltip(this.scope, this.modifier, this.title, this.text, this.containerColor, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.action, $composer, $changed, this.dirtyFlags);
   }
}
