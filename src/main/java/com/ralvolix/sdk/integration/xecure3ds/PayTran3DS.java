/*
 * Runs a 3-D Secure 2 card payment and reports its outcomes through paymentResponse. pay detects
 * the card brand and posts an enrollment check. When merchant and card are both supported, it
 * starts a BackgroundTask with this instance; an unsupported answer returns "ProcessBrowserFlow".
 * handleAuthResponse reads the authentication reply and either starts a ChallengeTask with this
 * instance as listener, or settles a frictionless result, where status "Y" leads to
 * sendAuthenticatedPayment. Every server call goes through postRequest, and the fields activity,
 * payData, baseUrl, cardBrand, transaction, sdkTransactionId and authResponse carry state between
 * these steps.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Base64;

import com.ralvolix.sdk.integration.IApiHelper3DS;
import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.xecure3ds.spec.AuthenticationRequestParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeStatusReceiver;
import com.ralvolix.sdk.integration.xecure3ds.spec.InvalidInputException;
import com.ralvolix.sdk.integration.xecure3ds.spec.ProtocolErrorEvent;
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException;
import com.ralvolix.sdk.integration.xecure3ds.spec.Transaction;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;
import com.ralvolix.sdk.model.PaymentResp;
import com.google.gson.Gson;
import com.ChallengeTask;
import com.StringBuilderFinisher;
import com.BackgroundTask;
import com.ThreeDsParameters;
import com.CardBrandDetector;
import com.SdkService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class PayTran3DS extends ApiDefaults implements ChallengeStatusReceiver {
  /**
   * Filled by handleAuthResponse and read later by sendAuthenticatedPayment and notifyServer for
   * the order and 3-D Secure IDs.
   */
  public ThreeDSAuthResponse authResponse = null;
  /**
   * Empty until getAuthTransContentV2 copies the SDK transaction ID from the transaction; it is
   * copied into every result set afterwards.
   */
  public String sdkTransactionId = "";
  /**
   * Stamped when the authentication reply arrives and sent as vbvTransTime with the payment.
   */
  public String transactionTime = "";
  /**
   * Set by pay from the detected brand; initTransaction picks the directory server ID from it.
   */
  public String cardBrand = "";

  public final PaymentResponse paymentResponse;
  public final IApiHelper3DS apiHelper;
  /**
   * One PayResult is reused for every error and status report of this instance, and each setResult
   * call overwrites its fields. A sent authenticated payment reports a separate PayResult parsed
   * from the server instead.
   */
  public final PayResult result;
  public static final Factory factory = new Factory();
  /**
   * Never assigned in this class, so it must be set before initTransaction. Otherwise the null
   * dereference there is caught and false is returned.
   */
  public SdkService transactionManager;
  /**
   * Created by initTransaction, read by getAuthTransContentV2 and passed to the ChallengeTask,
   * then closed and nulled by cleanupTransaction.
   */
  public Transaction transaction;
  public Activity activity;
  public PayData payData;
  public String baseUrl;

  public PayTran3DS(PaymentResponse paymentResponse, IApiHelper3DS apiHelper) {
    this.apiHelper = apiHelper;
    this.paymentResponse = paymentResponse;
    this.result = new PayResult();
  }

  /**
   * Returns "ProcessBrowserFlow" only when the check reports no support, otherwise ""; error
   * outcomes go through paymentResponse.
   */
  public String pay(final PayData data, String baseUrl) {
    PayResult result = this.result;
    try {
      activity = data.getActivity();
      payData = data;
      String dBrand = CardBrandDetector
          .detect(data.getCardDetails().getCardNo()).name();
      // The brand name is stored as payMethod before checkEnrollment, which sends it.
      data.setPayMethod(dBrand);
      cardBrand = dBrand;
      this.baseUrl = baseUrl;
      // postRequest returns "" on any failure, and parsing "" throws, so a failed check ends in
      // the catch with code "000".
      String response = checkEnrollment(data);
      JSONObject jResponseObj = new JSONObject(response);
      if (jResponseObj.has("merchantSupport")) {
        // Both flags must equal "true" ignoring case: merchantSupport "TRUE" with cardSupport
        // "false" returns "ProcessBrowserFlow", while a missing cardSupport throws and reports
        // "000".
        if (jResponseObj.getString("merchantSupport")
            .equalsIgnoreCase("true") && jResponseObj.getString("cardSupport").equalsIgnoreCase("true")) {
          final BackgroundTask bgTask = new BackgroundTask(
              this, 2);
          bgTask.execute();
        } else if (jResponseObj.has("merchantSupport")) {
          // The else-if repeats the outer check, so every answer that is not fully supported
          // reaches this return.
          return "ProcessBrowserFlow";
        }
      } else {
        // A reply without merchantSupport is treated as an error, and its responseCode and
        // responseMessage are reported.
        setResult(jResponseObj.getString("responseCode"), "",
            jResponseObj.getString("responseMessage"), sdkTransactionId, false);
        paymentResponse.getResponse(result);
      }
    } catch (Exception e) {
      // The exception message becomes the error text.
      setResult("000", "", e.getMessage(), sdkTransactionId, false);
      paymentResponse.getResponse(result);
    }
    return "";
  }

  /**
   * Handles the authentication reply as an error, a challenge or a frictionless outcome. The
   * challenge path hands reporting to the ChallengeStatusReceiver callbacks unless setting up the
   * task fails; every other path reports through paymentResponse.
   */
  public final void handleAuthResponse(String response) {
    String pattern = "yyyyMMdd HH:mm:ss";
    // Locale.US keeps the digits ASCII whatever the device locale; the pattern gives an
    // eight-digit date, a space and 24-hour time.
    DateFormat df = new SimpleDateFormat(pattern, Locale.US);
    transactionTime = df.format(new Date());
    PayResult result = this.result;
    PaymentResponse paymentResponse = this.paymentResponse;
    // "" is what postRequest returns on failure, so it means there is no usable reply.
    if (!response.equals("")) {
      Gson gson = new Gson();
      // Malformed JSON makes Gson throw an unchecked exception, which this method does not catch.
      authResponse = gson.fromJson(response, ThreeDSAuthResponse.class);
      if (authResponse.isError()) {
        // The transaction is closed before the outcome is reported, so none stays open after the
        // flow ends here.
        cleanupTransaction();
        setResult(authResponse.getErrorCode(), "", authResponse.getErrorDescription(), sdkTransactionId, false);
        paymentResponse.getResponse(result);
      } else {
        Map<String, String> extraData = new HashMap<>();
        // Replaces any earlier extra data with a map holding only pgOrderID;
        // sendAuthenticatedPayment later adds the card and 3-D Secure fields to this same map.
        extraData.put("pgOrderID", authResponse.getPgOrderId());
        payData.setExtraData(extraData);
        if (authResponse.isChallengeRequired()) {
          final ThreeDSAuthResponse authResp = authResponse;
          final ThreeDsParameters params = new ThreeDsParameters();
          params.acsSignedContent = authResp.getAcsSignedContent();
          params.acsRefNumber = authResp.getAcsReferenceNumber();
          params.acsTransactionId = authResp.getAcsTransId();
          params.serverTransactionId = authResp.getThreeDSServerTransId();
          final Activity act = activity;
          try {
            final ChallengeTask cTask = new ChallengeTask();
            cTask.parameters = params;
            cTask.listener = this;
            cTask.activity = act;
            // The timeout of 5 matches the "05" sent as threeDSSdkMaxTimeout in
            // getAuthTransContentV2.
            cTask.timeout = 5;
            cTask.execute(transaction);
          } catch (InvalidInputException | SDKRuntimeException e) {
            // Only setup failures of these two types are caught here; the transaction is closed
            // and a retry message is reported.
            cleanupTransaction();
            setResult("000", "", "Unable to perform challenge case, please try again.", sdkTransactionId, false);
            paymentResponse.getResponse(result);
          }
        } else {
          final ThreeDSAuthResponse authResp = authResponse;
          // In the frictionless outcome, the transaction is closed before any further server call.
          cleanupTransaction();
          // Case is ignored, so "y" also leads to the payment request.
          if (authResp.getTransStatus().toUpperCase().equals("Y")) {
            sendAuthenticatedPayment();
          } else if (authResp.getPgOrderId() == null || authResp.getPgOrderId().equals("") || authResp.getPgOrderId().equals("0")) {
            setResult("000", "", "Unable to authenticate the transaction, please try again.", sdkTransactionId, false);
            paymentResponse.getResponse(result);
          } else {
            try {
              // Any other status with an order ID notifies the server with "R" and reports the
              // server's responseMessage and responseCode. A reply that fails to parse reports a
              // generic failure.
              String notifyRes = notifyServer("R");
              JSONObject obj = new JSONObject(notifyRes);
              String responseMeg = obj.getString("responseMessage");
              String respCode = obj.getString("responseCode");
              result.setErrMsg(responseMeg);
              result.setSuccessCode(respCode);
              paymentResponse.getResponse(result);
            } catch (Exception e) {
              result.setSuccess(false);
              result.setErrMsg("Something went wrong, kindly contact to system administrator.");
              paymentResponse.getResponse(result);
            }
          }
        }
      }
    } else {
      cleanupTransaction();
      setResult("000", "", "Unable to get response from server, please try again.", sdkTransactionId, false);
      paymentResponse.getResponse(result);
    }
  }

  /**
   * Sends the final payment after authentication. Card details and 3-D Secure results are added to
   * payData's extra data, apiHelper encrypts the whole payData, and the payload is posted to
   * apiHelper's URL. The outcome is reported on a fresh PayResult parsed from the reply.
   */
  public final void sendAuthenticatedPayment() {
    final IApiHelper3DS hObj = apiHelper;
    PayResult result = this.result;
    PaymentResponse paymentResponse = this.paymentResponse;
    ThreeDSAuthResponse authResp = this.authResponse;
    PayData payData = this.payData;
    try {
      // Expects extra data to be set already, as handleAuthResponse does; a null map throws and
      // reports the generic failure.
      Map<String, String> extraData = payData.getExtraData();
      extraData.put("cardNo", payData.getCardDetails()
          .getCardNo());
      extraData.put("epMonth", payData.getCardDetails()
          .getEpMonth());
      extraData.put("epYear", payData.getCardDetails()
          .getEpYear());
      extraData.put("cardHolder", payData.getCardDetails()
          .getCardHolder());
      extraData.put("securityCode", payData
          .getCardDetails().getSecurityCode());
      extraData.put("orderId", authResp.getPgOrderId());
      // Same protocol version as the one initTransaction requests.
      extraData.put("threeDSVersion", "2.1.0");
      extraData.put("threeDSServerTransId",
          authResp.getThreeDSServerTransId());
      extraData.put("threeDSAcsTransId",
          authResp.getAcsTransId());
      extraData.put("threeDSDsTransId",
          authResp.getDsTransId());
      extraData.put("threeDSSdkTransId", sdkTransactionId);
      extraData.put("vbvTransaction",
          "T");
      extraData.put("payMode", "EC");
      extraData.put("vbvTransTime",
          transactionTime);
      // A null authentication value or ECI is sent as "" rather than left out.
      extraData.put("vbvTransAuth",
          authResp.getAuthenticationValue() == null ? "" : authResp
              .getAuthenticationValue());
      extraData.put("vbvTransECI",
          authResp.getEci() != null ? authResp.getEci() : "");
      extraData.put("vbvTransStatus", authResp.getTransStatus());
      payData.setExtraData(extraData);
      // Cleared before encryption, so getEncryptedPayData sees payData without the customer and
      // billing parameters.
      payData.setThreeDSParams(null);
      String finalurl = hObj.getUrl();
      String authReq = hObj.getEncryptedPayData(payData);
      // A failed post returns "", which Gson turns into null, so the next line throws and the
      // generic failure is reported.
      String res = postRequest(finalurl, authReq);
      Gson gson = new Gson();
      PayResult payResult = gson.fromJson(res, PayResult.class);
      // For example, successCode "0" gives success true, and "1" or a missing code gives false.
      boolean status = payResult.getSuccessCode() != null && payResult.getSuccessCode().equals("0");
      payResult.setSuccess(status);
      paymentResponse.getResponse(payResult);
    } catch (Exception e) {
      result.setSuccess(false);
      result.setErrMsg("Something went wrong, kindly contact to system administrator.");
      paymentResponse.getResponse(result);
    }
  }

  /**
   * Overwrites all five fields of the shared result; callers then pass it to
   * paymentResponse.getResponse.
   */
  public final void setResult(String code, String msg, String errMsg, String sdkTransactionId, boolean isSuccess) {
    PayResult res = result;
    res.setSuccess(isSuccess);
    res.setResultCode(code);
    res.setSuccessMsg(msg);
    res.setErrMsg(errMsg);
    res.setSdkTransactionID(sdkTransactionId);
  }

  /**
   * Builds and posts the authentication request and returns the decrypted reply, or "" on failure.
   * It needs transaction from initTransaction and throws outside its try if that is null. It also
   * sets sdkTransactionId, which every later result carries.
   */
  public final String getAuthTransContentV2(PayData data) {
    AuthenticationRequestParameters authParams = transaction.getAuthenticationRequestParameters();
    String encData = authParams.getDeviceData();
    sdkTransactionId = authParams.getSDKTransactionID();
    String sdkAppId = authParams.getSDKAppID();
    String sdkEphmPubKey = authParams.getSDKEphemeralPublicKey();
    String sdkRefNo = authParams.getSDKReferenceNumber();
    ThreeDSParams params = data.getThreeDSParams();
    StringBuilder authUrl = new StringBuilder();
    String finalurl = StringBuilderFinisher.finish(baseUrl, "/3ds2/auth", authUrl);
    JSONObject jsonRequestParams = new JSONObject();
    try {
      jsonRequestParams.put("merchantId", data.getMerchantId());
      jsonRequestParams.put("orderRef", data.getOrderRef());
      jsonRequestParams.put("currCode", data.getCurrCode());
      jsonRequestParams.put("amount", data.getAmount());
      jsonRequestParams.put("payType", data.getPayType());
      jsonRequestParams.put("payMethod", data.getPayMethod());
      jsonRequestParams.put("payMode", "EC");
      // Card fields come from extra data, not card details. org.json drops a key put with a null
      // value, so a missing entry is left out of the request.
      jsonRequestParams.put("cardNo", data.getExtraData().get("cardNo"));
      jsonRequestParams.put("cardHolder", data.getExtraData().get("cardHolder"));
      jsonRequestParams.put("epMonth", data.getExtraData().get("epMonth"));
      jsonRequestParams.put("epYear", data.getExtraData().get("epYear"));
      jsonRequestParams.put("threeDSCustomerEmail", params.getCustomerEmail());
      jsonRequestParams.put("threeDSMobilePhoneCountryCode", params.getMobilePhoneCountryCode());
      jsonRequestParams.put("threeDSMobilePhoneNumber", params.getMobilePhoneNumber());
      jsonRequestParams.put("threeDSHomePhoneCountryCode", params.getHomePhoneCountryCode());
      jsonRequestParams.put("threeDSHomePhoneNumber", params.getHomePhoneNumber());
      jsonRequestParams.put("threeDSWorkPhoneCountryCode", params.getWorkPhoneCountryCode());
      jsonRequestParams.put("threeDSWorkPhoneNumber", params.getWorkPhoneNumber());
      jsonRequestParams.put("threeDSDeliveryEmail", params.getCustomerEmail());
      jsonRequestParams.put("threeDSBillingCountryCode", params.getBillingCountryCode());
      jsonRequestParams.put("threeDSBillingState", params.getBillingState());
      jsonRequestParams.put("threeDSBillingCity", params.getBillingCity());
      // Each field from here through threeDSGiftCardCount is a fixed literal rather than a value
      // taken from data.
      jsonRequestParams.put("threeDSBillingLine1", "threeDSBillingLine1");
      jsonRequestParams.put("threeDSBillingLine2", "threeDSBillingLine2");
      jsonRequestParams.put("threeDSBillingLine3", "threeDSBillingLine3");
      jsonRequestParams.put("threeDSBillingPostalCode", "121245");
      jsonRequestParams.put("threeDSShippingDetails", "01");
      jsonRequestParams.put("threeDSShippingCountryCode", "344");
      jsonRequestParams.put("threeDSShippingState", "");
      jsonRequestParams.put("threeDSShippingCity", "Hong Kong");
      jsonRequestParams.put("threeDSShippingLine1", "threeDSShippingLine1");
      jsonRequestParams.put("threeDSShippingLine2", "threeDSShippingLine2");
      jsonRequestParams.put("threeDSShippingLine3", "threeDSShippingLine3");
      jsonRequestParams.put("threeDSAcctCreateDate", "20190401");
      jsonRequestParams.put("threeDSAcctAgeInd", "01");
      jsonRequestParams.put("threeDSAcctLastChangeDate", "20190401");
      jsonRequestParams.put("threeDSAcctLastChangeInd", "01");
      jsonRequestParams.put("threeDSAcctPwChangeDate", "20190401");
      jsonRequestParams.put("threeDSAcctPwChangeInd", "01");
      jsonRequestParams.put("threeDSAcctPurchaseCount", "10");
      jsonRequestParams.put("threeDSAcctCardProvisionAttempt", "0");
      jsonRequestParams.put("threeDSAcctNumTransDay", "0");
      jsonRequestParams.put("threeDSAcctNumTransYear", "1");
      jsonRequestParams.put("threeDSAcctPaymentAcctDate", "20190401");
      jsonRequestParams.put("threeDSAcctPaymentAcctInd", "01");
      jsonRequestParams.put("threeDSAcctShippingAddrLastChangeDate", "20190401");
      jsonRequestParams.put("threeDSAcctShippingAddrLastChangeInd", "01");
      jsonRequestParams.put("threeDSAcctIsShippingAcctNameSame", "T");
      jsonRequestParams.put("threeDSAcctIsSuspiciousAcct", "F");
      jsonRequestParams.put("threeDSAcctAuthMethod", "01");
      jsonRequestParams.put("threeDSAcctAuthTimestamp", "20190401");
      jsonRequestParams.put("threeDSDeliveryTime", "04");
      jsonRequestParams.put("threeDSPreOrderReason", "01");
      jsonRequestParams.put("threeDSPreOrderReadyDate", "20190401");
      jsonRequestParams.put("threeDSGiftCardAmount", "5");
      jsonRequestParams.put("threeDSGiftCardCurr", "344");
      jsonRequestParams.put("threeDSGiftCardCount", "1");
      jsonRequestParams.put("threeDSSdkAppID", sdkAppId);
      jsonRequestParams.put("threeDSSdkEncData", encData);
      // The key string's bytes are Base64-encoded URL-safe, with no padding or line breaks.
      jsonRequestParams.put("threeDSSdkEphemPubKey", Base64.encodeToString(sdkEphmPubKey.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE));
      jsonRequestParams.put("threeDSSdkMaxTimeout", "05");
      jsonRequestParams.put("threeDSSdkReferenceNumber", sdkRefNo);
      jsonRequestParams.put("threeDSSdkTransID", sdkTransactionId);
      jsonRequestParams.put("threeDSSdkInterface", "03");
      jsonRequestParams.put("threeDSSdkUiType", "01,02,03,04,05");
    } catch (Exception ignored) {

    }
    // A JSON error while filling is swallowed, and the fields added before it are still posted.
    return postRequest(finalurl, jsonRequestParams.toString());
  }

  /**
   * Timeout and cancel notify the server with "C" and report codes 107 and 106; protocol and
   * runtime errors notify with "R" and report 108 and 109.
   */
  @Override
  public void timedout() {
    cleanupTransaction();
    setResult("107", "", "Transaction's maximum timeput reached.", sdkTransactionId, false);
    notifyServer("C");
    paymentResponse.getResponse(result);
  }

  @Override
  public void cancelled() {
    cleanupTransaction();
    setResult("106", "", "Transaction cancelled by the user.", sdkTransactionId, false);
    notifyServer("C");
    paymentResponse.getResponse(result);
  }

  @Override
  public void completed(com.ralvolix.sdk.integration.xecure3ds.spec.CompletionEvent completionEvent) {
    cleanupTransaction();
    // "N" reports 102 after notifying "R". "Y" sets 101 and hands over to
    // sendAuthenticatedPayment, which reports its own result, so the return skips a second report.
    // Any other status reports the shared result as it was last set.
    switch (completionEvent.getTransactionStatus()) {
      case "N":
        setResult("102", "", "Not Authenticated /Account Not Verified; Transaction denied.", sdkTransactionId, false);
        notifyServer("R");
        break;
      case "Y":
        setResult("101", "Authentication/ Account Verification Successful.", "", sdkTransactionId, true);
        sendAuthenticatedPayment();
        return;
    }
    paymentResponse.getResponse(result);
  }

  @Override
  public void protocolError(ProtocolErrorEvent protocolErrorEvent) {
    cleanupTransaction();
    // The description is taken from the nested error message.
    setResult("108", "", protocolErrorEvent.getErrorMessage().getErrorDescription(), sdkTransactionId, false);
    notifyServer("R");
    paymentResponse.getResponse(result);
  }

  @Override
  public void runtimeError(com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent runtimeErrorEvent) {
    cleanupTransaction();
    setResult("109", "", runtimeErrorEvent.getErrorMessage(), sdkTransactionId, false);
    notifyServer("R");
    paymentResponse.getResponse(result);
  }

  /**
   * Nulling each field makes repeated calls do nothing. If close throws, the exception is
   * swallowed, the manager's cleanup is skipped and transaction stays set.
   */
  public final void cleanupTransaction() {
    try {
      if (transaction != null) {
        transaction.close();
        transaction = null;
      }
      if (transactionManager != null) {
        transactionManager.cleanup(activity);
        transactionManager = null;
      }
    } catch (Exception ignored) {

    }
  }

  /**
   * Wraps the payload in a JSON object with data, hash and ts, posts it synchronously with a
   * bearer token, and returns the decrypted data field of the reply; any failure returns "".
   */
  public final String postRequest(final String url, final String jsonData) {
    String result = "";
    IApiHelper3DS hObj = apiHelper;
    String encryptedJsonData = hObj.getEncryptedData(jsonData);
    // direct and hosted endpoints take the plain payload, others the encrypted one
    HashMap<String, String> dataMap = new HashMap<>();
    if (!url.contains("direct") && !url.contains("hosted")) {
      dataMap.put("data", encryptedJsonData);
    } else {
      dataMap.put("data", jsonData);
    }
    // Hash and timestamp are always sent empty.
    dataMap.put("hash", "");
    dataMap.put("ts", "");
    JSONObject jsonDataObj = new JSONObject(dataMap);
    try {
      // permitAll lifts StrictMode limits for this thread, so the blocking call below can run even
      // on the main thread, where Android would otherwise throw NetworkOnMainThreadException. The
      // relaxed policy stays in force after this method returns.
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
          .permitAll()
          .build();
      StrictMode.setThreadPolicy(policy);
      Activity act = activity;
      // The token is read from the private "prefdata" preferences; if none is stored, the header
      // reads "Bearer null".
      SharedPreferences share = act.getSharedPreferences("prefdata", Activity.MODE_PRIVATE);
      String authToken = share.getString("authToken", null);
      // Connect and read each time out after 20 seconds, which ends in "".
      OkHttpClient client = new OkHttpClient.Builder()
          .readTimeout(20L, TimeUnit.SECONDS)
          .connectTimeout(20L, TimeUnit.SECONDS)
          .build();
      MediaType mediaTypeObj = MediaType.parse("application/json; charset=utf-8");
      RequestBody body = RequestBody.create(mediaTypeObj, jsonDataObj.toString());
      Request request = new Request.Builder()
          .url(url)
          .addHeader("Authorization", "Bearer " + authToken)
          .addHeader("Content-Type", "application/json")
          .post(body)
          .build();
      Request copy = request.newBuilder().build();
      Buffer buffer = new Buffer();
      copy.body().writeTo(buffer);
      buffer.readUtf8();
      // execute blocks until the reply arrives or a timeout fails the call.
      Response response = client.newCall(request).execute();
      String resp = response.body().string();
      Gson gson = new Gson();
      PaymentResp res = gson.fromJson(resp, PaymentResp.class);
      // apiHelper decrypts the reply's data field, and the result is returned as is.
      String paymentRes = res.getData();
      String responseData = hObj.getDecryptedData(paymentRes);
      result=responseData;
    } catch (Exception ignored) {
      ignored.getMessage();
    }
    return result;
  }

  /**
   * Posts the merchant ID, card number and payMethod, which pay has set to the detected brand, to
   * the /3ds2/check path. Returns the decrypted reply, or "".
   */
  public final String checkEnrollment(PayData data) {
    StringBuilder authUrl = new StringBuilder();
    String finalurl = StringBuilderFinisher.finish(baseUrl, "/3ds2/check", authUrl);
    String res;
    JSONObject jsonRequestParams = new JSONObject();
    try {
      jsonRequestParams.put("merchantId", data.getMerchantId());
      jsonRequestParams.put("cardNo", data.getCardDetails().getCardNo());
      jsonRequestParams.put("payMethod", data.getPayMethod());
    } catch (Exception ignored) {

    }
    res = postRequest(finalurl, jsonRequestParams.toString());
    return res;
  }

  /**
   * Callers pass "R" after a denial or error and "C" after a timeout or cancel. It needs payData
   * and authResponse set and returns the decrypted reply, or "".
   */
  public final String notifyServer(String status) {
    StringBuilder authUrl = new StringBuilder();
    String finalurl = StringBuilderFinisher.finish(baseUrl,"/3ds2/notify",authUrl);
    String res;
    JSONObject jsonRequestParams = new JSONObject();
    try {
      jsonRequestParams.put("merchantId", payData.getMerchantId());
      jsonRequestParams.put("orderId", authResponse.getPgOrderId());
      jsonRequestParams.put("result", status);
    } catch (Exception ignored) {

    }
    res = postRequest(finalurl, jsonRequestParams.toString());
    return res;
  }

  /**
   * Maps cardBrand to a directory server ID and creates a version 2.1.0 transaction. Returns true
   * once the transaction is stored, and false on any exception, including a null
   * transactionManager.
   */
  public final boolean initTransaction() {
    try {
      // directory server RID for the detected card brand
      String dsRid = "";
      // Matching ignores case, so "visa" picks the first ID; a brand outside these four passes "".
      if (cardBrand.equalsIgnoreCase("VISA")) {
        dsRid = "A000000003";
      } else if (cardBrand.equalsIgnoreCase("MASTER")) {
        dsRid = "F000000001";
      } else if (cardBrand.equalsIgnoreCase("CUP")) {
        dsRid = "F000000002";
      } else if (cardBrand.equalsIgnoreCase("JCB")) {
        dsRid = "F000000003";
      }
      transaction = transactionManager.createTransaction(dsRid, "2.1.0");
      return true;
    } catch (Exception ignored) {

    }
    return false;
  }
}
