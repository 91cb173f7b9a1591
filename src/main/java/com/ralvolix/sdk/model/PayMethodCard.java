/*
 * Maps one JSON object with the string keys bnk and mth. PayMethods keeps a list of these under
 * card, and either field stays null when its key is missing.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayMethodCard {


    @SerializedName("bnk")
    @Expose
    private String bnk;
    @SerializedName("mth")
    @Expose
    private String mth;

    public String getBnk() {
        return bnk;
    }

    public String getMth() {
        return mth;
    }

    public void setBnk(String bnk) {
        this.bnk = bnk;
    }

    public void setMth(String mth) {
        this.mth = mth;
    }


}
