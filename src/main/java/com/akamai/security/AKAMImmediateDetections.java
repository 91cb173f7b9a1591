/*
 * Checks the running app for three groups of artifacts by running AKAMRuntimeScanner probes
 * against keyword strings. The probes cover class lookups, installed packages, loaded libraries,
 * and scans of maps, the app process and mounts. initDetectionStrings fills every keyword field
 * from StringDecoder, and the static initializer then groups the keywords into fixed lists for the
 * scan probes. Each detect method joins its probes with ||, so evaluation stops at the first probe
 * that reports a match.
 */
package com.akamai.security;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Performs immediate detections for artifacts.
 */
public final class AKAMImmediateDetections {
    static String packageSignatureKiller;
    static String classSignatureKiller;
    static String packageReTool;
    static String classReTool;
    static String packageLsposedFramework;
    static String classLsposedFramework;
    static String classLsposedHook;
    static String appProcessLsposedCore;
    static String hostsSignatureKiller;
    static String packageLsposedSupport;
    static String libLsposedNative;
    static String libReTool;
    static String libSignatureKiller;
    static String libLsposedHook;
    static String mapsLsposedFramework;
    static String mapsLsposedLib;
    static String mountLsposed;
    static String packageLsposedManager;
    static String packageLsposedLegacy;
    static String packageLsposedBridge;
    static String classLsposedBridge;
    static String packageLsposedConfig;
    static String classLsposedXposed;
    static String packageLsposedXposed;
    static String reToolScanKeyword;
    static String signatureKillerKeyword;
    static String mapsLsposedCore;
    /**
     * These Arrays.asList lists are fixed-size and capture the string references present when they
     * are built. A later call to initDetectionStrings reassigns the fields but leaves these lists
     * holding the earlier values.
     */
    private static final List mapsScanListValues;
    private static final List appProcessScanList;
    private static final List mountScanList;
    private static final List reToolScanListValues;
    private static final List signatureKillerScanListValues;

    static {
        // This must run before the lists are built, or they would hold nulls in place of keywords.
        initDetectionStrings(false);

        // Keywords for the maps scan.
        mapsScanListValues = Arrays.asList(
                mapsLsposedCore, mapsLsposedLib, mapsLsposedFramework);

        // Keywords for the app process scan.
        appProcessScanList = Arrays.asList(
                mapsLsposedCore, mapsLsposedLib, appProcessLsposedCore);

        // Keywords for the mount scan.
        mountScanList = Arrays.asList(
                mountLsposed);

        // Keywords for the ReAkamai scans.
        reToolScanListValues = Arrays.asList(
                reToolScanKeyword);

        // Keywords for the SignatureKiller scans.
        signatureKillerScanListValues = Arrays.asList(
                signatureKillerKeyword, hostsSignatureKiller);

    }


