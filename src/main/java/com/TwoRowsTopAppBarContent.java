/*
 * A composable lambda that, when the composer says it must run, calls content with Boolean.TRUE
 * inside a replace group, or opens an empty group if content is null. Otherwise it skips to the
 * end of the group.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TwoRowsTopAppBarContent implements Function2 {
   public final Function3 content;

   public TwoRowsTopAppBarContent(Function3 content) {
      this.content = content;
   }

   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Low bits of changed equal to 2 mean nothing changed, so shouldExecute may allow skipping.
      if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1843948267, $changed, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:970)");
         }

         if (this.content == null) {
            // The null and non-null branches use different group keys, so the composer keeps their
            // slot contents apart.
            $composer.startReplaceGroup(431118634);
         } else {
            $composer.startReplaceGroup(-1787208265);
            // Passes 6 as the changed bits for the content call.
            this.content.invoke(Boolean.TRUE, $composer, 6);
         }

         // Closes whichever group was opened above, so start and end calls stay balanced.
         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }
}
