/*
 * Holds the three string fields of a status query, merchantId, orderRef and payRef, under JSON
 * keys of the same names, so Gson writes them unchanged.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatusReq {

  @SerializedName("merchantId")
  @Expose private String merchantId;
  @SerializedName("orderRef")
  @Expose private String orderRef;
  /**
   * This class requires no field; any field left unset is null, and Gson by default leaves null
   * fields out when writing.
   */
  @SerializedName("payRef")
  @Expose private String payRef;

  public String getMerchantId() {
    return merchantId;
  }

  public String getOrderRef() {
    return orderRef;
  }

  public String getPayRef() {
    return payRef;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setOrderRef(String orderRef) {
    this.orderRef = orderRef;
  }

  public void setPayRef(String payRef) {
    this.payRef = payRef;
  }

}
