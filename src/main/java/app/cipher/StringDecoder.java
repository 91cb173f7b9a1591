/*
 * Decodes strings by XORing each character with the key-stream character at the same index; decode
 * fills the shared static key stream of 32767 values on its first call and reuses it afterwards,
 * and initTable runs decode while the class loads.
 */
package app.cipher;

/**
 * Decodes obfuscated string literals by XORing them with a generated key stream.
 */
public class StringDecoder {

    // key stream, built on first use
    public static char[] key_stream;

    static {
        initTable(false);
    }

    public static String decode(String toBeSeen) {
        if (key_stream == null) {
            key_stream = new char[32767];
            char hidden = 3;
            for(int i = 0; i < 32767; ++i) {
                hidden = (char) ((hidden + (hidden ^ i) + 114) % 63);
                key_stream[i] = hidden;
            }
        }
        char[] crazy = new char[toBeSeen.length()];
        char[] toBeSeenDecoded = toBeSeen.toCharArray();
        for (int i = 0 ; i < toBeSeen.length(); ++i) {
            // Input longer than 32767 characters runs past the key stream and throws
            // ArrayIndexOutOfBoundsException.
            crazy[i] += (char) (toBeSeenDecoded[i] ^ key_stream[i]);
        }
        String wrongYetRight = new String(crazy);
        return wrongYetRight;
    }

    public static void initTable(boolean noShortstrings) {
        if (noShortstrings) {
            initTable(false);
        }
        decode("");
        decode("");
    }

}
