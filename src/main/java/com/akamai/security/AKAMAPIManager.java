/*
 * Builds and sends two GET calls, an info call and a params call, and hands each result to an
 * AKAMAPIManagerCallback. Both public calls first try a SensorDataCache entry and post a hit to
 * the main thread. On a miss they check connectivity, build a URL from static keys and device
 * values, and run an AsyncGetRequest whose wrapping callback stores a cacheable success before
 * forwarding it. The static keys are filled by initStrings in the static block before the single
 * instance is made, so both URL builders depend on that step. No connectivity ends in
 * onNoInternet, and an exception reaching the outer handler ends in onFailure with errorMessage,
 * both through deliverResult.
 */
package com.akamai.security;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.akamai.security.util.Log;

import java.net.URL;

import org.json.JSONObject;

/**
 * AKAMAPIManager with multiple methods for BOT manager service.
 */
public class AKAMAPIManager {

    /**
     * Path segments, query keys and messages used to build URLs and log output; all are set by
     * initStrings and are null before it runs.
     */
    static String paramsEndpoint;
    static String hardwareTypeKey;
    static String appIdentifierKey;
    static String modelKey;
    static String errorMessage;
    static String extraParamKey;
    static String infoEndpoint;
    static String androidIdKey;
    static String twvFlagKey;
    static String startTimeKey;
    static String systemVersionKey;
    static String stsPayloadKey;
    /**
     * Sole instance, made in the static block after the strings are set; the constructor is
     * private, so getInstance is the only way to reach it.
     */
    private static final AKAMAPIManager instance;
    static String logTag;
    static String logMessage;
    static String queryPrefix;
    static String pathRoot;
    static String firstSuffix;
    static String secondSuffix;
    static String thirdSuffix;
    static String fourthSuffix;
    static String defaultSuffix;

    public void getInfo(Application application, String
            baseUrl, String param,
                                     AKAMAPIManagerCallback callback) {
        // Reads the flag from AKAMMonitor.isTwvInProgress() at call time, so while that returns
        // true the info cache is skipped and the twv flag key is added to the URL.
        getInfo(application, baseUrl, param, AKAMMonitor.isTwvInProgress(), callback);
    }

    /**
     * Callback for the BOT manager Info call
     */
    public interface AKAMAPIManagerCallback {
        /**
         * @param response on sucess of the BOT manager Info
         */
        void onSuccess(JSONObject response);

        /**
         * @param error on failure of the BOT manager Info
         */
        void onFailure(String error);

        /**
         * On no internet connectivity.
         */
        void onNoInternet();
    }

    static {
        // Must run before the instance is created and before any URL is built, since the builders
        // read these static strings and would otherwise read null.
        initStrings(false);
        instance = new AKAMAPIManager();
    }

