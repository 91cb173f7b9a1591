/*
 * Groups three lists of payment-method entries that Gson reads from, or writes to, the JSON keys
 * other, netbanking and card. Each list starts as null and stays null when the parsed JSON lacks
 * that key, so callers of the getters must handle null as well as an empty list. The setters keep
 * the caller's list without copying it.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayMethods {

    @SerializedName("other")
    @Expose
    private List<PayMethodOther> other = null;
    @SerializedName("netbanking")
    @Expose
    private List<PayMethoNetbanking> netbanking = null;
    @SerializedName("card")
    @Expose
    private List<PayMethodCard> card = null;

    public List<PayMethodCard> getCard() {
        return card;
    }

    public List<PayMethoNetbanking> getNetbanking() {
        return netbanking;
    }

    public List<PayMethodOther> getOther() {
        return other;
    }

    public void setCard(List<PayMethodCard> card) {
        this.card = card;
    }

    public void setNetbanking(List<PayMethoNetbanking> netbanking) {
        this.netbanking = netbanking;
    }

    public void setOther(List<PayMethodOther> other) {
        this.other = other;
    }

}
