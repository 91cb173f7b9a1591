/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Levels are Android's log priorities (2 verbose ... 7 assert, which logs nothing); lines at or
 * above the level go to android.util.Log and to the listener.
 */
package com.kochava.core.log.internal;

import android.util.Log;

public final class Logger implements LoggerApi {
    private static final String[] NAMES = {"", "", "TRACE", "DEBUG", "INFO", "WARN", "ERROR", "NONE"};
    private static final int DEFAULT_LEVEL = Log.INFO;

    private volatile int logLevel = DEFAULT_LEVEL;
    private volatile LogListener listener;

    public static LoggerApi build() { return new Logger(); }

    /** The level for a name such as "debug"; INFO for an unknown name. */
    public static int fromString(String name) {
        for (int i = Log.VERBOSE; i < NAMES.length; i++) if (NAMES[i].equalsIgnoreCase(name == null ? "" : name.trim())) return i;
        return DEFAULT_LEVEL;
    }

    /** The name of a level, in lower case unless upper is set. */
    public static String fromLevel(int level, boolean upper) {
        String name = NAMES[level >= Log.VERBOSE && level <= Log.ASSERT ? level : DEFAULT_LEVEL];
        return upper ? name : name.toLowerCase(java.util.Locale.US);
    }

    public ClassLoggerApi buildClassLogger(String module, String className) { return new ClassLogger(module, className); }

    public int getLogLevel() { return logLevel; }

    public void setLogLevel(int level) { logLevel = level >= Log.VERBOSE && level <= Log.ASSERT ? level : DEFAULT_LEVEL; }

    public void setLogListener(LogListener listener) { this.listener = listener; }

    public void removeLogListener() { listener = null; }

    public void reset() {
        logLevel = DEFAULT_LEVEL;
        listener = null;
    }

    void log(int level, String module, String className, Object message) {
        if (level < logLevel || logLevel == Log.ASSERT) return;
        String text = message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message);
        Log.println(level, module + "/" + className, text);
        LogListener l = listener;
        if (l != null) l.onLog(new LogItem(level, module, className, text));
    }

    private final class ClassLogger implements ClassLoggerApi {
        private final String module;
        private final String className;

        ClassLogger(String module, String className) {
            this.module = module;
            this.className = className;
        }

        public void trace(Object message) { log(Log.VERBOSE, module, className, message); }

        public void debug(Object message) { log(Log.DEBUG, module, className, message); }

        public void debugDiagnostic(Object message) { log(Log.DEBUG, module, className, message); }

        public void info(Object message) { log(Log.INFO, module, className, message); }

        public void infoDiagnostic(Object message) { log(Log.INFO, module, className, message); }

        public void warn(Object message) { log(Log.WARN, module, className, message); }

        public void warnInvalidParameter(String method, String parameter, String reason) {
            log(Log.WARN, module, className, method + ": invalid parameter " + parameter + (reason == null ? "" : ", " + reason));
        }

        public void warnInvalidState(String method, String state) { log(Log.WARN, module, className, method + ": invalid state, " + state); }

        public void warnUnknownException(String method, Throwable exception) { log(Log.WARN, module, className, method + ": " + exception); }

        public void error(Object message) { log(Log.ERROR, module, className, message); }

        public void errorInvalidParameter(String method, String parameter, String reason) {
            log(Log.ERROR, module, className, method + ": invalid parameter " + parameter + (reason == null ? "" : ", " + reason));
        }

        public void errorUnknownException(String method, Throwable exception) { log(Log.ERROR, module, className, method + ": " + exception); }
    }
}
