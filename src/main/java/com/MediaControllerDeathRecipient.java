/*
 * When the watched binder dies, builds a ControllerAction around the session's controller and
 * passes it to that controller's c method. If D() returns null, requireNonNull throws
 * NullPointerException.
 */
package com;

import android.os.IBinder;

import androidx.media3.session.MediaController;
import androidx.media3.session.c0;

import java.util.Objects;

public final class MediaControllerDeathRecipient implements IBinder.DeathRecipient {
   public final c0 session;

   public MediaControllerDeathRecipient(c0 session) {
      this.session = session;
   }

   public final void binderDied() {
      c0 session = this.session;
      MediaController controller = session.D();
      MediaController target = session.D();
      Objects.requireNonNull(target);
      controller.c(new ControllerAction(target, 0));
   }
}
