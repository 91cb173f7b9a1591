/*
 * Tracks the activity lifecycle across the application so that sensor collection runs only while
 * at least one activity is resumed. Resumes and pauses adjust mResumedCounter: the first resume
 * starts collection through CYFMonitor and marks the activity visible, and the pause that brings
 * the count back to zero stops collection and marks it hidden. Starts and stops adjust
 * mStartedCounter, and the first start refreshes a signal through CYFMonitor. Created, resumed,
 * paused and destroyed events are logged with static prefixes that are assigned when the class
 * loads.
 */
package app.sensor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lormeto.cyfsecurity.CYFMonitor;

import app.logging.LogHelper;

public class ActivityLifecycleMonitor
        implements Application.ActivityLifecycleCallbacks {

    public static String sResumedPrefix;
    public static String sPausedPrefix;
    public static String sLogTag;
    public static String sCreatedPrefix;
    public static String sDestroyedPrefix;
    public int mResumedCounter = 0;
    public int mStartedCounter = 0;

    static {
        // Runs at class load, before any instance exists, so the tag and prefixes are set before
        // any callback logs with them.
        initStrings(false);
    }

    /**
     * With true the method first calls itself with false and then assigns again, so either
     * argument ends with the same five fields set.
     */
    public static void initStrings(boolean decoy) {
        if (decoy) {
            initStrings(false);
        }

        sResumedPrefix = TouchEventRecord
                .decodeString("");

        sPausedPrefix = TouchEventRecord
                .decodeString("");

        sLogTag = TouchEventRecord
                .decodeString("");

        sCreatedPrefix = TouchEventRecord
                .decodeString("");

        sDestroyedPrefix = TouchEventRecord
                .decodeString("");
    }

    @Override
    public void onActivityCreated(Activity pActivity, Bundle savedInstanceState) {
        if (pActivity != null) {
            LogHelper.info(sLogTag, sCreatedPrefix + pActivity.getLocalClassName());
        }
    }

    @Override
    public void onActivityStarted(Activity pActivity) {
        try {
            // Only the step up from zero started activities triggers the refresh. The increment
            // comes after it, so if the refresh throws, this start is not counted.
            if (mStartedCounter == 0) {
                CYFMonitor._refreshDSCSignal(pActivity.getApplication());
            }

            mStartedCounter++;
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }

    @Override
    public void onActivityResumed(Activity pActivity) {
        try {
            LogHelper.info(sLogTag, sResumedPrefix + pActivity.getLocalClassName());

            // Only the first resumed activity starts collection. Later resumes just raise the
            // count, so collection keeps running while the user moves between activities.
            if (mResumedCounter == 0) {
                CYFMonitor._startCollectingSensorData(pActivity);
                CYFMonitor.setActivityVisible(true);
            }

            mResumedCounter++;
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }

    @Override
    public void onActivityPaused(Activity pActivity) {
        LogHelper.info(sLogTag, sPausedPrefix + pActivity.getLocalClassName());
        try {
            // Clamped at zero so that a pause without a counted resume cannot push the count
            // negative. A resume whose collection start threw before the increment is one such
            // case.
            mResumedCounter = Math.max(0, (mResumedCounter - 1));

            if (mResumedCounter == 0) {
                CYFMonitor._stopCollectingSensorData();
                CYFMonitor.setActivityVisible(false);
            }
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            mStartedCounter--;
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity pActivity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity pActivity) {
        if (pActivity != null) {
            LogHelper.info(sLogTag, sDestroyedPrefix + pActivity.getLocalClassName());

            // Runs for every non-null destroyed activity, whatever the counters hold.
            CYFMonitor._cleanUpActivity(pActivity);
        }
    }
}
