/*
 * Gathers details about the device and host app into a Device, wraps it in a DeviceModel and
 * serializes it to JSON with Gson. Each getDeviceJson call builds a fresh Device from the current
 * system state. Lookups that can fail fall back to fixed strings rather than throwing: "0" for the
 * app version and "2" for the OS name or resolution.
 */
package com.ralvolix.sdk.integration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralvolix.sdk.BuildConfig;
import com.ralvolix.sdk.model.Device;
import com.ralvolix.sdk.model.DeviceModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

public class GenerateDeviceData {

    public Device device;
    public final Context context;

    /**
     * Only stores the context; the body itself throws nothing, and all device reads happen later
     * in getDeviceJson.
     */
    public GenerateDeviceData(final Context context) throws IOException {
        this.context = context;
    }

    public String getDeviceJson() {
        final Gson gson = new Gson();
        final DeviceModel deviceModel = new DeviceModel();
        // Replaced on every call, so the field holds the device from the most recent call.
        this.device = new Device();
        String deviceId = Settings.Secure.getString(this.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        this.device.setId(deviceId);
        String deviceModal = Build.MODEL;
        this.device.setModel(deviceModal);
        this.device.setOs(getCurrentVersion());

        // Stays "0" if the package lookup throws.
        String appVer = "0";
        try {
            PackageInfo pInfo = this.context.getPackageManager().getPackageInfo(
                    this.context.getPackageName(), 0);
            appVer = pInfo.versionName;
        } catch (Exception e) {
            //Do nothing
        }
        this.device.setVer(appVer);
        this.device.setLang(Locale.getDefault().toString());
        this.device.setTz(TimeZone.getDefault().getDisplayName());
        this.device.setLoc("0");
        this.device.setRes(getRes());
        // Debug builds report a fixed package name instead of the host's own name.
        String app = BuildConfig.DEBUG ? "com.ralvolix.SDKApp" : this.context.getPackageName();
        this.device.setApp(app);
        this.device.setSdk("1.1.30");

        deviceModel.setDevice(device);
        return gson.toJson(deviceModel);
    }

    /**
     * This method is used to get the name of the android device's current version code
     * (e.g. LOLLIPOP_MR1), or "2" if no version code matches
     *
     * @return android system current version name
     */
    private String getCurrentVersion() {
        // Returned when no field of VERSION_CODES equals SDK_INT.
        String verCode = "2";
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The argument is ignored for static fields; a field that cannot be read as int
                // throws and keeps -1, which never matches a real SDK_INT.
                fieldValue = field.getInt(new Object());
            } catch (Exception exception) {
                //Do nothing
            }
            // The first field in the returned array whose value equals SDK_INT wins.
            if (fieldValue == Build.VERSION.SDK_INT) {
                verCode = fieldName;
                break;
            }
        }
        return verCode;
    }

    /**
     * This method is used to get device resolution (e.g. 1440x2392)
     *
     * @return device resolution
     */
    private String getRes() {
        // Returned if getting the window manager or its metrics throws.
        String res = "2";

        try {
            WindowManager winMgr = (WindowManager) this.context.
                    getSystemService(Context.WINDOW_SERVICE);

            Display display = winMgr.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // For a 1080 by 1920 screen this gives "1080x1920".
            res = outMetrics.widthPixels + "x" + outMetrics.heightPixels;
        } catch (Exception e) {
            //Do nothing
        }

        return !res.equals("") ? res : "2";
    }
}
