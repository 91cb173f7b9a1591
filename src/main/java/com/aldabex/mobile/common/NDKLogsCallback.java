/*
 * Passes a LogCallback to native code, which reports logs through onNDKLog.
 */
package com.aldabex.mobile.common;

public class NDKLogsCallback {
    public interface LogCallback {
        void onNDKLog(int level, String module, String message);
    }
    public native void registerCallback(LogCallback logCallback);
}
