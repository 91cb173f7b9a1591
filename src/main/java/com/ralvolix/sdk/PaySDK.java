/*
 * Runs one payment session for a merchant app on top of PaySDKImplementation. The constructor
 * initialises the SDK and subscribes to the default EventBus. setRequestData then unpacks the
 * Base64 JSON token into PayData, applies 3DS toolbar styling for CN and TW, posts an expiry
 * runnable and picks the static SdkConstants.BASE_URL that the API services read. process and
 * query validate the request and, except for BOCPAY, start the authentication call. Results come
 * back through the handlers set by responseHandler, payMethodResponseHandler and
 * queryResponseHandler, and through onEvent. cleanMemory ends the session.
 */
package com.ralvolix.sdk;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.PaySdkAuthCallback;
import com.DispatchRunnable5;
import com.ralvolix.sdk.apiservice.AuthenticationAPICall;
import com.ralvolix.sdk.config.ConfigurationManager;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.enums.PaySdkEnum;
import com.ralvolix.sdk.integration.PayMethodResponse;
import com.ralvolix.sdk.integration.PaySDKImplementation;
import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.QueryResponse;
import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;
import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.Factory;
import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.WebviewPaymentData;
import com.ralvolix.sdk.utils.PaySdkUtility;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySDK extends PaySDKImplementation {

    /**
     * The request code.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 42;

    public static final String FPS_ACTION = "hk.com.hkicl";
    /**
     * Context given to the constructor, used for the network check and the BOCPAY hand-off; the
     * auth calls use the inherited context field instead.
     */
    public final Context context2;

    /**
     * Error details from the latest check. validateRequest and query replace it with a fresh Data
     * on every call, and cleanMemory sets it to null.
     */
    public Data resultData = new Data();

    /**
     * Encodes as UTF-8 and then as Base64 with NO_WRAP, so the output is a single line; for
     * example "abc" becomes "YWJj".
     */
    public String encodeData(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public String decodeData(String encodedData) {
            // DEFAULT mode accepts input with or without line breaks, so output from encodeData
            // decodes back to the same text.
            byte[] decodedBytes = Base64.decode(encodedData, Base64.DEFAULT);
        return new String(decodedBytes, StandardCharsets.UTF_8) ;
    }

    @Override
    public void cleanMemory() {

        // Token deletion is queued asynchronously, with this SDK as the callback. It reads
        // BASE_URL now, so it targets whichever gateway setRequestData chose.
        new AuthenticationAPICall(this).deleteToken(context);
        // Matches the constructor, which registers only after a successful init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this, process and query report "PayData cannot be null" until setRequestData is
        // called again.
        requestData = null;
        resultData= null;
    }

    public PayData getRequestData() {
        return requestData;
    }

    /**
     * Payment request data set by the merchant app.
     */
    public PayData requestData;

    /**
     * Outcome of the most recent validateRequest or query check.
     */
    public boolean requestValid;

    /**
     * Same listener as the inherited paymentResponse; process and onEvent report through this
     * copy.
     */
    public PaymentResponse paymentResponse2;


    /**
     * returns current SDK version
     * @return String
     */
    public String getSDKVersion(){
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Initialize the paysdk context
     * @param context context
     */
    public PaySDK(Context context) {
        context2 = context;
        try {
            // Any exception during init is swallowed, leaving the object built but not registered;
            // validateRequest then reports getPaySDKInitializationError.
            initSdk(context);

            if (isPaySDKInitialized()) {
                // Registration lets onEvent receive the WebviewPaymentData posted on the default
                // EventBus.
                EventBus.getDefault().register(this);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Sets the class parameters to send request in right json format
     * @param payData payData
     */
    public void setRequestData(PayData payData) {
        requestData = payData;
        // A null toolbar flag defaults to shown, while an explicit false is kept.
        if(requestData.isShowToolbar() == null){
            requestData.setShowToolbar(true);
        }
        // The merchant token is Base64 text wrapping a JSON object, and that object's fields fill
        // the rest of PayData.
        byte[] textDecode = Base64.decode(requestData.getToken(), 11);
        String base64ToDcd = new String(textDecode);
        try {
            JSONObject jsonObject = new JSONObject(base64ToDcd);
            // getString throws JSONException when "token" is absent, which skips all setup below
            // in this try, including the expiry timer.
            String tokenGot = jsonObject.getString("token");
            requestData.setToken("");
            String amount = jsonObject.optString("amount");
            String mid = jsonObject.optString("mid","");
            String chennelType = jsonObject.optString("channelType","");
            String payGate = jsonObject.optString("payGate","");
            String appUrlScheme = jsonObject.optString("appUrlScheme","");
            // The inherited callbackUrl holds the "expiry" field as text, in minutes; a missing
            // field gives an empty string.
            callbackUrl = jsonObject.optString("expiry","");
            String language = jsonObject.optString("language","");
            String payType = jsonObject.optString("payType");
            requestData.setAmount(amount);
            requestData.setToken(tokenGot);
            requestData.setMerchantId(mid);
            // channelType and payGate must exactly match enum constant names. Otherwise valueOf
            // throws IllegalArgumentException, which the JSONException handler does not catch.
            requestData.setChannel(EnvBase.PayChannel.valueOf(chennelType));
            requestData.setPayGate(EnvBase.PayGate.valueOf(payGate));

            // An expiry of "0" falls back to the request itself: with no timer, or a timer of 0,
            // the session gets 1 minute; otherwise PayData's token expiry is used.
            if(callbackUrl.equals("0")) {
                if(requestData.getTimer() == null || requestData.getTimer().toString().equals("0")) {
                    callbackUrl = "1";
                }else {
                    callbackUrl = requestData.getTokenExpiry().toString();
                }
            }


            // Only CN and TW get the custom 3DS toolbar; other languages leave the PayData
            // configuration and UI customization untouched.
            if (language.equals("CN") || language.equals("TW")) {

                Factory obj = new com.ralvolix.sdk.integration.xecure3ds.Factory();
                //Creating a new parameter object for configuring 3DS
                ConfigParameters cfgParam = obj.newConfigParameters();
                //Creating a new UI customization object for customizing UI
                UiCustomization uiCustom = obj.newUiCustomization();

                /* Toolbar customization specifies text to be shown in the toolbar,
                its background and text color, and text font */
                ToolbarCustomization tCustom = obj.newToolbarCustomization();
                // Without a toolbar object, the UI customization is still attached, just without
                // toolbar settings.
                if (tCustom != null) {
                    tCustom.setHeaderText("支付页面");
                    tCustom.setBackgroundColor("#ff8000");
                    tCustom.setTextColor("#ffffff");
                    tCustom.setButtonText("關閉");
                    tCustom.setTextFontName("pacifico.ttf");
                    uiCustom.setToolbarCustomization(tCustom);
                }
                requestData.setConfigParameters(cfgParam);
                requestData.setUiCustomization(uiCustom);
            }

            requestData.getEnvType();

            applyRequestData();
            // expiry is given in minutes
            long remaingTime = Long.parseLong(callbackUrl);
            // Converts minutes to milliseconds: "5" gives 5 * 60000 = 300000 ms, and the fallback
            // "1" gives 60000 ms. A non-numeric value makes parseLong throw NumberFormatException
            // out of this method.
            long finalTimerr = remaingTime * 60000L;
            // The no-argument Handler binds to the calling thread's Looper, so setRequestData must
            // run on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            // The runnable runs once after the expiry delay; nothing in this class cancels it.
            handler.postDelayed(new DispatchRunnable5(19), finalTimerr);



        }
        catch (JSONException e) {

        }

        // Runs even when parsing failed, so payData and envType always mirror requestData as it
        // stands.
        payData = requestData;

        envType = requestData.getEnvType();

        try {
            // A null gate or environment throws here and is ignored, leaving BASE_URL unchanged.
            String pg = payData.getPayGate();
            EnvBase.EnvType evType = payData.getEnvType();
            // All eight candidates are the same inherited domain plus paySDKApiRoute, so gate and
            // environment only decide whether the static BASE_URL is assigned. A gate outside
            // these four keeps the previous value.
            String paydollar_test = domain + ConfigurationManager.paySDKApiRoute;
            String paydollar_prod = domain + ConfigurationManager.paySDKApiRoute;
            String pesopay_test = domain + ConfigurationManager.paySDKApiRoute;
            String pesopay_prod = domain + ConfigurationManager.paySDKApiRoute;
            String siampay_test = domain + ConfigurationManager.paySDKApiRoute;
            String siampay_prod = domain + ConfigurationManager.paySDKApiRoute;
            String bimopay_test = domain + ConfigurationManager.paySDKApiRoute;
            String bimopay_prod = domain + ConfigurationManager.paySDKApiRoute;
            if (pg.equals(EnvBase.PayGate.PAYDOLLAR.toString())) {
                SdkConstants.BASE_URL =  evType.equals(EnvBase.EnvType.PRODUCTION) ? paydollar_prod : paydollar_test ;
            }
            else if (pg.equals(EnvBase.PayGate.PESOPAY.toString())) {
                SdkConstants.BASE_URL =  evType.equals(EnvBase.EnvType.PRODUCTION) ? pesopay_prod : pesopay_test ;
            }
            else if (pg.equals(EnvBase.PayGate.SIAMPAY.toString())) {
                SdkConstants.BASE_URL = evType.equals(EnvBase.EnvType.PRODUCTION) ? siampay_prod : siampay_test ;
            }
            else if (pg.equals(EnvBase.PayGate.BIMOPAY.toString())) {
                SdkConstants.BASE_URL = evType.equals(EnvBase.EnvType.PRODUCTION) ? bimopay_prod : bimopay_test ;
            }

        }
        catch (Exception ex){
        }





    }

    /**
     * Hands the request read from the token to the implementation before its expiry timer starts.
     */
    private void applyRequestData() {
        // Called before the timer is posted, so the implementation already works from the parsed
        // request.
        payData = requestData;
    }

    /**
     * Performs the sdk process
     */
    public void process() {
        // Every exception in this method is swallowed, so a failure before any callback leaves the
        // merchant app without a result.
        try {
            if (validateRequest()) {
                // A non-empty token goes straight to authentication, whatever the pay method.
                if(!requestData.getToken().equals("")){
                    String strEn = requestData.getAuthMerchantId();
                    authCall.callAuthaPI(context, strEn, null);
                }else if(requestData.getPayMethod().equalsIgnoreCase(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.PAYMENT_OPTION))){

                    // PaymentOptionActivity reads the handler and SDK instance from static fields,
                    // so both must be set before authentication starts.
                    PaymentOptionActivity.paymentResponse = paymentResponse2;
                    PaymentOptionActivity.paySDK = this;
                    String strEn = requestData.getAuthMerchantId();
                    authCall.callAuthaPI(context, strEn, null);

                }else if(requestData.getPayMethod().equalsIgnoreCase(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.BOCPAY))){

                    // BOCPAY skips the auth call; PaySdkUtility handles it with context2 and
                    // reports through this callback.
                    PaySdkAuthCallback bocpayResponse = new PaySdkAuthCallback(this);

                    PaySdkUtility.takeBocPayAction(context2,requestData,bocpayResponse);


                } else {
                    String strEn = requestData.getAuthMerchantId();

                    authCall.callAuthaPI(context, strEn, null);
                }


            } else {

                // resultData was filled by validateRequest; paymentResponse2 must already be set
                // by responseHandler.
                paymentResponse2.onError(resultData);

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Validates the request to send in proper format
     * @return boolean
     */
    public final boolean validateRequest() {
        // A fresh Data on each call keeps messages from earlier checks out of the result.
        resultData=new Data();
        // Checks run in order and stop at the first failure: initialisation, then PayData, then
        // merchant id, then network.
        if (isPaySDKInitialized()) {
            if (requestData == null) {
                resultData.setError("PayData cannot be null");
                resultData.setMessage("PayData cannot be null");
                requestValid = false;
            } else if (requestData.getMerchantId()==null) {
                resultData.setError("Please add Merchant Id.");
                resultData.setMessage("Please add Merchant Id.");
                requestValid = false;
            }
            else if (!PaySdkUtility.isNetworkAvlbl(context2)){
                resultData.setError("Internet Connection required!");
                resultData.setMessage("Internet Connection required!");
                requestValid = false;


            } else {
                requestValid = true;
            }
        } else {

            // The initialisation error object itself becomes resultData.
            resultData = getPaySDKInitializationError();
        }
        return requestValid;
    }

    /**
     * Sets the paymentResponse reference
     * @param paymentResponse paymentResponse
     */
    public void responseHandler(PaymentResponse paymentResponse) {
        // Both fields hold the same listener: the inherited one for the implementation, and
        // paymentResponse2 for this class.
        this.paymentResponse = paymentResponse;
        this.paymentResponse2 = paymentResponse;
    }

    /**
     * Sets the payMethodResponse reference
     * @param payMethodResponse paymentResponse
     */
    public void payMethodResponseHandler(PayMethodResponse payMethodResponse) {
        this.payMethodResponse = payMethodResponse;
    }

    /**
     * Sets the queryResponse reference
     * @param queryResponse queryResponse
     */
    public void queryResponseHandler(QueryResponse queryResponse) {
        this.queryResponse = queryResponse;
    }

    /**
     * Event handler for the payment response from the web view
     * @param payData payData
     */
    @Override
    @Subscribe
    public void onEvent(WebviewPaymentData payData) {
        // Forwards the web view result, so responseHandler must have been called before a payment
        // completes.
        paymentResponse2.getResponse(payData.getPayResult());
    }

    /**
     * Sends a query request of the given type
     * @param queryType queryType
     */
    public void query(EnvBase.Action queryType) {
        // Runs the same checks as validateRequest minus the initialisation check, and reports
        // failures to queryResponse.
        resultData = new Data();

        if (requestData==null) {
            resultData.setError("PayData cannot be null.");
            resultData.setMessage("PayData cannot be null.");
            requestValid = false;
        } else if (requestData.getMerchantId()==null) {
            resultData.setError("Please add Merchant Id.");
            resultData.setMessage("Please add Merchant Id.");
            requestValid = false;
        }
        else if (!PaySdkUtility.isNetworkAvlbl(context2)){
            resultData.setError("Internet Connection required!");
            resultData.setMessage("Internet Connection required!");
            requestValid = false;
        } else {
            requestValid = true;
        }

        if (requestValid) {
            // With a valid request but a null queryType, nothing is sent and no callback fires.
            if (queryType != null) {
                this.queryType = queryType.toString();
                String strEn = requestData.getAuthMerchantId();
                // The type string also goes to callAuthaPI, which passes it to both its success
                // and error listeners.
                authCall.callAuthaPI(context, strEn, queryType.toString());

            }
        } else {

            // queryResponse must have been set through queryResponseHandler first.
            queryResponse.onError(resultData);

        }
    }

    /**
     * Builds the FPS query URL with the AES encrypted merchant and PayDollar references
     * @param yourKeyValue merchant reference
     * @param payDRef PayDollar reference, zero padded to 12 characters
     * @return String
     */
    public String aesEncryption(String yourKeyValue, String payDRef) {

        // Left-pads with zeros to 12 characters, and longer values pass unchanged. For "12345" the
        // format becomes "%07d%s", giving "000000012345"; an empty reference gives twelve zeros.
        String payDollarRef = payDRef.length() >= 12 ? payDRef : String.format("%0" + (12 - payDRef.length()) + "d%s", 0, payDRef);

            String strReply = null;
            try {
                // The inherited aesKey is Base64 text, and its decoded length sets the AES key
                // size.
                byte[] base64Key = Base64.decode(aesKey, Base64.DEFAULT);

                Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                SecretKey k = new SecretKeySpec(base64Key, "AES");

                // The IV is always 16 bytes: initialVector's UTF-8 bytes are copied in, a shorter
                // value is padded with zero bytes and a longer one is cut at 16.
                byte[] ivBytes = new byte[16]; // 16 bytes for AES
                byte[] iv8Bytes = initialVector.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(iv8Bytes, 0, ivBytes, 0, Math.min(iv8Bytes.length, ivBytes.length));

                c.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(ivBytes));

                // The plaintext is a JSON object holding merchantReference and the padded
                // payDollarReference.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("merchantReference", yourKeyValue);
                jsonObj.put("payDollarReference",payDollarRef );
                String data = jsonObj.toString();

                byte[] bita = data.getBytes(StandardCharsets.UTF_8);
                byte[] ba = c.doFinal(bita);
                strReply = Base64.encodeToString(ba, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in key decoding, cipher setup or encryption returns null instead of
                // a URL.
                return null;
            }
            // A "fpsqueryurl" entry in the extra data replaces the inherited prefix, and the new
            // value stays on the field for later calls; requestData must be non-null here.
            if (requestData.getExtraData() != null) {
                if (requestData.getExtraData().containsKey("fpsqueryurl")) {
                    fpsQrUrlPrefix = requestData.getExtraData().get("fpsqueryurl").toString();
                }
            }

            // The Base64 ciphertext is appended to the prefix as is.
            return fpsQrUrlPrefix + strReply;

    }
}
