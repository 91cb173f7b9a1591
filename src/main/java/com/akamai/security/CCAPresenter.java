/*
 * Holds one shared instance that launches CCADialogActivity for a challenge and relays the
 * challenge's progress and outcome. showChallengeAction stores the caller's callback and URL,
 * passes the display strings and the theme's primary color to the activity as extras, and sets
 * state to 1. When the activity registers its CCAPresenterCallback, startChallengeAction hands the
 * stored URL to CryptoChallengeAction. Progress goes to the dialog's callback and success, cancel
 * or failure go to the caller's callback. onFinish closes the dialog and resets state to 0 so
 * another challenge can be shown.
 */
package com.akamai.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.akamai.botman.CYFMonitor;

public class CCAPresenter {

    private static final String EMPTY_STRING = "";

    static {
        initKeys(false);
    }

    /**
     * Static initializers run in textual order, so the block above sets the keys before this
     * instance is built.
     */
    private static final CCAPresenter instance = new CCAPresenter();
    private String pendingUrl;
    private float progress;
    private CCAPresenterCallback presenterCallback;
    private CYFMonitor.ChallengeActionCallback challengeCallback;
    /**
     * 0 means no dialog is showing; 1 means a dialog was launched and its challenge has not yet
     * finished.
     */
    private int state;
    private final Object lock;

    static String titleKey;
    static String messageKey;
    static String buttonTextKey;
    static String colorKey;
    static String noBaseUrlError;

    public static void initKeys(boolean OR) {
        buttonTextKey = StringDecryptor.decodeOrTableB(EMPTY_STRING, (WebViewRunnerConstants.buttonTextSeed & 0xFFFF) ^ 0x205A);
        messageKey = StringDecryptor.decodeOrTableA(EMPTY_STRING, 55);
        titleKey = StringDecryptor.decodeAddTable(EMPTY_STRING, 507);
        noBaseUrlError = StringDecryptor.decodeXorTable(EMPTY_STRING, (WebViewRunnerConstants.noBaseUrlSeed & 0xFFFF) ^ 0x5463);
        colorKey = StringDecryptor.decodeOrTableB(EMPTY_STRING, (WebViewRunnerConstants.colorKeySeed >>> 16 & 0xFFFF) ^ 0xB67F);
    }

    public CCAPresenter() {
        lock = new Object();
        state = 0; //OFF
        pendingUrl = EMPTY_STRING;
    }

    public static CCAPresenter getInstance() {
        return instance;
    }

    public boolean showChallengeAction(Context context, String title, String message, String buttonText, CYFMonitor.ChallengeActionCallback callback, String url) {
        // A second request while one is showing is rejected without replacing the stored callback
        // or URL.
        if (state == 1) { //actively showing
            return false;
        }
        if (callback == null) {
            return false;
        }
        challengeCallback = callback;
        try {
            // A null or empty base URL is reported through the new callback, nothing is launched,
            // and state stays 0.
            if (CryptoChallengeAction.getInstance().getBaseUrl() == null || CryptoChallengeAction.getInstance().getBaseUrl().equals(EMPTY_STRING)) {
                challengeCallback.onChallengeActionFailure(noBaseUrlError);
                return false;
            }
            pendingUrl = url;
            Intent intent = new Intent(context, CCADialogActivity.class);

            TypedValue typedValue = new TypedValue();
            // A fresh TypedValue gives a style id of 0 here; getColor(0, 0) returns 0 when
            // colorPrimary is not resolved.
            TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
            int color = a.getColor(0, 0);
            // The TypedArray must not be read after recycle, so the color is copied out first.
            a.recycle();
            intent.putExtra(titleKey, title);
            intent.putExtra(messageKey, message);
            intent.putExtra(buttonTextKey, buttonText);
            intent.putExtra(colorKey, color);
            context.startActivity(intent);

            // State changes only after startActivity returns, so an exception leaves it at 0 and
            // the method returns false.
            synchronized (lock) {
                state = 1;
            }
            return true;
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return false;
    }

    /**
     * Invoked from the dialog's button; any exception from stopping the challenge is logged.
     */
    public void ccaCancel() {
        try {
            CryptoChallengeAction.getInstance().stopCryptoChallenge();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    public void clearCallback() {
        presenterCallback = null;
    }

    /**
     * Each registration starts a new computation with the current pendingUrl.
     */
    public void setCCAPresenterCallback(CCAPresenterCallback callback) {
        this.presenterCallback = callback;
        startChallengeAction();
    }

    private void startChallengeAction() {
        try {
            // The listener reads presenterCallback and challengeCallback when each event arrives,
            // so a callback cleared by clearCallback no longer gets updates.
            CryptoChallengeAction.CCADialogCallback dialogCallback = new CryptoChallengeAction.CCADialogCallback() {
                @Override
                public void onCCAProgress(float progressF) {
                    try {
                        // Kept so a later registration can be brought up to date by the
                        // updateCountdown call at the end of startChallengeAction.
                        progress = progressF;
                        if (presenterCallback != null) {
                            presenterCallback.updateCountdown(progress);
                        }
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override
                public void onCCASuccess() {
                    try {
                        challengeCallback.onChallengeActionSuccess();
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override
                public void onCCACancel() {
                    try {
                        challengeCallback.onChallengeActionCancel();
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override
                public void onCCAFailure(String errormsg) {
                    try {
                        challengeCallback.onChallengeActionFailure(errormsg);
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // A finish that arrives while state is already 0 does nothing.
                        if (state == 0) {
                            return;
                        }
                        if (presenterCallback != null) {
                            presenterCallback.onFinished();
                        }
                        synchronized (lock) {
                            // Resetting state lets showChallengeAction accept the next request,
                            // and clearing progress makes the next dialog start at 0.
                            state = 0;
                            progress = 0;
                        }
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }
            };
            CryptoChallengeAction.getInstance().computeChallengeAction(dialogCallback, pendingUrl);

            // A local copy keeps the null check and the call on the same reference even if
            // clearCallback runs in between.
            CCAPresenterCallback callback = this.presenterCallback;
            if (callback != null) {
                callback.updateCountdown(progress);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Implemented by DialogPresenterCallback for the dialog activity.
     */
    public interface CCAPresenterCallback {

        void onFinished();

        void updateCountdown(float progress);
    }
}
