/*
 * Gathers device and environment properties into two strings, one of Android-specific values and
 * one of common values, and caches them for callers. Most values come from private getters that
 * read Build fields, Settings, TelephonyManager, WifiManager, BluetoothAdapter, Locale, TimeZone
 * or the installed package list. When a permission check fails, a source is missing or an
 * exception is thrown, a getter returns unknownValue, or unknownIpAddress for the IP address. The
 * constructor starts a background thread that builds both strings and sets their ready flags. The
 * synchronized getters return a cached string or build it on the calling thread. All key and
 * placeholder strings are static fields filled by initConstants from the static initializer, so
 * they are set before any instance exists.
 */
package com.akamai.security;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.webkit.WebSettings;

import com.PermissionChecker;
import com.MessageBuilder;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each construction starts its own collection thread, so every instance gathers the data again
 * rather than sharing results.
 */
public class AKAMCommonAdditionalDeviceInfoManager {
    // Volatile variables for the current state of data collection
    private volatile Boolean commonInfoReady = false;
    /**
     * Set by collectAndroidSpecificInfo and again by the collection thread.
     * getAndroidSpecificDeviceInfo uses the cached string only when this is true and
     * androidSpecificInfo is non-null.
     */
    private volatile Boolean androidInfoReady = false;
    /**
     * Application context kept for the object's lifetime; it serves permission checks, the content
     * resolver, the package manager and system service lookups.
     */
    private final Context appContext;
    /**
     * May be null if the service lookup returns nothing; every telephony getter checks it before
     * use.
     */
    private final TelephonyManager telephonyManager;
    // Class name tag
    private static final String classTag = AKAMCommonAdditionalDeviceInfoManager.class.toString();
    // User agent
    private String userAgent = unknownValue;
    /**
     * Cached Android-specific string; null until collectAndroidSpecificInfo finishes once.
     */
    private String androidSpecificInfo = null;

    // State for the guarded branches below; with these start values those branches are skipped
    public static int scrambleState = 0xD2A;

    // Decoded constants
    static String phoneStatePermission;
    /**
     * Cached common string; null until buildCommonDeviceInfo finishes once.
     */
    private String commonInfo = null;
    /**
     * These static strings are non-final so initConstants can assign them, and they stay null
     * until it has run.
     */
    static String globalFloatSettingKey;
    static String versionSeparator;
    static String windowAnimationScaleKey;
    /**
     * Second guard value: the branches that test it are skipped while it still equals 0x1BD6.
     */
    public static int scrambleSeed = 0x1BD6;
    /**
     * Permission name checked before reading the Bluetooth adapter name.
     */
    static String bluetoothPermission;

    static String globalBooleanSettingKey;

    static String globalIntSettingKey;

    static String unknownValue;

    /**
     * Passed to getSystemService in getIpAddress, and the result is cast to WifiManager.
     */
    static String wifiServiceName;

    static String systemSettingKey;

    /**
     * Returned by getIpAddress on failure, in place of unknownValue.
     */
    static String unknownIpAddress;

    /**
     * Leading text of the string built by getOsVersionString.
     */
    static String osVersionPrefix;

    /**
     * Passed to getSystemService by the constructor, and the result is cast to TelephonyManager.
     */
    static String telephonyServiceName;

    // Constructor
    public AKAMCommonAdditionalDeviceInfoManager(Application application) {
        // The constructor reads telephonyServiceName, so initConstants must already have run,
        // which class initialization guarantees through the static block.
        this.appContext = application.getApplicationContext();

        // Retrieve TelephonyManager from the application context
        this.telephonyManager = (TelephonyManager) application.getSystemService(telephonyServiceName);

        // Start background data collection
        startInfoCollection();
    }

    /**
     * Returns unknownValue unconditionally, as do all the getFallbackInfo methods; each one fills
     * a fixed slot in collectAndroidSpecificInfo.
     */
    private String getFallbackInfoI() {
        return unknownValue;
    }

