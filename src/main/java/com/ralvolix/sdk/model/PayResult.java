/*
 * Holds the outcome of a payment as Gson reads it from JSON. Each field is bound to one JSON key
 * by @SerializedName: strings for amounts, references, card and message data, and booleans for the
 * end state. Callers read the result through plain getters and may fill or change it through
 * setters. No method checks that the flags agree with each other or with resultCode.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayResult {

  @SerializedName("Amt")
  @Expose  private String Amt;
  @SerializedName("AuthId")
  @Expose  private String AuthId;
  @SerializedName("Cur")
  @Expose  private String Cur;
  @SerializedName("errMsg")
  @Expose  private String errMsg;
  @SerializedName("Holder")
  @Expose  private String Holder;
  /**
   * The boolean flags default to false when their key is absent, so a reply without isCanceled
   * reads the same as an explicit false.
   */
  @SerializedName("isCanceled")
  @Expose  private boolean isCanceled;
  @SerializedName("isRejected")
  @Expose  private boolean isRejected;
  @SerializedName("MaskedCardNo")
  @Expose  private String MaskedCardNo;
  @SerializedName("Ord")
  @Expose  private String Ord;
  @SerializedName("orderId")
  @Expose  private String orderId;
  @SerializedName("orderRefNo")
  @Expose  private String orderRefNo;
  @SerializedName("outTradeNo")
  @Expose  private String outTradeNo;
  @SerializedName("PayMethod")
  @Expose  private String PayMethod;
  @SerializedName("PayRef")
  @Expose  private String PayRef;
  @SerializedName("prc")
  @Expose  private String prc;
  @SerializedName("Ref")
  @Expose  private String Ref;
  @SerializedName("resultCode")
  @Expose  private String resultCode;
  @SerializedName("sdkTransactionID")
  @Expose  private String sdkTransactionID;
  @SerializedName("src")
  @Expose  private String src;
  /**
   * On reading, Gson accepts either successCode or successcode for this field, and if both appear
   * the last one read wins. On writing it always uses successCode.
   */
  @SerializedName(value = "successCode", alternate = {"successcode"})
  @Expose  private String successCode;
  @SerializedName("successMsg")
  @Expose  private String successMsg;
  @SerializedName("TxTime")
  @Expose  private String TxTime;
  @SerializedName("isFailure")
  @Expose  private boolean isFailure;
  @SerializedName("isPending")
  @Expose  private boolean isPending;
  @SerializedName("isSuccess")
  @Expose  private boolean isSuccess;
  @SerializedName("isTimeout")
  @Expose  private boolean isTimeout;

  /**
   * String getters return null for any key that was missing from the JSON, so check before
   * comparing or formatting.
   */
  public String getAmt() {
    return Amt;
  }

  public String getAuthId() {
    return AuthId;
  }

  public String getCur() {
    return Cur;
  }

  public String getErrMsg() {
    return errMsg;
  }

  public String getHolder() {
    return Holder;
  }

  /**
   * The first two flags use getIsCanceled and getIsRejected, while the four later flags use
   * isFailure-style getters, so search for both naming styles when looking for a flag's readers.
   */
  public boolean getIsCanceled() {
    return isCanceled;
  }

  public boolean getIsRejected() {
    return isRejected;
  }

  public String getMaskedCardNo() {
    return MaskedCardNo;
  }

  public String getOrd() {
    return Ord;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOrderRefNo() {
    return orderRefNo;
  }

  public String getOutTradeNo() {
    return outTradeNo;
  }

  public String getPayMethod() {
    return PayMethod;
  }

  public String getPayRef() {
    return PayRef;
  }

  public String getPrc() {
    return prc;
  }

  public String getRef() {
    return Ref;
  }

  public String getResultCode() {
    return resultCode;
  }

  public String getSdkTransactionID() {
    return sdkTransactionID;
  }

  public String getSrc() {
    return src;
  }

  public String getSuccessCode() {
    return successCode;
  }

  public String getSuccessMsg() {
    return successMsg;
  }

  public String getTxTime() {
    return TxTime;
  }

  public boolean isFailure() {
    return isFailure;
  }

  public boolean isPending() {
    return isPending;
  }

  public boolean isSuccess() {
    return isSuccess;
  }

  public boolean isTimeout() {
    return isTimeout;
  }

  public void setAmt(String amt) {
    this.Amt = amt;
  }

  public void setAuthId(String authId) {
    this.AuthId = authId;
  }

  public void setCur(String cur) {
    this.Cur = cur;
  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }

  /**
   * setFailure, setPending, setSuccess and setTimeout drop the is prefix, unlike setIsCanceled and
   * setIsRejected. Setting one flag leaves the others untouched, so several can be true at the
   * same time.
   */
  public void setFailure(boolean failure) {
    isFailure = failure;
  }

  public void setHolder(String holder) {
    this.Holder = holder;
  }

  public void setIsCanceled(boolean canceled) {
    isCanceled = canceled;
  }

  public void setIsRejected(boolean rejected) {
    isRejected = rejected;
  }

  public void setMaskedCardNo(String maskedCardNo) {
    this.MaskedCardNo = maskedCardNo;
  }

  public void setOrd(String ord) {
    this.Ord = ord;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderRefNo(String orderRefNo) {
    this.orderRefNo = orderRefNo;
  }

  public void setOutTradeNo(String outTradeNo) {
    this.outTradeNo = outTradeNo;
  }

  public void setPayMethod(String payMethod) {
    this.PayMethod = payMethod;
  }

  public void setPayRef(String payRef) {
    this.PayRef = payRef;
  }

  public void setPending(boolean pending) {
    isPending = pending;
  }

  public void setPrc(String prc) {
    this.prc = prc;
  }

  public void setRef(String ref) {
    this.Ref = ref;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setSdkTransactionID(String sdkTransactionID) {
    this.sdkTransactionID = sdkTransactionID;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public void setSuccess(boolean success) {
    isSuccess = success;
  }

  public void setSuccessCode(String successCode) {
    this.successCode = successCode;
  }

  public void setSuccessMsg(String successMsg) {
    this.successMsg = successMsg;
  }

  public void setTimeout(boolean timeout) {
    isTimeout = timeout;
  }

  public void setTxTime(String txTime) {
    this.TxTime = txTime;
  }
}