    // Decodes the string constants used for the URLs and log output
    public static void initStrings(boolean flag) {
        // Each field gets the result of one of four StringDecryptor methods with an index; some
        // indices are fixed and some are derived from seeds in AKAMWebViewRunner$3, so changing a
        // seed changes the string produced.
        AKAMAPIManager.logTag = StringDecryptor.decodeOrTableB("", 0);
        AKAMAPIManager.logMessage = StringDecryptor.decodeOrTableA("", 0);
        AKAMAPIManager.errorMessage = StringDecryptor.decodeAddTable("", 0);
        AKAMAPIManager.pathRoot = StringDecryptor.decodeXorTable("", 0);
        // Operator precedence makes this ((seed >>> 16) & 0xffff) ^ 0x9c29: the upper sixteen bits
        // of the seed, XORed with the constant.
        AKAMAPIManager.appIdentifierKey = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.appIdentifierSeed >>> 16 & 0xffff ^ 0x9c29);
        int hardwareSeed = AKAMWebViewRunner$3.hardwareTypeSeed >>> 16;
        // With h below 65536, (~0xffff & h) is zero and 65535 - (h ^ 0xffff) equals h, so the
        // index is just h ^ 0x5a52; for h = 1 that is 65535 - 65534 + 0 = 1, then 1 ^ 0x5a52 =
        // 0x5a53.
        AKAMAPIManager.hardwareTypeKey = StringDecryptor.decodeOrTableA("", 65535 - (hardwareSeed ^ 0xffff) + (~0xffff & hardwareSeed) ^ 0x5a52);
        AKAMAPIManager.androidIdKey = StringDecryptor.decodeAddTable("", 17);
        AKAMAPIManager.infoEndpoint = StringDecryptor.decodeXorTable("", 4);
        AKAMAPIManager.paramsEndpoint = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.paramsEndpointSeed & 0xffff ^ 0x9d9f);
        AKAMAPIManager.extraParamKey = StringDecryptor.decodeOrTableA("", 66);
        AKAMAPIManager.twvFlagKey = StringDecryptor.decodeAddTable("", 29);
        AKAMAPIManager.modelKey = StringDecryptor.decodeXorTable("", 17);
        AKAMAPIManager.firstSuffix = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.firstSuffixSeed & 0xffff ^ 0x2b03);
        AKAMAPIManager.fourthSuffix = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.fourthSuffixSeed >>> 16 & 0xffff ^ 0xed99);
        AKAMAPIManager.secondSuffix = StringDecryptor.decodeAddTable("", 34);
        AKAMAPIManager.defaultSuffix = StringDecryptor.decodeXorTable("", 26);
        AKAMAPIManager.thirdSuffix = StringDecryptor.decodeOrTableB("", AKAMWebViewRunner$3.thirdSuffixSeed >>> 16 & 0xffff ^ 0xf952);
        AKAMAPIManager.startTimeKey = StringDecryptor.decodeOrTableA("", AKAMWebViewRunner$3.startTimeSeed >>> 16 & 0xffff ^ 0x1d27);
        AKAMAPIManager.stsPayloadKey = StringDecryptor.decodeAddTable("", 44);
        AKAMAPIManager.systemVersionKey = StringDecryptor.decodeXorTable("", 39);
        AKAMAPIManager.queryPrefix = StringDecryptor.decodeOrTableB("", 88);
    }


    private AKAMAPIManager() {
    }

    /**
     * Maps sensor suite types 1 to 4 to their own suffix; 0 and any other value, such as 7 or -1,
     * fall to defaultSuffix. The result is used both in the params query and in the params cache
     * key.
     */
    private String getTypeSuffix(int type) {
        switch (type) {
            case 1:
                return firstSuffix;
            case 2:
                return secondSuffix;
            case 3:
                return thirdSuffix;
            case 4:
                return fourthSuffix;
            case 0:
            default:
                return defaultSuffix;
        }
    }

    private String buildInfoUrl(Application application, String baseUrl,
                                String param, boolean isSpecificTransaction) {
        // A null baseUrl yields an empty string, which getInfo passes to new URL, so the caller
        // ends up with onFailure.
        if (baseUrl == null) {
            return "".intern();
        }
        // Prepare base url parameters and append params in query string
        Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon();
        try {
            // The android id comes from an AKAMCPRJSInterface built with a null second argument;
            // the root and info segments are appended after any path already in baseUrl.
            AKAMCPRJSInterface cprjsInterface = new AKAMCPRJSInterface(application, null);
            urlBuilder.appendPath(pathRoot.intern())
                    .appendPath(infoEndpoint.intern())
                    .appendQueryParameter(androidIdKey.intern(), cprjsInterface.androidId());
            if (param != null && param != "".intern()) {
                urlBuilder.appendQueryParameter(extraParamKey.intern(), param);
            }
            // Added only when getInfo is called with its TWV flag set, the same case in which the
            // info cache is neither read nor written.
            if (isSpecificTransaction) {
                urlBuilder.appendQueryParameter(twvFlagKey.intern(), "".intern());
            }
        } catch (Exception e) {
            // If building fails, the URL is returned as far as it got and without the STS payload,
            // so the request is still sent.
            ExceptionLogger.logException(e);
            return urlBuilder.toString();
        }
        // Send STS payload if available
        try {
            // The STS payload is optional: it is added only when the cache holds a non-empty one,
            // and any error while reading it is ignored so the URL is still returned.
            SensorDataCache sensorDataCache = SensorDataCache.getInstance();
            String stsPayload = sensorDataCache.getStsPayload();
            if (stsPayload != null && !stsPayload.isEmpty()) {
                urlBuilder.appendQueryParameter(stsPayloadKey.intern(), stsPayload);
            }
        } catch (Exception e) {
            // fail silently
        }
        return urlBuilder.toString();
    }

    /**
     * Unlike buildInfoUrl, this always adds the sensor type suffix and device details from
     * AKAMBMPJSInterface, and on a null baseUrl it returns a plain empty string.
     */
    private String buildParamsUrl(Application application, String baseUrl, int typeOfSensors) {
        if (baseUrl == null) {
            return "";
        }
        // Prepare base url parameters and append params in query string
        Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon();
        try {
            AKAMBMPJSInterface bmpjsInterface = new AKAMBMPJSInterface(application, null);
            // encodedQuery replaces any query already in baseUrl with the raw prefix and suffix,
            // not escaped; the appendQueryParameter calls after it add encoded pairs behind that
            // text.
            urlBuilder.appendPath(pathRoot)
                    .appendPath(paramsEndpoint)
                    .encodedQuery(queryPrefix + getTypeSuffix(typeOfSensors))
                    .appendQueryParameter(startTimeKey, bmpjsInterface.startTime())
                    .appendQueryParameter(systemVersionKey, bmpjsInterface.systemVersion())
                    .appendQueryParameter(modelKey, bmpjsInterface.model())
                    .appendQueryParameter(hardwareTypeKey, bmpjsInterface.hardWareType())
                    .appendQueryParameter(appIdentifierKey, bmpjsInterface.appIdentifier())
                    .appendQueryParameter(androidIdKey, bmpjsInterface.androidId());

        } catch (Exception e) {
            // A failure in any device getter stops the chain, so the returned URL lacks the later
            // parameters, but the request is still sent.
            ExceptionLogger.logException(e);
        }
        return urlBuilder.toString();
    }

    /**
     * Singleton object to access the public methods created for calling BOT manager API(s).
     *
     * @return instance of the class AKAMAPIManager.
     */
    public static AKAMAPIManager getInstance() {
        return instance;
    }

    /**
     * This method will deliver the error to the callback.
     *
     * @param errorMessage Error message to be relayed to the calling app.
     * @param callback     Callback to be called, reference shared by calling app.
     */
    private void deliverResult(final String errorMessage, final AKAMAPIManagerCallback callback) {
        // A null errorMessage means no connectivity and triggers onNoInternet; anything else
        // triggers onFailure. Posting to the main looper makes the callback run on the main thread
        // after this method returns, and exceptions thrown by the callback are logged rather than
        // reaching the looper.
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorMessage != null) {
                            callback.onFailure(errorMessage);
                        } else {
                            callback.onNoInternet();
                        }
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Public method used to call the getInfo endpoint of the bot manager.
     *
     * @param baseUrl             baseUrl of the BOT manager API.
     * @param param               optional param defined by caller if calling caller wants to
     *                            send more params.
     * @param isSpecificTWVType   flag to indicate if TWV should be performed, specific key
     *                            will be passed as part of param.
     * @param akamapiManagerCallback callback used to fetch response in argument.
     */
    public void getInfo(final Application application, String baseUrl, String param,
                        final boolean isSpecificTWVType,
                        final AKAMAPIManagerCallback akamapiManagerCallback) {
        // Caching applies only to ordinary calls; a TWV call neither reads nor writes the info
        // cache.
        final boolean cache = !isSpecificTWVType;
        // The cache key joins baseUrl and param with nothing between; a null param adds nothing,
        // so baseUrl B with param p gives Bp, and with a null param gives B.
        try {
            // Initializing cache key
            final String cacheKey = baseUrl + "" + (param == null ? "" : param);
            // Fetch value from cache if present
            if (!isSpecificTWVType) {
                SensorDataCache sensorDataCache = SensorDataCache.getInstance();
                final JSONObject cachedInfo = sensorDataCache.getCachedGetInfo(cacheKey);
                // A hit is posted to the main thread and the method returns, so no connectivity
                // check or request follows.
                if (cachedInfo != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            akamapiManagerCallback.onSuccess(cachedInfo);
                        }
                    });
                    return;
                }
            }
            // get internet connectivity status
            final boolean isNetworkAvailable = AKAMDSCNetworkUtil
                    .isConnectedToInternet();
            // Without connectivity no URL is built, and the caller gets onNoInternet through
            // deliverResult.
            if (isNetworkAvailable) {
                final String completeUrl = buildInfoUrl(application, baseUrl, param, isSpecificTWVType);
                // The wrapper stores a successful response under the key computed before the
                // request, then forwards every outcome unchanged to the caller's callback.
                final AsyncGetRequest GetInfo = new AsyncGetRequest(new AKAMAPIManagerCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (cache) {
                            SensorDataCache sensorDataCache = SensorDataCache.getInstance();
                            sensorDataCache.updateCachedGetInfo(response, cacheKey);
                        }
                        akamapiManagerCallback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String value) {
                        akamapiManagerCallback.onFailure(value);
                    }

                    @Override
                    public void onNoInternet() {
                        akamapiManagerCallback.onNoInternet();
                    }
                });
                // new URL throws for an empty or malformed string, which the outer catch turns
                // into onFailure with errorMessage.
                GetInfo.performAsyncGetCall(new URL(completeUrl));
            } else {
                deliverResult(null, akamapiManagerCallback);
            }
        } catch (Exception exception) {
            // Covers any exception from cache access, URL building or starting the request; the
            // failure is posted to the main thread.
            deliverResult(errorMessage, akamapiManagerCallback);
        }
    }

    /**
     * Public method used to call the getParams endpoint of the bot manager.
     *
     * @param baseUrl             baseUrl of the BOT manager API.
     * @param sensorSuiteType     type of sensor suite to run.
     * @param akamapiManagerCallback callback used to fetch response in argument.
     */
    public void getParams(final Application application, String baseUrl, int sensorSuiteType, final AKAMAPIManagerCallback
            akamapiManagerCallback) {
        // A null callback is rejected up front by logging logTag and logMessage, since every
        // result path would call it.
        if (akamapiManagerCallback == null) {
            Log.e(logTag, logMessage);
            return;
        }
        // Only sensor suite type 2 is cached; every other type goes to the network whenever it is
        // connected.
        final boolean cache = 2 == sensorSuiteType;

        try {
            // The key joins baseUrl and the suffix from getTypeSuffix; for example, baseUrl B with
            // type 2 gives B followed by secondSuffix.
            final String cacheKey = baseUrl + "" + getTypeSuffix(sensorSuiteType);
            // check if value if present in cache
            if (cache) {
                SensorDataCache sensorDataCache = SensorDataCache.getInstance();
                final JSONObject cachedParams = sensorDataCache.getCachedGetParams(cacheKey);
                // A cached type 2 result is posted to the main thread and the method returns
                // without a request.
                if (cachedParams != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            akamapiManagerCallback.onSuccess(cachedParams);
                        }
                    });
                    return;
                }
            }
            final boolean isNetwrokAvailable = AKAMDSCNetworkUtil
                    .isConnectedToInternet();
            // As in getInfo, no connectivity leads to onNoInternet without building a URL.
            if (isNetwrokAvailable) {
                final String completeUrl = buildParamsUrl(application, baseUrl, sensorSuiteType);
                // Successful type 2 responses are stored under cacheKey before being forwarded;
                // other outcomes pass straight through.
                final AsyncGetRequest GetParams = new AsyncGetRequest(new AKAMAPIManagerCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (cache) {
                            SensorDataCache sensorDataCache = SensorDataCache.getInstance();
                            sensorDataCache.updateCachedGetParams(response, cacheKey);
                        }
                        akamapiManagerCallback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String value) {
                        akamapiManagerCallback.onFailure(value);
                    }

                    @Override
                    public void onNoInternet() {
                        akamapiManagerCallback.onNoInternet();
                    }
                });
                // A null baseUrl gives an empty URL string here, so new URL throws and the caller
                // receives onFailure with errorMessage.
                GetParams.performAsyncGetCall(new URL(completeUrl));
            } else {
                deliverResult(null, akamapiManagerCallback);
            }
        } catch (Exception exception) {
            deliverResult(errorMessage, akamapiManagerCallback);
        }
    }
}
