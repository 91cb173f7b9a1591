/*
 * Holds account, contact, billing, shipping, gift card, pre-order and recurring-payment details,
 * each as a private field with a plain getter and setter. Every field is exposed to Gson under a
 * JSON key identical to its name. Nothing is validated, converted or defaulted here: each value
 * starts as null and is stored exactly as passed. Every field except giftCardCurr is a String,
 * including counts, dates, amounts and flags. Instances are mutable and unsynchronized, so one
 * object should be filled on a single thread before Gson reads it.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import com.ralvolix.sdk.enums.EnvBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field null, and Gson can
 * create instances through it when it reads JSON.
 */
public class ThreeDSParams {
    /**
     * Each address is split into three line keys, and nothing here joins or trims them. An empty
     * string is written as an empty JSON value, while null is left out under Gson's default
     * settings, so the two are not interchangeable.
     */
    @Expose
    @SerializedName("shippingLine2")
    private String shippingLine2;
    @Expose
    @SerializedName("shippingLine3")
    private String shippingLine3;
    @Expose
    @SerializedName("shippingPostalCode")
    private String shippingPostalCode;
    /**
     * Stored as text, not a boolean, so whatever the caller passes is sent verbatim. No code ties
     * this flag to whether the billing and shipping fields actually hold the same values.
     */
    @Expose
    @SerializedName("isAddrMatch")
    private String isAddrMatch;
    /**
     * The amount is text, so no number formatting is applied: "10.5" and "10.50" are serialized as
     * different strings. It is also independent of giftCardCurr, so an amount can be sent with no
     * currency set.
     */
    @Expose
    @SerializedName("giftCardAmount")
    private String giftCardAmount;
    /**
     * The only field that is not a String. Its JSON form follows Gson's handling of the
     * EnvBase.Currency type rather than a text value chosen by the caller.
     */
    @Expose
    @SerializedName("giftCardCurr")
    private EnvBase.Currency giftCardCurr;
    /**
     * Counts kept as text are never parsed, so "2" and "02" stay distinct values in the output.
     */
    @Expose
    @SerializedName("giftCardCount")
    private String giftCardCount;
    @Expose
    @SerializedName("preOrderReason")
    private String preOrderReason;
    @Expose
    @SerializedName("preOrderReadyDate")
    private String preOrderReadyDate;
    /**
     * Each date field and its matching ...Ind field, such as this one and acctAgeInd, are set
     * separately. Setting one neither fills nor clears the other, and no code keeps the pair
     * consistent; the same applies to the LastChange, PwChange, PaymentAcct and
     * ShippingAddrLastChange pairs.
     */
    @Expose
    @SerializedName("acctCreateDate")
    private String acctCreateDate;
    @Expose
    @SerializedName("acctAgeInd")
    private String acctAgeInd;
    @Expose
    @SerializedName("acctLastChangeDate")
    private String acctLastChangeDate;
    @Expose
    @SerializedName("acctLastChangeInd")
    private String acctLastChangeInd;
    @Expose
    @SerializedName("acctPwChangeDate")
    private String acctPwChangeDate;
    @Expose
    @SerializedName("acctPwChangeInd")
    private String acctPwChangeInd;
    @Expose
    @SerializedName("acctPurchaseCount")
    private String acctPurchaseCount;
    @Expose
    @SerializedName("acctCardProvisionAttempt")
    private String acctCardProvisionAttempt;
    /**
     * Because the field is a String, a value "3" is written as the JSON string "3", not the number
     * 3; acctNumTransYear and acctPurchaseCount behave the same way.
     */
    @Expose
    @SerializedName("acctNumTransDay")
    private String acctNumTransDay;
    @Expose
    @SerializedName("acctNumTransYear")
    private String acctNumTransYear;
    @Expose
    @SerializedName("acctPaymentAcctDate")
    private String acctPaymentAcctDate;
    @Expose
    @SerializedName("acctPaymentAcctInd")
    private String acctPaymentAcctInd;
    @Expose
    @SerializedName("acctShippingAddrLastChangeDate")
    private String acctShippingAddrLastChangeDate;
    @Expose
    @SerializedName("acctShippingAddrLastChangeInd")
    private String acctShippingAddrLastChangeInd;
    @Expose
    @SerializedName("acctIsShippingAcctNameSame")
    private String acctIsShippingAcctNameSame;
    @Expose
    @SerializedName("acctIsSuspiciousAcct")
    private String acctIsSuspiciousAcct;
    @Expose
    @SerializedName("acctAuthMethod")
    private String acctAuthMethod;
    @Expose
    @SerializedName("transType")
    private String transType;
    @Expose
    @SerializedName("acctAuthTimestamp")
    private String acctAuthTimestamp;
    /**
     * No format check is made on the email, so a malformed address is sent as given; deliveryEmail
     * is a separate field and is not filled from this one.
     */
    @Expose
    @SerializedName("customerEmail")
    private String customerEmail;
    @Expose
    @SerializedName("payTokenInd")
    private String payTokenInd;
    /**
     * Mobile, home and work phones each keep the country code and the number in separate fields. A
     * number set without its country code is serialized alone.
     */
    @Expose
    @SerializedName("mobilePhoneCountryCode")
    private String mobilePhoneCountryCode;
    /**
     * Kept as text with no range or unit applied here, so "05" is sent as "05" and is not
     * normalised to "5".
     */
    @Expose
    @SerializedName("sdkMaxTimeout")
    private String sdkMaxTimeout;
    @Expose
    @SerializedName("mobilePhoneNumber")
    private String mobilePhoneNumber;
    @Expose
    @SerializedName("homePhoneCountryCode")
    private String homePhoneCountryCode;
    @Expose
    @SerializedName("homePhoneNumber")
    private String homePhoneNumber;
    @Expose
    @SerializedName("workPhoneCountryCode")
    private String workPhoneCountryCode;
    @Expose
    @SerializedName("workPhoneNumber")
    private String workPhoneNumber;
    @Expose
    @SerializedName("isFirstTimeItemOrder")
    private String isFirstTimeItemOrder;
    /**
     * No allowed-value check exists, so any text set here, including an empty string, reaches the
     * JSON output unchanged.
     */
    @Expose
    @SerializedName("challengePreference")
    private String challengePreference;
    /**
     * recurringFrequency and recurringExpiry are independent, so setting only one yields JSON that
     * contains only that key.
     */
    @Expose
    @SerializedName("recurringFrequency")
    private String recurringFrequency;
    @Expose
    @SerializedName("recurringExpiry")
    private String recurringExpiry;
    /**
     * Billing and shipping addresses use parallel sets of keys, and nothing copies one set into
     * the other. A caller who wants both filled must call both sets of setters.
     */
    @Expose
    @SerializedName("billingCountryCode")
    private String billingCountryCode;
    @Expose
    @SerializedName("billingState")
    private String billingState;
    @Expose
    @SerializedName("billingCity")
    private String billingCity;
    @Expose
    @SerializedName("billingLine1")
    private String billingLine1;
    @Expose
    @SerializedName("billingLine2")
    private String billingLine2;
    @Expose
    @SerializedName("billingLine3")
    private String billingLine3;
    @Expose
    @SerializedName("billingPostalCode")
    private String billingPostalCode;
    @Expose
    @SerializedName("deliveryTime")
    private String deliveryTime;
    @Expose
    @SerializedName("deliveryEmail")
    private String deliveryEmail;
    /**
     * A single free-text value kept apart from the individual shipping address fields; both may be
     * set at once, and they are then serialized side by side.
     */
    @Expose
    @SerializedName("shippingDetails")
    private String shippingDetails;
    @Expose
    @SerializedName("shippingCountryCode")
    private String shippingCountryCode;
    @Expose
    @SerializedName("shippingState")
    private String shippingState;
    @Expose
    @SerializedName("shippingCity")
    private String shippingCity;
    @Expose
    @SerializedName("shippingLine1")
    private String shippingLine1;

