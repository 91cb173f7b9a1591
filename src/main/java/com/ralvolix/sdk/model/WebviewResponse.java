/*
 * Holds a url string and a param map of string pairs as Gson reads them from the url and param
 * keys.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WebviewResponse {

  @SerializedName("param")
  @Expose private Map<String, String> param;
  @SerializedName("url")
  @Expose private String url;

  public Map<String, String> getParam() {
    return param;
  }

  public String getUrl() {
    return url;
  }

  public void setParam(Map<String, String> param) {
    this.param = param;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
