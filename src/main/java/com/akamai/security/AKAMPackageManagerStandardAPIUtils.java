/*
 * Collects install, storage and launch-activity details about the host app from PackageManager and
 * joins them into one comma-separated string. The constructor caches the PackageManager, then
 * starts a worker thread that caches the ApplicationInfo and launch Intent and builds the string
 * from them. getPackageMangerData returns that string once the worker has stored it, and
 * fallbackValue before then. Each getter that feeds the string catches its own failures and
 * substitutes fallbackValue, or null for the permission mask. API-level thresholds are computed
 * from bits of AKAMWebViewRunner$3 keys. The static counters are read and rewritten by several
 * methods and shared by all instances.
 */
package com.akamai.security;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import atd.compat.PackageQueryFlags;

import com.PackageFlags;
import com.IntMathUtil;

import java.util.Arrays;

public class AKAMPackageManagerStandardAPIUtils {

    private final PackageManager packageManager;
    private Intent launchIntent;
    private ApplicationInfo appInfo;
    private Application app;

    /**
     * Placeholder that the getters return whenever a value is missing, empty, unsupported on this
     * API level or throws. getPackageMangerData also returns it until the worker thread has
     * finished. It is static, so all instances share it.
     */
    static String fallbackValue = StringDecryptor.decodeXorTable("", 636);



