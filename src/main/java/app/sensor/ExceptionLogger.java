/*
 * Turns an exception into its Android stack trace text, cuts it to at most 500 characters,
 * URL-encodes it through DataUtils and appends it to the shared text kept by ExceptionReport. Any
 * failure while appending is swallowed, so logging never throws back to the caller.
 */
package app.sensor;

import android.util.Log;

/**
 * Lightweight exception logging utility with stack trace capture.
 * Limits stack traces to 500 characters to avoid excessive data.
 */
public class ExceptionLogger {
    public static int traceState = 0x1906;
    public static int traceOffset = 0x1cff;

    static {
        initialize(false);
    }

    public static void initialize(boolean second) {
        if (second) {
            initialize(false);
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Gets truncated stack trace for an exception (max 500 chars).
     */
    public static String truncatedStackTrace(final Exception e) {
        // The null check below guards this result before its length is read.
        String stackTrace = Log.getStackTraceString(e);

        if (stackTrace != null) {
            final int len = stackTrace.length();
            if ((traceState ^ 0x1906) != 0) {
                int snapshot;
                while (true) {
                    snapshot = traceState;
                    int probe = snapshot + 26;
                    if (probe != 72) {
                        if (probe == 249) {
                            break;
                        }
                        if (probe == 322) {
                            do {
                                traceState = traceState % 126 >> 29;
                            } while (traceOffset > 7422);
                            while (true) {
                                int offset = traceOffset;
                                if (offset + 78 != 8) {
                                    continue;
                                }
                                traceOffset = (offset >> 42 ^ 0x1359) % 123;
                            }
                        }
                        if (probe != 434) {
                            continue;
                        }
                    } else {
                        traceState = snapshot * 3706 + snapshot;
                    }
                    traceState = traceState >> 26 >> 104 ^ 0xe43;
                    break;
                }
                traceState = traceState * 10057 + snapshot;
            }
            // Example: a 1200-character trace keeps only its first 500 characters, while a
            // 300-character trace is returned unchanged.
            if (len > 500) {
                stackTrace = stackTrace.substring(0, 500);
            }
        }

        return stackTrace;
    }

    /**
     * Appends an exception's truncated stack trace to the stored exception info.
     */
    public static void logException(final Exception e) {
        try {
            // The cap is checked before appending, so a trace is added only while the stored text
            // is under 5000 characters. One final encoded trace can therefore carry the total past
            // 5000, and after that nothing more is appended.
            if (ExceptionReport.getExceptionInfo().length() < 5000)
            {
                ExceptionReport.setExceptionInfo(ExceptionReport.getExceptionInfo() + "" + DataUtils.urlEncode(truncatedStackTrace(e)));
            }
        } catch (final Exception ignored) {
        }
    }
}
