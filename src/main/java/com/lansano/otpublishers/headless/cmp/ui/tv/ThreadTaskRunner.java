/*
 * Runnable whose constructor index selects one static job: one of two TvTaskHelper tasks, storing
 * the running thread's id from Process.myTid() in AndroidThreadChecker.mainThreadSystemId, or a
 * call into SentryNdk. It holds no target object, so all state it touches is static.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.os.Process;

import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.android.ndk.SentryNdk;

public final class ThreadTaskRunner implements Runnable {
    public final int caseIndex;

    public ThreadTaskRunner(int i) {
        this.caseIndex = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvTaskHelper.runSecondTask();
                return;
            case 1:
                TvTaskHelper.runFirstTask();
                return;
            case 2:
                // The instance is read but not used; the thread id is stored statically.
                AndroidThreadChecker androidThreadChecker = AndroidThreadChecker.a;
                // Process.myTid() returns the id of the thread executing run(), not the one that
                // built this object.
                AndroidThreadChecker.mainThreadSystemId = Process.myTid();
                return;
            default:
                SentryNdk.a();
                return;
        }
    }
}
