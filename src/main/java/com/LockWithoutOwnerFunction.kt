/*
 * Wraps lockWithoutOwner as a suspending function value that takes a Mutex, so it can be passed
 * where a lambda is expected.
 */
package com

import androidx.camera.camera2.pipe.core.lockWithoutOwner
import kotlinx.coroutines.sync.Mutex

public object LockWithoutOwnerFunction : suspend (Mutex) -> Unit {
  public override suspend fun invoke(p: Mutex): Unit = lockWithoutOwner(p)
}
