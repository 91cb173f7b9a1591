/*
 * Handles broadcasts whose action equals receiverAction and turns their extras into calls on the
 * manager from AKAMMonitor.getManager() or on that manager's DSC manager. JS detection extras are
 * handled first and end the broadcast. After that, a closed flow drops the broadcast unless it
 * reports WebView init failure, and that failure is forwarded on its own. The remaining extras are
 * applied in a fixed order: start flags, signals, order, enabled flag and interval, then failure
 * and success outcomes. Each DSC call runs through runSafely so that one throwing setter does not
 * stop the later ones.
 */
package com.akamai.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.akamai.security.util.Log;
import com.MessageBuilder;

/**
 * Receives broadcasts from the WebView challenge runner and forwards the reported
 * state (fetch start, signals, script order, refresh interval, results) to the DSC manager.
 */
public class AKAMWebViewBroadCastReceiver extends BroadcastReceiver {
    //String fields
    static String fieldSeparator;
    /**
     * These are log messages and prefixes. The prefix fields are joined with an exception message
     * or an exception before they are logged.
     */
    static String managerNullMessage;
    static String logTag;
    static String runnableErrorPrefix;
    static String flagsLogPrefix;
    static String bmpConflictWarning;
    static String cprConflictWarning;
    static String nullContextMessage;
    static String nullDscManagerMessage;
    static String managerErrorPrefix;
    static String dscErrorPrefix;
    static String flowCheckErrorPrefix;
    static String nullIntentMessage;
    static String receiveErrorPrefix;
    /**
     * These are intent extra keys read in onReceive. The static initializer assigns them through
     * initStrings before any instance can receive a broadcast.
     */
    static String bmpDscEnabledExtra;
    static String bmpFailedExtra;
    static String bmpSuccessExtra;
    static String bmpSignalExtra;
    static String bmpFetchStartedExtra;
    static String bmpOrderExtra;
    static String bmpRefreshIntervalExtra;
    /**
     * Only broadcasts whose action equals this value are processed. Any other action passes
     * through onReceive with no effect.
     */
    static String receiverAction;
    static String cprFailedExtra;
    static String cprSuccessExtra;
    static String cprSignalExtra;
    static String cprFetchStartedExtra;
    static String cprTokenExtra;
    static String jsDetectionExtra;
    static String webViewInitFailedExtra;
    static String serviceStartedExtra;
    static String newJsDetectionExtra;

