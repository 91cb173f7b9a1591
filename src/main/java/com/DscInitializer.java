/*
 * Runnable that starts the DSC manager of CYFMonitor.a with the stored application, key, endpoint
 * and region, plus CYFMonitor.f. An Exception thrown by that call is caught and logged with logTag
 * and logPrefix, so it does not escape run.
 */
package com;

import android.app.Application;

import com.lormeto.cyfsecurity.CYFMonitor;

import app.logging.LogHelper;
import strings.StringDecoder;

public final class DscInitializer implements Runnable {
    public static String logTag = StringDecoder.decode("");

    public static String logPrefix = StringDecoder.decode("");

    public final Application application;

    public final String appKey;

    public final String endpoint;

    public final String region;

    public DscInitializer(Application application, String appKey, String endpoint, String region) {
        this.application = application;
        this.appKey = appKey;
        this.endpoint = endpoint;
        this.region = region;
    }

    @Override public final void run() {
        try {
            CYFMonitor.a.initializeDSCManager(application, CYFMonitor.f, appKey, endpoint, region);
        } catch (Exception e) {
            LogHelper.error(logTag, StringHelper.appendErrorMessage(e, logPrefix, new StringBuilder()));
        }
    }
}
