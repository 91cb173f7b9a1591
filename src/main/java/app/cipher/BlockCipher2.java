package app.cipher;

import android.os.SystemClock;

import app.logging.LogHelper;

/**
 * Feistel Cipher implementation with integer round function and no sbox lookups.
 */
public class BlockCipher2 {

    //app strings directly available
    public static String prefix = "";
    public static String suffix = "";
    public static String logTag = "";

    static {
        initStrings(false);
    }

    public static void initStrings(boolean noShortstrings) {
        if (noShortstrings) {
            initStrings(false);
        }
        prefix = StringDecoder.decode("");
        suffix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }

    // state for control-flow checks; with the initial values the checks never run their loops
    public static int scratch_seed = 3361;
    public static int scratch_state = 5470;

    /***
     *            ---- Simple Pseudo Random function ----
     * Implementation of round function for Feistel cipher.
     * Rotates the key left by i bits and XORs it with the plain text.
     *
     * @param plain plain text to be encrypted or decrypted
     * @param key key to be used for XOR encryption / decryption for current round
     * @param i current round
     */
    public static int round(int plain, int key, int i) {
        int shift = key << i | key >>> 32 - i;
        if ((scratch_state ^ 5470) != 0) {
            while (true) {
                int current = scratch_state;
                if (current + 13 == 23) {
                    scratch_state = (current >> 8) * 35;
                    break;
                }
                else if (current + 13 == 116) {
                    while(true) {
                        scratch_state = ((scratch_state >> 112) + current) * 125;
                    }
                }
            }
        }
        return plain ^ shift;
    }

    //--------------- Encryption Block cipher with simple Feistel implementation -------

    /***
     * 16 rounds of Feistel style encryption, using the same key in each round.
     * Logs the time the encryption took.
     *
     * @param i                       input integer to encrypt
     * @param key                 key used for every round
     * @return                 encrypted integer of input i
     */
    public static long encode(long i, int key) {
        final long startTime = SystemClock.uptimeMillis();
        int le = (int) i;
        int re = (int) (i >> 32);
        int rs = 16;
        int keyExec = key;
        for (int r = 0; r < rs; r++) {
            int ot = le;
            le = re ^ round(le, keyExec, r);
            re = ot;
        }
        final long endTime = SystemClock.uptimeMillis();
        final long timeDiff = endTime - startTime;
        LogHelper.i(logTag, prefix + timeDiff + suffix);
        return ((long) re) << 32 | (le & 0xffffffffL);
    }

    /**
     *                  ---- DECRYPTION ---
     * Encodes e, then runs 16 rounds of Feistel style decryption of trueHash with the key 32765.
     * The results are not used.
     *
     * @param e                       integer to encrypt
     * @param trueHash                 encrypted integer to decrypt
     */
    public static void testCase(long e, long trueHash) {
        encode(e, 32765);
        int le = (int) (trueHash >> 32);
        int re = (int) trueHash;
        for(int r = 15 ; r >= 0 ; --r) {
            int ot = le;
            le = re ^ round(le, 32765, r);
            re = ot;
            if ((scratch_state ^ 5470) != 0) {
                while (true) {
                    int current = scratch_state;
                    if (current + 26 == 71) {
                        scratch_state = (current % 23) * 43;
                        break;
                    }
                    else if (current + 26 == 123) {
                        while(true) {
                            scratch_state = (scratch_state >> 57) % 59;
                        }
                    }
                }
            }
        }
    }

    public static void testSuite() {
        testCase(9501809566656L, 6751489845797350245L);
        testCase(696864209423668183L, 873034680218745692L);
    }
}
