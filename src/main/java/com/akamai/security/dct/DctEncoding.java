/*
 * Packs a float series into a short text packet and reads it back. encode quantizes the values
 * with Util.quantize into 60 bins starting at code 65, run-length encodes them, and records the
 * min, max and a CRC32. It also builds a second packet from the DCT of the data after
 * Util.shrinkCoef, with the first coefficient stored as its own field. That packet is kept only if
 * its run-length text is at least 20 characters shorter. decode checks the CRC and dequantizes;
 * for the DCT packet it restores the first coefficient and inverts the transform.
 */
package com.akamai.security.dct;

import android.util.Pair;

import com.akamai.security.util.Log;
import com.akamai.security.util.Triplet;
import com.HashCombiner;
import com.IntMathUtil;
import com.MessageBuilder;

import java.util.Locale;

public class DctEncoding {
    /**
     * Together with START_CHAR_ASCII_QUANTIZE this fixes the quantized symbol set, so encode and
     * decode must use the same values.
     */
    public static final int NUMBER_BINS_QUANTIZE = 60;
    public static final int START_CHAR_ASCII_QUANTIZE = 65;
    public static int baseOffset = 3904;
    public static int loopState = 1903;
    static String dctLogTag;
    static String decodeLogPrefix;
    static String decodeSeparatorA;
    static String decodeSeparatorB;
    static String decodeSeparatorC;
    static String errorLogFormat;
    static String errorResultFormat;
    static String exceptionFormat;
    static String fallbackMessage;
    static String longFormat;
    public static int quantizeSeed;
    static String shortFormat;

    static {
        initStrings(false);
        quantizeSeed = computeSeed(-311385013);
    }



    /**
     * Example: 1.234 becomes round(123.4) / 100 = 1.23.
     */
    private static float roundTo2(float f) {
        return ((float) Math.round(f * 100F)) / 100F;
    }

    public static float[] decode(String str_to_decode) {
        // A null input gives an empty array, while a CRC mismatch below gives null.
        if (str_to_decode == null)
            return new float[0];
        String tokenized[] = str_to_decode.split("");
        // a plain packet (shortFormat) has one field less than a shrunk one (longFormat): no first coefficient
        boolean plain = tokenized.length < 6;
        float m = Float.valueOf(tokenized[1]);
        float M = Float.valueOf(tokenized[2]);
        float first = plain ? 0 : Float.valueOf(tokenized[3]);
        float crc = Float.valueOf(tokenized[plain ? 3 : 4]);
        String encodedCoeffs = tokenized[plain ? 4 : 5];
        Log.d(dctLogTag, decodeLogPrefix + first + decodeSeparatorB + m + decodeSeparatorA + M + decodeSeparatorC + crc + "");

        // The CRC is recomputed from the run-length text and compared with the stored field, which
        // was parsed as a float.
        if (crc != Crc32.crc32(encodedCoeffs))
            return null;


        float normalized_coeffs[] = Util.deQuantize(RleEncoding.decode(encodedCoeffs), m, M, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE);
        // A plain packet already holds the values themselves rather than transform coefficients.
        if (plain)
            return normalized_coeffs;
        // One slot more than the dequantized coefficients, for the leading term
        float coeffs[] = new float[(normalized_coeffs.length & ~1) * 2 + (2 - (normalized_coeffs.length ^ 1))];

        coeffs[0] = first;
        System.arraycopy(normalized_coeffs, 0, coeffs, 1, normalized_coeffs.length);
        FastDctLee.inverseTransform(coeffs);
        // Each value is divided by half the array length, for example by 5.0 for 10 values, after
        // the inverse transform.
        for (int i = 0; i < coeffs.length; i++)

            coeffs[i] = (float) (coeffs[i] / (coeffs.length / 2.0));

        return coeffs;
    }

    public static Pair<String, Long> encode(float coefficients[]) {
        // Uses a default shrink percentage of 0.6 for Util.shrinkCoef.
        return encode(coefficients, 0.6F);
    }

