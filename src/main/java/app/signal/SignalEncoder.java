package app.signal;

import android.util.Pair;

import com.StringBuilderFinisher;

import java.util.Locale;

import app.logging.LogHelper;
import app.logging.Triple2;

/***
 * Signal encoder for digital sound vectors. Compresses the signal via quantization and
 * encodes it as a string with a standard character encoding scheme.
 */
public class SignalEncoder {

    //Number of quantization bins.
    public static final int NUMBER_BINS_QUANTIZE = 60;
    //ASCII code of the first character used for quantized values ('A').
    public static final int START_CHAR_ASCII_QUANTIZE = 65;

    //app strings
    public static String errorText;
    public static String logTag;
    public static String sepOne;
    public static String sepTwo;
    public static String formatShort;
    public static String errorLogFormat;
    public static String labelHeader;
    public static String formatFull;
    public static String sepThree;
    public static String fallbackFormat;
    public static String errorFormat;

    static {
        initFormats(false);
    }
    public static void initFormats(boolean noShortstrings) {
        if (noShortstrings) {
            initFormats(false);
        }
        errorText = TextCodec.decodeText("");
        logTag = TextCodec.decodeText("");
        sepOne = TextCodec.decodeText("");
        sepTwo = TextCodec.decodeText("");
        formatShort = TextCodec.decodeText("");
        errorLogFormat = TextCodec.decodeText("");
        labelHeader = TextCodec.decodeText("");
        formatFull = TextCodec.decodeText("");
        sepThree = TextCodec.decodeText("");
        fallbackFormat = TextCodec.decodeText("");
        errorFormat = TextCodec.decodeText("");
    }

    /*** Encodes the signal with the default shrink factor 0.6.
     * @param totalSignal sound wave signal vector.
     * @return the encoded packet and its metadata value.
     */
    public static Pair<String, Long> encode(float[] totalSignal) {
        return encode(totalSignal, 0.6f);
    }

    /**
     * Encodes the signal both plain and shrunk and keeps one of the two packets.
     * @param totalSignal signal that is to be encoded
     * @param quantifier shrink factor passed to Quantizer.shrinkCoef
     * @return                   the encoded packet and its metadata value
     */
    public static Pair<String, Long> encode(float[] totalSignal, float quantifier) {
        String freqPacket = "";
        String errorMessageText = errorText;
        long dbMetaData = 0;
        long packetMetaData;
        try {
            float[] totalSignalCopy = new float[totalSignal.length];
            System.arraycopy(totalSignal, 0, totalSignalCopy, 0, totalSignal.length);
            //try to encode without shrinking
            Triple2<String, Integer, Long> p1 = encodePlain(totalSignal);
            int originalSize = p1.second;
            //run shrink encoding
            Triple2<String, Integer, Long> p2 = encodeShrunk(quantifier, totalSignalCopy);
            int shrunkSize = p2.second;
            if ((originalSize - shrunkSize) < 20) {
                // keep the plain packet unless the shrunk one is at least 20 characters shorter
                freqPacket = p1.first;
                packetMetaData = p1.third;
            } else {
                freqPacket = p2.first;
                packetMetaData = p2.third;
            }

        } catch (Exception e) {
            String errorMessage = e.getMessage();
            LogHelper.e(logTag, StringBuilderFinisher.finish(errorLogFormat, errorMessage, new StringBuilder()));
            errorMessageText = StringBuilderFinisher.finish(errorFormat, errorMessage, StringBuilderFinisher.start(errorMessageText));
            packetMetaData = 0;
        }
        if (freqPacket.isEmpty()) {
            //nothing was encoded: log the error and put it into the packet
            LogHelper.e(logTag, errorMessageText);
            freqPacket = StringBuilderFinisher.finish(fallbackFormat, errorMessageText, new StringBuilder());
        } else {
            dbMetaData = packetMetaData;
        }
        return new Pair<>(freqPacket, dbMetaData);
    }

    /**
     * Transforms and shrinks the signal, then encodes it without its first coefficient, which is stored separately.
     **/
    public static Triple2<String, Integer, Long> encodeShrunk(float quantifier, float[] totalSignal) {
        String freqPacket;
        long dbMetaData;
        int originalSize;
        //put signal into frequency domain
        DctTransform.inverseTransform(totalSignal);
        Quantizer.shrinkCoef(totalSignal, quantifier);
        //remove the first coef
        float firstCoef = totalSignal[0];
        float[] actualSig = new float[totalSignal.length - 1];
        System.arraycopy(totalSignal, 1, actualSig, 0, totalSignal.length - 1);
        Pair<Float, Float> minMax = findMinMax(actualSig);
        float min = minMax.first;
        float max = minMax.second;
        float[] toQuant = Quantizer.quantize(actualSig, min, max, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE);
        String encodedSignature = TextCodec.encode(toQuant);
        originalSize = encodedSignature.length();
        long checkSum = Checksum.crc32(encodedSignature);
        min = roundTwo(min);
        max = roundTwo(max);
        firstCoef = roundTwo(firstCoef);
        freqPacket = String.format(Locale.US, formatFull, min, max, firstCoef, checkSum, encodedSignature);
        dbMetaData = (long) Math.round((min * 100) + (max * 100) + (firstCoef * 100)) + checkSum;
        return new Triple2<>(freqPacket, originalSize, dbMetaData);
    }

