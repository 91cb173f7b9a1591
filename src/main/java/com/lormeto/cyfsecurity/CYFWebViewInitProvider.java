/*
 * Uses ContentProvider.onCreate, which the platform calls early in process start, as an init hook
 * rather than to serve data. It loads the native library named by nativeLibName and starts
 * SensorCollectionRunnable on a new thread. If loading fails, SensorDataBuilder.nativeLoadFailed
 * is set instead. It then gives WebView a per-process data directory suffix in any process other
 * than the main one. Every data method returns an empty result.
 */
package com.lormeto.cyfsecurity;

import app.sensor.DataUtils;
import app.sensor.ExceptionLogger;
import sensor.StringDecoder;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.LogHelper;

public class CYFWebViewInitProvider extends ContentProvider {

    public static String nativeLibName;
    public static String logPrefix;
    public static String errorPrefix;
    public static String logTag;

    @Override
    public boolean onCreate() {
        try {
            // The timestamp is logged before and after the load so that the two entries bracket
            // the native load and the thread start.
            DataUtils.logTimestamp(logPrefix + Application.getProcessName());
            // If this throws UnsatisfiedLinkError, neither the thread start nor the second
            // timestamp runs, and the catch below sets nativeLoadFailed.
            System.loadLibrary(nativeLibName);
            SensorDataBuilder builder = SensorDataBuilder.instance;
            try {
                // Collection runs on its own thread so that onCreate does not wait for it. A
                // failure to start the thread is logged without marking the native load as failed.
                new Thread(new SensorCollectionRunnable(builder)).start();
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
            DataUtils.logTimestamp(logPrefix + Application.getProcessName());
        } catch (UnsatisfiedLinkError | Exception e) {
            SensorDataBuilder.nativeLoadFailed = true;
            e.getMessage();
        }

        try {
            Context context = getContext();
            if (context != null) {
                String processName = Application.getProcessName();
                // Only the main process, whose name equals the package name, keeps the default
                // WebView data directory. Android requires processes that share an app's WebView
                // data to use distinct directories, and setDataDirectorySuffix must be called
                // before any WebView is used in the process.
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            LogHelper.error(logTag, errorPrefix + e.getLocalizedMessage());
        }

        return false;
    }

    /**
     * The provider serves no data: query and insert return null, getType returns an empty string,
     * and delete and update report 0 rows.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    static {
        initStrings(false);
    }

    // Decodes the string constants used by this provider
    public static void initStrings(boolean param_init) {
        // A true argument runs the false path first and then repeats every decode below.
        if (param_init) {
            initStrings(false);
        }
        logPrefix = StringDecoder.decode("");
        errorPrefix = StringDecoder.decode("");
        StringDecoder.decode("");
        nativeLibName = StringDecoder.decode("");
        CYFWebViewInitProvider.logTag = StringDecoder.decode("");
    }
}
