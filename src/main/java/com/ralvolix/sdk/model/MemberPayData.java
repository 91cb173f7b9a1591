package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberPayData {

	/**
	 * All fields start null and change only through the setters or Gson. A null field is omitted
	 * from Gson output unless serializeNulls is on.
	 */
	@SerializedName("actionType")
	@Expose
	private String actionType;
	/**
	 * amount is sent as text exactly as set, and no decimal handling happens here, so the caller
	 * decides the string's format.
	 */
	@SerializedName("amount")
	@Expose
	private String amount;
	@SerializedName("currCode")
	@Expose
	private String currCode;
	@SerializedName("memberId")
	@Expose
	private String memberId;
	/**
	 * The key here is lowercase "merchantId", unlike the "MerchantId" key in Detail; the two do
	 * not match each other.
	 */
	@SerializedName("merchantId")
	@Expose
	private String merchantId;
	@SerializedName("orderRef")
	@Expose
	private String orderRef;
	@SerializedName("token")
	@Expose
	private String token;

	/**
	 * 
	 * @return
	 *     The actionType
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * 
	 * @param actionType
	 *     The actionType
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * 
	 * @return
	 *     The amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * 
	 * @param amount
	 *     The amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * 
	 * @return
	 *     The currCode
	 */
	public String getCurrCode() {
		return currCode;
	}

	/**
	 * 
	 * @param currCode
	 *     The currCode
	 */
	public void setCurrCode(String currCode) {
		this.currCode = currCode;
	}

	/**
	 * 
	 * @return
	 *     The memberId
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * 
	 * @param memberId
	 *     The memberId
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * 
	 * @return
	 *     The merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * 
	 * @param merchantId
	 *     The merchantId
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * 
	 * @return
	 *     The orderRef
	 */
	public String getOrderRef() {
		return orderRef;
	}

	/**
	 * 
	 * @param orderRef
	 *     The orderRef
	 */
	public void setOrderRef(String orderRef) {
		this.orderRef = orderRef;
	}

	/**
	 * 
	 * @return
	 *     The token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * 
	 * @param token
	 *     The token
	 */
	public void setToken(String token) {
		this.token = token;
	}

}
