/*
 * Holds one set of string values keyed by JSON names. Gson fills them from the @SerializedName
 * keys, and plain getters and setters read or change them. Every field is a String, so values such
 * as amt or txTime are stored as received with no parsing. Any key absent from the JSON leaves its
 * field null. No method checks or converts a value, and no field depends on another.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

	@SerializedName("alertCode")
	@Expose
	private String alertCode;
	/**
	 * amt arrives and stays a String, so "10.50" and "10.5" are distinct values here, and any
	 * numeric use needs the caller to parse it first.
	 */
	@SerializedName("amt")
	@Expose
	private String amt;
	@SerializedName("authId")
	@Expose
	private String authId;
	@SerializedName("cardIssuingCountry")
	@Expose
	private String cardIssuingCountry;
	@SerializedName("channelType")
	@Expose
	private String channelType;
	@SerializedName("cur")
	@Expose
	private String cur;
	@SerializedName("eci")
	@Expose
	private String eci;
	@SerializedName("errMsg")
	@Expose
	private String errMsg;
	@SerializedName("holder")
	@Expose
	private String holder;
	@SerializedName("ipCountry")
	@Expose
	private String ipCountry;
	/**
	 * The JSON key starts with a capital M while the field name does not; Gson matches keys
	 * case-sensitively, so a payload carrying "merchantId" would leave this field null.
	 */
	@SerializedName("MerchantId")
	@Expose
	private String merchantId;
	@SerializedName("ord")
	@Expose
	private String ord;
	@SerializedName("orderStatus")
	@Expose
	private String orderStatus;
	@SerializedName("panFirst4")
	@Expose
	private String panFirst4;
	@SerializedName("panLast4")
	@Expose
	private String panLast4;
	@SerializedName("payMethod")
	@Expose
	private String payMethod;
	@SerializedName("payRef")
	@Expose
	private String payRef;
	@SerializedName("payerAuth")
	@Expose
	private String payerAuth;
	@SerializedName("prc")
	@Expose
	private String prc;
	@SerializedName("ref")
	@Expose
	private String ref;
	@SerializedName("remark")
	@Expose
	private String remark;
	@SerializedName("sourceIp")
	@Expose
	private String sourceIp;
	@SerializedName("src")
	@Expose
	private String src;
	/**
	 * The key is all lower case, "successcode", and must match the JSON exactly for Gson to fill
	 * this field.
	 */
	@SerializedName("successcode")
	@Expose
	private String successcode;
	/**
	 * txTime is kept as text, so any date format comes through unchanged, and comparing two values
	 * compares strings, not times.
	 */
	@SerializedName("txTime")
	@Expose
	private String txTime;

	/**
	 * Getters return the stored reference as is, so each one returns null for a key the JSON
	 * lacked, and callers must check before use.
	 */
	public String getAlertCode() {
		return alertCode;
	}

	public String getAmt() {
		return amt;
	}

	public String getAuthId() {
		return authId;
	}

	public String getCardIssuingCountry() {
		return cardIssuingCountry;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getCur() {
		return cur;
	}

	public String getEci() {
		return eci;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getHolder() {
		return holder;
	}

	public String getIpCountry() {
		return ipCountry;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getOrd() {
		return ord;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getPanFirst4() {
		return panFirst4;
	}

	public String getPanLast4() {
		return panLast4;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getPayRef() {
		return payRef;
	}

	public String getPayerAuth() {
		return payerAuth;
	}

	public String getPrc() {
		return prc;
	}

	public String getRef() {
		return ref;
	}

	public String getRemark() {
		return remark;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public String getSrc() {
		return src;
	}

	public String getSuccesscode() {
		return successcode;
	}

	public String getTxTime() {
		return txTime;
	}

	/**
	 * Setters store the argument directly with no null or format check, and Gson does not call
	 * them when it fills the fields from JSON, since it sets fields by reflection.
	 */
	public void setAlertCode(String alertCode) {
		this.alertCode = alertCode;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public void setCardIssuingCountry(String cardIssuingCountry) {
		this.cardIssuingCountry = cardIssuingCountry;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setCur(String cur) {
		this.cur = cur;
	}

	public void setEci(String eci) {
		this.eci = eci;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	public void setIpCountry(String ipCountry) {
		this.ipCountry = ipCountry;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setPanFirst4(String panFirst4) {
		this.panFirst4 = panFirst4;
	}

	public void setPanLast4(String panLast4) {
		this.panLast4 = panLast4;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayRef(String payRef) {
		this.payRef = payRef;
	}

	public void setPayerAuth(String payerAuth) {
		this.payerAuth = payerAuth;
	}

	public void setPrc(String prc) {
		this.prc = prc;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setSuccesscode(String successcode) {
		this.successcode = successcode;
	}

	public void setTxTime(String txTime) {
		this.txTime = txTime;
	}

}
