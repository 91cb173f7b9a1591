/*
 * Wraps the single JSON key methods, which Gson reads into a Methods object; that object stays
 * null when the key is absent.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

    @SerializedName("methods")
    @Expose
    private Methods methods;

    public Methods getMethods() {
        return methods;
    }

    public void setMethods(Methods methods) {
        this.methods = methods;
    }

}
