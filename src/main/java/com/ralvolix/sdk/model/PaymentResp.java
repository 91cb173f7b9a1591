/*
 * Carries a three-key envelope read by Gson: a data string, a hash string and a ts number.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResp {

  @SerializedName("data")
  @Expose private String data;
  @SerializedName("hash")
  @Expose private String hash;
  /**
   * ts is a boxed Long, so it is null rather than zero when the key is missing; unboxing it
   * unchecked would throw.
   */
  @SerializedName("ts")
  @Expose private Long ts;

  public String getData() {
    return data;
  }

  public String getHash() {
    return hash;
  }

  public Long getTs() {
    return ts;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public void setTs(Long ts) {
    this.ts = ts;
  }
}
