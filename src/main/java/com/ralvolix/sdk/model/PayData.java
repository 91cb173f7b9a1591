/*
 * Holds one payment request's settings as a mutable bean. It is filled through setters, read back
 * through getters, and mapped by Gson annotations onto JSON keys. The transient fields (the
 * Activity, the 3DS config and UI customization objects, and the close-button, close-prompt and
 * toolbar settings) stay out of Gson output under default settings and are only held in memory.
 * The one piece of linked state is the pay gate: setPayGate also writes masterMerId, and
 * getAuthMerchantId rebuilds the same prefix from payGate, so the two agree unless setMasterMerId
 * is called after setPayGate. Several getters turn enums into strings, so their fields must be set
 * before those getters are called.
 */
package com.ralvolix.sdk.model;

import android.app.Activity;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.xecure3ds.ThreeDSParams;
import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class PayData {
    @SerializedName("activity")
    private transient Activity activity;
    @Expose
    @SerializedName("addressDetails")
    private AddressData addressData;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("appUrlScheme")
    private String appUrlScheme;
    @Expose
    @SerializedName("cancelUrl")
    private String cancelUrl;
    @Expose
    @SerializedName("cardDetails")
    private CardDetails cardDetails;
    @SerializedName("configParameters")
    private transient ConfigParameters configParameters;
    /**
     * Kept as an EnvBase.Currency enum, so the string getters below depend on the enum's own
     * conversion.
     */
    @Expose
    @SerializedName("currCode")
    private EnvBase.Currency currCode;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("envType")
    private EnvBase.EnvType envType;
    @Expose
    @SerializedName("errorUrl")
    private String errorUrl;
    /**
     * A raw Map, which the setter stores as given with no copy, so later changes the caller makes
     * to that map show up here.
     */
    @Expose
    @SerializedName("extraData")
    private Map extraData;
    @Expose
    @SerializedName("failUrl")
    private String failUrl;
    /**
     * Serialized under the key authenticate, not googlePayAuth, so renaming the Java field leaves
     * the JSON unchanged.
     */
    @Expose
    @SerializedName("authenticate")
    private EnvBase.GooglePayAuth googlePayAuth;
    @Expose
    @SerializedName("lang")
    private EnvBase.Language lang;
    @Expose
    @SerializedName("masterMerId")
    private String masterMerId;
    @Expose
    @SerializedName("merchantId")
    private String merchantId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("operatorId")
    private String operatorId;
    @Expose
    @SerializedName("orderRef")
    private String orderRef;
    /**
     * The field is pMethod but the JSON key is payMethod. getPayMethod and getpMethod read this
     * one field, and setPayMethod and setpMethod both write it.
     */
    @Expose
    @SerializedName("payMethod")
    private String pMethod;
    @Expose
    @SerializedName("payGate")
    private EnvBase.PayGate payGate;
    @Expose
    @SerializedName("payRef")
    private String payRef;
    @Expose
    @SerializedName("payType")
    private EnvBase.PayType payType;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("resultPage")
    private String resultPage;
    @Expose
    @SerializedName("secureHashSecret")
    private String secureHashSecret;
    @Expose
    @SerializedName("secureMethod")
    private EnvBase.SecureMethod secureMethod;
    @Expose
    @SerializedName("serviceId")
    private String serviceId;
    @Expose
    @SerializedName("successUrl")
    private String successUrl;
    @Expose
    @SerializedName("threeDSParams")
    private ThreeDSParams threeDSParams;
    /**
     * Serialized under paymentToken, not token.
     */
    @Expose
    @SerializedName("paymentToken")
    private String token;
    @Expose
    @SerializedName("tokenExpiry")
    private String tokenExpiry;
    /**
     * A boxed Integer, so it can be null, and Gson's default of not writing nulls then leaves the
     * timer key out.
     */
    @Expose
    @SerializedName("timer")
    private Integer timer;
    @SerializedName("uiCustomization")
    private transient UiCustomization uiCustomization;
    /**
     * Serialized under Gpaybrand (singular, capital G), while the accessors are spelled
     * getGpayBrands and setGpayBrands.
     */
    @Expose
    @SerializedName("Gpaybrand")
    private ArrayList<EnvBase.GPayBrand> Gpaybrands;
    @Expose
    @SerializedName("brand")
    private ArrayList<EnvBase.Brand> brands;
    @Expose
    @SerializedName("appName")
    private String appName;
    @Expose
    @SerializedName("merchantName")
    private String merchantName;
    /**
     * Both eWallet and eWalletBrand hold an EnvBase.EWallet, but they have separate keys and
     * setters, and setting one never changes the other.
     */
    @Expose
    @SerializedName("eWallet")
    private EnvBase.EWallet eWallet;
    @Expose
    @SerializedName("eWalletBrand")
    private EnvBase.EWallet eWalletBrand;
    @Expose
    @SerializedName("eWalletPaymentData")
    private String eWalletPaymentData;
    @Expose
    @SerializedName("eWalletService")
    private String eWalletService;
    @Expose
    @SerializedName("channel")
    private EnvBase.PayChannel channel;
    private transient boolean showCloseButton;

    private transient String webViewClosePrompt;

    /**
     * A boxed Boolean that starts as null. getShowToolbar and isShowToolbar return the same value,
     * null included.
     */
    private transient Boolean showToolbar;

    public Activity getActivity() {
        return activity;
    }

    public AddressData getAddressData() {
        return addressData;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrlScheme() {
        return appUrlScheme;
    }

    /**
     * Function to retrieve merchantId prefixed with the master merchant id of the {@link EnvBase.PayGate}
     *
     * @return prefixed merchantId, or null for other pay gates
     */
    public String getAuthMerchantId() {
        // Switching on a null payGate throws NullPointerException, so setPayGate must have run
        // first. Example: SIAMPAY with merchantId "123" gives "11-123", and PAYDOLLAR and BIMOPAY
        // both give "1-123". These prefixes match the master ids that setPayGate stores.
        switch (payGate) {
            case PAYDOLLAR:
                return "1-" + merchantId;
            case SIAMPAY:
                return "11-" + merchantId;
            case PESOPAY:
                return "12-" + merchantId;
            case BIMOPAY:
                return "1-" + merchantId;
        }
        return null;
    }

    public ArrayList<EnvBase.Brand> getBrands() {
        return this.brands;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public EnvBase.PayChannel getChannel() {
        return channel;
    }

    public ConfigParameters getConfigParameters() {
        return configParameters;
    }

    /**
     * Uses the enum's toString(), so an unset currCode throws NullPointerException.
     * getCurrCodeName returns the declared constant name, and the two differ only if the enum
     * overrides toString.
     */
    public String getCurrCode() {
        return currCode.toString();
    }

    public String getCurrCodeName() {
        return currCode.name();
    }

    public String getEmail() {
        return email;
    }

    public EnvBase.EnvType getEnvType() {
        return envType;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public Map getExtraData() {
        return extraData;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public EnvBase.GooglePayAuth getGooglePayAuth() {
        return googlePayAuth;
    }

    public ArrayList<EnvBase.GPayBrand> getGpayBrands() {
        return this.Gpaybrands;
    }

    /**
     * Like getPayGate and getPayType, this converts an enum with toString() and throws
     * NullPointerException when the field is unset, while the other getters simply return null.
     */
    public String getLang() {
        return lang.toString();
    }

    public String getMasterMerId() {
        return masterMerId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getPayGate() {
        return payGate.toString();
    }

    /**
     * Function to retrieve paymentMethod, same as {@link #getpMethod()}
     *
     * @return payment method
     */
    public String getPayMethod() {
        return pMethod;
    }

    public String getPayRef() {
        return payRef;
    }

    public String getPayType() {
        return payType.toString();
    }

    public String getRemark() {
        return remark;
    }

    public String getResultPage() {
        return resultPage;
    }

    public String getSecureHashSecret() {
        return secureHashSecret;
    }

    public EnvBase.SecureMethod getSecureMethod() {
        return secureMethod;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Same value as isShowToolbar. Unboxing it directly into a boolean throws when it is still
     * null.
     */
    public Boolean getShowToolbar() {
        return showToolbar;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public ThreeDSParams getThreeDSParams() {
        return threeDSParams;
    }

    public Integer getTimer() {
        return timer;
    }

    public String getToken() {
        return token;
    }

    public String getTokenExpiry() {
        return tokenExpiry;
    }

    public UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    public String getWebViewClosePrompt() {
        return webViewClosePrompt;
    }

    public EnvBase.EWallet geteWallet() {
        return eWallet;
    }

    public EnvBase.EWallet geteWalletBrand() {
        return eWalletBrand;
    }

    public String geteWalletPaymentData() {
        return eWalletPaymentData;
    }

    public String geteWalletService() {
        return eWalletService;
    }

    public String getpMethod() {
        return pMethod;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public Boolean isShowToolbar() {
        return showToolbar;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrlScheme(String appUrlScheme) {
        this.appUrlScheme = appUrlScheme;
    }

    /**
     * Keeps the caller's list itself, so the brands later serialized are whatever that list holds
     * at that time.
     */
    public void setBrands(ArrayList<EnvBase.Brand> brands) {
        this.brands = brands;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public void setChannel(EnvBase.PayChannel channel) {
        this.channel = channel;
    }

    public void setConfigParameters(ConfigParameters configParameters) {
        this.configParameters = configParameters;
    }

    public void setCurrCode(EnvBase.Currency currCode) {
        this.currCode = currCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnvType(EnvBase.EnvType envType) {
        this.envType = envType;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }

    /**
     * The map is stored by reference and is not checked, so any entries present when serializing
     * are written under extraData.
     */
    public void setExtraData(Map extraData) {
        this.extraData = extraData;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public void setGooglePayAuth(EnvBase.GooglePayAuth googlePayAuth) {
        this.googlePayAuth = googlePayAuth;
    }

    public void setGpayBrands(ArrayList<EnvBase.GPayBrand> Gpaybrands) {
        this.Gpaybrands = Gpaybrands;
    }

    public void setLang(EnvBase.Language lang) {
        this.lang = lang;
    }

    public void setMasterMerId(String masterMerId) {
        this.masterMerId = masterMerId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    /**
     * Function to set {@link EnvBase.PayGate} type and also the matching master merchant id
     *
     * @param payGate pay gate
     */
    public void setPayGate(EnvBase.PayGate payGate) {
        // A null payGate throws NullPointerException here, before any field changes. For a gate
        // outside these four cases, masterMerId keeps its previous value while payGate is still
        // replaced. Example: setPayGate(PESOPAY) leaves masterMerId "12".
        switch (payGate) {
            case PAYDOLLAR:
                this.setMasterMerId("1");
                break;
            case SIAMPAY:
                this.setMasterMerId("11");
                break;
            case PESOPAY:
                this.setMasterMerId("12");
                break;
            case BIMOPAY:
                this.setMasterMerId("1");
                break;
        }
        // Assigned after the switch, so masterMerId is already updated by the time payGate
        // changes. A later setMasterMerId call overrides the id without touching payGate.
        this.payGate = payGate;
    }

    /**
     * Function to set paymentMethod, same as {@link #setpMethod(String)}
     *
     * @param pMethod payment method
     */
    public void setPayMethod(String pMethod) {
        this.pMethod = pMethod;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public void setPayType(EnvBase.PayType payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultPage(String resultPage) {
        this.resultPage = resultPage;
    }

    public void setSecureHashSecret(String secureHashSecret) {
        this.secureHashSecret = secureHashSecret;
    }

    public void setSecureMethod(EnvBase.SecureMethod secureMethod) {
        this.secureMethod = secureMethod;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The only flag held as a primitive. The other toolbar setting is boxed and can be reset to
     * null.
     */
    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setShowToolbar(Boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setThreeDSParams(ThreeDSParams threeDSParams) {
        this.threeDSParams = threeDSParams;
    }

    public void setTimer(Integer timer) {
        this.timer = timer;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpiry(String tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    public void setUiCustomization(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    public void setWebViewClosePrompt(String webViewClosePrompt) {
        this.webViewClosePrompt = webViewClosePrompt;
    }

    public void seteWallet(EnvBase.EWallet eWallet) {
        this.eWallet = eWallet;
    }

    public void seteWalletBrand(EnvBase.EWallet eWalletBrand) {
        this.eWalletBrand = eWalletBrand;
    }

    public void seteWalletPaymentData(String eWalletPaymentData) {
        this.eWalletPaymentData = eWalletPaymentData;
    }

    public void seteWalletService(String eWalletService) {
        this.eWalletService = eWalletService;
    }

    public void setpMethod(String pMethod) {
        this.pMethod = pMethod;
    }
}
