/*
 * Keeps a per-install timestamp in a private SharedPreferences file named by prefsFileName. On its
 * first run, installationTimestampDate stores the current time Base64-encoded; afterwards it
 * returns the stored value decoded, so the value stays fixed at the time of that first call. It
 * also removes legacyPrefKey through deletePreferenceValue. All the key names and the fallback
 * value come from initStrings, which runs once at class load.
 */
package com.akamai.security;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.akamai.security.crypto.Base64Cipher;
import com.akamai.security.util.Log;

public class AKAMTimestampUtils {
    static String defaultTimestamp;
    static String legacyPrefKey;
    static String prefsFileName;
    private static final String timestampLogTag;
    static String timestampPrefKey;
    static String warnMessage;

    static {
        initStrings(false);
        timestampLogTag = "";
    }

    /**
     * Skips the edit when the key is absent; apply writes to disk asynchronously.
     */
    public static void deletePreferenceValue(Context context, String prefKey) {
        SharedPreferences pref = context.getSharedPreferences(prefsFileName, 0);
        if (pref.contains(prefKey)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(prefKey);
            editor.apply();
        }
    }

    /**
     * The current time in epoch milliseconds, as a decimal string.
     */
    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String installationTimestampDate(Application application) {
        // This fallback is returned when reading, decoding or cleanup throws.
        String timestampValue = defaultTimestamp;
        try {
            Context context = application.getBaseContext();
            if (context == null) {
                Log.w(timestampLogTag, warnMessage);
                // With no base context the method returns an empty string, not defaultTimestamp.
                return "";
            }
            SharedPreferences sharedPref = context.getSharedPreferences(prefsFileName, 0);
            if (sharedPref.getString(timestampPrefKey, "").isEmpty()) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(timestampPrefKey, Base64Cipher.encodeBase64(getCurrentTimestamp()));
                // commit writes synchronously, so the value is persisted before it is read back
                // below.
                editor.commit();
            }
            // The default is used only if the key is missing at this point, since the block above
            // has just written it.
            String timestampValue2 = sharedPref.getString(timestampPrefKey, timestampValue);
            try {
                String timestampValue3 = Base64Cipher.decodeBase64(timestampValue2);
                try {
                    // If deleting the legacy key fails, the decoded value is still returned
                    // because it is already known.
                    deletePreferenceValue(application, legacyPrefKey);
                    return timestampValue3;
                } catch (Exception e) {
                    timestampValue = timestampValue3;
                    Log.w(timestampLogTag, e.getMessage());
                    return timestampValue;
                }
            } catch (Exception e2) {
                Log.w(timestampLogTag, e2.getMessage());
                return timestampValue;
            }
        } catch (Exception e3) {
            Log.w(timestampLogTag, e3.getMessage());
            return timestampValue;
        }
    }

    public static void initStrings(boolean ignored) {
        defaultTimestamp = StringDecryptor.decodeOrTableB("", -1 - ((~(WebViewRunnerConstants.timestampSeedConstant & 65535)) | 45329) + ((~(WebViewRunnerConstants.timestampSeedConstant & 65535)) & 45329));
        warnMessage = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.sdkSeedConstant & 65535 ^ 1341);
        prefsFileName = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.prefsSeedConstant >>> 16 & 65535 ^ 4296);
        timestampPrefKey = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.sdkSeedConstant >>> 16 & 65535 ^ 12145);
        legacyPrefKey = StringDecryptor.decodeOrTableB("", 448);
    }
}