    /**
     * A null task is a no-op. Any Exception is logged and not rethrown, so a failing setter does
     * not skip the setters after it in onReceive. Errors are not caught here.
     */
    private void runSafely(Runnable task) {
        if (task == null) return;
        try { task.run(); } catch (Exception ex) { Log.e(logTag, MessageBuilder.build(new StringBuilder(), runnableErrorPrefix, ex)); }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outer catch logs any Exception that escapes the steps below and passes it to
        // CrashReporter, so onReceive never rethrows an Exception.
        try {
            if (context == null) { Log.e(logTag, nullContextMessage); return; }
            if (intent == null) { Log.e(logTag, nullIntentMessage); return; }
            String action = intent.getAction();
            // The field is the receiver of equals, so a null action fails the match instead of
            // throwing.
            if (receiverAction.equals(action)) {
                final AKAMManager am;
                // A throwing or null getManager ends handling after a log entry, and nothing is
                // forwarded.
                try { am = AKAMMonitor.getManager(); } catch (Exception e) { Log.e(logTag, managerErrorPrefix + e.getMessage()); return; }
                if (am == null) { Log.e(logTag, managerNullMessage); return; }
                // JS detection values go to the top-level manager and return at once, so no DSC
                // extra in the same intent is read. When both keys are present, the older key
                // wins.
                if (intent.getStringExtra(jsDetectionExtra) != null) { am.setJSDetection(intent.getStringExtra(jsDetectionExtra)); return; }
                if (intent.getStringExtra(newJsDetectionExtra) != null) { am.setNewJSDetection(intent.getStringExtra(newJsDetectionExtra)); return; }
                final AKAMDSCManager dscManager;
                try { dscManager = am.getDSCManager(); } catch (Exception e) { Log.e(logTag, dscErrorPrefix + e.getMessage()); return; }
                if (dscManager == null) { Log.e(logTag, nullDscManagerMessage); return; }
                // If isFlowClosed throws, the error is logged and processing continues as if the
                // flow were open.
                try { if (dscManager.isFlowClosed() && !intent.getBooleanExtra(webViewInitFailedExtra, false)) return; } catch (Exception e){ Log.e(logTag, flowCheckErrorPrefix + e.getMessage()); }
                boolean webViewFailed = intent.getBooleanExtra(webViewInitFailedExtra, false);
                boolean serviceStarted = intent.getBooleanExtra(serviceStartedExtra, false);
                boolean bmpFetchStarted = intent.getBooleanExtra(bmpFetchStartedExtra, false);
                boolean cprFetchStarted = intent.getBooleanExtra(cprFetchStartedExtra, false);
                boolean bmpFailed = intent.getBooleanExtra(bmpFailedExtra, false);
                boolean cprFailed = intent.getBooleanExtra(cprFailedExtra, false);
                boolean bmpSuccess = intent.getBooleanExtra(bmpSuccessExtra, false);
                boolean cprSuccess = intent.getBooleanExtra(cprSuccessExtra, false);
                // A claim of both failure and success for one service is treated as a failure. For
                // example, with bmpFailed and bmpSuccess both true, a warning is logged and only
                // onBmpServiceFailed runs below.
                if (bmpFailed && bmpSuccess) { Log.w(logTag, bmpConflictWarning); bmpSuccess = false; }
                if (cprFailed && cprSuccess) { Log.w(logTag, cprConflictWarning); cprSuccess = false; }
                // WebView init failure is forwarded alone, and every other extra in the intent is
                // ignored, including the outcomes resolved just above.
                if (webViewFailed) { runSafely(new Runnable(){public void run(){ dscManager.setWebViewInitFailed(); }}); return; }
                if (serviceStarted) runSafely(new Runnable(){public void run(){ dscManager.notifyServiceStarted(); }});
                if (bmpFetchStarted) runSafely(new Runnable(){public void run(){ dscManager.setBmpJsFetchStarted(); }});
                if (cprFetchStarted) runSafely(new Runnable(){public void run(){ dscManager.setCprJsFetchStarted(); }});
                final String bmpSignal = intent.getStringExtra(bmpSignalExtra);
                if (bmpSignal != null) runSafely(new Runnable(){public void run(){ dscManager.setBmpJsSignal(bmpSignal); }});
                final String cprSignal = intent.getStringExtra(cprSignalExtra);
                final String cprToken = intent.getStringExtra(cprTokenExtra);
                // The CPR signal is forwarded only when signal and token are both non-null and
                // non-blank after trim. If either is present but unusable, a warning logs two
                // booleans saying which is missing. For example, signal "abc" with token "  " logs
                // false and true, joined by fieldSeparator. When both are null, nothing is logged.
                if (cprSignal != null && !cprSignal.trim().isEmpty() && cprToken != null && !cprToken.trim().isEmpty()) runSafely(new Runnable(){public void run(){ dscManager.setCprJsSignalWithToken(cprSignal, cprToken); }});
                else if (cprSignal != null || cprToken != null) Log.w(logTag, flagsLogPrefix + (cprSignal == null || cprSignal.trim().isEmpty()) + fieldSeparator + (cprToken == null || cprToken.trim().isEmpty()));
                final String[] bmpOrder = intent.getStringArrayExtra(bmpOrderExtra);
                if (bmpOrder != null) runSafely(new Runnable(){public void run(){ dscManager.setBmpOrder(bmpOrder); }});
                // Unlike the other flags, this one defaults to true, so a processed broadcast
                // without the extra still calls setBmpDscEnabled(true).
                final boolean bmpUseDefault = intent.getBooleanExtra(bmpDscEnabledExtra, true);
                runSafely(new Runnable(){public void run(){ dscManager.setBmpDscEnabled(bmpUseDefault); }});
                // This also runs on every processed broadcast. An intent without the extra passes
                // 0 to setBmpRefreshInterval.
                final int bmpInterval = intent.getIntExtra(bmpRefreshIntervalExtra, 0);
                runSafely(new Runnable(){public void run(){ dscManager.setBmpRefreshInterval(bmpInterval); }});
                // Outcome callbacks run last, after the signals, order, enabled flag and interval
                // from the same broadcast. Failure callbacks come before success callbacks.
                if (bmpFailed) runSafely(new Runnable(){public void run(){ dscManager.onBmpServiceFailed(); }});
                if (cprFailed) runSafely(new Runnable(){public void run(){ dscManager.onCprServiceFailed(); }});
                if (bmpSuccess) runSafely(new Runnable(){public void run(){ dscManager.onBmpServiceSuccess(); }});
                if (cprSuccess) runSafely(new Runnable(){public void run(){ dscManager.onCprServiceSuccess(); }});
            }
        } catch (Exception ex) { Log.e(logTag, MessageBuilder.build(new StringBuilder(), receiveErrorPrefix, ex)); CrashReporter.logException(ex); }
    }

