/*
 * Runs a proof-of-work challenge through a single shared instance built on SensorDataProvider and
 * reports progress and results to a CCADialogCallback. computeChallengeAction stores the callback
 * and user and asks for parameters, and buildURL adds the user and any pending challenge data to
 * that request. When the work is done, powFinished posts the result from a background thread in
 * submitChallenge. The reply either yields a token, which getToken returns until it expires, or
 * new challenge data that starts another round. An integer state, with 3 meaning a submission is
 * in flight, is shared by these methods and stopCryptoChallenge, and decides which callbacks fire.
 */
package com.akamai.security;

import android.app.Application;

import com.akamai.security.util.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.MessageFormatter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoChallengeAction extends SensorDataProvider {
    static String successJsonKey;
    static String unexpectedStateMessage;
    public static int defaultTimeout;
    /**
     * Challenge data from a failed reply. buildURL sends it once with the next parameter request
     * and then clears it.
     */
    private String pendingPowData;
    static String charsetName;
    static String contentTypeHeaderName;
    static String resultLogLabel;
    static String jsonErrorMessage;
    static String errorLogFormat;
    static String challengeUrlPath;
    static String powDataJsonKey;
    static String httpMethod;
    static String inputJsonKey;
    static String buildUrlPath;
    /**
     * Absolute wall-clock time in milliseconds after which getToken stops returning the token.
     */
    private long tokenExpiryMillis;
    static String dataUrlParam;
    static String userJsonKey;
    static String malformedUrlMessage;
    static String protocolErrorMessage;
    /**
     * Last error text, passed to onCCAFailure when a submission fails.
     */
    private String lastResponseMessage;
    static String logSeparator;
    static String tokenLogLabel;
    static String contentTypeValue;
    static String userAgentHeaderName;
    static String logPrefix;
    static String ioErrorMessage;
    private static final String logTag;
    static String userUrlParam;
    private static final CryptoChallengeAction instance;
    static String tokenJsonKey;
    private String token;
    private CCADialogCallback dialogCallback;
    private String userIdentifier;

    static {
        CryptoChallengeAction.defaultTimeout = 6989;
        initStrings(false);
        logTag = "";
        // Created once during class initialization, after the strings are filled, so getInstance
        // always returns this same object.
        instance = new CryptoChallengeAction();
    }

    private CryptoChallengeAction() {
        this.tokenExpiryMillis = System.currentTimeMillis();
        // An empty value means buildURL adds no data parameter to the first request.
        this.pendingPowData = "";
    }

    public static void initStrings(final boolean b) {
        CryptoChallengeAction.logSeparator = StringDecryptor.decodeOrTableA("", 68);
        CryptoChallengeAction.tokenLogLabel = StringDecryptor.decodeAddTable("", 520);
        CryptoChallengeAction.resultLogLabel = StringDecryptor.decodeXorTable("", 450);
        final int seed = WebViewRunnerConstants.readTimeoutSeed;
        final int n = seed & 0xFFFF;
        // This simplifies to seed & 0xFFFF. -~n adds n + 1, and (~seed | 0xFFFF) plus (seed &
        // ~0xFFFF) sums to -1, so n2 equals n. The upper half of the same seed is used separately
        // for the read timeout.
        final int n2 = 0 - ~n + (~seed | 0xFFFF) + (seed & ~0xFFFF);
        CryptoChallengeAction.userUrlParam = StringDecryptor.decodeOrTableB("", n2 ^ 0x4B58);
        CryptoChallengeAction.dataUrlParam = StringDecryptor.decodeOrTableA("", (WebViewRunnerConstants.dataUrlParamSeed & 0xFFFF) ^ 0x5599);
        CryptoChallengeAction.buildUrlPath = StringDecryptor.decodeAddTable("", (WebViewRunnerConstants.buildUrlPathSeed & 0xFFFF) ^ 0x688);
        CryptoChallengeAction.challengeUrlPath = StringDecryptor.decodeXorTable("", (WebViewRunnerConstants.challengeUrlPathSeed >>> 16 & 0xFFFF) ^ 0x46DF);
        CryptoChallengeAction.unexpectedStateMessage = StringDecryptor.decodeOrTableB("", 0);
        CryptoChallengeAction.contentTypeHeaderName = StringDecryptor.decodeOrTableA("", (WebViewRunnerConstants.contentTypeHeaderSeed & 0xFFFF) ^ 0x63A1);
        CryptoChallengeAction.errorLogFormat = StringDecryptor.decodeAddTable("", 560);
        CryptoChallengeAction.ioErrorMessage = StringDecryptor.decodeXorTable("", 498);
        CryptoChallengeAction.jsonErrorMessage = StringDecryptor.decodeOrTableB("", 22);
        CryptoChallengeAction.malformedUrlMessage = StringDecryptor.decodeOrTableA("", (WebViewRunnerConstants.connectTimeoutSeed & 0xFFFF) ^ 0x9DDF);
        CryptoChallengeAction.httpMethod = StringDecryptor.decodeAddTable("", 574);
        CryptoChallengeAction.protocolErrorMessage = StringDecryptor.decodeXorTable("", 516);
        CryptoChallengeAction.logPrefix = StringDecryptor.decodeOrTableB("", (WebViewRunnerConstants.contentTypeSeed >>> 16 & 0xFFFF) ^ 0x6F13);
        CryptoChallengeAction.charsetName = StringDecryptor.decodeOrTableA("", 135);
        CryptoChallengeAction.userAgentHeaderName = StringDecryptor.decodeAddTable("", (WebViewRunnerConstants.userAgentHeaderSeed & 0xFFFF) ^ 0x2027);
        CryptoChallengeAction.contentTypeValue = StringDecryptor.decodeXorTable("", (WebViewRunnerConstants.contentTypeSeed >>> 16 & 0xFFFF) ^ 0x6D2F);
        CryptoChallengeAction.userJsonKey = StringDecryptor.decodeOrTableB("", 59);
        CryptoChallengeAction.powDataJsonKey = StringDecryptor.decodeOrTableA("", 144);
        CryptoChallengeAction.inputJsonKey = StringDecryptor.decodeAddTable("", (WebViewRunnerConstants.inputJsonKeySeed & 0xFFFF) ^ 0x9BBB);
        CryptoChallengeAction.successJsonKey = StringDecryptor.decodeXorTable("", (WebViewRunnerConstants.successJsonKeySeed >>> 16 & 0xFFFF) ^ 0x9E17);
        CryptoChallengeAction.tokenJsonKey = StringDecryptor.decodeOrTableB("", 71);
    }

    /**
     * Returns true only when the server reports success and the state is still 3 when the reply is
     * read. A reply that brings new challenge data, or a state changed by another call while the
     * request was open, ends with false and with no success or failure callback.
     */
    private boolean submitChallenge(final String powData) {
        this.setState(3);
        boolean b = false;
        String challengeUrl;
        try {
            // Any failure to build the URL is logged and ends the attempt, but the state stays 3.
            challengeUrl = this.getBaseUrl() + CryptoChallengeAction.challengeUrlPath;
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
            return false;
        }
        HttpURLConnection httpURLConnection = null;
        // set when the request ends without reporting success or failure to the callback
        boolean finishedEarly = false;
        try {
            try {
                // The connection is wrapped for Firebase Performance monitoring and cast back to
                // HttpURLConnection.
                httpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(challengeUrl).openConnection());
                // Both timeouts come from the upper 16 bits of their seeds, XORed with fixed
                // constants.
                httpURLConnection.setReadTimeout((WebViewRunnerConstants.readTimeoutSeed >>> 16 & 0xFFFF) ^ 0xE58E);
                httpURLConnection.setConnectTimeout((WebViewRunnerConstants.connectTimeoutSeed >>> 16 & 0xFFFF) ^ 0xD8EC);
                httpURLConnection.setRequestMethod(CryptoChallengeAction.httpMethod);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty(CryptoChallengeAction.contentTypeHeaderName, CryptoChallengeAction.contentTypeValue);
                httpURLConnection.setRequestProperty(CryptoChallengeAction.userAgentHeaderName, UserAgentSource.getUserAgent());
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(CryptoChallengeAction.inputJsonKey, powData);
                jsonObject.put(CryptoChallengeAction.userJsonKey, this.userIdentifier);
                final DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                // Sent in the same charset that buildURL uses for URL encoding.
                dataOutputStream.write(jsonObject.toString().getBytes(CryptoChallengeAction.charsetName));
                dataOutputStream.flush();
                dataOutputStream.close();
                if (200 == httpURLConnection.getResponseCode()) {
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    final StringBuffer sb = new StringBuffer();
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    final JSONObject jsonObject2 = new JSONObject(sb.toString());
                    b = jsonObject2.getBoolean(CryptoChallengeAction.successJsonKey);
                    // Another thread may have changed the state while the request was open. For
                    // example, stopCryptoChallenge sets it from 3 to 0, and then the else branch
                    // below ends the round with only onFinish.
                    if (this.getState() == 3) {
                        if (b) {
                            this.token = jsonObject2.getString(CryptoChallengeAction.tokenJsonKey);
                            // The TTL is counted in seconds. For example, a TTL of 300 keeps the
                            // token valid for 300000 ms from now.
                            this.tokenExpiryMillis = System.currentTimeMillis() + 1000L * this.getTtl();
                        }
                        else {
                            // The server may answer a failed solution with fresh challenge data.
                            // This starts a new round: progress resets to 0, the state returns to
                            // 0, and a parameter request after 100 ms carries the data through
                            // buildURL.
                            if (jsonObject2.has(CryptoChallengeAction.powDataJsonKey)) {
                                this.pendingPowData = jsonObject2.getString(CryptoChallengeAction.powDataJsonKey);
                                this.dialogCallback.onCCAProgress(0.0f);
                                this.setState(0);
                                this.getParamsDelayed(100L, 1);
                                finishedEarly = true;
                            }
                            else {
                                // A failure with no new challenge data falls through to
                                // onCCAFailure with whatever lastResponseMessage holds.
                                b = false;
                            }
                        }
                        if (!finishedEarly) {
                            Log.d(CryptoChallengeAction.logTag, CryptoChallengeAction.logPrefix + b + CryptoChallengeAction.resultLogLabel + this.token + CryptoChallengeAction.tokenLogLabel + this.lastResponseMessage + CryptoChallengeAction.logSeparator + this.pendingPowData);
                        }
                    }
                    else {
                        // The attempt is dropped even if b is true, and the method returns false
                        // after onFinish has already been called here.
                        Log.w(CryptoChallengeAction.logTag, CryptoChallengeAction.unexpectedStateMessage);
                        this.dialogCallback.onFinish();
                        finishedEarly = true;
                    }
                }
                else {
                    // Any status other than 200 counts as failure, and the HTTP reason phrase
                    // becomes the text passed to onCCAFailure.
                    this.lastResponseMessage = httpURLConnection.getResponseMessage();
                    b = false;
                }
            }
            catch (MalformedURLException ex2) {
                Log.e(CryptoChallengeAction.logTag, ex2.toString());
                this.lastResponseMessage = CryptoChallengeAction.malformedUrlMessage;
                ex2.printStackTrace();
            }
            catch (ProtocolException ex3) {
                Log.e(CryptoChallengeAction.logTag, ex3.toString());
                this.lastResponseMessage = CryptoChallengeAction.protocolErrorMessage;
                ex3.printStackTrace();
            }
            catch (IOException ex4) {
                Log.e(CryptoChallengeAction.logTag, ex4.toString());
                this.lastResponseMessage = CryptoChallengeAction.ioErrorMessage;
                ex4.printStackTrace();
            }
            catch (JSONException ex5) {
                Log.e(CryptoChallengeAction.logTag, ex5.toString());
                this.lastResponseMessage = CryptoChallengeAction.jsonErrorMessage;
                ex5.printStackTrace();
            }
        }
        catch (Throwable t) {
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                }
                catch (Exception ex6) {
                    CrashReporter.logException(ex6);
                    return b;
                }
            }
            if (t instanceof Exception) {
                CrashReporter.logException((Exception) t);
                return b;
            }
            throw t;
        }
        try {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // The new round, or the unexpected-state path, has already been handled, so no result
            // callback may fire here.
            if (finishedEarly) {
                return false;
            }
            // Results are reported only while this attempt still owns state 3, and the state is
            // reset to 0 so that computeChallengeAction will accept a new request.
            if (this.getState() == 3) {
                if (b) {
                    this.dialogCallback.onCCASuccess();
                }
                else {
                    this.dialogCallback.onCCAFailure(this.lastResponseMessage);
                }
                this.setState(0);
            }
            // Called whether or not the state was still 3, so every submission that gets this far
            // ends with exactly one onFinish.
            this.dialogCallback.onFinish();
            return b;
        }
        catch (Exception ex7) {
            CrashReporter.logException(ex7);
            return b;
        }
    }

    public static CryptoChallengeAction getInstance() {
        return CryptoChallengeAction.instance;
    }

    @Override
    public String buildURL() {
        // Starts from the base URL plus the build path, then appends the user parameter and the
        // pending data parameter, each URL-encoded and each only when it is non-null and
        // non-empty.
        final StringBuilder sb = new StringBuilder(this.getBaseUrl() + CryptoChallengeAction.buildUrlPath);
        try {
            if (this.userIdentifier != null && !this.userIdentifier.equals("")) {
                sb.append(CryptoChallengeAction.userUrlParam);
                sb.append(URLEncoder.encode(this.userIdentifier, CryptoChallengeAction.charsetName));
            }
            if (this.pendingPowData != null && !this.pendingPowData.equals("")) {
                sb.append(CryptoChallengeAction.dataUrlParam);
                sb.append(URLEncoder.encode(this.pendingPowData, CryptoChallengeAction.charsetName));
            }
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        // Cleared even if encoding failed, so the same challenge data is never sent twice.
        this.pendingPowData = "";
        return sb.toString();
    }

    /**
     * The callback is replaced before the state check, so a call made while a round is in progress
     * (state 1 or 3) redirects that round's callbacks but keeps the original user. The callback
     * must be set here before any pow callback or onError fires.
     */
    public void computeChallengeAction(final CCADialogCallback dialogCallback, final String userIdentifier) {
        try {
            this.dialogCallback = dialogCallback;
            if (this.getState() == 1 || this.getState() == 3) {
                return;
            }
            this.userIdentifier = userIdentifier;
            this.getParamsDelayed(100L, 1);
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    /**
     * Returns an empty string instead of null when there is no token or the current time is past
     * the expiry. A token is still valid at the exact expiry millisecond.
     */
    public synchronized String getToken() {
        if (this.token != null && System.currentTimeMillis() <= this.tokenExpiryMillis) {
            return this.token;
        }
        return "";
    }

    @Override
    public void initialize(final Application application, final String s, final JSONObject jsonObject) {
        // Only the application and the string are passed on to configurePoW.
        this.configurePoW(application, s);
    }

    @Override
    public void onError(final String s) {
        // onFinish is called here before onCCAFailure, which is the reverse of the order used in
        // submitChallenge.
        Log.e(CryptoChallengeAction.logTag, MessageFormatter.join(CryptoChallengeAction.errorLogFormat, s, new StringBuilder()));
        this.dialogCallback.onFinish();
        this.dialogCallback.onCCAFailure(s);
    }

    @Override
    public void powCancel() {
        try {
            super.powCancel();
            this.dialogCallback.onFinish();
            this.dialogCallback.onCCACancel();
            this.setState(0);
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    @Override
    public void powFinished() {
        try {
            // The submission runs on its own thread because submitChallenge performs blocking
            // network I/O.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CryptoChallengeAction.this.submitChallenge(CryptoChallengeAction.this.getPowData());
                    }
                    catch (Exception ex) {
                        CrashReporter.logException(ex);
                    }
                }
            }).start();
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    @Override
    public void powMiniSolved(final int n) {
        try {
            // Progress is scaled by one tenth, so n = 3 reports 0.3.
            this.dialogCallback.onCCAProgress(n / 10.0f);
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    @Override
    public void powRestart(final int n) {
        try {
            this.dialogCallback.onCCAProgress(n / 10.0f);
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    public void stopCryptoChallenge() {
        try {
            // State 1 becomes 2 and state 3 becomes 0. In both cases computeChallengeAction no
            // longer refuses, and an in-flight submitChallenge sees the change and reports no
            // result.
            if (this.getState() == 1) {
                this.setState(2);
            }
            else if (this.getState() == 3) {
                this.setState(0);
            }
        }
        catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    public interface CCADialogCallback
    {
        void onCCACancel();
        
        void onCCAFailure(final String p0);
        
        void onCCAProgress(final float p0);
        
        void onCCASuccess();
        
        void onFinish();
    }
}
