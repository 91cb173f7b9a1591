/*
 * Coordinates one payment from setup to result. initSdk reads paysdk.properties from the app
 * assets and encrypts device data for the authentication call, recording any failure in
 * sdkInitialized and initError; setPayConfig and the other setters then fill payData. The service
 * objects call back into the overridden methods. setAuthResponse picks a route from the pay
 * method, encrypts the pay data and sends it, and setPaymentResp decrypts the reply and turns it
 * into a PayResult or a Data error for paymentResponse. Transaction and pay-method queries take
 * the same path through setAuthResponseForQuery, choosing by queryType and answering queryResponse
 * or payMethodResponse. The callbacks read context, payData and encryptionHelper directly, so
 * initSdk and setPayConfig must run before any request starts.
 */
package com.ralvolix.sdk.integration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.ralvolix.sdk.apiservice.AuthenticationAPICall;
import com.ralvolix.sdk.apiservice.PayMethodService;
import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.apiservice.QueryService;
import com.ralvolix.sdk.config.ConfigurationManager;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.enums.EnvBase.EnvType;
import com.ralvolix.sdk.enums.EnvBase.PayChannel;
import com.ralvolix.sdk.enums.EnvBase.PayGate;
import com.ralvolix.sdk.enums.PaySdkEnum.PayMethodKey;
import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;
import com.ralvolix.sdk.integration.xecure3ds.PayTran3DS;
import com.ralvolix.sdk.model.AddressData;
import com.ralvolix.sdk.model.CardDetails;
import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.MemberPayData;
import com.ralvolix.sdk.model.MemberResp;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayDataSubModel;
import com.ralvolix.sdk.model.PayMethodResult;
import com.ralvolix.sdk.model.PayResult;
import com.ralvolix.sdk.model.TransactionStatus;
import com.ralvolix.sdk.model.TransactionStatusReq;
import com.ralvolix.sdk.model.WebviewPaymentData;
import com.ralvolix.sdk.model.WebviewResponse;
import com.ralvolix.sdk.utils.AssetsPropertyReader;
import com.ralvolix.sdk.utils.PaySdkUtility;
import com.ralvolix.sdk.utils.RsaOaep256A128GCM;
import com.SamsungPayStatusListener;
import com.ChannelPaymentTask;
import com.DispatchRunnable3;
import com.google.gson.Gson;
import com.JweEncryptor2;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The overridden methods below are the entry points that the authentication, pay, query, 3DS and
 * Samsung Pay helpers call with their results.
 */
