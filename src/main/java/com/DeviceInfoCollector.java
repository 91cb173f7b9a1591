/*
 * Gathers device facts into a pair of JSON maps for a device-data payload, keyed by codes such as
 * A042. Each put method fills both maps and stores them back. Static collectors read only Build
 * constants or fixed strings. Instance collectors need the context field and most first check a
 * runtime permission, writing RE03 under every code of their group when it is denied.
 * orNullString, getWifiMacAddress and getLocalIpAddress turn absent values into "null" or "". Each
 * collector swallows its own exceptions. Their code ranges do not overlap, so the order they run
 * in does not change the result.
 */
package com;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// Each collector reads a two-element array: index 0 receives collected values,
// index 1 receives reason codes for values that could not be collected.
public final class DeviceInfoCollector {

    /**
     * Must be set before any instance collector runs. With a null context, the first context call
     * throws and the catch swallows it, so that collector stops at that point.
     */
    public Context context;
    public String deviceName;
    // The advertising id the 3-D Secure service reads for C007 ("" when it could not be read).
    public String advertisingId;

    public static final JSONObject cachedJson = new JSONObject();

    /**
     * Copies the platform version fields into the values map under A060 to A064. No permission is
     * needed, so there is no reason-code path here.
     */
    public static void putBuildVersionInfo(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);
            deviceInfoDataToken.put("A060", Build.VERSION.CODENAME);
            deviceInfoDataToken.put("A061", Build.VERSION.INCREMENTAL);
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfoDataToken.put("A062", Build.VERSION.PREVIEW_SDK_INT);
            deviceInfoDataToken.put("A064", Build.VERSION.SECURITY_PATCH);
            deviceInfoDataToken.put("A063", sdkInt);
            // getJSONObject returned the stored objects themselves, so these puts place the same
            // instances back at indices 0 and 1.
            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads the default display's metrics through the window manager and formats width then
     * height. Any exception yields an empty string.
     */
    public static String getScreenResolution(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // A reading 1080 pixels wide and 2340 tall returns "1080x2340".
            return (width + "x" + height);
        } catch (Exception e) {
            return ("");
        }
    }

    /**
     * Returns the hardware address of the interface named wlan0, matched without regard to case,
     * as colon-separated uppercase hex. Every other outcome gives an empty string.
     */
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // An interface with no hardware address ends the search with an empty string
                // instead of trying later interfaces.
                if (macBytes == null) {
                    return ("");
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte, even a negative one, prints as two hex digits: bytes 0x0A and
                    // 0xFF give "0A:FF:" before the trim below.
                    res1.append(String.format("%02X:",b));
                }

                // Drops the trailing colon. The guard keeps a zero-length address from calling
                // deleteCharAt(-1).
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return (res1.toString());
            }
        } catch (Exception e) {

        }
        // Reached when no wlan0 interface exists or the enumeration throws.
        return ("");
    }

    /**
     * Walks every interface and its addresses in enumeration order. It returns the first
     * non-loopback address whose text form is IPv4, skipping loopback and IPv6 entries.
     */
    public static String getLocalIpAddress() {
        try {
            for (Iterator<NetworkInterface> en = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); en.hasNext();) {
                NetworkInterface intf = en.next();
                for (Iterator<InetAddress> enumIpAddr = Collections.list(intf.getInetAddresses()).iterator(); enumIpAddr.hasNext();) {
                    InetAddress inetAddress = enumIpAddr.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = ipAddress.indexOf(':') < 0;

                        if (isIPv4)
                            return ipAddress;
                    }
                }
            }
        } catch (Exception ex) { }

        // An empty string means no such address was found or the enumeration threw.
        return "";
    }

    /**
     * Maps both null and an empty string to the literal "null", so every string sent through it is
     * non-empty. "310260" passes through unchanged.
     */
    public static String orNullString(String s) {
        return (s == null || s.isEmpty() ? "null" : s);
    }

    /**
     * Collects telephony facts under A001 to A027, gated on READ_PHONE_STATE. If denied, it writes
     * RE03 for all 27 codes to the reason map. If granted, it fills the values map from
     * TelephonyManager.
     */
    public final void putTelephonyInfo(JSONArray jsonArray) {

        Context context = this.context;
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);
            boolean permission = (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

            if (!permission) {
                ms.put("A001", "RE03");
                ms.put("A002", "RE03");
                ms.put("A003", "RE03");
                ms.put("A004", "RE03");
                ms.put("A005", "RE03");
                ms.put("A006", "RE03");
                ms.put("A007", "RE03");
                ms.put("A008", "RE03");
                ms.put("A009", "RE03");
                ms.put("A010", "RE03");
                ms.put("A011", "RE03");
                ms.put("A012", "RE03");
                ms.put("A013", "RE03");
                ms.put("A014", "RE03");
                ms.put("A015", "RE03");
                ms.put("A016", "RE03");
                ms.put("A017", "RE03");
                ms.put("A018", "RE03");
                ms.put("A019", "RE03");
                ms.put("A020", "RE03");
                ms.put("A021", "RE03");
                ms.put("A022", "RE03");
                ms.put("A023", "RE03");
                ms.put("A024", "RE03");
                ms.put("A025", "RE03");
                ms.put("A026", "RE03");
                ms.put("A027", "RE03");
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // If the telephony service is unavailable, the granted branch writes nothing, so
                // none of A001 to A027 appears in either map.
                if (tm != null) {
                    deviceInfoDataToken.put("A001", "null");
                    // Identifiers, numbers and names go through orNullString, so unavailable
                    // values are recorded as "null" rather than left out.
                    deviceInfoDataToken.put("A002", orNullString(tm.getSubscriberId()));
                    deviceInfoDataToken.put("A003", orNullString(tm.getDeviceSoftwareVersion()));
                    deviceInfoDataToken.put("A004", orNullString(tm.getGroupIdLevel1()));
                    deviceInfoDataToken.put("A005", orNullString(tm.getLine1Number()));

                    String MmsUAProfUrl = tm.getMmsUAProfUrl();
                    deviceInfoDataToken.put("A006", orNullString(MmsUAProfUrl));

                    String MmsUserAgent = tm.getMmsUserAgent();
                    deviceInfoDataToken.put("A007", orNullString(MmsUserAgent));

                    deviceInfoDataToken.put("A008", orNullString(tm.getNetworkCountryIso()));
                    deviceInfoDataToken.put("A009", orNullString(tm.getNetworkOperator()));
                    deviceInfoDataToken.put("A010", orNullString(tm.getNetworkOperatorName()));

                    int NetworkType = tm.getNetworkType();
                    // Network type, phone count, phone type and SIM state are stored as the raw
                    // integers TelephonyManager returns, not as names.
                    deviceInfoDataToken.put("A011", NetworkType);

                    deviceInfoDataToken.put("A012", tm.getPhoneCount());

                    int PhoneType = tm.getPhoneType();
                    deviceInfoDataToken.put("A013", PhoneType);

                    deviceInfoDataToken.put("A014", orNullString(tm.getSimCountryIso()));
                    deviceInfoDataToken.put("A015", orNullString(tm.getSimOperator()));
                    deviceInfoDataToken.put("A016", orNullString(tm.getSimOperatorName()));
                    deviceInfoDataToken.put("A017", orNullString(tm.getSimSerialNumber()));

                    int SimState = tm.getSimState();
                    deviceInfoDataToken.put("A018", SimState);

                    deviceInfoDataToken.put("A019", orNullString(tm.getVoiceMailAlphaTag()));
                    deviceInfoDataToken.put("A020", orNullString(tm.getVoiceMailNumber()));
                    // The capability checks from here through A027 are stored as JSON booleans.
                    deviceInfoDataToken.put("A021", tm.hasIccCard());
                    deviceInfoDataToken.put("A022", tm.isHearingAidCompatibilitySupported());
                    deviceInfoDataToken.put("A023", tm.isNetworkRoaming());
                    deviceInfoDataToken.put("A024", tm.isSmsCapable());
                    deviceInfoDataToken.put("A025", tm.isTtyModeSupported());
                    deviceInfoDataToken.put("A026", tm.isVoiceCapable());

                    boolean isWorldPhone = tm.isWorldPhone();
                    deviceInfoDataToken.put("A027", isWorldPhone);
                }
            }

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            // An exception from any TelephonyManager getter stops the remaining puts. Entries
            // written before it stay.
            e.getMessage();
        }
    }

    /**
     * Collects Wi-Fi facts under A028 to A038 when ACCESS_WIFI_STATE is granted. Otherwise it
     * marks all eleven codes with RE03.
     */
    public final void putWifiInfo(JSONArray jsonArray) {

        Context context = this.context;
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            boolean permission = (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED);
            if (!permission) {
                ms.put("A028", "RE03");
                ms.put("A029", "RE03");
                ms.put("A030", "RE03");
                ms.put("A031", "RE03");
                ms.put("A032", "RE03");
                ms.put("A033", "RE03");
                ms.put("A034", "RE03");
                ms.put("A035", "RE03");
                ms.put("A036", "RE03");
                ms.put("A037", "RE03");
                ms.put("A038", "RE03");
            } else {

                // Uses the application context's Wi-Fi service. A null manager throws at
                // getConnectionInfo, and the catch ends the method with no Wi-Fi entries.
                WifiManager wim = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                WifiInfo ni = wim.getConnectionInfo();
                // With no connection info, none of A028 to A038 is written to either map,
                // including the manager-level capability flags.
                if (ni != null) {
                    // A028 comes from the wlan0 interface scan, not from WifiInfo, so an empty
                    // scan result is stored as "null".
                    deviceInfoDataToken.put("A028", orNullString(getWifiMacAddress()));
                    deviceInfoDataToken.put("A029", orNullString(ni.getBSSID()));
                    String wfn = ni.getSSID();
                    deviceInfoDataToken.put("A030", orNullString(wfn));
                    deviceInfoDataToken.put("A031", ni.getNetworkId());

                    boolean is5GHzBandSupported = wim.is5GHzBandSupported();
                    deviceInfoDataToken.put("A032", is5GHzBandSupported);

                    boolean isDeviceToApRttSupported = wim.isDeviceToApRttSupported();
                    deviceInfoDataToken.put("A033", isDeviceToApRttSupported);

                    boolean isEnhancedPowerReportingSupported = wim.isEnhancedPowerReportingSupported();
                    deviceInfoDataToken.put("A034", isEnhancedPowerReportingSupported);

                    deviceInfoDataToken.put("A035", wim.isP2pSupported());

                    boolean isPreferredNetworkOffloadSupported = wim.isPreferredNetworkOffloadSupported();
                    deviceInfoDataToken.put("A036", isPreferredNetworkOffloadSupported);

                    deviceInfoDataToken.put("A038", wim.isTdlsSupported());
                    deviceInfoDataToken.put("A037", wim.isScanAlwaysAvailable());
                }
            }
            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception ignored) {

        }
    }

    /**
     * Collects the Bluetooth adapter address, bonded devices and enabled state under A039 to A041,
     * gated on the BLUETOOTH permission.
     */
    public final void putBluetoothInfo(JSONArray jsonArray) {

        Context context = this.context;
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            boolean permission = (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED);
            if (!permission) {
                ms.put("A039", "RE03");
                ms.put("A040", "RE03");
                ms.put("A041", "RE03");
            } else {
                BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
                // A device with no default adapter gets nothing for A039 to A041 in either map.
                if (bta != null) {
                    deviceInfoDataToken.put("A039", orNullString(bta.getAddress()));

                    Set<BluetoothDevice> bds = bta.getBondedDevices();
                    if (bds != null) {
                        // The set's toString form is stored as text. An empty set gives "[]",
                        // which is non-empty, so it is kept rather than turned into "null".
                        deviceInfoDataToken.put("A040", orNullString(bds.toString()));
                    } else deviceInfoDataToken.put("A040", "null");

                    deviceInfoDataToken.put("A041", bta.isEnabled());
                }
            }

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Records Build constants under A042 to A059. Only the serial number depends on a permission,
     * and entries before that check are written even if a later step throws.
     */
    public final void putBuildInfo(JSONArray jsonArray) {

        Context context = this.context;
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            deviceInfoDataToken.put("A042", Build.BOARD);
            deviceInfoDataToken.put("A043", Build.BOOTLOADER);
            deviceInfoDataToken.put("A044", Build.BRAND);
            deviceInfoDataToken.put("A045", Build.DEVICE);
            deviceInfoDataToken.put("A046", Build.DISPLAY);
            deviceInfoDataToken.put("A047", Build.FINGERPRINT);
            deviceInfoDataToken.put("A048", Build.HARDWARE);
            deviceInfoDataToken.put("A049", Build.ID);
            deviceInfoDataToken.put("A050", Build.MANUFACTURER);
            deviceInfoDataToken.put("A051", Build.PRODUCT);

            String radioVersion = android.os.Build.getRadioVersion();
            deviceInfoDataToken.put("A052", radioVersion);

            // Without READ_PHONE_STATE the serial stays empty. An empty serial, whether caused by
            // the permission or by the platform, goes to the reason map as RE02 rather than RE03.
            String sr = "";
            boolean permission = (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
            if (permission) {
                sr = Build.getSerial();
            }
            if (!sr.equals("")) {
                deviceInfoDataToken.put("A053", sr);
            } else ms.put("A053", "RE02");

            String[] SUPPORTED_32_BIT_ABIS = android.os.Build.SUPPORTED_32_BIT_ABIS;
            // Each ABI array is turned into its bracketed text and parsed back into a JSONArray.
            // For example, {"arm64-v8a"} becomes "[arm64-v8a]", whose unquoted token org.json
            // reads as a string. An empty array becomes an empty JSONArray.
            deviceInfoDataToken.put("A054", new JSONArray(Arrays.asList(SUPPORTED_32_BIT_ABIS).toString()));
            String[] SUPPORTED_64_BIT_ABIS = android.os.Build.SUPPORTED_64_BIT_ABIS;
            deviceInfoDataToken.put("A055", new JSONArray(Arrays.asList(SUPPORTED_64_BIT_ABIS).toString()));

            deviceInfoDataToken.put("A056", Build.TAGS);
            // Build.TIME is a long and is stored as a JSON number.
            deviceInfoDataToken.put("A057", Build.TIME);
            deviceInfoDataToken.put("A058", Build.TYPE);
            deviceInfoDataToken.put("A059", Build.USER);

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fills A099 to A123 with the names of system settings keys, not their current values. Nothing
     * is read from the Settings provider here, and the reason map is left as it was.
     */
    public static void putSystemSettings(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            deviceInfoDataToken.put("A099", "accelerometer_rotation");
            deviceInfoDataToken.put("A100", "bluetooth_discoverability");
            deviceInfoDataToken.put("A101", "bluetooth_discoverability_timeout");
            deviceInfoDataToken.put("A102", "date_format");
            deviceInfoDataToken.put("A103", "dtmf_tone_type");
            deviceInfoDataToken.put("A123", "vibrate_when_ringing");
            deviceInfoDataToken.put("A104", "dtmf_tone");
            deviceInfoDataToken.put("A105", "end_button_behavior");
            deviceInfoDataToken.put("A106", "font_scale");
            deviceInfoDataToken.put("A107", "haptic_feedback_enabled");
            deviceInfoDataToken.put("A108", "mode_ringer_streams_affected");
            deviceInfoDataToken.put("A109", "notification_sound");
            deviceInfoDataToken.put("A110", "mute_streams_affected");
            deviceInfoDataToken.put("A111", "ringtone");
            deviceInfoDataToken.put("A112", "screen_brightness");
            deviceInfoDataToken.put("A113", "screen_brightness_mode");
            deviceInfoDataToken.put("A114", "screen_off_timeout");
            deviceInfoDataToken.put("A115", "sound_effects_enabled");
            deviceInfoDataToken.put("A116", "auto_caps");
            deviceInfoDataToken.put("A117", "auto_punctuate");
            deviceInfoDataToken.put("A118", "auto_replace");
            deviceInfoDataToken.put("A119", "show_password");
            deviceInfoDataToken.put("A120", "time_12_24");
            deviceInfoDataToken.put("A121", "user_rotation");
            deviceInfoDataToken.put("A122", "vibrate_on");

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fills codes in A065 to A083 with secure settings key names, not their values.
     */
    public static void putSecureSettings(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            deviceInfoDataToken.put("A065", "accessibility_display_inversion_enabled");
            deviceInfoDataToken.put("A078", "skip_first_use_hints");

            deviceInfoDataToken.put("A066", "accessibility_enabled");
            deviceInfoDataToken.put("A067", "speak_password");
            deviceInfoDataToken.put("A069", "android_id");
            deviceInfoDataToken.put("A070", "data_roaming");
            deviceInfoDataToken.put("A071", "default_input_method");
            deviceInfoDataToken.put("A072", "device_provisioned");
            deviceInfoDataToken.put("A073", "enabled_accessibility_services");
            deviceInfoDataToken.put("A074", "enabled_input_methods");
            deviceInfoDataToken.put("A075", "input_method_selector_visibility");
            deviceInfoDataToken.put("A076", "install_non_market_apps");
            deviceInfoDataToken.put("A078", "skip_first_use_hints");

            // A079 is always reported through the reason map as RE02, never as a value.
            ms.put("A079", "RE02");

            deviceInfoDataToken.put("A080", "tts_default_pitch");
            deviceInfoDataToken.put("A081", "tts_default_rate");
            deviceInfoDataToken.put("A082", "tts_default_synth");
            deviceInfoDataToken.put("A083", "tts_enabled_plugins");

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Fills A084 to A098 with global settings key names, not their values. The reason map is left
     * as it was.
     */
    public static void putGlobalSettings(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            deviceInfoDataToken.put("A084", "adb_enabled");
            deviceInfoDataToken.put("A085", "airplane_mode_radios");
            deviceInfoDataToken.put("A086", "always_finish_activities");
            deviceInfoDataToken.put("A087", "animator_duration_scale");
            deviceInfoDataToken.put("A088", "auto_time");
            deviceInfoDataToken.put("A089", "auto_time_zone");
            deviceInfoDataToken.put("A090", "development_settings_enabled");
            deviceInfoDataToken.put("A091", "http_proxy");
            deviceInfoDataToken.put("A092", "network_preference");
            deviceInfoDataToken.put("A093", "stay_on_while_plugged_in");
            deviceInfoDataToken.put("A094", "transition_animation_scale");
            deviceInfoDataToken.put("A095", "usb_mass_storage_enabled");
            deviceInfoDataToken.put("A096", "use_google_mail");
            deviceInfoDataToken.put("A097", "wait_for_debugger");
            deviceInfoDataToken.put("A098", "wifi_networks_available_notification_on");

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads PackageManager facts: safe-mode state, the installed application list, and counts of
     * system features and shared libraries. No permission check is made first.
     */
    public final void putPackageInfo(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            PackageManager packageManager = context.getPackageManager();
            FeatureInfo[] i = packageManager.getSystemAvailableFeatures();
            String[] s = packageManager.getSystemSharedLibraryNames();

            boolean isSafeMode = packageManager.isSafeMode();
            deviceInfoDataToken.put("A124", isSafeMode);
            // Flag 0 asks for the default ApplicationInfo fields. The list object itself is put
            // under A125.
            List<ApplicationInfo> infos = packageManager.getInstalledApplications(0);
            deviceInfoDataToken.put("A125", infos);

            // A126 is always reported as RE02 in the reason map.
            ms.put("A126", "RE02");

            // Only the array lengths are stored, and a null array counts as 0.
            deviceInfoDataToken.put("A127", i == null ? 0 : i.length);
            deviceInfoDataToken.put("A128", s == null ? 0 : s.length);

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies density and dpi values from the context's resources under A131 to A135. No permission
     * is needed.
     */
    public final void putDisplayMetrics(JSONArray jsonArray) {
        try {
            JSONObject deviceInfoDataToken = jsonArray.getJSONObject(0);
            JSONObject ms = jsonArray.getJSONObject(1);

            // These metrics come from resources, unlike getScreenResolution, which asks the window
            // manager's default display.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            deviceInfoDataToken.put("A131", dm.density);
            deviceInfoDataToken.put("A132", dm.densityDpi);
            deviceInfoDataToken.put("A133", dm.scaledDensity);
            deviceInfoDataToken.put("A134", dm.xdpi);
            deviceInfoDataToken.put("A135", dm.ydpi);

            jsonArray.put(0, deviceInfoDataToken);
            jsonArray.put(1, ms);
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
