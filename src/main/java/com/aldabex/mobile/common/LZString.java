/*
 * Compresses strings with an LZ-style dictionary into URI-safe text and reverses that process. The
 * compressor sends each new character once as a literal (marker 0 or 1, then 8 or 16 bits) and
 * longer repeats as dictionary codes. Whenever enlargeIn reaches zero, the code width grows; the
 * compressor ends with code 2 and padding. Bits are packed six at a time, most significant first,
 * into characters of uriSafeAlphabet. The decompressor replays the same dictionary and width
 * growth, so both sides must stay in step code for code.
 */
package com.aldabex.mobile.common;

import com.CompatUtilsKt;
import com.StringBuilderFinisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class LZString {

    /**
     * Output characters are chosen by 6-bit value, so every index used is between 0 and 63.
     */
    public static final char[] uriSafeAlphabet = "".toCharArray();

    /**
     * Built once in the static block, so the decoder turns each input character back into its
     * 6-bit value with one lookup.
     */
    public static final HashMap<Character, Integer> reverseDictionary = new HashMap<>(uriSafeAlphabet.length);

    static {
        for (int index = 0; index < uriSafeAlphabet.length; index++) {
            reverseDictionary.put(uriSafeAlphabet[index], index);
        }
    }

    /**
     * Reads numberOfBits bits from the current 6-bit group, most significant first, and places
     * them into the result least significant first, which matches the compressor's order. When a
     * group runs out, it loads the next input character. For example, reading the bits 0 then 1
     * gives 2, the end code.
     */
    public static char readBits(int numberOfBits, DecompressState state, CompressedInput data) {
        int result = 0, maxpower = 1 << numberOfBits, power, val;
        for (power = 1; power != maxpower; power = power << 1) {
            val = state.value & state.position;
            state.position = state.position >> 1;
            if (state.position == 0) {
                // 32 is the top bit of a 6-bit group, so reading restarts at the group's highest
                // bit.
                state.position = 32; // Magic constant
                // A character missing from reverseDictionary makes get return null, and the
                // unboxing then throws NullPointerException.
                state.value = (char) reverseDictionary.get(data.text.charAt(state.index++)).intValue();
            }
            result |= (val > 0 ? 1 : 0) * power;
        }
        return (char) result;
    }

    /**
     * Returns null for null input, the input itself when it is empty, and null when a code names
     * an entry that cannot exist yet.
     */
    public static String decompressFromEncodedURIComponent(String input) {
        if (input == null) return null;
        if ("".equals(input)) return input;
        // Restores plus signs that form-style URL decoding turns into spaces.
        input = input.replace(' ', '+');

        String c = null;
        final int length = input.length();
        final CompressedInput data = new CompressedInput(input);
        final ArrayList<String> dictionary = new DictionaryList();
        final StringBuilder result = new StringBuilder();

        final DecompressState state = new DecompressState();
        state.value = (char) reverseDictionary.get(input.charAt(0)).intValue();
        state.position = 32; // Magic constant
        state.index = 1;

        // The first code is 2 bits wide: 0 means an 8-bit literal follows, 1 means a 16-bit
        // literal follows, and 2 means empty input. For example, compressed empty input gives 0
        // then 1 here.
        char bits = readBits(2, state, data);

        String w;

        switch (bits) {
            case 0:
                bits = readBits(8, state, data);
                c = String.valueOf((char) bits);
                break;
            case 1:
                bits = readBits(16, state, data);
                c = String.valueOf((char) bits);
                break;
            case 2:
                return "";
        }

        // A first code of 3 leaves c unset and counts as invalid input.
        if (c == null) {
            return null;
        }

        // Codes 0 to 2 are reserved for the controls above, so the first character takes entry 3
        // and numbering continues at 4.
        dictionary.add(3, c);
        w = c;
        result.append(c);

        int entry;
        // These values match the compressor after its first literal: its enlargeIn falls from 2 to
        // 0, so the width grows from 2 to 3 bits and enlargeIn becomes 4.
        int dictSize = 4;
        int enlargeIn = 4;
        int numBits = 3;
        String k;

        while (true) {
            // Running past the end of the input without an end code yields an empty string.
            if (state.index > length) {
                return "";
            }

            bits = readBits(numBits, state, data);

            switch (bits) {
                case 0:
                    bits = readBits(8, state, data);
                    // A literal takes the next slot and uses up one slot of the current width,
                    // matching the extra enlargeIn decrement in the compressor.
                    entry = dictSize++;
                    dictionary.add(entry, String.valueOf((char) bits));
                    --enlargeIn;
                    break;
                case 1:
                    bits = readBits(16, state, data);
                    entry = dictSize++;
                    dictionary.add(entry, String.valueOf((char) bits));
                    --enlargeIn;
                    break;
                case 2:
                    return result.toString();
                default:
                    entry = bits;
            }

            // The width grows once the slots at the current width are used up; at 3 bits,
            // enlargeIn becomes 8 and numBits becomes 4.
            if (enlargeIn == 0) {
                enlargeIn = 1 << numBits;
                ++numBits;
            }

            if (entry < dictionary.size() && dictionary.get(entry) != null) {
                k = dictionary.get(entry);
            } else {
                // A code equal to the next free slot names the entry being made right now, which
                // must be w plus its own first character; for example, w "ab" gives "aba".
                if (entry == dictSize) {
                    k = StringBuilderFinisher.builderOf(w).append(w.charAt(0)).toString();
                } else
                    return null;
            }

            result.append(k);

            // Add w+entry[0] to the dictionary.
            dictionary.add(dictSize++, StringBuilderFinisher.builderOf(w).append(k.charAt(0)).toString());
            // Counts the entry just added, so the next code is read at the width the compressor
            // used to write it.
            --enlargeIn;

            if (enlargeIn == 0) {
                enlargeIn = 1 << numBits;
                ++numBits;
            }

            w = k;
        }
    }

    /**
     * Returns an empty string for null input. Empty input writes only end code 2 as the bits 0
     * then 1, followed by four zero bits of padding, so the output is the single character
     * uriSafeAlphabet[16].
     */
    public static String compressToEncodedURIComponent(String input) {
        if (input == null) return "";
        // dictionary maps every seen string to its code. dictionaryToCreate holds single
        // characters that already have a code but have not yet been sent as a literal.
        HashMap<String, Integer> dictionary = new HashMap<>();
        HashSet<String> dictionaryToCreate = new HashSet<>();
        String wc;
        String w = "";
        // Codes 0, 1 and 2 are reserved for the markers, so real entries start at 3 and the first
        // code is 2 bits wide.
        int enlargeIn = 2,
                dictSize = 3,
                numBits = 2;
        StringBuilder result = new StringBuilder(input.length() / 3);
        int chararcterCode;
        int value = 0;
        // value collects up to six bits and position counts how many are held; the sixth bit turns
        // the group into one output character.
        int position = 0;

        for (int ii = 0; ii < input.length(); ii = ii + 1) {

            final String c = String.valueOf(input.charAt(ii));
            // A new character gets its code now, but it is sent as a literal only when w equal to
            // it is emitted.
            if (!dictionary.containsKey(c)) {
                dictionary.put(c, dictSize++);

                dictionaryToCreate.add(c);
            }

            wc = CompatUtilsKt.concatStrings(w, c);
            if (dictionary.containsKey(wc)) {
                w = wc;
            } else {
                if (dictionaryToCreate.contains(w)) {
                    // Characters below 256 are sent as numBits zero bits followed by 8 bits,
                    // lowest bit first; other characters get marker 1 followed by 16 bits. For
                    // example, 'a' at width 2 becomes two zero bits, then the bits of 97.
                    if (w.charAt(0) < 256) {
                        for (int i = 0; i < numBits; i++) {
                            value = (value << 1);
                            if (position == 5) {
                                position = 0;
                                result.append(uriSafeAlphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                        }
                        chararcterCode = w.charAt(0);

                        for (int i = 0; i < 8; i++) {
                            value = (value << 1) | (chararcterCode & 1);
                            if (position == 5) {
                                position = 0;
                                result.append(uriSafeAlphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            chararcterCode = chararcterCode >> 1;
                        }
                    } else {
                        // Only the first marker bit is 1, so the marker reads back as code 1.
                        chararcterCode = 1;
                        for (int i = 0; i < numBits; i++) {
                            value = (value << 1) | chararcterCode;
                            if (position == 5) {
                                position = 0;
                                result.append(uriSafeAlphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            chararcterCode = 0;
                        }

                        chararcterCode = w.charAt(0);
                        for (int i = 0; i < 16; i++) {
                            value = (value << 1) | (chararcterCode & 1);
                            if (position == 5) {
                                position = 0;
                                result.append(uriSafeAlphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            chararcterCode = chararcterCode >> 1;
                        }
                    }
                    // A literal uses up an extra slot at the current width, because the decoder
                    // also gives the character its own entry.
                    enlargeIn--;
                    if (enlargeIn == 0) {
                        enlargeIn = 1 << numBits;
                        numBits++;
                    }
                    dictionaryToCreate.remove(w);
                } else {
                    // A known string is sent as its code in numBits bits, lowest bit first; for
                    // example, code 6 at width 3 is written 0, 1, 1.
                    chararcterCode = dictionary.get(w);
                    for (int i = 0; i < numBits; i++) {
                        value = (value << 1) | (chararcterCode & 1);
                        if (position == 5) {
                            position = 0;
                            result.append(uriSafeAlphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        chararcterCode = chararcterCode >> 1;
                    }
                }

                enlargeIn--;

                if (enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
                // Each emitted code is followed by a new entry for w plus the next character, and
                // matching restarts from that character.
                dictionary.put(wc, dictSize++);
                w = c;

            }
        }

        // Flushes the last pending match with the same rules, literal or code, as the loop uses.
        if (!w.isEmpty()) {
            if (dictionaryToCreate.contains(w)) {
                if (w.charAt(0) < 256) {
                    for (int i = 0; i < numBits; i++) {
                        value = (value << 1);
                        if (position == 5) {
                            position = 0;
                            result.append(uriSafeAlphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                    }
                    chararcterCode = w.charAt(0);
                    for (int i = 0; i < 8; i++) {
                        value = (value << 1) | (chararcterCode & 1);
                        if (position == 5) {
                            position = 0;
                            result.append(uriSafeAlphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        chararcterCode = chararcterCode >> 1;
                    }
                } else {
                    chararcterCode = 1;
                    for (int i = 0; i < numBits; i++) {
                        value = (value << 1) | chararcterCode;
                        if (position == 5) {
                            position = 0;
                            result.append(uriSafeAlphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        chararcterCode = 0;
                    }
                    chararcterCode = w.charAt(0);
                    for (int i = 0; i < 16; i++) {
                        value = (value << 1) | (chararcterCode & 1);
                        if (position == 5) {
                            position = 0;
                            result.append(uriSafeAlphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        chararcterCode = chararcterCode >> 1;
                    }
                }
                enlargeIn--;
                if (enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
                dictionaryToCreate.remove(w);
            } else {
                chararcterCode = dictionary.get(w);
                for (int i = 0; i < numBits; i++) {
                    value = (value << 1) | (chararcterCode & 1);
                    if (position == 5) {
                        position = 0;
                        result.append(uriSafeAlphabet[value]);
                        value = 0;
                    } else {
                        position++;
                    }
                    chararcterCode = chararcterCode >> 1;
                }
            }
            // No entry follows this code, so only numBits is raised, for the end marker; enlargeIn
            // is not reset.
            enlargeIn--;
            if (enlargeIn == 0) {
                numBits++;
            }
        }

        // phase 2:
        chararcterCode = 2;
        // Writes end code 2 at the current width, which stops the decoder at its case 2.
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (chararcterCode & 1);
            if (position == 5) {
                position = 0;
                result.append(uriSafeAlphabet[value]);
                value = 0;
            } else {
                position++;
            }
            chararcterCode = chararcterCode >> 1;
        }
        // Pads the last group with zero bits and always appends exactly one more character; when
        // no bits are pending, that character is a full group of zeros.
        while (true) {
            value = (value << 1);
            if (position == 5) {
                result.append(uriSafeAlphabet[value]);
                break;
            } else {
                position++;
            }
        }

        return result.toString();
    }
}
