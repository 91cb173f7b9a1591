/*
 * Uses a ContentProvider's onCreate as a startup hook, since the platform creates declared
 * providers before Application.onCreate. onCreate first loads the native library and initializes
 * SensorDataBuilder, then registers activity lifecycle callbacks. The provider serves no data, and
 * its query and change methods are inert stubs.
 */
package com.akamai.security;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.akamai.security.util.Log;
import com.MessageBuilder;

public class AKAMSoLibraryInitProvider extends ContentProvider {
    static String logMessagePrefix;
    static String logTag;
    static String nativeLibraryName;
    static String placeholderValue;

    static {
        initStrings(false);
    }

    /**
     * A missing or unloadable library raises UnsatisfiedLinkError, which is an Error and not an
     * Exception, so both are caught. Either failure sets SensorDataBuilder.isLoadLibraryFailure
     * instead of crashing startup.
     */
    private void loadNativeLibrary() {
        try {
            System.loadLibrary(nativeLibraryName);
            SensorDataBuilder.getInstance().initialize();
        } catch (UnsatisfiedLinkError | Exception e) {
            SensorDataBuilder.isLoadLibraryFailure = true;
            e.getMessage();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    /**
     * Fills the four string fields. The static block calls this once when the class loads, before
     * onCreate can use the fields.
     */
    public static void initStrings(boolean initializePlaceholders) {
        logTag = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.logTagSeedConstant >>> 16 & 65535 ^ 51679);
        placeholderValue = StringDecryptor.decodeOrTableB("", 100);
        logMessagePrefix = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.prefsSeedConstant >>> 16 & 65535 ^ 4731);
        nativeLibraryName = StringDecryptor.decodeAddTable("", 193);
    }

    private void registerActivityCallbacks() {
        try {
            if (getContext() != null) {
                // The cast throws ClassCastException if the application context is not an
                // Application; the catch below logs that with logMessagePrefix rather than failing
                // onCreate.
                Application application = (Application) getContext().getApplicationContext();
                if (application != null) {
                    application.registerActivityLifecycleCallbacks(new SdkActivityLifecycleCallbacks());
                }
            }
        } catch (Exception e) {
            Log.e(logTag, MessageBuilder.concat(new StringBuilder(), logMessagePrefix, e), e);
        }
    }

    @Override
    public boolean onCreate() {
        loadNativeLibrary();
        registerActivityCallbacks();
        // Returning true reports the provider as loaded even when the library load failed.
        return true;
    }
}
