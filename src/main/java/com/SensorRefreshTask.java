/*
 * Task that, while the activity is visible, restarts the monitor's motion and orientation
 * listeners and counts each restart in the monitor's q. Any exception thrown is logged and
 * swallowed, so a failure never escapes run.
 */
package com;

import codec.StringDecoder;

import com.lormeto.cyfsecurity.CYFManager;
import com.lormeto.cyfsecurity.CYFMonitor;

import app.logging.LogHelper;

public final class SensorRefreshTask implements Runnable {
    /**
     * Logging strings set once in the static initializer and shared by all instances.
     */
    public static String errorMessage;
    public static String errorTag;
    public final CYFManager monitor;

    static {
        errorMessage = StringDecoder.decode("");
        errorTag = StringDecoder.decode("");
    }

    public SensorRefreshTask(CYFManager monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        try {
            // When the activity is not visible, nothing runs and the counter does not advance.
            if (CYFMonitor.isActivityVisible()) {
                // Both listeners are stopped before the counter check and restarted after it, so
                // encryptString runs while neither listener is active.
                this.monitor.stopMotionListener();
                this.monitor.stopOrientationListener();
                // Every fifth restart also refreshes the encrypted data
                if (++this.monitor.q % 5 == 0) {
                    this.monitor.encryptString();
                }
                this.monitor.startMotionListener();
                this.monitor.startOrientationListener();
            }
            return;
        }
        catch (Exception exception) {
            LogHelper.error(errorTag, errorMessage, (Throwable)exception);
            return;
        }
    }
}
