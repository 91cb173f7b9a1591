/*
 * A key and value pair that Gson fills from the JSON objects in a challenge response's select-info
 * list; both parts stay null when absent.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class KeyValue {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * The int constructor at the end does the same and ignores its argument.
     */
    public KeyValue() {
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public KeyValue(int unused) {
    }
}
