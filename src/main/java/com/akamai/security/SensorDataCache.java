/*
 * Keeps one process-wide cache of sensor data, a server signal and several auxiliary tokens,
 * mirrored between AtomicReference fields and a private SharedPreferences file. initialize must
 * run first: it stores the application context and calls loadFromPreferences, and until then every
 * preference read or write is skipped because getPreferences returns null. Most writers, such as
 * put and the update methods, set the in-memory value and then persist it. getFinalSensorData
 * combines the cached values with values from SensorDataProvider, CryptoChallengeAction and the
 * DSC manager to build the outgoing string. shouldInvalidate and invalidate use the stored app
 * version, version source and updatedAt to decide when to drop the sensor data, and two
 * signature-keyed JSON caches expire after 3,000,000 ms.
 */
package com.akamai.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.akamai.security.util.Log;
import com.PackageFlags;
import com.IntMathUtil;
import com.HashCombiner;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Single shared instance, reached through getInstance. Its static strings are computed once by
 * initConstants. Its per-instance atomics can be read from any thread without holding the monitor,
 * while most preference edits go through synchronized methods.
 */
public class SensorDataCache {
    static {
        // Runs before the instance field below is initialized, because static initializers execute
        // in source order, so every key and tag is set before any instance method can use them.
        initConstants(false);
    }

    /**
     * Eagerly created singleton; construction only sets up the atomic fields, so nothing is loaded
     * until initialize is called.
     */
    private static final SensorDataCache instance = new SensorDataCache();
    /**
     * Mutable public counters read by the guarded blocks in computeSensorHash, compareVersions,
     * resolveDeviceId and shouldInvalidate. At their initial values 8618 (0x21aa) and 8797
     * (0x225d), opState ^ 0x21aa and opCounter ^ 0x225d are zero and the checks opState <= 8617
     * and opCounter <= 8796 are false, so those blocks are not entered.
     */
    public static int opState = 8618;
    public static int opCounter = 8797;
    /**
     * Preference keys, log tags, separators and sentinel values, all assigned by initConstants.
     * The key fields name SharedPreferences entries, so if initConstants produced different
     * strings, entries saved earlier would no longer be found.
     */
    static String getParamsDataKey;
    static String getParamsSignatureKey;
    static String getParamsUpdatedAtKey;
    static String getInfoDataKey;
    static String getInfoSignatureKey;
    static String getInfoUpdatedAtKey;
    static String getParamsKey;
    static String getInfoCheckKey;
    static String getInfoFieldA;
    static String getInfoRemovedKey;
    static String sensorDataKey;
    static String serverSignalKey;
    static String cprTokenKey;
    static String cprCfiInfoKey;
    static String cprPairLogPrefix;
    static String updatedAtKey;
    static String prefsName;
    static String fieldSeparator;
    static String separator;
    static String versionSeparator;
    static String emptyMarker;
    static String emptySensorData;
    static String unknownDeviceId;
    static String appVersionMarker;
    static String logTag;
    static String restoreLogTag;
    static String noContextErrorTag;
    static String initNullContextTag;
    static String powResponseKey;
    static String getPowErrorTag;
    static String savePowErrorTag;
    static String sshHashKey;
    static String lastSshErrorTag;
    static String sshErrorTag;
    static String versionSourceKey;
    static String appVersionKey;
    static String computeHashErrorTag;
    static String resetVersionErrorTag;
    static String loadErrorTag;
    static String saveStateErrorTag;
    static String stsPayloadKey;
    static String deviceIdKey;
    static String updateDeviceIdErrorTag;
    static String twvPayloadKey;
    static String updateTwvErrorTag;
    static String saveGetParamsErrorTag;
    static String updateGetInfoErrorTag;
    static String saveStsErrorTag;
    static String updateCprPairErrorTag;
    static String putErrorTag;
    static String invalidateErrorTag;

    public static SensorDataCache getInstance() {
        return instance;
    }

    /**
     * In-memory copies of the persisted values. Null means absent, and the public getters turn
     * null, and for some fields also empty, into an empty string.
     */
    private final AtomicReference<String> sensorData = new AtomicReference<>();
    private final AtomicReference<String> serverSignal = new AtomicReference<>();
    private final AtomicReference<String> cprToken = new AtomicReference<>();
    private final AtomicReference<String> cprCfiInfo = new AtomicReference<>();
    private final AtomicReference<String> twvPayload = new AtomicReference<>();
    private final AtomicReference<String> stsPayload = new AtomicReference<>();
    private final AtomicReference<String> deviceId = new AtomicReference<>();
    private final AtomicReference<String> appVersion = new AtomicReference<>();
    private final AtomicReference<String> versionSource = new AtomicReference<>();
    /**
     * Epoch milliseconds of the last put. resetVersionState and invalidate set it to 0, which
     * shouldInvalidate treats as older than its 18,000,000 ms limit.
     */
    private final AtomicLong updatedAt = new AtomicLong(0);
    /**
     * Null until initialize runs. getPreferences reads it on every call, and volatile makes the
     * context stored by initialize visible to other threads.
     */
    private volatile Context appContext = null;

