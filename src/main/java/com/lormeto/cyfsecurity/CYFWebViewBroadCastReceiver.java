/*
 * Handles one broadcast action by turning its extras into calls on the DscSignalController held by
 * the CYFManager from CYFMonitor. onReceive checks in order: the context, the intent, the action,
 * the manager, the controller and the flow-closed gate, and stops at the first failure. Each extra
 * is then wrapped in a Dsc*Runnable and passed through runSafely, so one failing call is logged
 * and the rest still run. All keys and log texts are static strings filled by initStrings when the
 * class loads.
 */
package com.lormeto.cyfsecurity;

import app.sensor.DscSignalController;
import app.sensor.ExceptionLogger;
import sensor.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.CompatUtilsKt;
import com.DscActionRunnable;
import com.DscFlagRunnable;
import com.DscIntRunnable;
import com.DscStringPairRunnable;
import com.DscValueRunnable;

import app.logging.LogHelper;

public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {

    /**
     * These strings are assigned only in initStrings, which the static initializer runs, so they
     * are set before onReceive can read them.
     */
    public static String dscErrorPrefix;
    public static String dscNullMessage;
    public static String expectedAction;
    public static String nullContextMessage;
    public static String nullIntentMessage;
    public static String formatMessage;
    public static String managerErrorPrefix;
    public static String logTag;
    public static String failureMessage;
    public static String managerNullMessage;
    public static String flowErrorPrefix;
    public static String flowCheckKey;
    public static String closeFlowExtraKey;
    public static String firstFlagKey;
    public static String secondFlagKey;
    public static String stringExtraKey;
    public static String firstStringKey;
    public static String secondStringKey;
    public static String stringArrayExtraKey;
    public static String intExtraKey;
    public static String fourthFlagKey;
    public static String thirdFlagKey;
    public static String fifthFlagKey;
    public static String finishFlagKey;
    public static String emptyCheckPrefix;
    public static String emptyCheckSeparator;
    public static String conflictWarningSix;
    public static String conflictWarningSeven;
    public static String defaultFlagKey;

    static {
        initStrings(false);
    }

    // Decodes the string constants used by this receiver
    public static void initStrings(boolean param_init) {
        // When true, the false path runs first and then every assignment below runs again, so each
        // decode call happens twice.
        if (param_init) {
            initStrings(false);
        }
        stringArrayExtraKey = StringDecoder.decode("");
        flowErrorPrefix = StringDecoder.decode("");
        stringExtraKey = StringDecoder.decode("");
        firstStringKey = StringDecoder.decode("");
        secondFlagKey = StringDecoder.decode("");
        firstFlagKey = StringDecoder.decode("");
        dscErrorPrefix = StringDecoder.decode("");
        nullIntentMessage = StringDecoder.decode("");
        defaultFlagKey = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        emptyCheckSeparator = StringDecoder.decode("");
        managerNullMessage = StringDecoder.decode("");
        finishFlagKey = StringDecoder.decode("");
        thirdFlagKey = StringDecoder.decode("");
        failureMessage = StringDecoder.decode("");
        emptyCheckPrefix = StringDecoder.decode("");
        managerErrorPrefix = StringDecoder.decode("");
        conflictWarningSix = StringDecoder.decode("");
        nullContextMessage = StringDecoder.decode("");
        fourthFlagKey = StringDecoder.decode("");
        expectedAction = StringDecoder.decode("");
        fifthFlagKey = StringDecoder.decode("");
        formatMessage = StringDecoder.decode("");
        conflictWarningSeven = StringDecoder.decode("");
        secondStringKey = StringDecoder.decode("");
        intExtraKey = StringDecoder.decode("");
        dscNullMessage = StringDecoder.decode("");
        flowCheckKey = StringDecoder.decode("");
        closeFlowExtraKey = StringDecoder.decode("");
    }

    // Method to run any Runnable task safely, catching any exceptions
    public static void runSafely(Runnable task) {
        // Only Exception subclasses are caught here; an Error thrown by a task leaves this method
        // and is not caught by onReceive either.
        try {
            task.run(); // Executes the task
        } catch (Exception e) {
            // The exception is formatted together with formatMessage into a fresh builder, so each
            // log line starts empty.
            String str = CYFWebViewBroadCastReceiver.formatMessage;
            LogHelper.error(logTag, CompatUtilsKt.formatError(e, str, new StringBuilder()));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This outer try catches any exception that the inner checks do not handle and sends it to
        // both the log and ExceptionLogger.
        try {
            if (context == null) {
                LogHelper.error(CYFWebViewBroadCastReceiver.logTag, nullContextMessage);
                return;
            }

            if (intent == null) {
                LogHelper.error(CYFWebViewBroadCastReceiver.logTag, nullIntentMessage);
                return;
            }

            String action = intent.getAction();

            // Calling equals on the constant copes with a null action: an intent with no action
            // returns here without any log.
            if (!CYFWebViewBroadCastReceiver.expectedAction.equals(action)) {
                return;
            }

            CYFManager manager = null;
            try {
                // A failure or a null manager ends the broadcast, because every later step needs
                // the controller obtained from it.
                manager = CYFMonitor.getManager();
            } catch (Exception e) {
                LogHelper.error(logTag, CYFWebViewBroadCastReceiver.managerErrorPrefix + e.getMessage());
                return;
            }

            if (manager == null) {
                LogHelper.error(logTag, CYFWebViewBroadCastReceiver.managerNullMessage);
                return;
            }

            DscSignalController dscManager = null;
            try {
                dscManager = manager.getDSCManager();
            } catch (Exception e) {
                LogHelper.error(CYFWebViewBroadCastReceiver.logTag, CYFWebViewBroadCastReceiver.dscErrorPrefix + e.getMessage());
                return;
            }

            if (dscManager == null) {
                LogHelper.error(CYFWebViewBroadCastReceiver.logTag, CYFWebViewBroadCastReceiver.dscNullMessage);
                return;
            }

            // When the flow is closed, only an intent carrying closeFlowExtra set to true gets
            // past this point. If isFlowClosed itself throws, the error is logged and processing
            // goes on as if the flow were open.
            try {
                boolean isFlowClosed = dscManager.isFlowClosed();
                if (isFlowClosed) {
                    boolean closeFlowExtra = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.closeFlowExtraKey, false);
                    if (!closeFlowExtra) {
                        return;
                    }
                }
            } catch (Exception e) {
                LogHelper.error(logTag, CYFWebViewBroadCastReceiver.flowErrorPrefix + e.getMessage());
            }

            // The flag is read again here because the copy inside the try block above is out of
            // scope.
            boolean closeFlowExtra = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.closeFlowExtraKey, false);
            boolean firstFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.firstFlagKey, false);
            boolean secondFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.secondFlagKey, false);
            boolean flowCheckFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.flowCheckKey, false);
            boolean thirdFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.thirdFlagKey, false);
            boolean fourthFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.fourthFlagKey, false);
            boolean fifthFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.fifthFlagKey, false);
            boolean finishFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.finishFlagKey, false);

            // Mutually exclusive flags: the later one is dropped
            if (thirdFlag && fifthFlag) {
                LogHelper.warn(CYFWebViewBroadCastReceiver.logTag, CYFWebViewBroadCastReceiver.conflictWarningSix);
                fifthFlag = false;
            }

            // The same rule as above: with both fourthFlag and finishFlag set, finishFlag is
            // cleared, so action 1 runs and action 3 does not.
            if (fourthFlag && finishFlag) {
                LogHelper.warn(CYFWebViewBroadCastReceiver.logTag, CYFWebViewBroadCastReceiver.conflictWarningSeven);
                finishFlag = false;
            }

            // closeFlowExtra takes priority over everything else. Action 4 runs and the method
            // returns, so none of the later extras are applied, not even the default flag or the
            // int.
            if (closeFlowExtra) {
                runSafely(new DscActionRunnable(dscManager, 4));
                return;
            }

            // Actions 5, 6 and 7 are independent checks, so any combination of them can run,
            // always in this order.
            if (firstFlag) {
                runSafely(new DscActionRunnable(dscManager, 5));
            }

            if (secondFlag) {
                runSafely(new DscActionRunnable(dscManager, 6));
            }

            if (flowCheckFlag) {
                runSafely(new DscActionRunnable(dscManager, 7));
            }

            String stringExtra = intent.getStringExtra(CYFWebViewBroadCastReceiver.stringExtraKey);
            if (stringExtra != null) {
                runSafely(new DscValueRunnable(dscManager, stringExtra, 4));
            }

            String stringExtra1 = intent.getStringExtra(CYFWebViewBroadCastReceiver.firstStringKey);
            String stringExtra2 = intent.getStringExtra(CYFWebViewBroadCastReceiver.secondStringKey);

            // Both strings must be non-null and non-blank before the pair is sent; whitespace-only
            // values count as blank.
            if (stringExtra1 != null && !stringExtra1.trim().isEmpty() && stringExtra2 != null && !stringExtra2.trim().isEmpty()) {
                runSafely(new DscStringPairRunnable(dscManager, stringExtra1, stringExtra2));
            } else if (stringExtra1 != null || stringExtra2 != null) {
                StringBuilder logMessage = new StringBuilder();
                logMessage.append(CYFWebViewBroadCastReceiver.emptyCheckPrefix);
                logMessage.append(stringExtra1 == null || stringExtra1.trim().isEmpty());
                logMessage.append(CYFWebViewBroadCastReceiver.emptyCheckSeparator);
                logMessage.append(stringExtra2 == null || stringExtra2.trim().isEmpty());
                LogHelper.warn(CYFWebViewBroadCastReceiver.logTag, logMessage.toString());
            }

            String[] stringArrayExtra = intent.getStringArrayExtra(CYFWebViewBroadCastReceiver.stringArrayExtraKey);
            if (stringArrayExtra != null) {
                runSafely(new DscValueRunnable(dscManager, stringArrayExtra, 5));
            }

            // The default is true, so this runs with true on every intent that reaches this point,
            // even one without the key.
            boolean defaultFlag = intent.getBooleanExtra(CYFWebViewBroadCastReceiver.defaultFlagKey, true);
            runSafely(new DscFlagRunnable(dscManager, defaultFlag, 0));

            // This also runs every time, with 0 when the extra is missing.
            int intExtra = intent.getIntExtra(CYFWebViewBroadCastReceiver.intExtraKey, 0);
            runSafely(new DscIntRunnable(dscManager, intExtra));

            // Actions 0 to 3 run after the value, flag and int updates. Because of the conflict
            // rules above, at most one of 0 and 2 runs, and at most one of 1 and 3.
            if (thirdFlag) {
                runSafely(new DscActionRunnable(dscManager, 0));
            }

            if (fourthFlag) {
                runSafely(new DscActionRunnable(dscManager, 1));
            }

            if (fifthFlag) {
                runSafely(new DscActionRunnable(dscManager, 2));
            }

            if (finishFlag) {
                runSafely(new DscActionRunnable(dscManager, 3));
            }

        } catch (Exception e) {
            LogHelper.error(logTag, CompatUtilsKt.formatError(e, failureMessage, new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }
}
