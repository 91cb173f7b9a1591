/*
 * Runnable that stops a HandlerThread in one of three ways chosen by kind. Kind 0 quits at once.
 * Kind 1 quits and then waits up to one second for the thread to end. Any other value quits
 * safely, after the messages already due have been handled.
 */
package com;

import android.os.HandlerThread;

public final class HandlerThreadQuitter implements Runnable {
    public final int kind;
    public final HandlerThread thread;

    public HandlerThreadQuitter(HandlerThread handlerThread, int kind) {
        this.kind = kind;
        this.thread = handlerThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.thread.quit();
                return;
            case 1:
                HandlerThread handlerThread = this.thread;
                handlerThread.quit();
                try {
                    // join returns after 1000 ms even if the thread is still alive, and nothing
                    // checks for that.
                    handlerThread.join(1000L);
                    return;
                } catch (InterruptedException e) {
                    // The interruption is passed on to the caller undeclared.
                    throw sneakyThrow(e);
                }
            default:
                this.thread.quitSafely();
                return;
        }
    }

    /**
     * T is inferred at the call site, so the checked exception is thrown without a throws clause,
     * and the erased cast never fails.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