    /**
     * Assigns every static string from a StringDecryptor call. Each call picks a decoding routine
     * by method name and passes an integer. That integer is either a literal or a seed field of
     * AKAMWebViewRunner$3, shifted, masked to 16 bits and XOR-ed with a constant, so changing one
     * of those seeds changes the string it feeds.
     */
    public static void initConstants(boolean z) {
        fieldSeparator = StringDecryptor.decodeAddTable("", 104);

        // Takes the upper 16 bits of separatorSeed. The next line's expression (h | 0x1f81) - (~h
        // | 0x1f81) + ~h equals h ^ 0x1f81. For h = 1 it gives 0x1f81 - (-1) + (-2) = 0x1f80, the
        // same as 1 ^ 0x1f81.
        int separatorHigh = AKAMWebViewRunner$3.separatorSeed >>> 16 & 0xffff;
        int separatorInverted = ~separatorHigh;
        separator = StringDecryptor.decodeXorTable("", (separatorHigh | 0x1f81) - (separatorInverted | 0x1f81) + separatorInverted);

        unknownDeviceId = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.unknownIdSeed & 0xffff ^ 0x91e6);
        appVersionMarker = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.appVersionSeed >>> 16 & 0xffff ^ 0x7a43);
        computeHashErrorTag = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.computeHashSeed >>> 16 & 0xffff ^ 0xeda6);

        restoreLogTag = StringDecryptor.decodeXorTable("", AKAMWebViewRunner$3.restoreLogSeed >>> 16 & 0xffff ^ 0xb5f8);
        logTag = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.logTagSeed >>> 16 & 0xffff ^ 0xeb3f);
        noContextErrorTag = StringDecryptor.decodeOrTableA("", 398);

        versionSeparator = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.unknownIdSeed & 0xffff ^ 0x9033);
        appVersionKey = StringDecryptor.decodeXorTable("", 0);
        updatedAtKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.storeSeed & 0xffff ^ 0x680a);
        prefsName = StringDecryptor.decodeOrTableA("", 452);
        getInfoFieldA = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.clientIdSeed & 0xffff ^ 0x408);
        cprCfiInfoKey = StringDecryptor.decodeXorTable("", 19);

        cprTokenKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.cprTokenSeed & 0xffff ^ 0xa1f);

        emptySensorData = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.emptyDataSeed & 0xffff ^ 0xa3ce);
        deviceIdKey = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.storeSeed & 0xffff ^ 0x69df);

        lastSshErrorTag = StringDecryptor.decodeXorTable("", 32);
        getPowErrorTag = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.powErrorSeed & 0xffff ^ 0x7add);
        getInfoDataKey = StringDecryptor.decodeOrTableA("", 508);
        getInfoSignatureKey = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.signatureSeed & 0xffff ^ 0x5565);
        getInfoUpdatedAtKey = StringDecryptor.decodeXorTable("", 64);
        getParamsDataKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.unknownIdSeed >>> 16 & 0xffff ^ 0xc1a5);
        getParamsSignatureKey = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.appVersionSeed >>> 16 & 0xffff ^ 0x79cd);
        getParamsUpdatedAtKey = StringDecryptor.decodeAddTable("", 188);
        initNullContextTag = StringDecryptor.decodeXorTable("", 88);
        invalidateErrorTag = StringDecryptor.decodeOrTableB("", 448);
        loadErrorTag = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.emptyDataSeed >>> 16 & 0xffff ^ 0x2abd);
        emptyMarker = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.sensorKeySeed >>> 16 & 0xffff ^ 0xcbcd);
        powResponseKey = StringDecryptor.decodeXorTable("", 124);
        putErrorTag = StringDecryptor.decodeOrTableB("", 476);
        saveStateErrorTag = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.saveErrorSeed & 0xffff ^ 0x9e44);
        savePowErrorTag = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.signatureSeed >>> 16 & 0xffff ^ 0x58f);
        sshErrorTag = StringDecryptor.decodeXorTable("", 140);
        versionSourceKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.versionSourceSeed & 0xffff ^ 0x336d);
        sensorDataKey = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.sensorKeySeed & 0xffff ^ 0x73ce);
        getParamsKey = StringDecryptor.decodeAddTable("", 243);
        sshHashKey = StringDecryptor.decodeXorTable("", AKAMWebViewRunner$3.clientIdSeed & 0xffff ^ 0x433);
        serverSignalKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.unknownIdSeed >>> 16 & 0xffff ^ 0xc1eb);
        resetVersionErrorTag = StringDecryptor.decodeOrTableA("", 0);
        getInfoRemovedKey = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.sensorKeySeed >>> 16 & 0xffff ^ 0xca15);
        stsPayloadKey = StringDecryptor.decodeXorTable("", AKAMWebViewRunner$3.storeSeed >>> 16 & 0xffff ^ 0x6f8e);
        getInfoCheckKey = StringDecryptor.decodeOrTableB("", 516);
        twvPayloadKey = StringDecryptor.decodeOrTableA("", 52);
        updateGetInfoErrorTag = StringDecryptor.decodeAddTable("", 270);
        saveGetParamsErrorTag = StringDecryptor.decodeXorTable("", 195);
        updateCprPairErrorTag = StringDecryptor.decodeOrTableB("", 526);
        cprPairLogPrefix = StringDecryptor.decodeOrTableA("", 78);
        updateDeviceIdErrorTag = StringDecryptor.decodeAddTable("", AKAMWebViewRunner$3.indexMarkerSeed >>> 16 & 0xffff ^ 0x13c5);
        saveStsErrorTag = StringDecryptor.decodeXorTable("", 227);
        updateTwvErrorTag = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.sensorKeySeed & 0xffff ^ 0x73a6);
    }

    /**
     * Builds the last segment of getFinalSensorData. cfiInfo, jsToken and twv come from the DSC
     * manager of AKAMMonitor when both it and the manager exist; otherwise, or when reading them
     * throws, they are reread from this cache. The sts payload, when non-empty, and the resolved
     * device id are added, and everything is passed to HashCombiner.combine.
     */
    private String computeSensorHash() {
        String stsSuffix = "";
        String stsValue = "";
        String cfiInfo;
        String jsToken;
        String twv;
        // Control flows by labels. break resolved keeps the current three values. break
        // noTwvPayload keeps cfiInfo and jsToken but sets twv to empty. Leaving fallback rereads
        // all three from the cache.
        resolved: {
            noTwvPayload: {
                fallback: {
                    try {
                        AKAMManager akamMonitor = AKAMMonitor.getManager();
                        if (akamMonitor != null) {
                            AKAMDSCManager listener = akamMonitor.getDSCManager();
                            if (listener != null) {
                                cfiInfo = listener.getCprCfiInfo();
                                jsToken = listener.getCprJsToken();
                                twv = listener.getTwvPayload();
                                // Null values from the DSC manager become empty strings. A null
                                // twv, however, goes to noTwvPayload, so twv ends empty instead of
                                // being read from the cache.
                                if (cfiInfo == null) {
                                    cfiInfo = "";
                                }
                                if (jsToken == null) {
                                    jsToken = "";
                                }
                                if (twv != null) {
                                    break resolved;
                                }
                                break noTwvPayload;
                            }
                            // With no DSC manager, or no AKAMManager, cfiInfo comes from the
                            // cache; the empty jsToken set below is replaced by getCprToken right
                            // after.
                            cfiInfo = getCprCfiInfo();
                        } else {
                            cfiInfo = getCprCfiInfo();
                        }
                        jsToken = "";
                    } catch (Exception e) {
                        cfiInfo = "";
                        jsToken = "";
                        break fallback;
                    }
                    try {
                        jsToken = getCprToken();
                    } catch (Exception e) {
                        break fallback;
                    }
                    try {
                        twv = getTwvEncryptedPayload();
                        break resolved;
                    } catch (Exception e) {
                    }
                }
                // Retry every value from the local cache
                try {
                    cfiInfo = getCprCfiInfo();
                    jsToken = getCprToken();
                    twv = getTwvEncryptedPayload();
                    break resolved;
                } catch (Exception e2) {
                    // If even the cache reads throw, the error is logged and control falls through
                    // to the line that blanks twv.
                    Log.e(logTag, computeHashErrorTag, e2);
                }
            }
            // Reached by break noTwvPayload or when the cache retry fails; twv is blanked while
            // cfiInfo and jsToken keep their values.
            twv = "";
        }
        // A null or empty sts payload, or an exception while reading it, leaves stsValue empty.
        try {
            String currentSts = getStsPayload();
            if (currentSts != null && !currentSts.isEmpty()) {
                stsValue = currentSts;
            }
        } catch (Exception e3) {
        }
        // Looked up on every call, and it may persist a newly found id as a side effect.
        String deviceId = resolveDeviceId();
        if (twv.isEmpty()) {
            twv = "";
        }
        // stsSuffix gets the sts payload only when it is non-empty; the guarded block inside never
        // assigns stsValue.
        if (!stsValue.isEmpty()) {
            // Opaque-predicate block, skipped while opState keeps its initial value
            if ((opState ^ 0x21aa) != 0) {
                while (true) {
                    int stateSnapshot = opState;
                    int stateProbe = stateSnapshot + 182;
                    stateMixed: {
                        stateReset: {
                            if (stateProbe != 96) {
                                if (stateProbe != 213) {
                                    if (stateProbe != 216) {
                                        if (stateProbe != 356) {
                                            continue;
                                        }
                                        opState = (opState % 6 + stateSnapshot) % 110;
                                        if (opCounter <= 8796) {
                                            break stateMixed;
                                        }
                                        break stateReset;
                                    }
                                } else {
                                    opState = stateSnapshot >> 60 ^ 0x503;
                                }
                                opState = opState % 17 + stateSnapshot + stateSnapshot;
                                if (opCounter <= 8796) {
                                    while (true) {
                                        int counterSnapshot = opCounter;
                                        int counterProbe = counterSnapshot + 182;
                                        if (counterProbe != 94) {
                                            if (counterProbe == 272) {
                                                while (true) {
                                                    opCounter = opCounter % 20 * 54;
                                                }
                                            }
                                            if (counterProbe != 417) {
                                                if (counterProbe != 512) {
                                                    continue;
                                                }
                                                opCounter = (counterSnapshot ^ 0xc2d) * 24;
                                                continue;
                                            }
                                        } else {
                                            opCounter = counterSnapshot % 95 ^ 0x1a34;
                                        }
                                        while (true) {
                                            opCounter = (opCounter % 66 ^ 0xb77) % 43;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        do {
                            opState = (opState >> 23 >> 119) % 44;
                            if (opCounter <= 8796) {
                                while (true) {
                                    int counterSnapshot = opCounter;
                                    int counterProbe = counterSnapshot + 247;
                                    if (counterProbe != 85) {
                                        if (counterProbe != 220) {
                                            if (counterProbe != 392) {
                                                if (counterProbe != 556) {
                                                    continue;
                                                }
                                                opCounter = (counterSnapshot >> 89 ^ 0x1139) + counterSnapshot;
                                            }
                                        } else {
                                            opCounter = (counterSnapshot >> 104) % 27 * 94;
                                        }
                                        opCounter = opCounter * 67 >> 75 ^ 0xa6c;
                                        break;
                                    }
                                    while (true) {
                                        opCounter = (opCounter + counterSnapshot) * 5369;
                                    }
                                }
                            }
                            opState = (opState % 6 + stateSnapshot) % 110;
                        } while (opCounter > 8796);
                    }
                    while (true) {
                        int counterSnapshot = opCounter;
                        int counterProbe = counterSnapshot + 208;
                        int nextCounter;
                        if (counterProbe != 77) {
                            if (counterProbe != 135) {
                                if (counterProbe != 141) {
                                    continue;
                                }
                                nextCounter = (counterSnapshot ^ 0x150c) % 30 >> 26;
                                opCounter = nextCounter;
                            }
                        } else {
                            nextCounter = counterSnapshot >> 7 >> 123;
                            opCounter = nextCounter;
                        }
                        opCounter = (opCounter % 47 >> 7) % 99;
                    }
                }
            }
            stsSuffix = stsValue;
        }
        // combine receives fieldSeparator, the sts suffix and a builder. The builder holds
        // cfiInfo, deviceId, jsToken, appVersionMarker and twv, appended in that order with
        // fieldSeparator between neighbours. Example: with no DSC manager and an empty cache,
        // every part is empty except appVersionMarker and whatever device id resolveDeviceId
        // found.
        return HashCombiner.combine(fieldSeparator, stsSuffix,
                IntMathUtil.newBuilder(cfiInfo).append(fieldSeparator).append(deviceId).append(fieldSeparator).append(jsToken)
                        .append(fieldSeparator).append(appVersionMarker).append(fieldSeparator).append(twv));
    }

    /**
     * Called only from initialize, after appContext is set, so loadFromPreferences can reach the
     * preferences file.
     */
    private void restoreState() {
        Log.i(logTag, restoreLogTag);
        loadFromPreferences();
    }

    /**
     * Trims, then parses. Text that is not a plain int, such as "3b" or a number beyond the int
     * range, gives 0. Callers pass parts from String.split, which are never null.
     */
    private int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Unlike parseIntSafe it catches every Exception, so a null version also yields 0. For
     * example, " 1200 " gives 1200 and "1.2" gives 0.
     */
    private long parseLongSafe(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Returns null when initialize has not stored a context or when opening the file throws. Every
     * caller treats null as "skip persistence". Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferences() {
        try {
            Context ctx = appContext;
            if (ctx == null) {
                Log.e(logTag, noContextErrorTag);
                return null;
            }
            return ctx.getSharedPreferences(prefsName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the whole in-memory state through one editor and applies it asynchronously. It is
     * synchronized on this instance, like loadFromPreferences and the update methods.
     */
    private synchronized void saveToPreferences() {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            // sensorData and serverSignal are written even when null. putString with a null value
            // removes the key, so a cleared value is also cleared on disk.
            editor.putString(sensorDataKey, sensorData.get());
            editor.putString(serverSignalKey, serverSignal.get());

            // The optional fields are written only when non-empty, so an entry already on disk
            // survives when the in-memory copy is empty. The device id additionally skips the
            // unknownDeviceId sentinel.
            String token = cprToken.get();
            if (token != null && !token.isEmpty() && !"".equals(token)) {
                editor.putString(cprTokenKey, token);
            }
            String cfi = cprCfiInfo.get();
            if (cfi != null && !cfi.isEmpty() && !"".equals(cfi)) {
                editor.putString(cprCfiInfoKey, cfi);
            }
            String twv = twvPayload.get();
            if (twv != null && !twv.isEmpty()) {
                editor.putString(twvPayloadKey, twv);
            }
            String sts = stsPayload.get();
            if (sts != null && !sts.isEmpty()) {
                editor.putString(stsPayloadKey, sts);
            }
            String devId = deviceId.get();
            if (devId != null && !devId.isEmpty() && !"".equals(devId) && !unknownDeviceId.equals(devId)) {
                editor.putString(deviceIdKey, devId);
            }
            // Null version fields are stored as empty strings, which shouldInvalidate treats as no
            // stored version.
            editor.putString(appVersionKey, appVersion.get() != null ? appVersion.get() : "");
            editor.putString(versionSourceKey, versionSource.get() != null ? versionSource.get() : "");
            editor.putLong(updatedAtKey, updatedAt.get());
            editor.apply();
        } catch (Exception e) {
            Log.e(logTag, saveStateErrorTag, e);
        }
    }

    /**
     * Compares two version strings part by part as ints and returns the sign of the first
     * difference, or 0. String.split treats versionSeparator as a regular expression, and limit -1
     * keeps trailing empty parts. Missing and unparseable parts count as 0. For example, parts [1,
     * 2] against [1, 10, 0] differ at 2 < 10, giving a negative result, while [1] against [1, 0]
     * gives 0.
     */
    private int compareVersions(String v1, String v2) {
        String[] parts1 = v1.split(versionSeparator, -1);
        String[] parts2 = v2.split(versionSeparator, -1);
        int maxLen = Math.max(parts1.length, parts2.length);
        for (int i = 0; maxLen > i; i++) {
            int num1;
            if (i < parts1.length) {
                num1 = parseIntSafe(parts1[i]);
                // Opaque-predicate block, skipped while opState keeps its initial value
                if ((opState ^ 0x21aa) != 0) {
                    while (true) {
                        int stateSnapshot = opState;
                        int stateProbe = stateSnapshot + 39;
                        if (stateProbe != 71) {
                            if (stateProbe != 78) {
                                if (stateProbe != 92) {
                                    continue;
                                }
                                opState = stateSnapshot % 123 ^ 0x836;
                                break;
                            }
                            opState = stateSnapshot % 73 ^ 0xb6d;
                        }
                        opState = (opState >> 125) + stateSnapshot + stateSnapshot;
                        break;
                    }
                }
            } else {
                num1 = 0;
            }
            int num2;
            if (i < parts2.length) {
                num2 = parseIntSafe(parts2[i]);
                // Not entered while opState keeps its initial 8618, which is above 8617.
                if (opState <= 8617) {
                    while (true) {
                        int stateSnapshot = opState;
                        int stateProbe = stateSnapshot + 65;
                        if (stateProbe != 82) {
                            if (stateProbe != 154) {
                                if (stateProbe == 206) {
                                    while (true) {
                                        opState = (opState ^ 0xb0f) % 9;
                                    }
                                }
                                if (stateProbe != 260) {
                                    continue;
                                }
                                opState = stateSnapshot * 374;
                                if (opCounter <= 8796) {
                                    int counterSnapshot;
                                    do {
                                        counterSnapshot = opCounter;
                                    } while (counterSnapshot + 169 != 90);
                                    while (true) {
                                        opCounter = (opCounter ^ 0x13e4) + counterSnapshot + counterSnapshot;
                                    }
                                }
                            }
                            opState = opState * 68 % 36 % 22;
                            if (opCounter <= 8796) {
                                int counterSnapshot;
                                while (true) {
                                    counterSnapshot = opCounter;
                                    int counterProbe = counterSnapshot + 39;
                                    if (counterProbe != 90) {
                                        if (counterProbe != 182) {
                                            if (counterProbe != 364) {
                                                if (counterProbe != 379) {
                                                    continue;
                                                }
                                                while (true) {
                                                    opCounter = opCounter >> 7 ^ 0x1453;
                                                }
                                            }
                                            break;
                                        }
                                    } else {
                                        opCounter = (opCounter + counterSnapshot) % 68;
                                    }
                                    opCounter = opCounter % 99 % 111 >> 101;
                                    break;
                                }
                                while (true) {
                                    opCounter = (opCounter ^ 0x620) >> 78;
                                    opCounter = (opCounter + counterSnapshot) % 68;
                                    opCounter = opCounter % 99 % 111 >> 101;
                                }
                            }
                            break;
                        }
                        while (true) {
                            opState = opState % 82 % 18 % 26;
                        }
                    }
                }
            } else {
                num2 = 0;
            }
            // Only the sign of the result matters to callers.
            if (num1 != num2) {
                return Integer.compare(num1, num2);
            }
        }
        return 0;
    }

    /**
     * Replaces every in-memory value with what is stored. Unlike saveToPreferences, which writes
     * optional fields only when present, an absent or empty optional entry here clears the field
     * to null, and a stored unknownDeviceId is dropped.
     */
    private synchronized void loadFromPreferences() {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) {
                return;
            }
            sensorData.set(prefs.getString(sensorDataKey, null));
            serverSignal.set(prefs.getString(serverSignalKey, null));
            String token = prefs.getString(cprTokenKey, null);
            if (token != null && !token.isEmpty() && !"".equals(token)) {
                this.cprToken.set(token);
            } else {
                this.cprToken.set(null);
            }
            String cfi = prefs.getString(cprCfiInfoKey, null);
            if (cfi != null && !cfi.isEmpty() && !"".equals(cfi)) {
                this.cprCfiInfo.set(cfi);
            } else {
                this.cprCfiInfo.set(null);
            }
            String twv = prefs.getString(twvPayloadKey, null);
            if (twv != null && !twv.isEmpty()) {
                this.twvPayload.set(twv);
            } else {
                this.twvPayload.set(null);
            }
            String sts = prefs.getString(stsPayloadKey, null);
            if (sts != null && !sts.isEmpty()) {
                this.stsPayload.set(sts);
            } else {
                this.stsPayload.set(null);
            }
            String devId = prefs.getString(deviceIdKey, null);
            if (devId != null && !devId.isEmpty() && !"".equals(devId) && !unknownDeviceId.equals(devId)) {
                this.deviceId.set(devId);
            } else {
                this.deviceId.set(null);
            }
            appVersion.set(prefs.getString(appVersionKey, null));
            versionSource.set(prefs.getString(versionSourceKey, null));
            updatedAt.set(prefs.getLong(updatedAtKey, 0));
            // Sensor data saved without an app version gets one now. resetVersionState stamps the
            // current version and source and sets updatedAt to 0, so the next shouldInvalidate
            // call already sees the data as expired.
            String sensorStored = sensorData.get();
            String appVerStored = appVersion.get();
            if (sensorStored != null && !sensorStored.isEmpty()) {
                if (appVerStored == null || appVerStored.isEmpty()) {
                    resetVersionState();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, loadErrorTag, e);
        }
    }

    /**
     * Same result as getSensorData: the cached sensor data, or an empty string when absent.
     */
    public String get() {
        String val = sensorData.get();
        return val != null ? val : "";
    }

    public String getSensorData() {
        return sensorData.get() != null ? sensorData.get() : "";
    }

    public String getServerSignal() {
        return serverSignal.get() != null ? serverSignal.get() : "";
    }

    /**
     * The cpr, cfi and twv getters treat null and empty alike and return an empty string, so
     * computeSensorHash never gets null from them.
     */
    public String getCprToken() {
        String val = cprToken.get();
        return (val != null && !val.isEmpty()) ? val : "";
    }

    public String getCprCfiInfo() {
        String val = cprCfiInfo.get();
        return (val != null && !val.isEmpty()) ? val : "";
    }

    public String getTwvEncryptedPayload() {
        String val = twvPayload.get();
        return (val != null && !val.isEmpty()) ? val : "";
    }

    /**
     * Returns the raw value, which may be null; computeSensorHash checks for null and empty before
     * using it.
     */
    public String getStsPayload() {
        return stsPayload.get();
    }

    /**
     * Hides the unknownDeviceId sentinel as well as null and empty, returning an empty string for
     * each.
     */
    public String getCachedDeviceId() {
        String val = deviceId.get();
        return (val != null && !val.isEmpty() && !unknownDeviceId.equals(val)) ? val : "";
    }

    /**
     * Reads this app's own version code through PackageManager, and returns an empty string when
     * initialize has not run.
     */
    public String getCurrentAppVersion() {
        try {
            Context ctx = appContext;
            if (ctx == null) return "";
            PackageManager pm = ctx.getPackageManager();
            int sdk = Build.VERSION.SDK_INT;
            // flagsMinSdk works out to seedHigh ^ 0x5a, because (s | c) - c + (~s & c) equals s ^
            // c; for seedHigh = 0 it is 90 - 90 + 90 = 90. At or above that SDK level the flags
            // from PackageFlags are passed to getPackageInfo; below it, 0 is passed.
            int seedHigh = AKAMWebViewRunner$3.appVersionSeed >>> 24 & 0xff;
            int flagsMinSdk = (seedHigh | 0x5a) - 90 + (~seedHigh & 0x5a);
            PackageInfo info;
            if (sdk >= flagsMinSdk) {
                info = pm.getPackageInfo(ctx.getPackageName(), PackageFlags.getFlags());
            } else {
                info = pm.getPackageInfo(ctx.getPackageName(), 0);
            }
            // Returns the version code as a decimal string. It uses getLongVersionCode at or above
            // SDK ((longVersionSdkSeed >>> 16) & 0xff) ^ 0x20, and versionCode otherwise.
            // shouldInvalidate later compares this value with parseLongSafe.
            return String.valueOf(sdk >= (AKAMWebViewRunner$3.longVersionSdkSeed >>> 16 & 0xff ^ 0x20)
                    ? info.getLongVersionCode() : info.versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks for a usable device id in this order: the cached one, then the system info manager's,
     * which is then saved through updateDeviceId. It returns an empty string when neither is
     * usable or the system lookup throws. A usable id is non-empty and differs from
     * unknownDeviceId.
     */
    private String resolveDeviceId() {
        cachedCheck: {
            try {
                String cached = getCachedDeviceId();
                if (cached != null && !cached.isEmpty() && !"".equals(cached) && !unknownDeviceId.equals(cached)) {
                    return cached;
                }
            } catch (Throwable ignored) {
                // An error reading the cache skips straight to the system lookup.
                break cachedCheck;
            }
            // Opaque-predicate block, skipped while opCounter keeps its initial value
            if ((opCounter ^ 0x225d) != 0) {
                while (true) {
                    int counterSnapshot = opCounter;
                    int counterProbe = counterSnapshot + 26;
                    if (counterProbe != 11) {
                        if (counterProbe != 158) {
                            if (counterProbe != 227) {
                                continue;
                            }
                        } else {
                            opCounter = (opCounter ^ 0x155a) % 33;
                        }
                        while (true) {
                            opCounter = (opCounter >> 91) + counterSnapshot + counterSnapshot;
                            opCounter = (opCounter ^ 0x155a) % 33;
                        }
                    }
                    while (true) {
                        opCounter = opCounter % 106 * 38 % 61;
                    }
                }
            }
        }
        systemLookup: {
            String systemDeviceId;
            try {
                AKAMManager monitor = AKAMMonitor.getManager();
                if (monitor == null || monitor.getSystemInfoManager() == null) {
                    break systemLookup;
                }
                systemDeviceId = monitor.getSystemInfoManager().getDeviceId();
                if (systemDeviceId == null || systemDeviceId.isEmpty() || unknownDeviceId.equals(systemDeviceId)) {
                    break systemLookup;
                }
                if ("".equals(systemDeviceId)) {
                    break systemLookup;
                }
            } catch (Exception e) {
                // An exception during the system lookup returns empty at once instead of reaching
                // the final return.
                return "";
            }
            try {
                // Persisting is best effort: any Throwable is ignored and the id is still
                // returned.
                updateDeviceId(systemDeviceId);
            } catch (Throwable ignored) {
            }
            return systemDeviceId;
        }
        // Not entered while opCounter keeps its initial 8797, above 8796, so execution reaches the
        // final empty return.
        if (opCounter <= 8796) {
            while (true) {
                int counterSnapshot = opCounter;
                int counterProbe = counterSnapshot + 65;
                if (counterProbe != 22) {
                    if (counterProbe != 68) {
                        if (counterProbe != 230) {
                            continue;
                        }
                        opCounter = counterSnapshot + counterSnapshot + counterSnapshot >> 8;
                        return "";
                    }
                    opCounter = (counterSnapshot ^ 0xd74) * 107 >> 18;
                }
                opCounter = (opCounter + counterSnapshot + counterSnapshot) % 58;
            }
        }
        return "";
    }

    /**
     * Returns the stored get-info JSON only when the caller's signature equals the stored one and
     * the entry is between 0 and 3,000,000 ms (50 minutes) old. Otherwise, or on malformed JSON,
     * it returns null. Example: saved at time T, a read at T + 2,999,999 ms parses it, and a read
     * at T + 3,000,001 ms returns null.
     */
    public synchronized JSONObject getCachedGetInfo(String signature) {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return null;
            String data = prefs.getString(getInfoDataKey, null);
            String storedSig = prefs.getString(getInfoSignatureKey, null);
            long timestamp = prefs.getLong(getInfoUpdatedAtKey, 0);
            if (data == null || data.isEmpty() || signature == null || signature.isEmpty() || !signature.equals(storedSig) || timestamp <= 0) {
                return null;
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            // A negative age, as after the device clock moves back, counts as stale rather than
            // fresh.
            if (elapsed < 0 || elapsed > 3000000L) {
                return null;
            }
            return new JSONObject(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup and 3,000,000 ms age limit as getCachedGetInfo, but over the get-params keys.
     */
    public synchronized JSONObject getCachedGetParams(String signature) {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return null;
            String data = prefs.getString(getParamsDataKey, null);
            String storedSig = prefs.getString(getParamsSignatureKey, null);
            long timestamp = prefs.getLong(getParamsUpdatedAtKey, 0);
            if (data == null || data.isEmpty() || signature == null || signature.isEmpty() || !signature.equals(storedSig) || timestamp <= 0) {
                return null;
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed < 0 || elapsed > 3000000L) {
                return null;
            }
            return new JSONObject(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * When sensor data is cached, joins in order the cached sensor data, SensorDataProvider's
     * sensor data, CryptoChallengeAction's token, the server signal and computeSensorHash's
     * result, with null parts replaced by empty strings. With no cached sensor data, or on any
     * exception (reported to CrashReporter), it returns emptySensorData instead.
     */
    public String getFinalSensorData() {
        try {
            String ak = getSensorData();
            if (ak != null && !ak.isEmpty()) {
                SensorDataProvider provider = SensorDataProvider.getInstance();
                String bmak = provider.getSensorData();
                String bmakStr = bmak != null ? bmak : "";
                CryptoChallengeAction action = CryptoChallengeAction.getInstance();
                String cryp = action.getToken();
                String cryptoStr = cryp != null ? cryp : "";
                String sc = getServerSignal();
                String hash = computeSensorHash();
                return ak + "" + bmakStr + "" + cryptoStr + "" + sc + "" + hash;
            }
            return emptySensorData;
        } catch (Exception e) {
            CrashReporter.logException(e);
            return emptySensorData;
        }
    }

    /**
     * Stores a new server result. sensorData and serverSignal are always replaced, even by null.
     * The cpr token and cfi info change only when both arguments are non-empty, which keeps the
     * pair consistent. It then stamps the current app version, appVersionMarker as source and the
     * current time, and persists everything through saveToPreferences.
     */
    public void put(String sensorData, String serverSignal, String cprToken, String cprCfiInfo) {
        try {
            this.sensorData.set(sensorData);
            this.serverSignal.set(serverSignal);
            boolean hasTkn = cprToken != null && !cprToken.isEmpty() && !"".equals(cprToken);
            boolean hasCfi = cprCfiInfo != null && !cprCfiInfo.isEmpty() && !"".equals(cprCfiInfo);
            if (hasTkn && hasCfi) {
                this.cprToken.set(cprToken);
                this.cprCfiInfo.set(cprCfiInfo);
            }
            // These three values are what shouldInvalidate later compares against.
            appVersion.set(getCurrentAppVersion());
            versionSource.set(appVersionMarker);
            updatedAt.set(System.currentTimeMillis());
            saveToPreferences();
        } catch (Exception e) {
            Log.e(logTag, putErrorTag, e);
        }
    }

    /**
     * Caches a get-info response only when the object and signature are non-empty and both the
     * getInfoFieldA and getInfoCheckKey members are non-empty strings other than emptyMarker. The
     * saved copy is made by reparsing toString, so the caller's object is untouched, and the
     * getInfoRemovedKey member is dropped. The timestamp written here is the one getCachedGetInfo
     * ages.
     */
    public synchronized void updateCachedGetInfo(JSONObject serverData, String signature) {
        try {
            if (serverData == null || serverData.length() == 0 || signature == null || signature.isEmpty()) {
                return;
            }
            Object checkVal = serverData.opt(getInfoCheckKey);
            Object fieldAVal = serverData.opt(getInfoFieldA);
            if (!(fieldAVal instanceof String) || ((String) fieldAVal).isEmpty() || emptyMarker.equals(fieldAVal)) {
                return;
            }
            if (!(checkVal instanceof String) || ((String) checkVal).isEmpty() || emptyMarker.equals(checkVal)) {
                return;
            }
            JSONObject toSave = new JSONObject(serverData.toString());
            toSave.remove(getInfoRemovedKey);
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit()
                    .putString(getInfoDataKey, toSave.toString())
                    .putString(getInfoSignatureKey, signature)
                    .putLong(getInfoUpdatedAtKey, System.currentTimeMillis())
                    .apply();
        } catch (Exception e) {
            Log.e(logTag, updateGetInfoErrorTag, e);
        }
    }

    /**
     * Like updateCachedGetInfo, but it requires only the getParamsKey member to be a non-empty
     * string other than emptyMarker, and saves the object unchanged.
     */
    public synchronized void updateCachedGetParams(JSONObject data, String signature) {
        try {
            if (data == null || data.length() == 0 || signature == null || signature.isEmpty()) {
                return;
            }
            Object dataVal = data.opt(getParamsKey);
            if (!(dataVal instanceof String) || ((String) dataVal).isEmpty() || emptyMarker.equals(dataVal)) {
                return;
            }
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit()
                    .putString(getParamsDataKey, data.toString())
                    .putString(getParamsSignatureKey, signature)
                    .putLong(getParamsUpdatedAtKey, System.currentTimeMillis())
                    .apply();
        } catch (Exception e) {
            Log.e(logTag, saveGetParamsErrorTag, e);
        }
    }

    /**
     * Updates the cpr token and cfi info only as a pair. If either is missing, it logs the two
     * presence flags, joined by separator, at debug level and changes nothing.
     */
    public synchronized void updateCprPair(String token, String info) {
        try {
            boolean hasTkn = token != null && !token.isEmpty() && !"".equals(token);
            boolean hasInfo = info != null && !info.isEmpty() && !"".equals(info);
            if (!hasTkn || !hasInfo) {
                Log.d(logTag, cprPairLogPrefix + hasTkn + separator + hasInfo + "");
                return;
            }
            // Memory is updated before the preferences check, so without a context the pair still
            // takes effect for this process.
            cprToken.set(token);
            cprCfiInfo.set(info);
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit()
                    .putString(cprTokenKey, cprToken.get())
                    .putString(cprCfiInfoKey, cprCfiInfo.get())
                    .apply();
        } catch (Exception e) {
            Log.e(logTag, updateCprPairErrorTag, e);
        }
    }

    /**
     * Ignores null, empty and emptyMarker payloads. Otherwise it updates memory, then disk when a
     * context exists.
     */
    public synchronized void updateStsPayload(String payload) {
        try {
            if (payload == null || payload.isEmpty() || emptyMarker.equals(payload)) {
                return;
            }
            stsPayload.set(payload);
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit().putString(stsPayloadKey, payload).apply();
        } catch (Exception e) {
            Log.e(logTag, saveStsErrorTag, e);
        }
    }

    /**
     * Same pattern as updateStsPayload, but only null and empty payloads are ignored; emptyMarker
     * is accepted here.
     */
    public synchronized void updateTwvEncryptedPayload(String payload) {
        try {
            if (payload == null || payload.isEmpty()) {
                return;
            }
            twvPayload.set(payload);
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit().putString(twvPayloadKey, payload).apply();
        } catch (Exception e) {
            Log.e(logTag, updateTwvErrorTag, e);
        }
    }

    /**
     * Rejects the unknownDeviceId sentinel, so it is never cached or persisted. resolveDeviceId
     * calls this after a successful system lookup.
     */
    public synchronized void updateDeviceId(String id) {
        try {
            if (id == null || id.isEmpty() || "".equals(id) || unknownDeviceId.equals(id)) {
                return;
            }
            deviceId.set(id);
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit().putString(deviceIdKey, id).apply();
        } catch (Exception e) {
            Log.e(logTag, updateDeviceIdErrorTag, e);
        }
    }

    /**
     * Returns true only when all three conditions hold. First, the stored version code is
     * numerically lower than newVersion. Second, the stored version source, cut at a marker
     * character, compares lower than newSource cut the same way. Third, more than 18,000,000 ms (5
     * hours) have passed since updatedAt. It returns false when no sensor data is cached or no
     * stored version or source exists.
     */
    public boolean shouldInvalidate(String newVersion, String newSource) {
        if (sensorData.get() == null) {
            return false;
        }
        String currentVersion = appVersion.get();
        String currentSource = versionSource.get();
        if (currentVersion == null || currentVersion.isEmpty() || currentSource == null || currentSource.isEmpty()) {
            return false;
        }
        boolean versionChanged;
        // parseLongSafe turns unparseable values into 0. So a stored "41" against a new "42"
        // counts as changed, while a stored "41" against "abc" does not.
        if (parseLongSafe(currentVersion) < parseLongSafe(newVersion)) {
            // Opaque-predicate block, skipped while opState keeps its initial value
            if (opState <= 8617) {
                while (true) {
                    int stateSnapshot = opState;
                    int stateProbe = stateSnapshot + 65;
                    if (stateProbe != 2) {
                        if (stateProbe != 132) {
                            if (stateProbe != 156) {
                                if (stateProbe != 262) {
                                    continue;
                                }
                                opState = stateSnapshot * 37 + stateSnapshot;
                                continue;
                            }
                            opState = (stateSnapshot * 41 ^ 0xe16) % 72;
                            break;
                        }
                        opState = stateSnapshot * 62 ^ 0xd4c;
                    }
                    while (true) {
                        opState = opState % 65 * 97;
                    }
                }
            }
            versionChanged = true;
        } else {
            versionChanged = false;
        }
        String normalizedCurrent = currentSource;
        if (!normalizedCurrent.isEmpty()) {
            // The search character is markerLow ^ 0xcd, by the same identity used in
            // initConstants, and everything from its first occurrence on is dropped. currentSource
            // is already known to be non-empty here.
            int markerLow = AKAMWebViewRunner$3.indexMarkerSeed & 0xff;
            int markerInverted = ~markerLow;
            int sepIdx = normalizedCurrent.indexOf((markerLow | 0xcd) - (markerInverted | 0xcd) + markerInverted);
            if (sepIdx >= 0) normalizedCurrent = normalizedCurrent.substring(0, sepIdx);
        } else {
            normalizedCurrent = "";
        }
        String normalizedNew = newSource;
        if (normalizedNew != null && !normalizedNew.isEmpty()) {
            // The cut character for the new source is (cutMarkerSeed & 0xff) ^ 0x98. A null or
            // empty newSource becomes an empty string, which compareVersions reads as 0.
            int cutIdx = normalizedNew.indexOf(AKAMWebViewRunner$3.cutMarkerSeed & 0xff ^ 0x98);
            if (cutIdx >= 0) normalizedNew = normalizedNew.substring(0, cutIdx);
        } else {
            normalizedNew = "";
        }
        // Example: with stored parts [3] and new parts [4], compareVersions is negative and
        // sourceChanged is true; equal sources give false.
        boolean sourceChanged = compareVersions(normalizedCurrent, normalizedNew) < 0;
        // After resetVersionState or invalidate, updatedAt is 0, so this holds for any current
        // clock reading above 18,000,000 ms.
        boolean isExpired = System.currentTimeMillis() - updatedAt.get() > 18000000L;
        return versionChanged && sourceChanged && isExpired;
    }

    /**
     * Must be called before any persistence works. The application context is kept instead of the
     * argument, so the singleton does not hold a shorter-lived component. A null context is logged
     * and leaves the cache unloaded.
     */
    public final void initialize(Context context) {
        if (context == null) {
            Log.e(logTag, initNullContextTag);
            return;
        }
        this.appContext = context.getApplicationContext();
        restoreState();
    }

    /**
     * Returns the string stored under powResponseKey, or an empty string when it is missing, no
     * context exists or reading throws. Unlike savePoWResponse, it is not synchronized.
     */
    public String getPoWResponse() {
        String vals;
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return "";
            vals = prefs.getString(powResponseKey, null);
        } catch (Exception e) {
            Log.e(logTag, getPowErrorTag, e);
            return "";
        }
        return vals != null ? vals : "";
    }

    /**
     * getPreferences is called outside the try, so only failures while editing are logged. A null
     * response removes the entry, because putString with null acts as remove.
     */
    public synchronized void savePoWResponse(String response) {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) return;
        try {
            prefs.edit().putString(powResponseKey, response).apply();
        } catch (Exception e) {
            Log.e(logTag, savePowErrorTag, e);
        }
    }

    /**
     * Returns the value stored under sshHashKey, or an empty string when it is missing, unreadable
     * or read before initialize.
     */
    public synchronized String getLastSSHash() {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return "";
            String hash = prefs.getString(sshHashKey, null);
            return hash != null ? hash : "";
        } catch (Exception e) {
            Log.e(logTag, lastSshErrorTag, e);
            return "";
        }
    }

    /**
     * Overwrites the entry under sshHashKey. Like the other single-key writers here, it only
     * persists and keeps no in-memory copy.
     */
    public synchronized void saveSSHash(String hash) {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit().putString(sshHashKey, hash).apply();
        } catch (Exception e) {
            Log.e(logTag, sshErrorTag, e);
        }
    }

    /**
     * Only presence is checked: an empty string stored by put still counts as valid, while
     * getFinalSensorData treats it as absent.
     */
    public boolean isValid() {
        return sensorData.get() != null;
    }

    /**
     * Clears the sensor data, server signal, version fields and updatedAt, first in memory and
     * then on disk. The cpr pair, twv, sts, device id, signature caches and the PoW and SS hash
     * entries are kept. Without a context only memory is cleared, so a later initialize could load
     * the old values back.
     */
    public synchronized void invalidate() {
        sensorData.set(null);
        serverSignal.set(null);
        appVersion.set(null);
        versionSource.set(null);
        updatedAt.set(0);
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit()
                    .remove(sensorDataKey)
                    .remove(serverSignalKey)
                    .remove(appVersionKey)
                    .remove(versionSourceKey)
                    .remove(updatedAtKey)
                    .apply();
        } catch (Exception e) {
            Log.e(logTag, invalidateErrorTag, e);
        }
    }

    /**
     * Stamps the current app version, with appVersionMarker as source, and sets updatedAt to 0,
     * first in memory and then on disk. loadFromPreferences calls it when stored sensor data lacks
     * a version.
     */
    private void resetVersionState() {
        String current = getCurrentAppVersion();
        appVersion.set(current);
        versionSource.set(appVersionMarker);
        updatedAt.set(0);
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs == null) return;
            prefs.edit()
                    .putString(appVersionKey, current)
                    .putString(versionSourceKey, appVersionMarker)
                    .putLong(updatedAtKey, 0)
                    .apply();
        } catch (Exception e) {
            Log.e(logTag, resetVersionErrorTag, e);
        }
    }
}
