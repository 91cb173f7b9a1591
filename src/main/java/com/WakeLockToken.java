/*
 * Release handle for one hold on a WakeLock that gives the hold back at most once.
 */
package com;

import androidx.camera.camera2.pipe.core.Token;
import androidx.camera.camera2.pipe.core.WakeLock;

import kotlinx.atomicfu.AtomicBoolean;
import kotlinx.atomicfu.AtomicFU;

public final class WakeLockToken implements Token {
    public final WakeLock wakeLock;
    public final AtomicBoolean released;

    public WakeLockToken(WakeLock wakeLock) {
        this.wakeLock = wakeLock;
        this.released = AtomicFU.atomic(false);
    }

    @Override
    public final boolean getReleased() {
        return this.released.getValue();
    }

    @Override
    public final boolean release() {
        // The atomic false-to-true swap lets only the first caller, on any thread, release the
        // wake lock; later calls return false and do nothing.
        if (this.released.compareAndSet(false, true)) {
            this.wakeLock.releaseToken$camera_camera2_pipe();
            return true;
        }
        return false;
    }
}
