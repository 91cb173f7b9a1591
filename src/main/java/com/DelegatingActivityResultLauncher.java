/*
 * Exposes an ActivityResultLauncher whose real launcher is held in a shared AtomicReference, so it
 * can be handed out before that launcher exists. launch delegates to the current value or throws
 * IllegalStateException while it is null, and unregister clears the reference before unregistering
 * the launcher it held.
 */
package com;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingActivityResultLauncher extends ActivityResultLauncher {

  public final AtomicReference launcherRef;

  public final ActivityResultContract contract;

  @Override
  public final ActivityResultContract getContract() {
    return contract;
  }

  @Override
  public final void launch(Object input, ActivityOptionsCompat options) {
    ActivityResultLauncher actual = (ActivityResultLauncher) launcherRef.get();
    if (actual == null) {
      throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }
    actual.launch(input, options);
  }

  @Override
  public final void unregister() {
    // getAndSet(null) gives the launcher to a single caller only, so repeated or concurrent
    // unregister calls unregister it once, and any later launch throws.
    ActivityResultLauncher actual = (ActivityResultLauncher) launcherRef.getAndSet(null);
    if (actual != null) {
      actual.unregister();
    }
  }

  public DelegatingActivityResultLauncher(AtomicReference launcherRef, ActivityResultContract contract) {
    this.launcherRef = launcherRef;
    this.contract = contract;
  }
}
