/*
 * Verification tries the primary token first and falls back to the second token only when the
 * primary fails. Each port is then checked in turn. Any exception silently skips the remaining
 * checks.
 */
package com;

import sensor.SensorDecoder;
import sensor.SensorSession;

/**
 * Checks the session against two decoded tokens and probes its three Appium ports.
 */
public final class PortCheckTask implements Runnable {

    public final SensorSession owner;

    public static String fallbackToken = SensorDecoder.decode("");
    public static String primaryToken = SensorDecoder.decode("");

    public PortCheckTask(SensorSession session) {
        owner = session;
    }

    @Override
    public final void run() {
        try {
            if (SensorSession.verifyToken(owner, primaryToken)) {
                owner.verified = true;
            } else {
                owner.verified = SensorSession.verifyToken(owner, fallbackToken);
            }

            owner.checkAppiumPort(owner.primaryPort);
            owner.checkAppiumPort(owner.secondaryPort);
            owner.checkAppiumPort(owner.tertiaryPort);
        } catch (Exception e) {
            // Probe failures are ignored.
        } finally {
            // Release sits in finally, so it runs whether the checks finish or throw.
            SensorSession.release(owner);
        }
    }
}
