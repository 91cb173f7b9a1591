/*
 * Sends messages to the Android log through one shared instance whose threshold drops lower
 * levels. The d, i, w and e methods feed logInternal, which fills in null text, adds the first
 * throwable's stack trace and hands off to printLong to split long text into numbered pieces;
 * xorString XORs strings with a key table built on first use.
 */
package app.logging;

import android.util.Log;

/**
 * 记录类
 */
public class LogHelper {
    public static final LogHelper INSTANCE = new LogHelper();
    /**
     * Threshold compared with each call's level; the default 3 lets DEBUG and above through, and
     * NONE (15) silences every d, i, w and e call.
     */
    public int logLevel = 3;

    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int NONE = 15;

    public static final String TAG = "";

    // 异或密钥表
    public static char[] keyTable = null;

    /**
     * XOR实现字符串混淆
     *
     * @param sourceStr:待混淆字符串
     */
    public static String xorString(String sourceStr) {
        // 初始化密钥表
        if (null == keyTable) {
            // Built once and then reused; character i of any input is XORed with entry i, so
            // inputs must not exceed 32767 characters.
            final int TABLE_LEN = 32767;
            int xorValue = 3;
            keyTable = new char[TABLE_LEN];
            for (int i = 0; i < TABLE_LEN; ++i) {
                // Each entry lies in 0..62; for example i=0 gives (3+3+99)%63=42, then i=1 gives
                // (42+43+99)%63=58.
                xorValue = (xorValue + (xorValue ^ i) + 99) % 63;
                keyTable[i] = (char) xorValue;
            }
        }
        // 字符串混淆
        char[] rt = new char[sourceStr.length()];
        char[] sourceChar = sourceStr.toCharArray();
        for (int i = 0; i < sourceStr.length(); i++)
            rt[i] += (char) (sourceChar[i] ^ keyTable[i]);
        return new String(rt);
    }

    /**
     * 打印超长日志，每段最多 4000 个字符
     */
    public static void printLong(int level, String tag, String msg) {
        try {
            tag = xorString("") + tag;
            if (msg.length() > 4000) {
                // A 9000-character message gives chunkCount 2 and three pieces: [0,4000),
                // [4000,8000), and, once max reaches 12000, the rest from 8000.
                int chunkCount = msg.length() / 4000;     // integer division
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.println(level, tag, xorString("") + i + xorString("") + msg.substring(4000 * i));
                    } else {
                        Log.println(level, tag, xorString("") + i + xorString("") + msg.substring(4000 * i, max));
                    }
                }
            } else {
                Log.println(level, tag, msg);
            }
        } catch (Exception e) {
            // 此处需要捕获异常
        }
    }

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public static int getLogLevel() {
        return INSTANCE.logLevel;
    }

    public static void setLogLevel(int logLevel) {
        LogHelper.getInstance().logLevel = logLevel;
    }

    public static void d(String TAG, String msg, Throwable... throwable) {
        LogHelper.getInstance().logInternal(Log.DEBUG, TAG, msg, throwable);
    }

    public static void i(String TAG, String msg, Throwable... throwable) {
        LogHelper.getInstance().logInternal(Log.INFO, TAG, msg, throwable);
    }

    public static void w(String TAG, String msg, Throwable... throwable) {
        LogHelper.getInstance().logInternal(Log.WARN, TAG, msg, throwable);
    }

    public static void e(String TAG, String msg, Throwable... throwable) {
        LogHelper.getInstance().logInternal(Log.ERROR, TAG, msg, throwable);
    }

    public final void logInternal(int level, String tag, String msg, Throwable... throwables) {
        try {
            if (tag == null) {
                tag = xorString("");
            }
            if (msg == null) {
                msg = xorString("");
            }
            // Levels use the Android values 3 to 6, so a message passes when its level is at or
            // above the threshold.
            if (level >= this.logLevel) {
                if (throwables.length > 0) {
                    // Only the first throwable is used; any others are ignored.
                    printLong(level, tag, msg + "\n" + Log.getStackTraceString(throwables[0]));
                } else {
                    printLong(level, tag, msg);
                }
            }
        } catch (Exception e) {
            // 此处需要捕获异常
        }
    }
}