    /**
     * Getters return the stored reference with no defaulting, so any field that was never set
     * reads as null.
     */
    public String getAcctAgeInd() {
        return acctAgeInd;
    }

    public String getAcctAuthMethod() {
        return acctAuthMethod;
    }

    public String getAcctAuthTimestamp() {
        return acctAuthTimestamp;
    }

    public String getAcctCardProvisionAttempt() {
        return acctCardProvisionAttempt;
    }

    public String getAcctCreateDate() {
        return acctCreateDate;
    }

    public String getAcctIsShippingAcctNameSame() {
        return acctIsShippingAcctNameSame;
    }

    public String getAcctIsSuspiciousAcct() {
        return acctIsSuspiciousAcct;
    }

    public String getAcctLastChangeDate() {
        return acctLastChangeDate;
    }

    public String getAcctLastChangeInd() {
        return acctLastChangeInd;
    }

    public String getAcctNumTransDay() {
        return acctNumTransDay;
    }

    public String getAcctNumTransYear() {
        return acctNumTransYear;
    }

    public String getAcctPaymentAcctDate() {
        return acctPaymentAcctDate;
    }

    public String getAcctPaymentAcctInd() {
        return acctPaymentAcctInd;
    }

    public String getAcctPurchaseCount() {
        return acctPurchaseCount;
    }

