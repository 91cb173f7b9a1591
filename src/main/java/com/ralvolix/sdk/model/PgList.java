/*
 * Holds a list of Pg entries, each a plain holder of five strings: app name, merchant id and its
 * description, pg name and service id.
 */
package com.ralvolix.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class PgList {
  /**
   * The list starts empty rather than null, but setPgList can replace it with null or with a list
   * shared elsewhere. getPgList returns the live list, so adding to it changes this object.
   */
  private List<Pg> pgList = new ArrayList<Pg>();

  public List<Pg> getPgList() {
    return pgList;
  }

  public void setPgList(List<Pg> pgList) {
    this.pgList = pgList;
  }

  public static class Pg {
    private String appName;
    private String descOfMerchantId;
    private String merchantId;
    private String pgName;
    private String serviceId;

    public String getAppName() {
      return appName;
    }

    public String getDescOfMerchantId() {
      return descOfMerchantId;
    }

    public String getMerchantId() {
      return merchantId;
    }

    public String getPgName() {
      return pgName;
    }

    public String getServiceId() {
      return serviceId;
    }

    /**
     * This is an ordinary method, not a constructor, despite its name: it sets all five fields to
     * empty strings. Until it or the setters are called, every field is null.
     */
    public void pg() {
      pgName = "";
      serviceId = "";
      merchantId = "";
      descOfMerchantId = "";
      appName = "";
    }

    public void setAppName(String appName) {
      this.appName = appName;
    }

    public void setDescOfMerchantId(String descOfMerchantId) {
      this.descOfMerchantId = descOfMerchantId;
    }

    public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
    }

    public void setPgName(String pgName) {
      this.pgName = pgName;
    }

    public void setServiceId(String serviceId) {
      this.serviceId = serviceId;
    }
  }
}