public class PaySDKImplementation implements IPaymentResponse, IAuthResponse,
		IApiHelper3DS, ISamsungResp {

	public Context context = null;

	/**
	 * Static, so every instance shares one value, which getEnv returns.
	 */
	public static EnvType envType;

	/**
	 * The caller's own order object, stored by setPayConfig; the later setters write into it, and
	 * buildEncryptedPayload clears its card details.
	 */
	public PayData payData = null;

	/**
	 * Receives payment results and errors, and also the error branches of setPayMethodResp and
	 * setQueryResp.
	 */
	public PaymentResponse paymentResponse = null;

	public QueryResponse queryResponse = null;

	public PayMethodResponse payMethodResponse = null;

	/**
	 * initSdk with a non-null context sets this back to true; until then one failed step keeps
	 * isPaySDKInitialized false for this instance.
	 */
	public boolean sdkInitialized = true;

	/**
	 * Read from the Domain key of paysdk.properties by loadConfig; null when that key is absent.
	 */
	public String domain = null;

	/**
	 * Created in initSdk with this instance as its callback; initEncryption stores the encrypted
	 * device data in it.
	 */
	public AuthenticationAPICall authCall = null;

	public PayService payService = null;

	public QueryService queryService = null;

	public PayMethodService payMethodService = null;

	/**
	 * Built from rsaPublicKey in initEncryption and used for every request body; while it is null
	 * each encryption throws, and the surrounding catch blocks turn that into an empty string.
	 */
	public JweEncryptor2 encryptionHelper = null;

	public String callbackUrl;

	/**
	 * Holds the last encrypted body built here; each request path overwrites it.
	 */
	public String encryptedPayData = null;

	/**
	 * Endpoint handed to the pay, query and pay-method services; routes that do not set it reuse
	 * whatever value it already has.
	 */
	public String apiPath;

	/**
	 * Selects between "TX_QUERY" and "PAY_METHOD" in setAuthResponseForQuery and in its error
	 * routing.
	 */
	public String queryType = null;

	/**
	 * Each failing init step overwrites both error and message; initSdk with a non-null context
	 * replaces it with a fresh Data.
	 */
	public Data initError = new Data();

	public GenerateDeviceData deviceDataGenerator = null;

	public String fpsQrUrlPrefix = "https://fps.payments.example/api/fpsQrUrl?encrypted=";

	/**
	 * Read from the SDK_RSA_PublicKey key of paysdk.properties; null when that key is absent.
	 */
	public String rsaPublicKey;

	/**
	 * Copied from ConfigurationManager when the instance is created, so later reassignment of
	 * those static values does not reach this instance.
	 */
	public final String aesKey = ConfigurationManager.aesKey;
	public final String initialVector = ConfigurationManager.initialVector;


	/**
	 * Set from payData's extra data in setAuthResponse; setMemberPayToken writes into it, so that
	 * earlier step must already have stored a map here.
	 */
	public Map extraData;

	public static EnvType getEnv() {
		return envType;
	}

	/**
	 * Encrypts the device data with the RSA public key and hands it to the
	 * authentication call.
	 */

	public final void initEncryption() {
		// Any exception from building the helper, reading the device JSON or encrypting marks the
		// SDK uninitialized and copies the exception message into both error and message.
		try {
			encryptionHelper = new JweEncryptor2(rsaPublicKey);
			String jRequest = deviceDataGenerator.getDeviceJson();
			String strEnc = encryptionHelper.encryptPayload(context, jRequest,
					true);
			authCall.setStrENC(strEnc);
		} catch (Exception e) {
			sdkInitialized = false;
			initError.setError(e.getMessage());
			initError.setMessage(e.getMessage());
		}

	}

	/**
	 * Copies a fixed set of fields into a PayDataSubModel, serializes it with Gson and encrypts
	 * it. An empty return means serialization or encryption failed. Channel, token, environment,
	 * gateway, address data and service id are not copied; channel and token reach the pay service
	 * as separate callPayApi arguments.
	 */
	public final String buildEncryptedPayload(PayData payloadData) {
		PayDataSubModel submitPayData = new PayDataSubModel();
		submitPayData.setAmount(payloadData.getAmount());
		submitPayData.setCurrCode(payloadData.getCurrCode());
		submitPayData.setPayType(payloadData.getPayType());
		submitPayData.setOrderRef(payloadData.getOrderRef());
		submitPayData.setMerchantId(payloadData.getMerchantId());
		submitPayData.setPayMethod(payloadData.getPayMethod());
		submitPayData.setLang(payloadData.getLang());
		submitPayData.setExtraData(payloadData.getExtraData());
		submitPayData.setRemark(payloadData.getRemark());
		submitPayData.setUiCustomization(payloadData.getUiCustomization());
		submitPayData.setConfigParameters(payloadData.getConfigParameters());
		submitPayData.setActivity(payloadData.getActivity());
		// When there is no result page, the sub model keeps its own default.
		if (payloadData.getResultPage() != null)
			submitPayData.setResultPage(payloadData.getResultPage());
		submitPayData.setName(payloadData.getName());
		submitPayData.setEmail(payloadData.getEmail());
		submitPayData.setCardDetails(payloadData.getCardDetails());
		submitPayData.setOperatorId(payloadData.getOperatorId());
		submitPayData.setSecureMethod(payloadData.getSecureMethod());
		submitPayData.setSecureHashSecret(payloadData.getSecureHashSecret());
		submitPayData.setThreeDSParams(payloadData.getThreeDSParams());
		// card details must not stay on the pay data once copied
		payloadData.setCardDetails(null);

		// From here payloadData has no card details, so a second build for the same order, as
		// setMemberPayToken and setResp perform, carries none; setAuthResponse copies them into
		// extraData beforehand only when an extra-data map exists.
		submitPayData.setSuccessUrl(payloadData.getSuccessUrl());
		submitPayData.setCancelUrl(payloadData.getCancelUrl());
		submitPayData.setFailUrl(payloadData.getFailUrl());
		submitPayData.setErrorUrl(payloadData.getErrorUrl());

		Gson gson = new Gson();
		String strJson = "";
		try {
			strJson = gson.toJson(submitPayData);
			strJson = encryptionHelper.encryptPayload(context, strJson, false);
		} catch (Exception e) {
			// Failures are returned as an empty string rather than thrown, so callers continue
			// with an empty body.
			strJson = "";
		}
		return strJson;
	}

	/**
	 * initSdk calls it once context, authCall and deviceDataGenerator are set: it reads context,
	 * and initEncryption uses authCall and deviceDataGenerator.
	 */
	public final void loadConfig() {
		try {

			AssetsPropertyReader assetsPropertyReader = new AssetsPropertyReader(
					context);
			// Lists the names at the root of the assets folder so that a missing file takes the
			// explicit else branch instead of an exception.
			List<String> propertiesList = Arrays.asList(context.getResources()
					.getAssets().list(""));
			if (propertiesList.contains("paysdk.properties")) {
				Properties properties = assetsPropertyReader
						.getProperties("paysdk.properties");
				// Properties.getProperty returns null for an absent key, and initEncryption still
				// runs with that value.
				rsaPublicKey = properties
						.getProperty("SDK_RSA_PublicKey");
				domain = properties.getProperty("Domain");
				// Runs only when the file exists; otherwise encryptionHelper stays null and later
				// encryptions yield empty strings.
				initEncryption();
			} else {
				sdkInitialized = false;
				initError.setError("Please add paysdk.properties file to assets folder");
				initError.setMessage("Please add paysdk.properties file to assets folder");
			}
		} catch (Exception e) {
			// Reached by asset listing or reading failures; initEncryption catches its own
			// exceptions. The message is the same missing-file text even when the file exists.
			sdkInitialized = false;
			initError.setError("Please add paysdk.properties file to assets folder");
			initError.setMessage("Please add paysdk.properties file to assets folder");
		}
	}

	/**
	 * Receives WebviewPaymentData posted on the default EventBus and forwards its PayResult. This
	 * happens only while this instance is registered, and cleanMemory ends that registration.
	 */
	@Subscribe
	public void onEvent(WebviewPaymentData webviewPaymentData) {
		paymentResponse.getResponse(webviewPaymentData.getPayResult());
	}


	//removal of an EventBus Releasing resources.
	public void cleanMemory() {
		// Remove object reference using eventBus
		EventBus.getDefault().unregister(this);
		// With payData cleared, setPayConfig must run again before another payment.
		this.payData = null;
	}


	// Resets the API counters and prepares the SDK for the given context.
	public final void initSdk(Context context) throws IOException {

		// The counters are reset even when context is null.
		QueryService.apiCount = 0;
		PayService.apiCount = 0;
		if (context != null) {
			this.context = context;
			// A new Data drops errors left over from an earlier initSdk call.
			initError = new Data();
			sdkInitialized = true;
			// authCall and deviceDataGenerator must exist before loadConfig, because
			// initEncryption uses both.
			this.authCall = new AuthenticationAPICall(this);
			deviceDataGenerator = new GenerateDeviceData(context);
			loadConfig();
		} else {
			// With a null context, the other fields keep their earlier values.
			sdkInitialized = false;
			initError.setError("Provided context is null");
			initError.setMessage("Provided context is null");
		}
	}

	/**
	 * Used for BOCPAY results. Code "2" means errMsg carries a Base64-encoded URL, which is opened
	 * in a viewer and searched for an order id. The result then goes to the listener as a failure
	 * unless its code is "0".
	 */
	public final void handleRedirectResult(PayResult payResult) {

		try {
			// A null success code throws here; the empty catch swallows it, and the block after
			// the catch reports the result with success false.
			if (payResult.getSuccessCode().equals("2")) {
				// Retrieve Url string
				String strData = decodeData(payResult.getErrMsg());
				if (strData != null && !strData.equals("")) {
					// Spaces become %20 so that the parsed URI carries them encoded.
					strData = strData.replace(" ", "%20");
					Intent intentWebview = new Intent(Intent.ACTION_VIEW,
							Uri.parse(strData));
					// NEW_TASK is required when starting an activity from a Context that is not an
					// Activity.
					intentWebview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intentWebview);
					// If appSuccessCallback decodes to a URI whose order parameter is 123, orderId
					// becomes "123". Without that parameter it stays "", and a callback without
					// order gives null.
					String orderId = "";
					Intent mIntent = intentWebview;
					String action = mIntent.getAction();
					Uri strippedData = mIntent.getData();
					if (Intent.ACTION_VIEW.equals(action) && strippedData != null) {

						Set<String> params = strippedData.getQueryParameterNames();
						if (params.contains("appSuccessCallback")) {
							Uri appSuccessCallback = Uri.parse(strippedData.getQueryParameter("appSuccessCallback"));
							if (appSuccessCallback != null)
								orderId = appSuccessCallback.getQueryParameter("order");
						}

					}
					// Set only when the decoded string is non-empty.
					payResult.setOrderId(orderId);
				}
			}
		} catch (Exception e) {

		}

		// Any exception in the redirect step is swallowed, so the listener is still called. Code
		// "2" is reported with success false, together with the order id found above.
		if (paymentResponse != null) {
			if (payResult.getSuccessCode() != null
					&& payResult.getSuccessCode().equals("0")) {
				payResult.setSuccess(true);
			} else {
				payResult.setSuccess(false);
			}
			paymentResponse.getResponse(payResult);
		}

	}

	/**
	 * For code "2", errMsg is replaced by its Base64-decoded text before the result is reported.
	 * Any exception, such as a null code or bad Base64, leads to the catch, which clears prc and
	 * src, forces code "2" and reports the result; errMsg then keeps its undecoded value.
	 */
	public final void handleOctopusResult(PayResult payResult)
	{
		try {
			if (payResult.getSuccessCode().equals("2")) {
				String encodedData = payResult.getErrMsg();
				String decodedData = decodeData(encodedData);
				payResult.setErrMsg(decodedData);

			}

			if (paymentResponse != null) {
				if (payResult.getSuccessCode() != null
						&& payResult.getSuccessCode().equals("0")) {
					payResult.setSuccess(true);
				} else {
					payResult.setSuccess(false);
				}
				paymentResponse.getResponse(payResult);
			}
		}
		catch(Exception e)
		{
			payResult.setPrc(null);
			payResult.setSrc(null);
			payResult.setSuccessCode("2");
			paymentResponse.getResponse(payResult);
		}
	}

	/**
	 * Base64 with the DEFAULT flag, then UTF-8. For example, "aGk=" becomes "hi". Malformed input
	 * makes Base64.decode throw IllegalArgumentException.
	 */
	public String decodeData(String encodedData) {
		byte[] data = Base64.decode(encodedData, Base64.DEFAULT);
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * Follows the same steps as handleRedirectResult, but without a try block or an empty-string
	 * check. Exceptions therefore reach the catch in dispatchPaymentResponse, which reports them
	 * with a 1001 prefix.
	 */
	public final void handlePayMeResult(PayResult payResult) {
		if (payResult.getSuccessCode().equals("2")) {
			// Retrieve Url string
			String strData = decodeData(payResult.getErrMsg());
			Intent intentWebview = new Intent(Intent.ACTION_VIEW,
					Uri.parse(strData));
			intentWebview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentWebview);
			String orderId = "";
			Intent mIntent = intentWebview;
			String action = mIntent.getAction();
			Uri strippedData = mIntent.getData();
			if (Intent.ACTION_VIEW == action && strippedData != null) {

				Set<String> params = strippedData.getQueryParameterNames();
				if (params.contains("appSuccessCallback")) {
					Uri appSuccessCallback = Uri.parse(strippedData.getQueryParameter("appSuccessCallback"));
					if (appSuccessCallback != null)
						orderId = appSuccessCallback.getQueryParameter("order");
				}

			}
			payResult.setOrderId(orderId);
		}

		if (paymentResponse != null) {
			if (payResult.getSuccessCode() != null
					&& payResult.getSuccessCode().equals("0")) {
				payResult.setSuccess(true);
			} else {
				payResult.setSuccess(false);
			}
			paymentResponse.getResponse(payResult);
		}
	}

	/**
	 * The body must be a JSON object whose "methods" value is itself an object. A missing key or
	 * invalid JSON ends in the catch and the generic error message.
	 */
	public final void handlePaymentOptions(String strData) {

		try {
			JSONObject jObj = new JSONObject(strData);
			jObj = new JSONObject(jObj.get("methods").toString());

			// JSONObject.opt returns null when a key is absent, so only a methods object
			// lacking all three keys takes this branch.
			if (jObj.opt("other") == null && jObj.opt("card") == null
					&& jObj.opt("netbanking") == null) {


				// No payment option returned, so the SDK reports an error message

				Data data = new Data();
				data.setMessage("No Payment methods registered at payment gateway. Please contact to system administrator.");
				paymentResponse.onError(data);
			} else {
				// The whole original body, not only the methods object, is passed to the activity.
				launchPaymentOptionActivity(strData);
			}
		} catch (Exception e) {
			// Invalid json returned, so the SDK reports an error message
			Data data = new Data();
			data.setMessage("Something went wrong. Please contact to system administrator.");

			paymentResponse.onError(data);
			e.getMessage();
		}
	}


	// Samsung Pay callback
	@Override
	public void setResp(String encodedStringx) {
		try {
			// The wallet reply is Base64-encoded with NO_WRAP, so it has no line breaks, and
			// stored as eWalletPaymentData. This happens only when payData already has an
			// extra-data map; otherwise the reply is not added to the request.
			String encodedString = android.util.Base64.encodeToString(encodedStringx.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
			if (payData.getExtraData() != null) {
				Map extraData = payData.getExtraData();
				extraData.put("eWalletPaymentData", encodedString);
				payData.setExtraData(extraData);
			}
			encryptedPayData = buildEncryptedPayload(payData);
			// Passes true with a null strData, the same flag value under which setAuthResponse
			// sends payments.
			payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, true, null, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());

		} catch (Exception e) {
			// A failure is shown only as a toast; the payment listener receives nothing.
			Toast.makeText(context, "Exp processing samsung resp " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	// Start SDK By callback's
	@Override
	public void setAuthResponse(boolean isError, String strData) {
		// A new PayService bound to this instance is created on every authentication response.
		payService = new PayService(this);
		// Payments are sent only on the true branch. On the false branch strData goes to
		// payService.setAuthResp.
		if (isError) {
			if (payData.getUiCustomization() != null) {
				// Stored in a static field, so the customization applies to every PaySdkWebView.
				PaySdkWebView.uiCustomization = payData.getUiCustomization();
			}
			if (payData.getExtraData() != null) {
				extraData = payData.getExtraData();

				// Card fields are copied under cardNo, epMonth, epYear, cardHolder and
				// securityCode, and only when payData has an extra-data map.
				if (payData.getCardDetails() != null) {
					CardDetails cardDetails = payData.getCardDetails();
					if (cardDetails.getCardNo() != null) {
						extraData.put("cardNo", cardDetails.getCardNo());
					}
					if (cardDetails.getEpMonth() != null) {
						extraData.put("epMonth", cardDetails.getEpMonth());
					}
					if (cardDetails.getEpYear() != null) {
						extraData.put("epYear", cardDetails.getEpYear());
					}
					if (cardDetails.getCardHolder() != null) {
						extraData.put("cardHolder", cardDetails.getCardHolder());
					}
					if (cardDetails.getSecurityCode() != null) {
						extraData.put("securityCode", cardDetails.getSecurityCode());
					}
				}
			}
			// memberPay_service set to "T", compared without case, selects the member-pay route.
			if (extraData != null && !extraData.isEmpty() && extraData.get("memberPay_service") != null && ((String) extraData.get("memberPay_service")).equalsIgnoreCase("T")) {
				// A missing addNewMember is treated like any value other than True.
				if ("True".equalsIgnoreCase((String) extraData.get("addNewMember"))) {
					// A new member pays directly, with the memberPay_ keys left as they are.
					encryptedPayData = buildEncryptedPayload(payData);
					payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, isError, strData, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());
				} else {
					// Renames the keys for the token request. For example, {memberPay_token=t1,
					// memberPay_memberId=m1} becomes {token=t1, memberId=m1}. The old keys are
					// removed even when they held null.
					if (extraData.get("memberPay_token") != null) {
						extraData.put("token", (String) extraData.get("memberPay_token"));
					}
					extraData.remove("memberPay_token");
					if (extraData.get("memberPay_memberId") != null) {
						extraData.put("memberId", (String) extraData.get("memberPay_memberId"));
					}
					extraData.remove("memberPay_memberId");
					payData.setExtraData(extraData);
					// The payment body is encrypted now and sent along with the GenerateToken
					// request. setMemberPayToken later renames the keys back and builds the body
					// again.
					encryptedPayData = buildEncryptedPayload(payData);
					MemberPayData memberPayData = new MemberPayData();
					memberPayData.setActionType("GenerateToken");
					if (!extraData.isEmpty()) {
						memberPayData.setMemberId((String) extraData.get("memberId"));
						memberPayData.setToken((String) extraData.get("token"));
					}
					memberPayData.setMerchantId(payData.getMerchantId());
					memberPayData.setOrderRef(payData.getOrderRef());
					memberPayData.setAmount(payData.getAmount());
					memberPayData.setCurrCode(payData.getCurrCode());
					Gson gson = new Gson();
					String strJson = gson.toJson(memberPayData);

					try {
						strJson = encryptionHelper.encryptPayload(context, strJson, false);
					} catch (Exception e) {
						strJson = "";
					}
					payService.callMemberPay(context, strJson, encryptedPayData, payData.getChannel(), isError, strData);
				}
			} else {
				// The merchant's pay method string decides the route when member pay does not
				// apply.
				PayMethodKey key = PaySdkUtility.mapStringToPayMethodKey(payData.getPayMethod());
				if (PayMethodKey.PAYMENT_OPTION.equals(key)) {

					// Asks for the merchant's payment methods with an empty group on the
					// /query/paymethod endpoint.
					HashMap<String, String> keyValueHashMap = new HashMap<>();
					keyValueHashMap.put("merchantId", payData.getMerchantId());
					keyValueHashMap.put("group", "");
					JSONObject jsonObject = new JSONObject(keyValueHashMap);
					String strJson = jsonObject.toString();

					try {
						strJson = encryptionHelper.encryptPayload(context, strJson, false);
					} catch (Exception e) {
						strJson = "";
					}
					encryptedPayData = strJson;
					apiPath = "/query/paymethod";
					payService.callPayMethodApi(context, strJson, payData.getChannel(), apiPath, isError, strData,null);

				} else if (PayMethodKey.THREE_DS_SDK.equals(key) || PayMethodKey.THREEDS2.equals(key)) {
					// Only a "ProcessBrowserFlow" result leads to a further request here. That
					// request switches the order to the webview channel with pay method "VISA".
					String result = new PayTran3DS(getPayResponse(), this).pay(payData, SdkConstants.BASE_URL);
					if (result.equals("ProcessBrowserFlow")) {
						payData.setChannel(EnvBase.PayChannel.WEBVIEW);
						payData.setPayMethod("VISA");
						encryptedPayData = buildEncryptedPayload(payData);
						String endPoint = "";
						PayChannel services = payData.getChannel();
						// The channel was just set to WEBVIEW, so this switch yields "/tx/hosted".
						switch (services) {
							case DIRECT:
								endPoint = "/tx/direct";
								break;
							case WEBVIEW:
								endPoint = "/tx/hosted";
								break;
							default:
								break;
						}
						apiPath = endPoint;
						payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, isError, strData, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());
					}
				}
				else if (PayMethodKey.SAMSUNG.equals(key)) {
					Context myContext = context;
					PaymentResponse paymentResponse = getPayResponse();
					// The integration receives this instance, the listener, the context, payData
					// and a ConfigPg built from the order's service id before the status check
					// starts.
					SamsungPayIntegration samsungPayIntegration = new SamsungPayIntegration(this, paymentResponse);
					samsungPayIntegration.context = myContext;
					samsungPayIntegration.payData = payData;
					String serviceId = payData.getServiceId();
					samsungPayIntegration.configPg = new ConfigPg(myContext, serviceId);
					new BillingAddress();
					samsungPayIntegration.orderDetails = new OrderDetails();
					SamsungPay samsungPay = new SamsungPay(samsungPayIntegration.context, samsungPayIntegration.configPg.getPartnerInfo());
					// A NullPointerException from the status check ends this route without calling
					// the listener.
					try {
						samsungPay.getSamsungPayStatus(new SamsungPayStatusListener(samsungPayIntegration, samsungPay));
					} catch (NullPointerException e) {
					}
				} else {
					// With an empty token, the request goes to the apiPath already stored.
					// getToken must not return null here.
					if (payData.getToken().equals("")) {
						encryptedPayData = buildEncryptedPayload(payData);
						payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, isError, strData, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());

					} else {
						// With a token, the endpoint follows the channel: DIRECT gives
						// "/tx/direct", WEBVIEW gives "/tx/hosted", and any other channel gives
						// "".
						String endPoint = "";
						PayChannel services = payData.getChannel();
						switch (services) {
							case DIRECT:
								endPoint = "/tx/direct";
								break;
							case WEBVIEW:
								endPoint = "/tx/hosted";
								break;
							default:
								break;
						}
						apiPath = endPoint;
						encryptedPayData = buildEncryptedPayload(payData);
						payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, isError, strData, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());
					}
				}
			}

		} else {
			// Here strData is handed to the pay service along with the order's channel.
			payService.setAuthResp(payData.getChannel(), strData);
		}
	}


	@Override
	public void setMemberPayToken(String memberResp) {


		String decryptedData = null;
		try {
			// A failed decryption leaves null, and Gson.fromJson returns null for null input, so
			// the branch below reports the raw reply.
			decryptedData = RsaOaep256A128GCM.decrypt(context, memberResp);
		} catch (Exception e) {
			decryptedData = null;
		}

		Gson gson = new Gson();
		MemberResp memberResp1 = gson.fromJson(decryptedData, MemberResp.class);
		if (memberResp1 == null) {
			if (paymentResponse != null) {
				Data data = new Data();
				data.setError(memberResp);
				paymentResponse.onError(data);
			}
			return;
		}
		// On success the keys go back to the member-pay form, with memberPay_token set to the new
		// token and memberPay_memberId to the memberId. The order is then paid with the same flag
		// values setResp uses.
		if(memberResp1.getToken()!=null) {
			extraData.put("memberPay_token", memberResp1.getToken());
			extraData.put("memberPay_memberId", (String) extraData.get("memberId"));
			extraData.remove("token");
			extraData.remove("memberId");

			payData.setExtraData(extraData);
			encryptedPayData = buildEncryptedPayload(payData);
			payService.callPayApi(context, encryptedPayData, payData.getChannel(), apiPath, true, null, payData.isShowCloseButton(), payData.isShowToolbar(), payData.getWebViewClosePrompt(), payData.getLang(), payData.getToken(), payData.getAppUrlScheme());
		}
		else
		{
			if (paymentResponse != null) {
				Data data = new Data();
				data.setError(memberResp1.getResponseMsg());
				// The response code must be numeric. For example, "-1" gives status -1;
				// non-numeric text throws NumberFormatException out of this method.
				data.setStatus(Integer.parseInt(memberResp1.getResponseCode()));
				paymentResponse.onError(data);
			}
		}
	}

	@Override
	public void setPayMethodResp(String strData, boolean isError) {
		String decryptedData = null;
		// Here isError false means strData is an encrypted success body.
		if (!isError) {
			try {
				decryptedData = RsaOaep256A128GCM.decrypt(context, strData);
			} catch (Exception e) {
				decryptedData = null;
			}
		}

		Gson gson = new Gson();
		if (!isError) {
			try {
				PayMethodResult payMethodResult = gson.fromJson(decryptedData, PayMethodResult.class);
				// A body that fails to decrypt or parse is reported to payMethodResponse as an error.
				if (payMethodResult != null) {
					payMethodResponse.getResponse(payMethodResult);
				} else {
					Data data = new Data();
					data.setError(strData);
					payMethodResponse.onError(data);
				}
			} catch (Exception e) {
				if (payMethodResponse != null) {
					Data data = new Data();
					data.setError(e.getMessage());
					payMethodResponse.onError(data);
				}
			}
		} else {

			Data data;
			// An error body containing "{" is parsed as Data JSON, and any other text is wrapped
			// as the error. Both go to paymentResponse, not payMethodResponse.
			if (strData.contains("{")) {
				data = gson.fromJson(strData, Data.class);
			} else {
				data = new Data();
				data.setError(strData);
			}
			if (paymentResponse != null) {
				paymentResponse.onError(data);
			}
		}
	}

	@Override
	public void setQueryResp(String strData, boolean isError) {
		String decryptedData = null;
		// Follows the same shape as setPayMethodResp. Exceptions, including a malformed JSON error
		// body, are reported to queryResponse.
		if (!isError) {
			try {
				decryptedData = RsaOaep256A128GCM.decrypt(context, strData);
			} catch (Exception e) {
				decryptedData = null;
			}
		}
		try {
			Gson gson = new Gson();
			if (!isError) {
				TransactionStatus transactionStatus = gson
						.fromJson(decryptedData, TransactionStatus.class);
				if (transactionStatus != null) {
					queryResponse.getResponse(transactionStatus);
				} else {
					Data data = new Data();
					data.setError(strData);
					queryResponse.onError(data);
				}
			} else {
				Data data;
				// For example, the plain text "timeout" becomes a Data whose error is "timeout".
				if (strData.contains("{")) {
					data = gson.fromJson(strData, Data.class);
				} else {
					data = new Data();
					data.setError(strData);
				}
				if (paymentResponse != null) {
					paymentResponse.onError(data);
				}
			}
		} catch (Exception e) {
			if (queryResponse != null) {
				Data data = new Data();
				data.setError(e.getMessage());
				queryResponse.onError(data);
			}
		}
	}

	@Override
	public String getDecryptedData(String strData) {
		String decryptedData;
		try {
			// Returns null when decryption fails.
			decryptedData = RsaOaep256A128GCM.decrypt(context, strData);
		} catch (Exception e) {
			decryptedData = null;
		}
		return decryptedData;
	}

	@Override
	public String getEncryptedData(String strData) {

		String strJson = "";
		try {
			// Returns an empty string when encryption fails, including while encryptionHelper is
			// null.
			strJson = encryptionHelper.encryptPayload(context, strData, false);
		} catch (Exception e) {
			strJson = "";
		}
		return strJson;
	}

	@Override
	public String getEncryptedPayData(PayData payData) {
		// The passed PayData loses its card details as a side effect of building the body.
		return buildEncryptedPayload(payData);
	}

	public PaymentResponse getPayResponse() {
		return paymentResponse;
	}


	public Data getPaySDKInitializationError() {
		return initError;
	}


	// get Url
	@Override
	public String getUrl() {

		// Returns the direct endpoint whatever the order's channel is.
		return SdkConstants.BASE_URL + "/tx/direct";
	}

	public boolean isPaySDKInitialized() {

		return sdkInitialized;
	}


	public final void launchPaymentOptionActivity(String strData) {
		try {
			// NEW_TASK lets a non-Activity context start the activity. payData travels as JSON so
			// the activity can rebuild it.
			Intent intent = new Intent(context, PaymentOptionActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Gson gson = new Gson();
			String jsonString = gson.toJson(payData);

			intent.putExtra("payData", jsonString);
			intent.putExtra("payment_method", strData);

			context.startActivity(intent);
		} catch (Exception e) {
			// Exceptions are dropped, and the listener receives nothing.
			e.getMessage();
		}
	}

	public void setCallBackUrls(String successUrl, String cancelUrl,
			String failUrl, String errorUrl) {
		// payData must already be set by setPayConfig.
		payData.setSuccessUrl(successUrl);
		payData.setCancelUrl(cancelUrl);
		payData.setFailUrl(failUrl);
		payData.setErrorUrl(errorUrl);
    }

	public void setPayConfig(Activity activity, PayData payData,
			String merchantId, EnvType env, PayGate payGate) {
		// Stores the caller's object itself, so changes the caller makes later are visible here;
		// this must run before the other setters.
		this.payData = payData;

		this.payData.setEnvType(env);
		this.payData.setPayGate(payGate);
		this.payData.setMerchantId(merchantId);
		this.payData.setActivity(activity);
	}

	/**
	 * This function get called by release distribution bundle from merchant side
	 * to set payment data. Store all payment data to variable of payData
	 */

	public void setPayData(String amount, EnvBase.Currency currency,
			EnvBase.PayType payType, String orderRef,
			String payMethod, EnvBase.PayChannel services,
			EnvBase.Language language, String remark)
	{
		// The pay method string later selects the route in setAuthResponse, and the channel
		// selects the endpoint and how the reply is parsed.
		payData.setAmount(amount);
		payData.setCurrCode(currency);
		payData.setPayType(payType);
		payData.setOrderRef(orderRef);
		payData.setPayMethod(payMethod);
		payData.setChannel(services);
		payData.setLang(language);
		payData.setRemark(remark);
	}

	/**
	 * Called when a payment request completes. isError is true when strData
	 * holds an error instead of the encrypted server response.
	 */

	@Override
	public void setPaymentResp(String strData, EnvBase.PayChannel services, boolean isError) {
		try {
			// Exceptions escaping dispatch get the prefix 1004. The other prefixes come from
			// inside dispatchPaymentResponse: 1001 for a direct success body, 1002 for a direct
			// error body and 1003 for a webview body.
			dispatchPaymentResponse(strData, services, isError);
		} catch (Exception e) {
			Data data = new Data();
			data.setError("1004 " + e.getMessage());
			if (paymentResponse != null) {
				paymentResponse.onError(data);
			}
		}
	}


	@Override
	public void setAuthResponseForQuery(boolean isError, String strData) {
		try {
			// New query and pay-method services bound to this instance are created on every call.
			queryService = new QueryService(this);
			payMethodService = new PayMethodService(this);
			// On the false branch, strData is a Data JSON reported as an error. The true branch
			// builds and sends the query.
			if (!isError) {
				Gson gson = new Gson();
				Data initData = gson.fromJson(strData, Data.class);
				// queryType must be "TX_QUERY" or "PAY_METHOD"; another value sends nothing, and a
				// null one throws into the catch, which tells a listener.
				if (initData != null && queryType.equals("TX_QUERY")) {
					queryResponse.onError(initData);
				} else if (initData != null && queryType.equals("PAY_METHOD")) {
					payMethodResponse.onError(initData);
				}
			} else {
				String endPoint = "";
				if (queryType.equals("TX_QUERY")) {
					endPoint = "/query/txquery";
				} else if (queryType.equals("PAY_METHOD")) {
					endPoint = "/query/paymethod";
				}
				apiPath = endPoint;
				if (queryType.equals("TX_QUERY")) {
					// The transaction query body carries merchantId, payRef and orderRef.
					TransactionStatusReq transactionStatusReq = new TransactionStatusReq();
					transactionStatusReq.setMerchantId(payData.getMerchantId());
					transactionStatusReq.setPayRef(payData.getPayRef());
					transactionStatusReq.setOrderRef(payData.getOrderRef());
					Gson gson = new Gson();
					String strJson = gson.toJson(transactionStatusReq);
					try {
						strJson = encryptionHelper.encryptPayload(context, strJson, false);
					} catch (Exception e) {
						strJson = "";
					}
					encryptedPayData = strJson;
					queryService.callQueryApi(context, strJson, apiPath, isError, strData);
				} else if (queryType.equals("PAY_METHOD")) {
					HashMap<String, String> keyValueHashMap = new HashMap<>();
					keyValueHashMap.put("merchantId", payData.getMerchantId());
					keyValueHashMap.put("group", "");
					JSONObject jsonObject = new JSONObject(keyValueHashMap);
					String strJson = jsonObject.toString();

					try {
						strJson = encryptionHelper.encryptPayload(context, strJson, false);
					} catch (Exception e) {
						strJson = "";
					}
					encryptedPayData = strJson;
					payMethodService.callPayMethodApi(context, strJson, apiPath, isError, strData,null);
				}
			}
		} catch (Exception e) {
			Data data = new Data();
			data.setError(e.getMessage());
			// Errors go to queryResponse unless queryType is "PAY_METHOD" or queryResponse is
			// null; otherwise they go to payMethodResponse.
			if (queryResponse != null && !"PAY_METHOD".equals(queryType)) {
				queryResponse.onError(data);
			} else if (payMethodResponse != null) {
				payMethodResponse.onError(data);
			}
		}
	}

	public final void dispatchPaymentResponse(String strData, PayChannel service, boolean isError) {
		String decryptedData = null;
		if (!isError) {
			try {
				// A failed decryption reports the raw strData as an error and ends this method.
				decryptedData = RsaOaep256A128GCM.decrypt(context, strData);
			} catch (Exception e) {
				Data data = new Data();
				data.setError(strData);
				if (paymentResponse != null) {
					paymentResponse.onError(data);

				}
				return;
			}
		}
		Gson gson = new Gson();

		// A null service throws here, and setPaymentResp reports it with the 1004 prefix.
		switch (service) {
			case WEBVIEW:
				try {
					if (!isError) {
						WebviewResponse webviewResponse = gson.fromJson(decryptedData, WebviewResponse.class);
					} else {
						// The error text must be Data JSON; plain text such as "timeout" makes
						// Gson throw and takes the 1003 branch.
						Data data = gson.fromJson(strData, Data.class);
						if (paymentResponse != null) {
							paymentResponse.onError(data);
						}
					}
				} catch (Exception e) {
					Data data = new Data();
					data.setError("1003 " + e.getMessage());
					if (paymentResponse != null) {
						paymentResponse.onError(data);
					}

				}
				break;
			case DIRECT:
				if (!isError) {
					try {
						PayResult payResult = gson.fromJson(decryptedData, PayResult.class);
						// Codes "1" and "-1" are reported at once without setting the success flag
						// and skip the per-method handling below.
						if (payResult.getSuccessCode() != null && (payResult.getSuccessCode().equals("1") || payResult.getSuccessCode().equals("-1"))) {
							if (paymentResponse != null) {

								// A null errMsg throws here and is reported with the 1001 prefix.
								if (payResult.getErrMsg().equals("Parameter Payment Method Incorrect.")) {
									payResult.setPrc("-10");
									payResult.setSrc("EI01");
									payResult.setSuccessCode("1");
									payResult.setErrMsg("Payment Method Incorrect.");

								}
								paymentResponse.getResponse(payResult);

							}
							return;
						}
						// Other codes are routed by the order's pay method.
						PayMethodKey key = PaySdkUtility.mapStringToPayMethodKey(payData.getPayMethod());
						switch (key) {
							case ALIPAYHK:
								// Each wallet task runs on its own new thread with the decrypted
								// body. The third ChannelPaymentTask argument is 0, 1 or 2
								// depending on the method.
								ChannelPaymentTask aliTaskAlipayHk = new ChannelPaymentTask(this, decryptedData, 0);
								new Thread(aliTaskAlipayHk).start();
								break;
							case ALIPAYCN:
								ChannelPaymentTask aliTaskAlipayCN = new ChannelPaymentTask(this, decryptedData, 1);
								new Thread(aliTaskAlipayCN).start();
								break;
							case ALIPAY:
								DispatchRunnable3 aliTask = new DispatchRunnable3(this, gson, decryptedData);
								new Thread(aliTask).start();
								break;
							case WECHAT:
								ChannelPaymentTask wechatTask = new ChannelPaymentTask(this, decryptedData, 2);
								new Thread(wechatTask).start();
								break;
							case BOCPAY:
								handleRedirectResult(payResult);
								break;
							case PAYMENT_OPTION:
								handlePaymentOptions(decryptedData);
								break;
							case PAYME:
								handlePayMeResult(payResult);
								break;
							case OCTOPUS:
								handleOctopusResult(payResult);
								break;
							default:
								// Success is true only for code "0".
								if (paymentResponse != null) {
									if (payResult.getSuccessCode() != null
											&& payResult.getSuccessCode().equals("0")) {
										payResult.setSuccess(true);
									} else {
										payResult.setSuccess(false);
									}
									paymentResponse.getResponse(payResult);
								}
						}
					} catch (Exception e) {
						Data data = new Data();
						data.setError("1001 " + e.getMessage());
						if (paymentResponse != null) {
							paymentResponse.onError(data);
						}
					}
				} else {
					try {
						Data data;
						// Here only a body beginning with "{" is parsed as JSON; the other
						// handlers test whether it contains "{".
						if (strData.startsWith("{")) {

							data = gson.fromJson(strData, Data.class);
						} else {
							data = new Data();
							data.setError(strData);
						}
						if (paymentResponse != null) {
							// An error body containing ET01 is parsed as a PayResult and delivered
							// through getResponse instead of onError.
							if (strData.contains("ET01")) {
								PayResult payResult = gson.fromJson(strData, PayResult.class);
								paymentResponse.getResponse(payResult);
							} else {
								paymentResponse.onError(data);
							}
						}
					} catch (Exception e) {
						Data data = new Data();
						data.setError("1002 " + e.getMessage());
						if (paymentResponse != null) {
							paymentResponse.onError(data);
						}
					}
				}
				break;
			default:
				// Any channel other than WEBVIEW or DIRECT shows only a toast, and the listener
				// receives nothing.
				Toast.makeText(context, "Invalid service call type",
						Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Attaches a billing address to payData, which must already be set. buildEncryptedPayload does
	 * not copy it into the encrypted body.
	 */
	public void setSamsungPayAddressInfo(String firstname, String lastname, String addressLine1, String addressLine2, String city, String state, String countryCode, String postalCode, String phoneNumber, String email) {
		AddressData addressData = new AddressData();
		addressData.setFirstname(firstname);
		addressData.setLastname(lastname);
		addressData.setAddressLine1(addressLine1);
		addressData.setAddressLine2(addressLine2);
		addressData.setCity(city);
		addressData.setState(state);
		addressData.setCountryCode(countryCode);
		addressData.setPostalCode(postalCode);
		addressData.setPhoneNumber(phoneNumber);
		addressData.setEmail(email);
		payData.setAddressData(addressData);
	}


}
