/*
 * Visits each remembered slot value of a group being removed and hands it to the RememberManager
 * or releases it directly, according to variant. Node lifecycle callbacks, remember observer
 * holders and recompose scopes are each handled by type. Only variant 2 returns true for some
 * values; every other variant returns false.
 */
package com;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;

public final class RememberReleaseVisitor implements SlotTableEditor.VisitSlotsInRememberOrderCallback {
   public final int variant;
   public final RememberManager rememberManager;

   public RememberReleaseVisitor(RememberManager rememberManager, int variant) {
      this.variant = variant;
      this.rememberManager = rememberManager;
   }

   @Override
   public final boolean visit(int group, int slot, Object value) {
      // Variant 0 handles node callbacks itself, 1 and the default queue them through the manager,
      // and 2 deactivates instead of releasing.
      int variant = this.variant;
      boolean removed = false;
      RememberManager manager = this.rememberManager;
      switch(variant) {
      case 0: {
         Operation.RemoveTailGroupsAndValues operation = Operation.RemoveTailGroupsAndValues.INSTANCE;
         // An else-if chain, so only the first matching type is handled, unlike variants 1 and
         // default.
         if (value instanceof ComposeNodeLifecycleCallback) {
            ((ComposeNodeLifecycleCallback)value).onRelease();
         } else if (value instanceof RememberObserverHolder) {
            manager.forgetting((RememberObserverHolder)value);
         } else if (value instanceof RecomposeScopeImpl) {
            ((RecomposeScopeImpl)value).release();
         }
         return false;
      }
      case 1:
         // Independent checks, so a value of several of these types is handled once for each.
         if (value instanceof ComposeNodeLifecycleCallback) {
            manager.releasing((ComposeNodeLifecycleCallback)value);
         }
         if (value instanceof RememberObserverHolder) {
            manager.forgetting((RememberObserverHolder)value);
         }
         if (value instanceof RecomposeScopeImpl) {
            ((RecomposeScopeImpl)value).release();
         }
         return false;
      case 2:
         // Reusable holders are kept; other remembered values are dropped from the slot.
         if (value instanceof ComposeNodeLifecycleCallback) {
            // Node callbacks are deactivated and the method returns false for them.
            manager.deactivating((ComposeNodeLifecycleCallback)value);
         } else if (!(value instanceof ReusableRememberObserverHolder)) {
            if (value instanceof RememberObserverHolder) {
               manager.forgetting((RememberObserverHolder)value);
            } else {
               if (!(value instanceof RecomposeScopeImpl)) {
                  // Values of any other type return false.
                  return removed;
               }
               ((RecomposeScopeImpl)value).release();
            }
            // Reached only after a holder was forgotten or a scope released.
            removed = true;
         }
         return removed;
      default:
         // Same steps as variant 1.
         if (value instanceof ComposeNodeLifecycleCallback) {
            manager.releasing((ComposeNodeLifecycleCallback)value);
         }
         if (value instanceof RememberObserverHolder) {
            manager.forgetting((RememberObserverHolder)value);
         }
         if (value instanceof RecomposeScopeImpl) {
            ((RecomposeScopeImpl)value).release();
         }
         return false;
      }
   }
}