    /**
     * Builds androidSpecificInfo from 38 values appended in a fixed order, followed by the encoded
     * user-agent slot. The layout of the string follows this order, so inserting, removing or
     * reordering a call shifts every later value.
     */
    private void collectAndroidSpecificInfo(Boolean fromWebView) {
        StringBuilder deviceInfoBuilder = new StringBuilder();

        MessageBuilder.append(getFallbackInfoI(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoK(), "", deviceInfoBuilder);
        MessageBuilder.append(getMmsUserAgent(), "", deviceInfoBuilder);
        MessageBuilder.append(getNetworkCountryIso(), "", deviceInfoBuilder);
        MessageBuilder.append(getCarrierCode(), "", deviceInfoBuilder);
        MessageBuilder.append(getNetworkOperatorName(), "", deviceInfoBuilder);
        // Literal unknownValue entries keep their slots without calling any getter, as do the
        // other direct unknownValue appends below.
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoE(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoF(), "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoM(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoL(), "", deviceInfoBuilder);
        MessageBuilder.append(getHearingAidSupport(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoA(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoN(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoJ(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoC(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoD(), "", deviceInfoBuilder);
        MessageBuilder.append(getBuildId(), "", deviceInfoBuilder);
        MessageBuilder.append(getRadioVersion(), "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(getSupported32BitAbis(), "", deviceInfoBuilder);
        MessageBuilder.append(getSupported64BitAbis(), "", deviceInfoBuilder);
        MessageBuilder.append(getBuildTime(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoG(), "", deviceInfoBuilder);
        MessageBuilder.append(getSecurityPatch(), "", deviceInfoBuilder);
        MessageBuilder.append(getAnimatorScale(), "", deviceInfoBuilder);
        MessageBuilder.append(getDevelopmentSettingsEnabled(), "", deviceInfoBuilder);
        MessageBuilder.append(getGlobalBooleanSetting(), "", deviceInfoBuilder);
        MessageBuilder.append(getWindowAnimationScale(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoH(), "", deviceInfoBuilder);
        MessageBuilder.append(getAdbEnabledSetting(), "", deviceInfoBuilder);
        MessageBuilder.append(getFallbackInfoB(), "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(unknownValue, "", deviceInfoBuilder);
        MessageBuilder.append(getInstalledAppsHash(), "", deviceInfoBuilder);

        // The assignment inside the call sets userAgent to unknownValue and passes that same value
        // to DeviceInfoEncoder.encode, so any value loadUserAgent stored earlier is replaced. The
        // encoded text is appended directly, not through MessageBuilder.
        androidSpecificInfo = deviceInfoBuilder.append(DeviceInfoEncoder.encode(userAgent = unknownValue)).toString();
        // Set only after the string is stored. A reader that sees true through this volatile flag
        // therefore also sees the finished string.
        androidInfoReady = true;
    }

    private String getFallbackInfoJ() {
        return unknownValue;
    }

    private String getFallbackInfoC() {
        return unknownValue;
    }

    private String getFallbackInfoF() {
        return unknownValue;
    }

    private String getFallbackInfoE() {
        return unknownValue;
    }

    private String getFallbackInfoD() {
        return unknownValue;
    }

    private String getFallbackInfoB() {
        return unknownValue;
    }

    private String getFallbackInfoM() {
        return unknownValue;
    }

    private String getFallbackInfoL() {
        return unknownValue;
    }

    private String getFallbackInfoA() {
        return unknownValue;
    }

    private String getFallbackInfoN() {
        return unknownValue;
    }

    private String getFallbackInfoK() {
        return unknownValue;
    }

    private String getFallbackInfoH() {
        return unknownValue;
    }

    private String getFallbackInfoG() {
        return unknownValue;
    }

    /**
     * Reads an integer from Settings.System under systemSettingKey with default 0 and returns it
     * as decimal text. A missing key gives 0, and a stored 1 gives 1.
     */
    private String getAdbEnabledSetting() {
        try {
            return String.valueOf(Settings.System.getInt(appContext.getContentResolver(), systemSettingKey, 0));
        } catch (Exception e) {
            return unknownValue;
        }
    }

    static {
        // Runs once during class initialization, before any constructor, so every static string is
        // set before instances read it.
        initConstants(false);
    }

    /**
     * Assigns every static string by calling a StringDecryptor decode method with an empty input
     * and a numeric key. Calling it again reassigns the fields in place, and instances created
     * earlier read the new values from then on.
     */
    public static void initConstants(boolean inContext) {

        // Seed-derived keys take the low 16 bits of a WebViewRunnerConstants seed and XOR them
        // with a fixed mask. Because & binds tighter than ^, a seed of 0x12345678 gives 0x5678 ^
        // 0x62B4 = 0x34CC here.
        versionSeparator = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.versionSeparatorSeed & 0xFFFF ^ 0x62B4);
        {
            unknownValue = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.commonSeed & 0xFFFF ^ 0x51A7);
        }
        unknownIpAddress = StringDecryptor.decodeOrTableB("", WebViewRunnerConstants.ipAddressSeed & 0xFFFF ^ 0xA37F);
        osVersionPrefix = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.osVersionSeed & 0xFFFF ^ 0x9853);
        bluetoothPermission = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.bluetoothSeed & 0xFFFF ^ 0x1F80);
        phoneStatePermission = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.phoneStateSeed & 0xFFFF ^ 0x91F2);
        globalFloatSettingKey = StringDecryptor.decodeOrTableB("", WebViewRunnerConstants.floatSettingSeed & 0xFFFF ^ 0x9D01);
        // Some keys are plain constants rather than values derived from a seed.
        globalIntSettingKey = StringDecryptor.decodeOrTableA("", 450);
        globalBooleanSettingKey = StringDecryptor.decodeAddTable("", 376);
        systemSettingKey = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.systemSettingSeed & 0xFFFF ^ 0x54A6);

        telephonyServiceName = StringDecryptor.decodeOrTableB("", 387);
        windowAnimationScaleKey = StringDecryptor.decodeOrTableA("", 462);
        // Uses the same commonSeed as unknownValue but a different mask and decode method, so the
        // two lookups differ.
        wifiServiceName = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.commonSeed & 0xFFFF ^ 0x516A);
    }

    /**
     * Returns the network operator code split after its third character and rejoined with an empty
     * separator. For example, 310260 becomes 310 plus 260, which is 310260 again. A 3-character
     * code gives an empty second part. A null or shorter code, a missing permission or manager, or
     * any exception gives unknownValue.
     */
    private String getCarrierCode() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, phoneStatePermission);

            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String operator = telephonyManager.getNetworkOperator();
                    if (operator != null && operator.length() >= 3) {
                        String mcc = operator.substring(0, 3);
                        String mnc = operator.substring(3);

                        return mcc + "" + mnc;
                    }
                }
            }
        } catch (Exception e) {
        }
        return unknownValue;
    }

    /**
     * Returns true or false as text from isHearingAidCompatibilitySupported when the phone-state
     * permission is granted and a TelephonyManager exists. An exception returns unknownValue at
     * once.
     */
    private String getHearingAidSupport() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, phoneStatePermission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    return String.valueOf(telephonyManager.isHearingAidCompatibilitySupported());
                }
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Reached only when the permission or the manager is missing. The block runs only if
        // scrambleState no longer equals 0xD2A and changes nothing but scrambleState; the value
        // returned after it is unknownValue.
        if ((scrambleState ^ 0xD2A) != 0) {
            while (true) {
                int state = scrambleState;
                int i = state + 26;
                if (i != 10) {
                    if (i != 142) {
                        if (i != 228) {
                            continue;
                        }
                    } else {
                        scrambleState = state >> 22;
                    }
                    scrambleState = (scrambleState * 35 ^ 0xEB0) % 40;
                    break;
                }
                scrambleState = (state % 65 + state) % 65;
                break;
            }
        }
        return unknownValue;
    }

    /**
     * Reads a float from Settings.Global with default 1f, so a missing key yields 1.0 as text.
     */
    private String getAnimatorScale() {
        try {
            return String.valueOf(Settings.Global.getFloat(appContext.getContentResolver(), globalFloatSettingKey, 1f));
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Compares the stored integer with 1, so only a stored 1 yields true. The default 0 for a
     * missing key, or any other number such as 2, yields false.
     */
    private String getGlobalBooleanSetting() {
        try {
            return String.valueOf(Settings.Global.getInt(appContext.getContentResolver(), globalBooleanSettingKey, 0) == 1);
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Returns the default adapter's name when the Bluetooth permission is granted and an adapter
     * exists. This value feeds the common string, not the Android-specific one.
     */
    private String getBluetoothName() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, bluetoothPermission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (mBluetoothAdapter != null) {
                    return mBluetoothAdapter.getName();
                }
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Runs only if scrambleState differs from 0xD2A. It works only on scrambleState and
        // scrambleSeed, and the method's result after it is unknownValue.
        if ((scrambleState ^ 0xD2A) != 0) {
            int state;
            do {
                state = scrambleState;
            } while (state + 52 != 3);
            do {
                scrambleState = scrambleState + state >> 54;
            } while ((scrambleSeed ^ 0x1BD6) == 0);
            while (true) {
                int seed = scrambleSeed;
                int i = seed + 78;
                if (i == 23) {
                    break;
                }
                if (i != 121) {
                    continue;
                }
                scrambleSeed = seed % 12 >> 74;
            }
            while (true) {
                scrambleSeed = (scrambleSeed ^ 0x146D) * 237;
            }
        }
        return unknownValue;
    }

    /**
     * Same shape as getGlobalBooleanSetting but keyed by globalIntSettingKey: only a stored 1
     * gives true.
     */
    private String getDevelopmentSettingsEnabled() {
        try {
            return String.valueOf(Settings.Global.getInt(appContext.getContentResolver(), globalIntSettingKey, 0) == 1);
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Returns the operator name only when the permission, the manager and a non-empty name are all
     * present. A null or empty name falls through to unknownValue.
     */
    private String getNetworkOperatorName() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, phoneStatePermission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String networkOperatorName = telephonyManager.getNetworkOperatorName();
                    if (networkOperatorName != null && !networkOperatorName.isEmpty()) {
                        return networkOperatorName;
                    }
                }
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Guarded by scrambleSeed rather than scrambleState, so it is skipped while that field
        // holds 0x1BD6. It touches only scrambleSeed.
        if ((scrambleSeed ^ 0x1BD6) != 0) {
            while (true) {
                int seed = scrambleSeed;
                int i = seed + 26;
                if (i != 5) {
                    int next;
                    if (i != 82) {
                        if (i != 208) {
                            if (i != 245) {
                                continue;
                            }
                        } else {
                            next = seed % 25 % 53 % 82;
                            scrambleSeed = next;
                        }
                    } else {
                        next = (scrambleSeed >> 121) + seed;
                        scrambleSeed = next;
                    }
                    while (true) {
                        scrambleSeed = scrambleSeed % 75 % 116 >> 78;
                        scrambleSeed = (scrambleSeed >> 121) + seed;
                    }
                }
                while (true) {
                    scrambleSeed = (scrambleSeed ^ 0x9AB) * 27 ^ 0x77E;
                }
            }
        }
        return unknownValue;
    }

    /**
     * Concatenates the package names of installed non-system applications in the order
     * PackageManager lists them. It then drops the first character and returns
     * DeviceInfoEncoder.hashStringSHA256 of the rest.
     */
    private String getInstalledAppsHash() {
        try {
            PackageManager packageManager = appContext.getPackageManager();
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
            if (packages.size() > 0) {
                String allApps = "";
                for (ApplicationInfo packageInfo : packages) {
                    // FLAG_SYSTEM is bit 0, so masking with it yields 1 exactly when that bit is
                    // set, and comparing with 1 tests the bit.
                    boolean isSystemApp = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                    if (!isSystemApp) {
                        allApps += "" + packageInfo.packageName;
                    }
                }
                // An empty list, or one holding only system apps, leaves allApps empty and falls
                // through to unknownValue. With names a.b and c.d, the joined text a.bc.d becomes
                // .bc.d before hashing.
                if (!allApps.isEmpty()) {
                    String hashedApps = allApps.substring(1);
                    return DeviceInfoEncoder.hashStringSHA256(hashedApps);
                }
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Skipped while scrambleSeed holds 0x1BD6; it changes only scrambleSeed, and the method
        // then returns unknownValue.
        if ((scrambleSeed ^ 0x1BD6) != 0) {
            while (true) {
                int seed = scrambleSeed;
                int i = seed + 65;
                if (i != 26) {
                    int next;
                    if (i != 93) {
                        if (i != 141) {
                            continue;
                        }
                        next = (seed >> 1 ^ 0xE3A) + seed;
                    } else {
                        next = (scrambleSeed ^ 0xA59) >> 56;
                    }
                    scrambleSeed = next;
                }
                while (true) {
                    scrambleSeed = (scrambleSeed >> 8) + seed ^ 0x563;
                    scrambleSeed = (scrambleSeed ^ 0xA59) >> 56;
                }
            }
        }
        return unknownValue;
    }

    /**
     * Same as getAnimatorScale but for windowAnimationScaleKey, again with default 1f.
     */
    private String getWindowAnimationScale() {
        try {
            return String.valueOf(Settings.Global.getFloat(appContext.getContentResolver(), windowAnimationScaleKey, 1f));
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Converts the zone's raw offset from milliseconds to whole minutes, without daylight saving.
     * UTC+5:30 (19800000 ms) gives 330, and UTC-3:30 (-12600000 ms) gives -210.
     */
    private String getTimeZoneOffsetMinutes() {
        try {
            return String.valueOf(TimeZone.getDefault().getRawOffset() / 60000);
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Formats the Wi-Fi connection's IPv4 address with Formatter.formatIpAddress, which reads the
     * int in little-endian byte order, so a zero address prints as 0.0.0.0. A null manager or
     * connection info, or any exception, yields unknownIpAddress.
     */
    private String getIpAddress() {
        try {
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(wifiServiceName);

            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    int ipServer = wifiInfo.getIpAddress();
                    String ip = Formatter.formatIpAddress(ipServer);

                    return ip;
                }
            }
        } catch (Exception e) {
            return unknownIpAddress;
        }
        // Runs only if scrambleState differs from 0xD2A and changes only scrambleState; the
        // method's result after it is unknownIpAddress.
        if ((scrambleState ^ 0xD2A) != 0) {
            while (true) {
                int state = scrambleState;
                int i = state + 26;
                if (i != 18) {
                    if (i != 36) {
                        if (i != 38) {
                            if (i != 160) {
                                continue;
                            }
                        } else {
                            scrambleState = (state + state ^ 0x1505) >> 106;
                        }
                        scrambleState = (scrambleState ^ 0xD8A) * 1980;
                        continue;
                    }
                    while (true) {
                        scrambleState = (scrambleState + state) * 53 + state;
                    }
                }
                while (true) {
                    scrambleState = scrambleState % 102 ^ 0x10F6;
                }
            }
        }
        return unknownIpAddress;
    }

    /**
     * Joins Build.SUPPORTED_32_BIT_ABIS with an empty separator and drops the first character of
     * the result. An empty array, as on devices without 32-bit support, falls through to
     * unknownValue.
     */
    private String getSupported32BitAbis() {
        try {
            if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                String supported32BitAbis = "";
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    supported32BitAbis += "" + Build.SUPPORTED_32_BIT_ABIS[i];
                }
                return supported32BitAbis.substring(1);
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Runs only if scrambleState differs from 0xD2A, and touches only scrambleState and
        // scrambleSeed. The value returned after it is unknownValue.
        if ((scrambleState ^ 0xD2A) != 0) {
            int seed;
            seedFound: {
                if ((scrambleSeed ^ 0x1BD6) != 0) {
                    int i;
                    do {
                        seed = scrambleSeed;
                        i = seed + 65;
                        if (i == 95) {
                            break seedFound;
                        }
                    } while (i != 211);
                    scrambleSeed = seed * 5427;
                }
                stateLoop: while (true) {
                    int state = scrambleState;
                    int i = state + 52;
                    if (i != 38) {
                        if (i != 114) {
                            if (i != 130) {
                                continue;
                            }
                            scrambleState = state % 8 >> 93;
                            if ((scrambleSeed ^ 0x1BD6) != 0) {
                                while (true) {
                                    int innerSeed = scrambleSeed;
                                    int step = innerSeed + 78;
                                    if (step != 80) {
                                        if (step == 179) {
                                            scrambleSeed = (innerSeed % 24 ^ 0x8D8) % 78;
                                            break;
                                        }
                                        if (step != 376) {
                                            continue;
                                        }
                                        scrambleSeed = innerSeed + innerSeed ^ 0x1471;
                                    }
                                    while (true) {
                                        scrambleSeed = (scrambleSeed ^ 0x1355) * 25 >> 56;
                                    }
                                }
                            }
                        } else {
                            scrambleState = (state + state) % 25 >> 126;
                        }
                    }
                    scrambleState = (scrambleState >> 103) % 106;
                    if (scrambleSeed <= 7125) {
                        int step;
                        do {
                            seed = scrambleSeed;
                            step = seed + 65;
                            if (step == 95) {
                                break stateLoop;
                            }
                        } while (step != 211);
                        scrambleSeed = seed * 5427;
                    }
                }
            }
            while (true) {
                scrambleSeed = (scrambleSeed + seed) * 185;
            }
        }
        return unknownValue;
    }

    /**
     * Same result rule as getSupported32BitAbis, built with a StringBuilder. An empty array, as on
     * devices without 64-bit support, gives unknownValue.
     */
    private String getSupported64BitAbis() {
        try {
            if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                StringBuilder supported64BitAbisBuilder = new StringBuilder();

                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    supported64BitAbisBuilder.append("").append(Build.SUPPORTED_64_BIT_ABIS[i]);
                }

                return supported64BitAbisBuilder.substring(1);
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Skipped while scrambleSeed holds 0x1BD6; it changes only scrambleSeed.
        if ((scrambleSeed ^ 0x1BD6) != 0) {
            while (true) {
                int seed = scrambleSeed;
                int i = seed + 52;
                if (i != 53) {
                    if (i != 234) {
                        if (i != 238) {
                            continue;
                        }
                        while (true) {
                            scrambleSeed = scrambleSeed * 2860 + seed;
                        }
                    }
                    scrambleSeed = seed * 1008;
                    break;
                }
                scrambleSeed = seed * 31 + seed;
            }
        }
        return unknownValue;
    }

    /**
     * Joins osVersionPrefix, the codename, a space, the release, versionSeparator and the SDK
     * level. For a release build with codename REL, release 14 and SDK 34, the middle reads REL
     * 14, followed by the separator and 34.
     */
    private String getOsVersionString() {
        try {
            return (osVersionPrefix + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE
                    + versionSeparator + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Returns the baseband version, or unknownValue when Build.getRadioVersion gives null. The
     * method is called twice, and the second result is the one returned.
     */
    private String getRadioVersion() {
        try {
            String radioVersion = Build.getRadioVersion();
            if (radioVersion != null) {
                return Build.getRadioVersion();
            }
        } catch (Exception e) {
        }
        return unknownValue;
    }

    /**
     * Language and country codes are joined with no separator, so en and US give enUS. A locale
     * with no country gives just the language.
     */
    private String getLocaleString() {
        try {
            String language = Locale.getDefault().getLanguage();

            String country = Locale.getDefault().getCountry();

            return language + country;
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Returns the network country code when the permission, the manager and a non-empty value are
     * all present; otherwise it returns unknownValue.
     */
    private String getNetworkCountryIso() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, phoneStatePermission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {
                    String networkCountryCode = telephonyManager.getNetworkCountryIso();
                    if (networkCountryCode != null && !networkCountryCode.isEmpty()) {
                        return networkCountryCode;
                    }
                }
            }
        } catch (Exception e) {
            return unknownValue;
        }
        // Skipped while scrambleSeed holds 0x1BD6; it changes only scrambleSeed before
        // unknownValue is returned.
        if ((scrambleSeed ^ 0x1BD6) != 0) {
            while (true) {
                int seed = scrambleSeed;
                int i = seed + 26;
                if (i != 40) {
                    if (i != 171) {
                        continue;
                    }
                    while (true) {
                        scrambleSeed = (scrambleSeed + seed + seed) * 124;
                    }
                }
                while (true) {
                    scrambleSeed = scrambleSeed + seed + seed ^ 0x1497;
                }
            }
        }
        return unknownValue;
    }

    /**
     * Returns Build.ID, or unknownValue if it is null or reading it throws.
     */
    private String getBuildId() {
        try {
            String buildId = Build.ID;
            if (buildId != null) {
                return Build.ID;
            }
        } catch (Exception e) {
        }
        return unknownValue;
    }

    /**
     * Build.TIME is the build timestamp in milliseconds since the epoch, returned as decimal text.
     */
    private String getBuildTime() {
        try {
            return String.valueOf(Build.TIME);
        } catch (Exception e) {
            return unknownValue;
        }
    }

    /**
     * Returns the security patch level string, or unknownValue if it is null.
     */
    private String getSecurityPatch() {
        try {
            String securityPatch = android.os.Build.VERSION.SECURITY_PATCH;
            if (securityPatch != null) {
                return android.os.Build.VERSION.SECURITY_PATCH; // Build's SecurityPatch
            }
        } catch (Exception e) {
        }
        return unknownValue;
    }

    /**
     * Requires the phone-state permission and a TelephonyManager. A null or empty MMS user agent,
     * like any failure, yields unknownValue.
     */
    private String getMmsUserAgent() {
        try {
            int hasPermission = PermissionChecker.checkSelfPermission(appContext, phoneStatePermission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null) {

                    String mmsUserAgent =
                            telephonyManager.getMmsUserAgent();
                    return mmsUserAgent != null && !mmsUserAgent.isEmpty() ? mmsUserAgent: unknownValue;
                }
            }
        } catch (Exception e) {

        }
        return unknownValue;
    }

    // Builds the common device info that is not specific to Android OS.
    public void buildCommonDeviceInfo() {
        // Public and unsynchronized, so it can run on the collection thread and on a caller at the
        // same time. The four MessageBuilder values come first, and the encoded IP address is
        // appended directly as the last part.
        StringBuilder deviceInfoBuilder = new StringBuilder();

        MessageBuilder.append(getOsVersionString(), "", deviceInfoBuilder);
        MessageBuilder.append(getLocaleString(), "", deviceInfoBuilder);
        MessageBuilder.append(getTimeZoneOffsetMinutes(), "", deviceInfoBuilder);
        MessageBuilder.append(getBluetoothName(), "", deviceInfoBuilder);
        deviceInfoBuilder.append(DeviceInfoEncoder.encode(getIpAddress()));

        commonInfo = deviceInfoBuilder.toString();
        // Set after commonInfo is stored, so a reader that sees true also sees the finished
        // string.
        commonInfoReady = true;
    }

    /**
     * Stores the platform's default WebView user agent, or unknownValue if the call throws.
     * collectAndroidSpecificInfo later sets userAgent to unknownValue whenever it runs.
     */
    private void loadUserAgent() {
        try {
            userAgent = WebSettings.getDefaultUserAgent(appContext);
        } catch (Exception ex) {
            userAgent = unknownValue;
        }
    }

    // Runs the data collection once on a background thread.
    private void startInfoCollection()
    {
        // If the thread cannot be started, the failure is ignored. The flags then stay false and
        // the fields null, so the getters build the strings on their first call.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Builds the Android-specific string first and the common one second; each
                    // flag assignment repeats what its build method has already set.
                    collectAndroidSpecificInfo(false);
                    androidInfoReady = true;
                    buildCommonDeviceInfo();
                    commonInfoReady = true;
                }
            }).start();
        } catch (Exception e) {
            // Suppressed
        }
    }

    // Retrieves the Android-specific data, generating it if not already available.
    public synchronized String getAndroidSpecificDeviceInfo(Boolean fromWebView) {
        // Both checks must pass: the flag shows that a build finished, and the null check covers
        // the initial state. The background thread does not take this lock, so a call made before
        // it finishes builds a separate copy here, and each build assigns a complete string.
        if (androidInfoReady && androidSpecificInfo != null) {
            return androidSpecificInfo;
        }
        collectAndroidSpecificInfo(fromWebView);
        return androidSpecificInfo;
    }

    // Retrieves the non-Android-specific data, generating it if not already available.
    public synchronized String getCommonDeviceInfo() {
        // Same rule as getAndroidSpecificDeviceInfo, applied to commonInfo and
        // buildCommonDeviceInfo.
        if (commonInfoReady && commonInfo != null) {
            return commonInfo;
        }
        buildCommonDeviceInfo();
        return commonInfo;
    }
}
