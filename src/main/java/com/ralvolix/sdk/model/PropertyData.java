/*
 * Plain holder for four strings, set and read through matching accessors: two RSA key strings, a
 * gateway link and a merchant id. It has no Gson bindings and no checks, so each value stays null
 * until it is set.
 */
package com.ralvolix.sdk.model;

public class PropertyData {

  private String strAPIRSAKey;
  private String strGatewayLink;
  private String strMerchantId;
  private String strMerchantRSAKey;

  public String getStrAPIRSAKey() {
    return strAPIRSAKey;
  }

  public String getStrGatewayLink() {
    return strGatewayLink;
  }

  public String getStrMerchantId() {
    return strMerchantId;
  }

  public String getStrMerchantRSAKey() {
    return strMerchantRSAKey;
  }

  public void setStrAPIRSAKey(String strAPIRSAKey) {
    this.strAPIRSAKey = strAPIRSAKey;
  }

  public void setStrGatewayLink(String strGatewayLink) {
    this.strGatewayLink = strGatewayLink;
  }

  public void setStrMerchantId(String strMerchantId) {
    this.strMerchantId = strMerchantId;
  }

  public void setStrMerchantRSAKey(String strMerchantRSAKey) {
    this.strMerchantRSAKey = strMerchantRSAKey;
  }
}