    public static Pair<String, Long> encode(float coeffs[], float percentage) {

        String descr = "";
        String error = fallbackMessage;
        long crc = (long) 0;
        // Any exception, including a null or empty input reaching coeffs.length or minMax, is
        // caught and becomes the error result below.
        try {
            float coeffsOnly[] = new float[coeffs.length];
            // FastDctLee.transform works in place on coeffsOnly, so the copy leaves the caller's
            // array unchanged.
            System.arraycopy(coeffs, 0, coeffsOnly, 0, coeffs.length);

            Pair<Float, Float> m = minMax(coeffs);
            float m_first = m.first;
            float m_second = m.second;

            String coeffs_rle_encoding = RleEncoding.encode(Util.quantize(coeffs, m_first, m_second, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE));

            int csize = coeffs_rle_encoding.length();
            long crc_encoded = Crc32.crc32(coeffs_rle_encoding);

            // Locale.US keeps '.' as the decimal mark, so decode's Float.valueOf can parse the
            // fields whatever the device locale.
            String desc = String.format(Locale.US, shortFormat, Float.valueOf(roundTo2(m_first)), Float.valueOf(roundTo2(m_second)), Long.valueOf(crc_encoded), coeffs_rle_encoding);
            // Checksum built from the rounded bounds plus the CRC; for example, min 0.25, max 1.5
            // and CRC 1000 give 25 + 150 + 1000 = 1175.
            long cl = Math.round(roundTo2(m_second) * 100F + roundTo2(m_first) * 100F) + crc_encoded;
            Triplet<String, Integer, Long> t1 = new Triplet<String, Integer, Long>(desc, csize, cl);

            FastDctLee.transform(coeffsOnly);
            Util.shrinkCoef(coeffsOnly, percentage);
            // The leading coefficient stays out of the quantized range and is written as its own
            // field; decode puts it back at index 0.
            float t2_extra = coeffsOnly[0];
            // n * 2 + ~n equals n - 1, for example 16 - 9 = 7 for n = 8, one slot per coefficient
            // after the first.
            float t2F[] = new float[coeffsOnly.length * 2 + ~coeffsOnly.length];
            System.arraycopy(coeffsOnly, 1, t2F, 0, coeffsOnly.length - 1);
            Pair<Float, Float> m2 = minMax(t2F);
            float m2_first = m2.first;
            float m2_second = m2.second;

            String coeffs_rle_encoding2 = RleEncoding.encode(Util.quantize(t2F, m2_first, m2_second, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE));

            int csize2 = coeffs_rle_encoding2.length();
            long crc_encoded2 = Crc32.crc32(coeffs_rle_encoding2);

            String desc2 = String.format(Locale.US, longFormat, Float.valueOf(roundTo2(m2_first)), Float.valueOf(roundTo2(m2_second)), Float.valueOf(roundTo2(t2_extra)), Long.valueOf(crc_encoded2), coeffs_rle_encoding2);
            long cl2 = Math.round(roundTo2(t2_extra) * 100F + (roundTo2(m2_second) * 100F + roundTo2(m2_first) * 100F)) + crc_encoded2;
            Triplet<String, Integer, Long> z1 = new Triplet<String, Integer, Long>(desc2, csize2, Long.valueOf(cl2));

            // The plain packet wins unless the DCT text is at least 20 characters shorter; lengths
            // 50 and 35 differ by only 15, so the plain one is kept.
            if (t1.second - z1.second < 20) {
                descr = t1.first;
                crc = t1.third;
            } else {
                descr = z1.first;
                crc = z1.third;
            }


        } catch (Exception e) {
            String exc_msg = e.getMessage();
            Log.e(dctLogTag, HashCombiner.appendAndBuild(errorLogFormat, exc_msg, new StringBuilder()));
            error = HashCombiner.appendAndBuild(exceptionFormat, exc_msg, IntMathUtil.startBuilder(error));
        }


        // descr is set only after both packets are built, so an exception leaves it empty and the
        // caller gets the error text with checksum 0.
        if (descr.isEmpty()) {
            Log.e(dctLogTag, error);
            descr = HashCombiner.appendAndBuild(errorResultFormat, error, new StringBuilder((descr)));
            crc = 0;
        }
        return new Pair<String, Long>(descr, crc);
    }

    private static Pair<Float, Float> minMax(float coeffs[]) {
        // Starts from the first element, so an empty array throws here.
        float min = coeffs[0];
        float max = coeffs[0];
        for (float x : coeffs) {
            // Values equal to the current minimum take this branch and never lower it.
            if (x >= min) {
                if (x > max)
                    max = x;
            } else {
                // Not entered while loopState keeps its initial value
                if (loopState <= 1902) {
                    while (true) {
                        int state = loopState;
                        int probe = state + 39;
                        if (probe != 72) {
                            if (probe != 268)
                                continue;
                            loopState = state % 46 * 95;
                        }
                        loopState = loopState * 216 >> 15;
                    }
                }
                min = x;
            }
        }

        return new Pair<Float, Float>(min, max);
    }

    public static void initStrings(boolean flag) {
        decodeSeparatorC = DctStringDecoder.decode("", 0);
        decodeSeparatorA = DctStringDecoder.decode("", 14);
        decodeSeparatorB = DctStringDecoder.decode("", 22);
        errorResultFormat = DctStringDecoder.decode("", 37);
        longFormat = DctStringDecoder.decode("", 48);
        shortFormat = DctStringDecoder.decode("", 77);
        exceptionFormat = DctStringDecoder.decode("", 98);
        dctLogTag = DctStringDecoder.decode("", 108);
        decodeLogPrefix = DctStringDecoder.decode("", 125);
        errorLogFormat = DctStringDecoder.decode("", 146);
        fallbackMessage = DctStringDecoder.decode("", 181);
    }

    public static int computeSeed(int x) {
        // Shifts x by 20047 before its bits are split by the 0x214f mask for MessageBuilder.mix.
        x -= 20047;
        return (MessageBuilder.mix(x & ~0x214f, ~x & 0x214f, (x & 0x214f) * 2, 27668) ^ 0x54e5) + 8569;
    }

    public DctEncoding() {

    }

}
