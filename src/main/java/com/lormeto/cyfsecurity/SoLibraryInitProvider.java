/*
 * Content provider used for startup work. Its static block decodes configuration strings.
 * onCreate, which Android runs when the app process starts, loads the named native library and
 * starts a background thread that runs SensorDataRunnable with SensorDataBuilder.instance. An
 * UnsatisfiedLinkError or Exception during that work sets SensorDataBuilder.initFailed rather than
 * ending startup.
 */
package com.lormeto.cyfsecurity;

import app.sensor.DataUtils;
import app.sensor.ExceptionLogger;
import sensor.StringDecoder;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SoLibraryInitProvider extends ContentProvider {
    static {
        initConfigStrings(false);
    }

    /**
     * With true, it first runs the false path, so the decoding happens twice; only logTagPrefix
     * and nativeLibName keep their results.
     */
    public static void initConfigStrings(boolean initInternal) {
        if (initInternal) {
            initConfigStrings(false);
        }
        StringDecoder.decode("");
        logTagPrefix = StringDecoder.decode("");
        nativeLibName = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String logTagPrefix;

    public static String nativeLibName;

    @Override
    public boolean onCreate() {
        try {
            DataUtils.logTimestamp(logTagPrefix + Application.getProcessName());

            System.loadLibrary(nativeLibName);
            SensorDataBuilder sensorBuilder = SensorDataBuilder.instance;
            try {
                // A failure to start the thread is logged separately, so the library load still
                // counts as a success.
                new Thread(new SensorDataRunnable(sensorBuilder)).start();
            } catch (Exception e) {
                ExceptionLogger.logException(e);     //log the exception
            }

            DataUtils.logTimestamp(logTagPrefix + Application.getProcessName());
        } catch (UnsatisfiedLinkError | Exception unsatisfiedLinkError) {
            SensorDataBuilder.initFailed = true;
            unsatisfiedLinkError.getMessage();
        }
        // Returns true even after a failure, so the provider is always reported as loaded.
        return true;
    }


    /**
     * The provider exposes no data: query and insert return null, getType returns an empty string,
     * and delete and update report zero rows.
     */
    @Nullable
    @Override
    public Cursor query(final @NonNull Uri uri, @Nullable final String[] projection, @Nullable final String selection,
                        @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return "";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull final Uri p0, @Nullable final ContentValues p1,
                      @Nullable final String p2, @Nullable final String[] p3) {
        return 0;
    }
}
