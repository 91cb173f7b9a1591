/*
 * Holds a status reply as Gson reads it: a resultCode, an errMsg and a list of Detail entries.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionStatus {

  @SerializedName("detail")
  @Expose private List<Detail> detail = null;
  @SerializedName("errMsg")
  @Expose private String errMsg;
  @SerializedName("resultCode")
  @Expose private String resultCode;

  public List<Detail> getDetail() {
    return detail;
  }

  public String getErrMsg() {
    return errMsg;
  }

  public String getResultCode() {
    return resultCode;
  }

  public void setDetail(List<Detail> detail) {
    this.detail = detail;
  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

}