    /**
     * Probes run in a fixed order: class checks, then package and library checks through the
     * context, then the three scans. mapsLsposedCore and mapsLsposedLib appear in both the maps
     * list and the app-process list.
     */
    public static String detectLSPosed(Context context) {
        if (AKAMRuntimeScanner.hasClass(classLsposedFramework) ||
                AKAMRuntimeScanner.hasClass(classLsposedHook) ||
                AKAMRuntimeScanner.hasClass(classLsposedBridge) ||
                AKAMRuntimeScanner.hasClass(classLsposedXposed) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedFramework) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedBridge) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedConfig) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedXposed) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedManager) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedLegacy) ||
                AKAMRuntimeScanner.hasPackage(context, packageLsposedSupport) ||
                AKAMRuntimeScanner.hasLib(context, libLsposedHook) ||
                AKAMRuntimeScanner.hasLib(context, libLsposedNative) ||
                AKAMRuntimeScanner.scanMaps(mapsScanListValues) ||
                AKAMRuntimeScanner.scanAppProcess(appProcessScanList) ||
                AKAMRuntimeScanner.scanMounts(mountScanList)) {
            return "";
        }
        return "";
    }

    /**
     * The same single-keyword list is reused for the maps, app-process and mount scans.
     */
    public static String detectReAkamai(Context context) {
        if (AKAMRuntimeScanner.hasClass(classReTool) ||
                AKAMRuntimeScanner.hasPackage(context, packageReTool) ||
                AKAMRuntimeScanner.hasLib(context, libReTool) ||
                AKAMRuntimeScanner.scanMaps(reToolScanListValues) ||
                AKAMRuntimeScanner.scanAppProcess(reToolScanListValues) ||
                AKAMRuntimeScanner.scanMounts(reToolScanListValues)) {
            return "";
        }
        return "";
    }

    /**
     * Both keywords in signatureKillerScanListValues are passed to each of the three scans.
     */
    public static String detectSignatureKiller(Context context) {
        if (AKAMRuntimeScanner.hasClass(classSignatureKiller) ||
                AKAMRuntimeScanner.hasPackage(context, packageSignatureKiller) ||
                AKAMRuntimeScanner.hasLib(context, libSignatureKiller) ||
                AKAMRuntimeScanner.scanMaps(signatureKillerScanListValues) ||
                AKAMRuntimeScanner.scanAppProcess(signatureKillerScanListValues) ||
                AKAMRuntimeScanner.scanMounts(signatureKillerScanListValues)) {
            return "";
        }
        return "";
    }

    public static void initDetectionStrings(boolean reRun) {
        // - binds tighter than ^, and -1 - ~x equals x, so the key is the top 16 bits of
        // detectionSeed XOR 0xc17b.
        packageSignatureKiller = StringDecoder.unscrambleString("",
                -1 - ~(AKAMWebViewRunner$3.detectionSeed >>> 16 & 0xffff) ^ 0xc17b);
        classSignatureKiller = StringDecoder.deobfuscateString("",
                AKAMWebViewRunner$3.stringKeySeed & 0xffff ^ 0x48fc);
        packageReTool = StringDecoder.decodeString("",
                0);
        classReTool = StringDecoder.decryptString("",
                463);
        // Most remaining keys follow one pattern: either the low 16 bits or the top 16 bits of a
        // seed, XORed with a constant. The other keys are fixed integers.
        packageLsposedFramework = StringDecoder.unscrambleString("",
                AKAMWebViewRunner$3.packageSeed >>> 16 & 0xffff ^ 0x7ab8);
        classLsposedFramework = StringDecoder.deobfuscateString("",
                AKAMWebViewRunner$3.detectionSeed & 0xffff ^ 0x929a);
        classLsposedHook = StringDecoder.decodeString("",
                26);
        appProcessLsposedCore = StringDecoder.decryptString("", 513);
        hostsSignatureKiller = StringDecoder.unscrambleString("",
                AKAMWebViewRunner$3.stringKeySeed >>> 16 & 0xffff ^ 0xc30a);
        packageLsposedSupport = StringDecoder.deobfuscateString("",
                0);
        libLsposedNative = StringDecoder.decodeString("", 66);
        libReTool = StringDecoder.decryptString("",
                AKAMWebViewRunner$3.stringKeySeed & 0xffff ^ 0x4b04);
        libSignatureKiller = StringDecoder.unscrambleString("",
                AKAMWebViewRunner$3.libSeed >>> 16 & 0xffff ^ 0x4696);
        libLsposedHook = StringDecoder.deobfuscateString("",
                AKAMWebViewRunner$3.detectionSeed & 0xffff ^ 0x9091);
        mapsLsposedFramework = StringDecoder.decodeString("", 79);
        mapsLsposedLib = StringDecoder.decryptString("",
                AKAMWebViewRunner$3.mapsSeed & 0xffff ^ 0x73ae);
        mountLsposed = StringDecoder.unscrambleString("",
                AKAMWebViewRunner$3.observerSeed & 0xffff ^ 0x1f61);
        packageLsposedManager = StringDecoder.deobfuscateString("", 56);
        packageLsposedLegacy = StringDecoder.decodeString("", 92);
        packageLsposedBridge = StringDecoder.decryptString("",
                AKAMWebViewRunner$3.packageKeySeed & 0xffff ^ 0x37d6);
        classLsposedBridge = StringDecoder.unscrambleString("",
                451);
        packageLsposedConfig = StringDecoder.deobfuscateString("",
                AKAMWebViewRunner$3.mapsSeed & 0xffff ^ 0x71c5);
        classLsposedXposed = StringDecoder.decodeString("",
                AKAMWebViewRunner$3.classKeySeed >>> 16 & 0xffff ^ 0xea2b);
        packageLsposedXposed = StringDecoder.decryptString("",
                AKAMWebViewRunner$3.stringKeySeed & 0xffff ^ 0x4b4f);
        reToolScanKeyword = StringDecoder.unscrambleString("",
                AKAMWebViewRunner$3.inputTypeSeed & 0xffff ^ 0xb14c);
        signatureKillerKeyword = StringDecoder.deobfuscateString("", 108);
        // Decoded last but used by two lists; that is fine only because the lists are built after
        // this method returns.
        mapsLsposedCore = StringDecoder.decodeString("", 158);
    }

}
