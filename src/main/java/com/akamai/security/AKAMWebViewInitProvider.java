/*
 * Uses a ContentProvider's onCreate as a startup hook. It loads a native library and initializes
 * the SensorDataBuilder singleton, then, on SDK levels at or above a computed threshold, gives
 * WebView a data directory suffix per process. The query, insert, update, delete and getType
 * methods return null, zero or an empty string, so the provider serves no data. The string fields,
 * including the library name, are set by initStrings from the static initializer before onCreate
 * runs.
 */
package com.akamai.security;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.akamai.security.util.Log;

public class AKAMWebViewInitProvider extends ContentProvider {
	static String providerLogTag;
	static String providerErrorPrefix;
	static String providerConfigValue;
	static String nativeLibraryName;

	@Override
	public int delete(Uri uri, String arg1, String[] arg2) {return 0;}

	@Override
	public String getType(Uri uri) {return "";}

	@Override
	public Uri insert(Uri uri, ContentValues values) {return null;}

	@Override
	public boolean onCreate() {
		try {
			System.loadLibrary(nativeLibraryName);
			SensorDataBuilder.getInstance().initialize();
		} catch (UnsatisfiedLinkError | Exception e) {
			// If loading or initialization fails, the singleton is still obtained and
			// isLoadLibraryFailure is set. Startup then continues with the WebView step.
			SensorDataBuilder.getInstance();
			SensorDataBuilder.isLoadLibraryFailure = true;
			e.getMessage();
		}
		try {
			// The threshold is derived from sdkLevelSeed. Application.getProcessName, called
			// below, is available only from API 28, so this guard must not allow lower levels.
			if (Build.VERSION.SDK_INT >= ((WebViewRunnerConstants.sdkLevelSeed >>> 8) & 152) + 103 - ((WebViewRunnerConstants.sdkLevelSeed >>> 8) & 103)) {
				Context context = getContext();
				if (context != null) {
					String processName = Application.getProcessName();
					// secondary processes need their own WebView data directory
					if (!context.getPackageName().equals(processName)) {
						// WebView requires the suffix to be set before any WebView is created in
						// the process, which is why this step runs during provider creation.
						WebView.setDataDirectorySuffix(processName);
					}
				}
			}
		} catch (Exception e) {
			Log.e(providerLogTag, providerErrorPrefix + e.getLocalizedMessage());
		}
		// The return value is false whether or not the steps above succeeded.
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] arg1, String arg2, String[] arg3, String arg4) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String arg2, String[] arg3) {return 0;}

	/**
	 * Assigns the log tag, the error prefix, a config value and the native library name. onCreate
	 * needs nativeLibraryName, and the static block below sets it first.
	 */
	public static void initStrings(boolean debug) {
		providerLogTag = StringDecryptor.decodeOrTableA("", 44);
		int i = WebViewRunnerConstants.providerErrorSeed;
		providerErrorPrefix = StringDecryptor.decodeAddTable("", (i | 0xffff) - (~i & 0xffff) - (i & ~0xffff) ^ 0x3e6e);
		providerConfigValue = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.fetchStartedSeed >>> 16 & 0xffff ^ 0x2585);
		nativeLibraryName = StringDecryptor.decodeOrTableB("", 194);
	}

	static {
		initStrings(false);
	}
}
