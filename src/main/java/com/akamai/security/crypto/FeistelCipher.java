/*
 * Runs a 16-round Feistel-style pass over the two 32-bit halves of a long and logs how long it
 * took. Each round XORs one half with the key rotated left by the round index. testCase derives
 * its key from the top 16 bits of RSACipher.seed, which forces RSACipher to initialize first.
 */
package com.akamai.security.crypto;

import android.os.SystemClock;

import com.akamai.security.util.Log;
import com.IntMathUtil;

public class FeistelCipher {
    static String logTag;
    static String timingPrefix;
    static String timingSuffix;

    static
    {
        initStrings(false);
    }

    public static void initStrings(boolean flag)
    {
        logTag = StringDecryptorA.decode("", 0);
        timingPrefix = StringDecryptorA.decode("", 15);
        timingSuffix = StringDecryptorA.decode("", 49);
    }

    public static long encode(long l, int i)
    {
        // uptimeMillis brackets the rounds so the log line shows their duration in milliseconds.
        long time = SystemClock.uptimeMillis();
        int xor = (int)l;
        int yor = (int)(l >> 32);
        for(int j = 0; j < 16; j++) {
            int temp = feistelRound(xor, i, j);
            int mixed = IntMathUtil.combine(temp & ~yor, 2, 0 - temp, yor);
            yor = xor;
            xor = mixed;
        }

        time = SystemClock.uptimeMillis() - time;
        Log.i(logTag, timingPrefix + time + timingSuffix);
        // The high half returns to the top 32 bits; the mask stops sign extension of the low half
        // from overwriting them.
        return (long)yor << 32 | xor & 0xffffffffL;
    }

    // Mixes i with j rotated left by k
    private static int feistelRound(int i, int j, int k)
    {
        int negK = 0 - k;
        return i ^ (j >>> (negK & 0x20) * 2 + (negK ^ 0x20) | j << k);
    }

    public static void testCase(long l, long l1)
    {
        // Simplifies to (RSACipher.seed >>> 16) ^ 0x2455: for any 16-bit h, 65535 - (h ^ 0xffff)
        // is h, and the last term is always 0.
        int z = 65535 - (RSACipher.seed >>> 16 ^ 0xffff) + (RSACipher.seed >>> 16 & ~0xffff) ^ 0x2455;
        encode(l, z);
        int k = (int)l1;
        int i = (int)(l1 >> 32);
        // Walks rounds 15 down to 0 over l1's halves, mixing with plain XOR, in the reverse order
        // of encode.
        for(int j = 15; j >= 0; j--) {
            int temp = i;
            i = k ^ feistelRound(i, z, j);
            k = temp;
        }

    }

    public static void testSuite()
    {
        testCase(9501809566656L, RSACipher.seed ^ 0x5db21c3e30c0d405L);
        testCase(RSACipher.seed ^ 0x9abc24e30c92cb7L, RSACipher.seed ^ 0xc1da46adca0443cL);
    }

    public FeistelCipher()
    {
    }
}
