/*
 * Handles a text context menu item: it runs onClick, then closes the session passed in unless the
 * optional shouldClose check returns false.
 */
package com;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function1 {
   public final int variant;
   public final Function0 onClick;
   public final Function0 shouldClose;

   public DismissCallback(Function0 onClick, Function0 shouldClose, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.shouldClose = shouldClose;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         TextContextMenuSession session = (TextContextMenuSession)input;
         // onClick runs before the close check, so session.close() has not been called yet while
         // it runs.
         this.onClick.invoke();
         Function0 closeCheck = this.shouldClose;
         boolean close;
         // A null shouldClose means the session is always closed.
         if (closeCheck != null) {
            // Unboxes the check's result, so a null Boolean would throw NullPointerException.
            close = (Boolean)closeCheck.invoke();
         } else {
            close = true;
         }

         if (close) {
            session.close();
         }

         return Unit.INSTANCE;
      default:
         // Same steps as case 0, so the variant does not change behaviour.
         TextContextMenuSession otherSession = (TextContextMenuSession)input;
         this.onClick.invoke();
         Function0 otherCloseCheck = this.shouldClose;
         boolean otherClose;
         if (otherCloseCheck != null) {
            otherClose = (Boolean)otherCloseCheck.invoke();
         } else {
            otherClose = true;
         }

         if (otherClose) {
            otherSession.close();
         }

         return Unit.INSTANCE;
      }
   }
}