    /**
     * Returns at once without waiting for the package data. The cached fields are filled later on
     * the worker thread.
     */
    public AKAMPackageManagerStandardAPIUtils(Application application) {
        app = application;
        // Assigned before the thread starts, so the worker and every getter can use it without a
        // null check.
        packageManager = application.getPackageManager();// cache

        // The thread is never joined, so a caller that reads the data soon after construction can
        // still get fallbackValue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Order matters: buildPackageInfoString reads appInfo directly and reads
                // launchIntent through resolveLaunchActivity, so both are set before the string is
                // built. If either is null, the fields that depend on it become fallbackValue.
                appInfo = fetchApplicationInfo(application.getPackageName()); // cache
                launchIntent = getLaunchIntent(application.getPackageName());
                // This volatile write publishes the finished string. Until it completes,
                // packageManagerData stays null and the getter returns fallbackValue.
                packageManagerData = buildPackageInfoString();
            }
        }).start();
    }

    /**
     * Volatile, so a thread calling getPackageMangerData sees the string written by the worker
     * thread.
     */
    private volatile String packageManagerData;

    /**
     * The threshold parses as ((key >>> 16) & 0xff) ^ 0x3d, because & binds tighter than ^. On an
     * API level at or above it, the raw field is returned even if it is null. StringBuilder then
     * appends the text "null".
     */
    private String getAppComponentFactory() {
        if (appInfo == null) {
            return fallbackValue;
        } else if (Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.appComponentFactorySdkKey >>> 16 & 0xff ^ 0x3d))
        {
            return appInfo.appComponentFactory;
        } else
            return fallbackValue;
    }


    /**
     * Both a null and an empty directory fall back, so a blank value never reaches the output.
     */
    private String getNativeLibraryDir() {

        return appInfo != null && !TextUtils.isEmpty(appInfo.nativeLibraryDir)
                ? appInfo.nativeLibraryDir
                : fallbackValue;
    }


    /**
     * fetchInstallSourceInfo returns null below its own API threshold and throws
     * NameNotFoundException for an unknown package. The null check and the catch turn both cases
     * into fallbackValue. The threshold here is (key & 0xff) ^ 0xff.
     */
    private String getOriginatingPackage() {
        try {
            InstallSourceInfo installsourceinfo = fetchInstallSourceInfo(app.getPackageName());
            if ((Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.originatingPackageSdkKey & 0xff ^ 0xff)) && (installsourceinfo != null)
                    && !TextUtils.isEmpty(installsourceinfo.getOriginatingPackageName())) {
                return installsourceinfo.getOriginatingPackageName();
            }

        } catch (Exception e) {
            return fallbackValue;
        }
        return fallbackValue;
    }

    /**
     * Throws instead of catching so that each of the three installer getters can map the failure
     * to fallbackValue itself.
     */
    private InstallSourceInfo fetchInstallSourceInfo(String packageName)
            throws PackageManager.NameNotFoundException {
        // The unsigned shift by 24 leaves only the top byte, so sdkKey is always in 0..255.
        int sdkKey = AKAMWebViewRunner$3.installSplitSdkKey >>> 24;
        // retryCounter starts at 3172, so this test is false and the loop is skipped unless
        // another block has lowered the counter.
        if (retryCounter <= 3171) {
            while (true) {
                int current = retryCounter;
                int probe = current + 13;
                if (probe != 96) {
                    if (probe != 221) {
                        continue;
                    }
                    retryCounter = IntMathUtil.mix(current, 102, current, current);
                    break;
                }
                retryCounter = current % 94 ^ 0x598;
            }
        }
        // Because sdkKey never exceeds 255, sdkKey | 0xff is always 255. The expression reduces to
        // (255 - 255 + sdkKey) ^ 0x83, that is sdkKey ^ 0x83. Below that level the method returns
        // null without querying.
        if (Build.VERSION.SDK_INT >= (255 - (sdkKey | 0xff) + sdkKey ^ 0x83))
        {
            return packageManager.getInstallSourceInfo(packageName);
        }
        return null;
    }

    /**
     * Looks up the activity that will handle the given intent. On newer API levels it passes the
     * flags object from PackageQueryFlags, and on older ones plain int 0. Any exception yields
     * null, which the callers treat as "no launch activity".
     */
    private ResolveInfo resolveActivityInfo(Intent intent) {
        try {
            // Takes bits 8..15 of the key, so sdkKey is in 0..255.
            int sdkKey = AKAMWebViewRunner$3.resolveActivitySdkKey >>> 8 & 0xff;
            // (a | b) - b + (~a & b) equals a ^ b. For example, sdkKey = 0x20 gives 0x25 - 37 +
            // 0x05 = 5, which equals 0x20 ^ 0x25. The threshold is therefore sdkKey ^ 0x25.
            if (Build.VERSION.SDK_INT >= ((sdkKey | 0x25) - 37 + (~sdkKey & 0x25)))
            {
                return packageManager.resolveActivity(intent, PackageQueryFlags.resolveActivityFlags());
            } else {
                return packageManager.resolveActivity(intent, 0);
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders the package list in Arrays.toString form, for example "[com.a, com.b]". A null or
     * empty array and any exception give fallbackValue.
     */
    private String getPackagesForUidString() {
        try {
            String[] packages = getPackagesForCurrentUid();
            if (packages != null && packages.length > 0) {
                return Arrays.toString(packages);
            }
        } catch (Exception e) {
            return fallbackValue;
        }

        return fallbackValue;
    }

    /**
     * If getPackageUid failed, it returns -1, and that value is passed to getPackagesForUid
     * unchanged.
     */
    private String[] getPackagesForCurrentUid() {
        int uid = getPackageUid(app.getPackageName());
        return packageManager.getPackagesForUid(uid);
    }

    /**
     * Same pattern as getOriginatingPackage, but it reads the initiating package. The threshold is
     * taken from bits 8..15 of packageDetailsSdkKey, xor 0xba.
     */
    private String getInitiatingPackage() {
        try {
            InstallSourceInfo installsourceinfo = fetchInstallSourceInfo(app.getPackageName());

            if ((Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.packageDetailsSdkKey >>> 8 & 0xff ^ 0xba)) && (installsourceinfo != null)
                    && !TextUtils.isEmpty(installsourceinfo.getInitiatingPackageName())) {
                return installsourceinfo.getInitiatingPackageName();
            }
        } catch (Exception e) {
            return fallbackValue;
        }
        return fallbackValue;
    }

    /**
     * Reads the split paths from the ApplicationInfo attached to the resolved launch activity, not
     * from the cached appInfo. With no launch intent, or below the API threshold ((key & 0xff) ^
     * 0x5e), it returns fallbackValue.
     */
    private String getSplitPublicSourceDirs() {
        ResolveInfo resolveInfo = resolveLaunchActivity();
        if ((resolveInfo == null) || (Build.VERSION.SDK_INT < (AKAMWebViewRunner$3.installSplitSdkKey & 0xff ^ 0x5e)))
            return fallbackValue;
        String[] splitPublicSourceDirs = resolveInfo.activityInfo.applicationInfo.splitPublicSourceDirs;
        return (splitPublicSourceDirs != null) ? Arrays.toString(splitPublicSourceDirs) : fallbackValue;
    }

    /**
     * Queries the package that owns the resolved launch activity. It uses the long version code at
     * or above the threshold ((key & 0xff) ^ 0x2b) and the int versionCode below it. A lookup
     * failure gives fallbackValue.
     */
    private String getLaunchActivityVersionCode() {
        ResolveInfo resolveInfo = resolveLaunchActivity();
        if (resolveInfo == null) {
            return fallbackValue;
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
            if (Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.packageDetailsSdkKey & 0xff ^ 0x2b))
            {
                return String.valueOf(packageInfo.getLongVersionCode());
            } else
                return String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            return fallbackValue;
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity. In that
     * case every field derived from resolveLaunchActivity falls back.
     */
    private Intent getLaunchIntent(String packageName) {
        try {
            return packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns -1 on any failure, so callers cannot tell a failed lookup from a real uid without
     * checking for -1.
     */
    private int getPackageUid(String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.packageUidSdkKey >>> 8 & 0xff ^ 0x53))
            {
                return packageManager.getPackageUid(packageName, PackageFlags.uidFlags());
            } else {
                return packageManager.getPackageUid(packageName, 0);
            }
        } catch (Exception ignored) {
            return -1;
        }
    }

    // Guard counters: the scrambling blocks that read them only run once they leave these initial values.
    public static int warmupCounter = 6336;

    /**
     * The xor checks compare these counters against 0x18c0 (6336) and 0xc64 (3172). The result is
     * zero at these starting values, and 3172 also fails every retryCounter <= 3171 test.
     */
    public static int retryCounter = 3172;


    /**
     * Null on any failure. The getters that read appInfo check for null and fall back.
     */
    private ApplicationInfo fetchApplicationInfo(String packageName) {
        try {
            // Below the threshold (bits 8..15 of the key, xor 0xbd), it uses the int overload with
            // 0 instead of the flags object from PackageQueryFlags.
            if (Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.applicationInfoSdkKey >>> 8 & 0xff ^ 0xbd))
            {
                return packageManager.getApplicationInfo(packageName, PackageQueryFlags.applicationFlags());
            } else {
                return packageManager.getApplicationInfo(packageName, 0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns the installing package name when it is available. An exception returns fallbackValue
     * immediately. Every other path reaches the counter blocks and then returns fallbackValue.
     */
    private String getInstallingPackage() {
        try {
            InstallSourceInfo installsourceinfo = fetchInstallSourceInfo(app.getPackageName());
            // The shift leaves up to 16 bits. The expression below uses only the low byte.
            int sdkKey = AKAMWebViewRunner$3.installingPackageSdkKey >>> 16;

            // Split sdkKey into its high part H and low byte L. sdkKey ^ 0xff equals H + (255 -
            // L), so 255 - (H + 255 - L) + H equals L. The threshold is therefore (sdkKey & 0xff)
            // ^ 0xe6.
            if ((Build.VERSION.SDK_INT >= (255 - (sdkKey ^ 0xff) + (sdkKey & ~0xff) ^ 0xe6)) && installsourceinfo != null) {
                if (!TextUtils.isEmpty(installsourceinfo.getInstallingPackageName())) {
                    return installsourceinfo.getInstallingPackageName();
                }
            }
        } catch (Exception e) {
            return fallbackValue;
        }

        // With warmupCounter at 6336, 6336 ^ 0x18c0 is 0, so this whole block is skipped and the
        // method goes straight to the fallback return.
        if ((warmupCounter ^ 0x18c0) != 0) {
            if ((retryCounter ^ 0xc64) != 0) {
                int current;
                while (true) {
                    current = retryCounter;
                    int probe = current + 39;
                    if (probe == 23) {
                        break;
                    }
                    if (probe != 104) {
                        if (probe != 285) {
                            if (probe != 317) {
                                continue;
                            }
                        } else {
                            retryCounter = current + current + current ^ 0x132a;
                        }
                        while (true) {
                            retryCounter = retryCounter % 101 % 108;
                        }
                    }
                    retryCounter = ((current ^ 0xda1) >> 115) + current;
                }
                retryCounter = current + current ^ 0x743;
            }
            while (true) {
                int current = warmupCounter;
                int probe = current + 26;
                if (probe != 65) {
                    if (probe == 224) {
                        break;
                    }
                    if (probe == 245) {
                        while (true) {
                            warmupCounter = warmupCounter + current ^ 0xa34;
                        }
                    }
                    if (probe != 327) {
                        continue;
                    }
                    warmupCounter = (current >> 79) % 25;
                    if (retryCounter > 3171) {
                        break;
                    }
                } else {
                    warmupCounter = current >> 26 ^ 0xf02;
                    if ((retryCounter ^ 0xc64) == 0) {
                        break;
                    }
                }
                while (true) {
                    int innerCurrent = retryCounter;
                    int innerProbe = innerCurrent + 65;
                    if (innerProbe != 20) {
                        if (innerProbe != 106) {
                            if (innerProbe != 168) {
                                continue;
                            }
                            while (true) {
                                retryCounter = (retryCounter ^ 0x128e) + innerCurrent ^ 0x1564;
                            }
                        }
                        retryCounter = innerCurrent * 9 % 14;
                        break;
                    }
                    retryCounter = (innerCurrent * 116 >> 108) + innerCurrent;
                    break;
                }
                break;
            }
            warmupCounter = (warmupCounter ^ 0x4bd) * 67;
        }
        // Reached when the installer is unknown, below the API threshold, or install source info
        // is null.
        return fallbackValue;
    }

    /**
     * Resolves again on every call rather than caching the result. buildPackageInfoString calls it
     * several times, and each call repeats the PackageManager query.
     */
    private ResolveInfo resolveLaunchActivity() {
        return launchIntent == null ? null : resolveActivityInfo(launchIntent);
    }

    /**
     * Unlike the other getters, it returns null on failure, so the built string contains the text
     * "null" in this position.
     */
    private String getGrantedPermissionsMask() {

        try {
            return PermissionBitmaskUtil.buildGrantedPermissionsMaskBase64(app);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Builds fifteen comma-separated fields in a fixed order: component factory, data dir,
     * device-protected data dir, native library dir, initiating, originating and installing
     * package, permission mask, task affinity, activity name, split names, split public source
     * dirs, split source dirs, version code and packages for uid. It must run after appInfo and
     * launchIntent are assigned.
     */
    private String buildPackageInfoString() {
        StringBuilder builder = new StringBuilder().append(getAppComponentFactory()).append(",");
        String dataDir;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.dataDir)) {
            dataDir = appInfo.dataDir;
            // Skipped at the starting counter values, because 6336 ^ 0x18c0 is 0. dataDir is
            // already set either way.
            if ((warmupCounter ^ 0x18c0) != 0) {
                if (retryCounter <= 3171) {
                    while (true) {
                        int current = retryCounter;
                        int probe = current + 39;
                        if (probe != 81) {
                            if (probe == 272) {
                                retryCounter = current % 9 >> 93;
                                retryCounter = retryCounter % 116 % 93 + current;
                                break;
                            }
                            if (probe == 468) {
                                retryCounter = retryCounter % 116 % 93 + current;
                                break;
                            }
                            if (probe != 564) {
                                continue;
                            }
                            retryCounter = (current >> 116) * 37 + current;
                        }
                        retryCounter = retryCounter % 93 + current;
                    }
                }
                while (true) {
                    int probe = warmupCounter + 26;
                    if (probe != 99) {
                        if (probe != 236) {
                            continue;
                        }
                        while (true) {
                            warmupCounter *= 2520;
                        }
                    }
                    while (true) {
                        warmupCounter = warmupCounter * 113 % 118;
                        if (retryCounter <= 3171) {
                            while (true) {
                                int innerCurrent = retryCounter;
                                int innerProbe = innerCurrent + 286;
                                if (innerProbe != 58) {
                                    if (innerProbe != 63) {
                                        if (innerProbe != 150) {
                                            if (innerProbe != 219) {
                                                continue;
                                            }
                                            retryCounter = (innerCurrent ^ 0x1334) + innerCurrent + innerCurrent;
                                            break;
                                        }
                                        retryCounter = (innerCurrent ^ 0x4d2) % 49;
                                        continue;
                                    }
                                    retryCounter = (innerCurrent >> 15) % 41;
                                    break;
                                }
                                while (true) {
                                    retryCounter = (retryCounter >> 42) % 48;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A null appInfo or an empty dataDir falls back.
            dataDir = fallbackValue;
        }
        builder.append(dataDir).append(",");
        String deviceProtectedDataDir;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.deviceProtectedDataDir)) {
            deviceProtectedDataDir = appInfo.deviceProtectedDataDir;
            // 6336 is not <= 6335, so this block is skipped at the starting value.
            if (warmupCounter <= 6335) {
                while (true) {
                    int current = warmupCounter;
                    int probe = current + 52;
                    if (probe != 34) {
                        if (probe != 74) {
                            if (probe != 251) {
                                if (probe != 383) {
                                    continue;
                                }
                                warmupCounter = warmupCounter * 46 % 70 + current;
                            }
                        } else {
                            warmupCounter = ((current ^ 0xcb8) >> 111) % 80;
                            warmupCounter = warmupCounter * 46 % 70 + current;
                        }
                        while (true) {
                            warmupCounter = (warmupCounter >> 71) * 63;
                        }
                    }
                    while (true) {
                        warmupCounter = (warmupCounter >> 35) * 8 >> 105;
                    }
                }
            }
        } else {
            // A null appInfo or an empty device-protected directory falls back.
            deviceProtectedDataDir = fallbackValue;
        }
        // Each getter called here catches its own exceptions, so one failing query does not abort
        // building the string.
        builder.append(deviceProtectedDataDir).append(",").append(getNativeLibraryDir()).append(",")
                .append(getInitiatingPackage()).append(",").append(getOriginatingPackage()).append(",")
                .append(getInstallingPackage()).append(",").append(getGrantedPermissionsMask()).append(",");
        // Only the resolve result is checked for null. A null taskAffinity is appended as the text
        // "null".
        ResolveInfo affinityInfo = resolveLaunchActivity();
        builder.append(affinityInfo != null ? affinityInfo.activityInfo.taskAffinity : fallbackValue).append(",");
        ResolveInfo nameInfo = resolveLaunchActivity();
        String activityName;
        if (nameInfo != null) {
            activityName = nameInfo.activityInfo.name;
            // Skipped at the starting counter values: 6336 > 6335, and 3172 > 3171.
            if (warmupCounter <= 6335) {
                if (retryCounter <= 3171) {
                    while (true) {
                        int current = retryCounter;
                        int probe = current + 143;
                        if (probe != 86) {
                            if (probe != 139) {
                                if (probe != 332) {
                                    if (probe != 480) {
                                        continue;
                                    }
                                    retryCounter = current + current + current;
                                }
                                while (true) {
                                    retryCounter = retryCounter * 31 % 102;
                                }
                            }
                            retryCounter = current + current >> 30;
                        }
                        retryCounter = retryCounter * 89 >> 53 ^ 0x79b;
                    }
                }
                while (true) {
                    int current = warmupCounter;
                    int probe = current + 104;
                    if (probe != 9) {
                        if (probe != 20) {
                            if (probe != 161) {
                                continue;
                            }
                            warmupCounter = current % 111 >> 22;
                            if ((retryCounter ^ 0xc64) != 0) {
                                while (true) {
                                    int innerCurrent = retryCounter;
                                    int innerProbe = innerCurrent + 130;
                                    if (innerProbe != 31) {
                                        if (innerProbe != 82) {
                                            if (innerProbe != 101) {
                                                continue;
                                            }
                                        } else {
                                            retryCounter = (retryCounter + innerCurrent) % 25;
                                        }
                                        while (true) {
                                            retryCounter = retryCounter * 82 ^ 0xaf6;
                                            retryCounter = (retryCounter + innerCurrent) % 25;
                                        }
                                    }
                                    while (true) {
                                        retryCounter = retryCounter % 30 % 104 >> 87;
                                    }
                                }
                            }
                            break;
                        }
                        while (true) {
                            warmupCounter = (warmupCounter + current) * 49 % 117;
                        }
                    }
                    warmupCounter = current + current + current >> 65;
                }
            }
        } else {
            // Without a resolved launch activity, the activity name falls back.
            activityName = fallbackValue;
        }
        builder.append(activityName).append(",");
        ResolveInfo splitNamesInfo = resolveLaunchActivity();
        String splitNamesText;
        // (x | 0xffffff00) equals L - 256, where L is the low byte of x, so 256 + (L - 256) equals
        // L. The threshold is therefore ((key >>> 16) & 0xff) ^ 0x3f.
        if (splitNamesInfo != null && Build.VERSION.SDK_INT >= (256 + (AKAMWebViewRunner$3.splitNamesSdkKey >>> 16 | 0xffffff00) ^ 0x3f)) {
            String[] splitNames = splitNamesInfo.activityInfo.applicationInfo.splitNames;
            if (splitNames != null) {
                splitNamesText = Arrays.toString(splitNames);
                // Skipped when warmupCounter is still 6336, since the xor result is 0.
                if ((warmupCounter ^ 0x18c0) != 0) {
                    if (retryCounter <= 3171) {
                        while (true) {
                            int current = retryCounter;
                            int probe = current + 195;
                            if (probe != 55) {
                                if (probe != 222) {
                                    continue;
                                }
                                while (true) {
                                    retryCounter = (retryCounter + current + current) * 123;
                                }
                            }
                            while (true) {
                                retryCounter = (retryCounter % 8 ^ 0x4aa) + current;
                            }
                        }
                    }
                    while (true) {
                        int probe = warmupCounter + 143;
                        if (probe != 42) {
                            if (probe != 102) {
                                continue;
                            }
                            while (true) {
                                warmupCounter = warmupCounter % 43 * 63;
                                if (retryCounter <= 3171) {
                                    while (true) {
                                        int innerCurrent = retryCounter;
                                        int innerProbe = innerCurrent + 416;
                                        if (innerProbe != 61) {
                                            if (innerProbe != 242) {
                                                if (innerProbe != 255) {
                                                    if (innerProbe != 385) {
                                                        continue;
                                                    }
                                                    while (true) {
                                                        retryCounter = ((retryCounter ^ 0xb0d) >> 116) + innerCurrent;
                                                    }
                                                }
                                            } else {
                                                retryCounter = (innerCurrent ^ 0xbad) + innerCurrent + innerCurrent;
                                            }
                                            retryCounter = (retryCounter + innerCurrent + innerCurrent) * 123;
                                            break;
                                        }
                                        while (true) {
                                            retryCounter = retryCounter % 93 ^ 0x12bc;
                                        }
                                    }
                                }
                            }
                        }
                        while (true) {
                            warmupCounter = (warmupCounter ^ 0xa8f) % 57;
                        }
                    }
                }
            } else {
                // A null splitNames array falls back. The counter block after this branch is still
                // evaluated in either case.
                splitNamesText = fallbackValue;
            }
            // Skipped when warmupCounter is still 6336.
            if ((warmupCounter ^ 0x18c0) != 0) {
                while (true) {
                    int current = warmupCounter;
                    int probe = current + 156;
                    if (probe != 19) {
                        if (probe == 117) {
                            do {
                                warmupCounter = warmupCounter * 63 >> 59;
                            } while ((retryCounter ^ 0xc64) == 0);
                            while (retryCounter + 442 != 23) {}
                            while (true) {
                                retryCounter = retryCounter >> 118 ^ 0x7d0;
                            }
                        }
                        if (probe == 212) {
                            break;
                        }
                        if (probe != 363) {
                            continue;
                        }
                        warmupCounter = current >> 30 ^ 0x9aa;
                        if (retryCounter > 3171) {
                            break;
                        }
                    } else {
                        warmupCounter = current * 103 ^ 0xf76;
                        if ((retryCounter ^ 0xc64) == 0) {
                            break;
                        }
                    }
                    while (true) {
                        int innerCurrent = retryCounter;
                        int innerProbe = innerCurrent + 455;
                        if (innerProbe != 75) {
                            if (innerProbe != 202) {
                                if (innerProbe != 284) {
                                    continue;
                                }
                                retryCounter = (innerCurrent ^ 0x49b) + innerCurrent >> 78;
                            }
                            while (true) {
                                retryCounter = retryCounter * 20 % 4;
                            }
                        }
                        retryCounter = innerCurrent % 45 % 56 >> 48;
                        break;
                    }
                    break;
                }
                while (true) {
                    warmupCounter = warmupCounter % 32 % 59 % 57;
                }
            }
        } else {
            // Reached when there is no launch activity or the API level is below the threshold.
            splitNamesText = fallbackValue;
        }
        // The split public source dirs are resolved again inside getSplitPublicSourceDirs, under
        // their own API threshold.
        builder.append(splitNamesText).append(",").append(getSplitPublicSourceDirs()).append(",");
        ResolveInfo sourceDirsInfo = resolveLaunchActivity();
        String splitSourceDirsText;
        // The threshold is the low byte of splitSourceDirsSdkKey, xor 0x64. A null array falls
        // back even when the check passes.
        if (sourceDirsInfo != null && Build.VERSION.SDK_INT >= (AKAMWebViewRunner$3.splitSourceDirsSdkKey & 0xff ^ 0x64)) {
            String[] splitSourceDirs = sourceDirsInfo.activityInfo.applicationInfo.splitSourceDirs;
            splitSourceDirsText = splitSourceDirs != null ? Arrays.toString(splitSourceDirs) : fallbackValue;
            // Skipped at the starting value, since 3172 is not <= 3171.
            if (retryCounter <= 3171) {
                int current;
                do {
                    current = retryCounter;
                } while (current + 273 != 71);
                retryCounter = current ^ 0x180;
            }
        } else {
            splitSourceDirsText = fallbackValue;
        }
        // The last two fields carry no trailing comma, so the string ends directly with the uid
        // package list.
        return builder.append(splitSourceDirsText).append(",").append(getLaunchActivityVersionCode()).append(",")
                .append(getPackagesForUidString()).toString();
    }

    /**
     * Returns fallbackValue until the worker thread's volatile write lands. Once written, the same
     * string is returned on every call.
     */
    public String getPackageMangerData() {
        return packageManagerData != null ? packageManagerData : fallbackValue;
    }

}