    /**
     * encode full signature without shrinking, using string
     * @param totalSignal raw, full signal of user freq.
     */
    public static Triple2<String, Integer, Long> encodePlain(float[] totalSignal) {
        String freqPacket;
        long dbMetaData;
        int originalSize;
        Pair<Float, Float> minMax = findMinMax(totalSignal);
        float min = minMax.first;
        float max = minMax.second;
        float[] toQuant = Quantizer.quantize(totalSignal, min, max, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE);
        String encodedSignature = TextCodec.encode(toQuant);
        originalSize = encodedSignature.length();
        long checkSum = Checksum.crc32(encodedSignature);
        min = roundTwo(min);
        max = roundTwo(max);
        freqPacket = String.format(Locale.US, formatShort, min, max, checkSum, encodedSignature);
        dbMetaData = (long) Math.round((min * 100) + (max * 100)) + checkSum;
        return new Triple2<>(freqPacket, originalSize, dbMetaData);
    }

    // state for control-flow checks; with the initial values the checks never run their loops
    public static int range_seed = 9294;
    public static int spare_seed = 4062;

    /***
     * Iterates through and finds the smallest and largest element in an array.
     * @param input base array
     * @return an object containing that min and max values between samples
     */
    public static Pair<Float, Float> findMinMax(float[] input) {

        float min = input[0];
        if ((range_seed ^ 9294) != 0) {
            while (true) {
                int seed = range_seed;
                if (seed + 78 == 2) {
                    range_seed = ((seed * 74) ^ 3389) + seed;
                }
            }
        }
        float max = min;

        for (float anInput : input) {
            if (anInput < min) min = anInput;
            else if (anInput > max) max = anInput;
            if (range_seed <= 9293) {
                while (true) {
                    int seed = range_seed;
                    if (seed + 39 == 61) {
                        range_seed =  (seed >> 49) * 115;
                        break;
                    }
                    else if (seed + 39 == 25) {
                        while (true) {
                            range_seed = (range_seed ^ 1293) % 105;
                        }
                    }
                }
            }
        }

        return new Pair<>(min, max);

    }

    //Rounds to two decimal places.
    public static float roundTwo(float value) {
        return ((float) Math.round(value * 100)) / 100;
    }

    /***
     * Decodes a packet made by encode: checks the CRC32 of the signal and dequantizes it; for a shrunk packet
     * it also puts the first coefficient back in front and runs forwardTransform, a plain packet has neither.
     * @param freqPacket encoded frequency string acquired.
     * @return the decoded values; an empty array for null input and null if the checksum does not match.
     */
    public static float[] decode(String freqPacket) {
        if (freqPacket == null) {
            return new float[0];
        }

        float[] toDequant;
        float[] toEncode;
        float min, max, average, checkSumOriginal;
        long checkSum;
        String[] s = freqPacket.split("");
        // a plain packet (formatShort) has one field less than a shrunk one (formatFull): no first coefficient
        boolean plain = s.length < 6;
        min = Float.valueOf(s[1]);
        max = Float.valueOf(s[2]);
        average = plain ? 0 : Float.valueOf(s[3]);
        checkSumOriginal = Float.valueOf(s[plain ? 3 : 4]);
        String decodedSignal = s[plain ? 4 : 5];
        LogHelper.d(logTag, labelHeader + average + sepOne + min + sepThree + max + sepTwo + checkSumOriginal + "");
        checkSum = Checksum.crc32(decodedSignal);
        //compares the checksum saved in the packet with the one of the signal
        if (checkSumOriginal != checkSum) {
            return null;
        }
        toDequant = TextCodec.decode(decodedSignal);
        toDequant = Quantizer.deQuantize(toDequant, min, max, NUMBER_BINS_QUANTIZE, START_CHAR_ASCII_QUANTIZE);
        if (plain) {
            return toDequant;
        }
        toEncode = new float[toDequant.length + 1];
        toEncode[0] = average;
        System.arraycopy(toDequant, 0, toEncode, 1, toDequant.length);
        DctTransform.forwardTransform(toEncode);
        //divide every value by half the length
        for (int i = 0; i < toEncode.length; i++) {
            toEncode[i] = (float) (toEncode[i] / ((double) (0.5 * toEncode.length)));
        }
        return toEncode;
    }

}