    static {
        // This runs at class load, so every string field is assigned before onReceive can read it.
        initStrings(false);
    }
    /**
     * Each string field is assigned from one StringDecryptor call. The second argument is either a
     * literal or derived from a WebViewRunnerConstants seed through shifts, masks and XOR. Calling
     * this again reassigns every field.
     */
    public static void initStrings(boolean debug) {
        int i = WebViewRunnerConstants.separatorSeed >>> 16;
        // The argument starts from the upper 16 bits of separatorSeed, goes through bitwise and
        // additive steps, and is then XORed with a constant.
        fieldSeparator = StringDecryptor.decodeAddTable("", 0 - ~(i & 0xffff) + (~i | 0xffff) + (i & ~0xffff) ^ 0x2a22);
        managerNullMessage = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.managerMessageSeed & 0xffff ^ 0xa36);
        logTag = StringDecryptor.decodeOrTableB("", 536);
        runnableErrorPrefix = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.runnableErrorSeed >>> 16 & 0xffff ^ 0x4a3);
        flagsLogPrefix = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.managerMessageSeed & 0xffff ^ 0x902);
        bmpConflictWarning = StringDecryptor.decodeXorTable("", 451);
        cprConflictWarning = StringDecryptor.decodeOrTableB("", 0);
        nullContextMessage = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.contextMessageSeed & 0xffff ^ 0xea5c);
        nullDscManagerMessage = StringDecryptor.decodeAddTable("", 0);
        managerErrorPrefix = StringDecryptor.decodeXorTable("", 515);
        dscErrorPrefix = StringDecryptor.decodeOrTableB("", 63);
        flowCheckErrorPrefix = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.flowCheckSeed & 0xffff ^ 0x9293);
        nullIntentMessage = StringDecryptor.decodeAddTable("", 51);
        receiveErrorPrefix = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.receiveErrorSeed & 0xffff ^ 0x9bcb);
        bmpDscEnabledExtra = StringDecryptor.decodeOrTableB("", 94);
        bmpFailedExtra = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.contextMessageSeed & 0xffff ^ 0xea09);
        bmpSuccessExtra = StringDecryptor.decodeAddTable("", 72);
        bmpSignalExtra = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.bmpExtraSeed >>> 16 & 0xffff ^ 0xef9d);
        bmpFetchStartedExtra = StringDecryptor.decodeOrTableB("", WebViewRunnerConstants.fetchStartedSeed >>> 16 & 0xffff ^ 0x2754);
        bmpOrderExtra = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.orderExtraSeed & 0xffff ^ 0x52b6);
        bmpRefreshIntervalExtra = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.bmpExtraSeed & 0xffff ^ 0x63a0);
        receiverAction = StringDecryptor.decodeXorTable("", 608);
        cprFailedExtra = StringDecryptor.decodeOrTableB("", 134);
        cprSuccessExtra = StringDecryptor.decodeOrTableA("", 0);
        cprSignalExtra = StringDecryptor.decodeAddTable("", 112);
        cprFetchStartedExtra = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.cprFetchSeed >>> 16 & 0xffff ^ 0x5ec8);
        cprTokenExtra = StringDecryptor.decodeOrTableB("", 159);
        jsDetectionExtra = StringDecryptor.decodeOrTableA("", 26);
        webViewInitFailedExtra = StringDecryptor.decodeAddTable("", 128);
        serviceStartedExtra = StringDecryptor.decodeXorTable("", WebViewRunnerConstants.orderExtraSeed & 0xffff ^ 0x5273);
        newJsDetectionExtra = StringDecryptor.decodeOrTableB("", WebViewRunnerConstants.jsDetectionSeed >>> 16 & 0xffff ^ 0x1de2);
    }
}
