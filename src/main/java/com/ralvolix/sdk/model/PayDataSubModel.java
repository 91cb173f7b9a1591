/*
 * Holds a flatter form of the payment request for Gson, in which currency, language and pay type
 * are plain strings rather than enums, while secure method and e-wallet brand keep their enum
 * types. Each of its JSON keys also appears in PayData, but it has no pay gate, master merchant
 * id, address, token or eWallet fields and no derived getters, so every accessor just reads or
 * writes one field. As in PayData, the Activity, 3DS config parameters and UI customization are
 * transient and left out of default Gson output.
 */
package com.ralvolix.sdk.model;

import android.app.Activity;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.xecure3ds.ThreeDSParams;
import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PayDataSubModel {
    @SerializedName("activity")
    private transient Activity activity;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("cancelUrl")
    private String cancelUrl;
    @Expose
    @SerializedName("cardDetails")
    private CardDetails cardDetails;
    /**
     * Transient like the Activity: the 3DS config travels with the object in memory but is not
     * written to JSON by default.
     */
    @SerializedName("configParameters")
    private transient ConfigParameters configParameters;
    /**
     * A free string rather than EnvBase.Currency, so setCurrCode accepts any value and getCurrCode
     * returns it unchanged, or null if unset, where PayData.getCurrCode converts an enum and
     * throws when unset.
     */
    @Expose
    @SerializedName("currCode")
    private String currCode;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("errorUrl")
    private String errorUrl;
    /**
     * A raw Map, so Gson decides how to write each entry from its runtime type.
     */
    @Expose
    @SerializedName("extraData")
    private Map extraData;
    @Expose
    @SerializedName("failUrl")
    private String failUrl;
    /**
     * Stored as a string, so it is serialized exactly as it was set, with no enum conversion.
     */
    @Expose
    @SerializedName("lang")
    private String lang;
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
     * Named payMethod here to match its JSON key, while PayData keeps the same key in a field
     * called pMethod.
     */
    @Expose
    @SerializedName("payMethod")
    private String payMethod;
    /**
     * A plain string, unlike PayData's EnvBase.PayType, so no conversion and no null check happen
     * on the way in or out.
     */
    @Expose
    @SerializedName("payType")
    private String payType;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("resultPage")
    private String resultPage;
    @Expose
    @SerializedName("secureHashSecret")
    private String secureHashSecret;
    /**
     * Unlike currCode, lang and payType, this stays an EnvBase.SecureMethod enum, so Gson writes
     * it through its enum handling.
     */
    @Expose
    @SerializedName("secureMethod")
    private EnvBase.SecureMethod secureMethod;
    @Expose
    @SerializedName("successUrl")
    private String successUrl;
    @Expose
    @SerializedName("threeDSParams")
    private ThreeDSParams threeDSParams;
    /**
     * Transient, so the UI customization object is only held in memory and is skipped by default
     * Gson output.
     */
    @SerializedName("uiCustomization")
    private transient UiCustomization uiCustomization;
    /**
     * Kept as an EnvBase.EWallet enum. This class has only the brand, with no separate eWallet
     * field.
     */
    @Expose
    @SerializedName("eWalletBrand")
    private EnvBase.EWallet eWalletBrand;
    @Expose
    @SerializedName("eWalletPaymentData")
    private String eWalletPaymentData;
    @Expose
    @SerializedName("eWalletService")
    private String eWalletService;


    public Activity getActivity() {
        return activity;
    }

    public String getAmount() {
        return amount;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public ConfigParameters getConfigParameters() {
        return configParameters;
    }

    public String getCurrCode() {
        return currCode;
    }

    public String getEmail() {
        return email;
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

    /**
     * Returns lang as set, or null when lang is unset,
     * like every other getter here.
     */
    public String getLang() {
        return lang;
    }

    public String getMerchantId() {
        return merchantId;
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

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayType() {
        return payType;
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

    public String getSuccessUrl() {
        return successUrl;
    }

    public ThreeDSParams getThreeDSParams() {
        return threeDSParams;
    }

    public UiCustomization getUiCustomization() {
        return uiCustomization;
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



    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public void setConfigParameters(ConfigParameters configParameters) {
        this.configParameters = configParameters;
    }

    /**
     * Stores the string as given, and whatever is stored is what Gson writes under currCode.
     */
    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to it are visible when
     * serializing.
     */
    public void setExtraData(Map extraData) {
        this.extraData = extraData;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Takes whatever string the caller passes, and that string is written as payType without
     * change.
     */
    public void setPayType(String payType) {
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

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setThreeDSParams(ThreeDSParams threeDSParams) {
        this.threeDSParams = threeDSParams;
    }

    public void setUiCustomization(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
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
}