    public String getAcctPwChangeDate() {
        return acctPwChangeDate;
    }

    public String getAcctPwChangeInd() {
        return acctPwChangeInd;
    }

    public String getAcctShippingAddrLastChangeDate() {
        return acctShippingAddrLastChangeDate;
    }

    public String getAcctShippingAddrLastChangeInd() {
        return acctShippingAddrLastChangeInd;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountryCode() {
        return billingCountryCode;
    }

    public String getBillingLine1() {
        return billingLine1;
    }

    public String getBillingLine2() {
        return billingLine2;
    }

    public String getBillingLine3() {
        return billingLine3;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getChallengePreference() {
        return challengePreference;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getDeliveryEmail() {
        return deliveryEmail;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public String getGiftCardCount() {
        return giftCardCount;
    }

    /**
     * The only getter whose return type is not String, matching the giftCardCurr field.
     */
    public EnvBase.Currency getGiftCardCurr() {
        return giftCardCurr;
    }

    public String getHomePhoneCountryCode() {
        return homePhoneCountryCode;
    }

    public String getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public String getIsAddrMatch() {
        return isAddrMatch;
    }

    public String getIsFirstTimeItemOrder() {
        return isFirstTimeItemOrder;
    }

    public String getMobilePhoneCountryCode() {
        return mobilePhoneCountryCode;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getPayTokenInd() {
        return payTokenInd;
    }

    public String getPreOrderReadyDate() {
        return preOrderReadyDate;
    }

    public String getPreOrderReason() {
        return preOrderReason;
    }

    public String getRecurringExpiry() {
        return recurringExpiry;
    }

    public String getRecurringFrequency() {
        return recurringFrequency;
    }

    public String getSdkMaxTimeout() {
        return sdkMaxTimeout;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingCountryCode() {
        return shippingCountryCode;
    }

    public String getShippingDetails() {
        return shippingDetails;
    }

    public String getShippingLine1() {
        return shippingLine1;
    }

    public String getShippingLine2() {
        return shippingLine2;
    }

    public String getShippingLine3() {
        return shippingLine3;
    }

    public String getShippingPostalCode() {
        return shippingPostalCode;
    }

    public String getShippingState() {
        return shippingState;
    }

    public String getTransType() {
        return transType;
    }

    public String getWorkPhoneCountryCode() {
        return workPhoneCountryCode;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    /**
     * Setters overwrite the field with no validation. Passing null clears it, and Gson's default
     * settings then leave its key out of the output.
     */
    public void setAcctAgeInd(String acctAgeInd) {
        this.acctAgeInd = acctAgeInd;
    }

    public void setAcctAuthMethod(String acctAuthMethod) {
        this.acctAuthMethod = acctAuthMethod;
    }

    public void setAcctAuthTimestamp(String acctAuthTimestamp) {
        this.acctAuthTimestamp = acctAuthTimestamp;
    }

    public void setAcctCardProvisionAttempt(String acctCardProvisionAttempt) {
        this.acctCardProvisionAttempt = acctCardProvisionAttempt;
    }

    public void setAcctCreateDate(String acctCreateDate) {
        this.acctCreateDate = acctCreateDate;
    }

    public void setAcctIsShippingAcctNameSame(String acctIsShippingAcctNameSame) {
        this.acctIsShippingAcctNameSame = acctIsShippingAcctNameSame;
    }

    public void setAcctIsSuspiciousAcct(String acctIsSuspiciousAcct) {
        this.acctIsSuspiciousAcct = acctIsSuspiciousAcct;
    }

    public void setAcctLastChangeDate(String acctLastChangeDate) {
        this.acctLastChangeDate = acctLastChangeDate;
    }

    public void setAcctLastChangeInd(String acctLastChangeInd) {
        this.acctLastChangeInd = acctLastChangeInd;
    }

    public void setAcctNumTransDay(String acctNumTransDay) {
        this.acctNumTransDay = acctNumTransDay;
    }

    public void setAcctNumTransYear(String acctNumTransYear) {
        this.acctNumTransYear = acctNumTransYear;
    }

    public void setAcctPaymentAcctDate(String acctPaymentAcctDate) {
        this.acctPaymentAcctDate = acctPaymentAcctDate;
    }

    public void setAcctPaymentAcctInd(String acctPaymentAcctInd) {
        this.acctPaymentAcctInd = acctPaymentAcctInd;
    }

    public void setAcctPurchaseCount(String acctPurchaseCount) {
        this.acctPurchaseCount = acctPurchaseCount;
    }

    public void setAcctPwChangeDate(String acctPwChangeDate) {
        this.acctPwChangeDate = acctPwChangeDate;
    }

    public void setAcctPwChangeInd(String acctPwChangeInd) {
        this.acctPwChangeInd = acctPwChangeInd;
    }

    public void setAcctShippingAddrLastChangeDate(String acctShippingAddrLastChangeDate) {
        this.acctShippingAddrLastChangeDate = acctShippingAddrLastChangeDate;
    }

    public void setAcctShippingAddrLastChangeInd(String acctShippingAddrLastChangeInd) {
        this.acctShippingAddrLastChangeInd = acctShippingAddrLastChangeInd;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountryCode(String billingCountryCode) {
        this.billingCountryCode = billingCountryCode;
    }

    public void setBillingLine1(String billingLine1) {
        this.billingLine1 = billingLine1;
    }

    public void setBillingLine2(String billingLine2) {
        this.billingLine2 = billingLine2;
    }

    public void setBillingLine3(String billingLine3) {
        this.billingLine3 = billingLine3;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setChallengePreference(String challengePreference) {
        this.challengePreference = challengePreference;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setDeliveryEmail(String deliveryEmail) {
        this.deliveryEmail = deliveryEmail;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * The amount is stored exactly as passed, and giftCardCurr and giftCardCount are not touched,
     * so callers set all three separately.
     */
    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public void setGiftCardCount(String giftCardCount) {
        this.giftCardCount = giftCardCount;
    }

    /**
     * Accepts an EnvBase.Currency value rather than text, so a currency can only be given as one
     * of that type's values or null.
     */
    public void setGiftCardCurr(EnvBase.Currency giftCardCurr) {
        this.giftCardCurr = giftCardCurr;
    }

    public void setHomePhoneCountryCode(String homePhoneCountryCode) {
        this.homePhoneCountryCode = homePhoneCountryCode;
    }

    public void setHomePhoneNumber(String homePhoneNumber) {
        this.homePhoneNumber = homePhoneNumber;
    }

    public void setIsAddrMatch(String isAddrMatch) {
        this.isAddrMatch = isAddrMatch;
    }

    public void setIsFirstTimeItemOrder(String isFirstTimeItemOrder) {
        this.isFirstTimeItemOrder = isFirstTimeItemOrder;
    }

    public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
        this.mobilePhoneCountryCode = mobilePhoneCountryCode;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setPayTokenInd(String payTokenInd) {
        this.payTokenInd = payTokenInd;
    }

    public void setPreOrderReadyDate(String preOrderReadyDate) {
        this.preOrderReadyDate = preOrderReadyDate;
    }

    public void setPreOrderReason(String preOrderReason) {
        this.preOrderReason = preOrderReason;
    }

    public void setRecurringExpiry(String recurringExpiry) {
        this.recurringExpiry = recurringExpiry;
    }

    public void setRecurringFrequency(String recurringFrequency) {
        this.recurringFrequency = recurringFrequency;
    }

    /**
     * No parsing happens here, so a non-numeric string is accepted and stored.
     */
    public void setSdkMaxTimeout(String sdkMaxTimeout) {
        this.sdkMaxTimeout = sdkMaxTimeout;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public void setShippingCountryCode(String shippingCountryCode) {
        this.shippingCountryCode = shippingCountryCode;
    }

    public void setShippingDetails(String shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public void setShippingLine1(String shippingLine1) {
        this.shippingLine1 = shippingLine1;
    }

    public void setShippingLine2(String shippingLine2) {
        this.shippingLine2 = shippingLine2;
    }

    public void setShippingLine3(String shippingLine3) {
        this.shippingLine3 = shippingLine3;
    }

    public void setShippingPostalCode(String shippingPostalCode) {
        this.shippingPostalCode = shippingPostalCode;
    }

    public void setShippingState(String shippingState) {
        this.shippingState = shippingState;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setWorkPhoneCountryCode(String workPhoneCountryCode) {
        this.workPhoneCountryCode = workPhoneCountryCode;
    }

    /**
     * Like the other phone setters, this sets only the number; its country code is set through
     * setWorkPhoneCountryCode.
     */
    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }
}
