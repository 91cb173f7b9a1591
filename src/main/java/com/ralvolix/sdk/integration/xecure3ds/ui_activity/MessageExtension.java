/*
 * One message extension entry that Gson fills from JSON and that callers can only read; fields
 * missing from the JSON stay null.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class MessageExtension implements Serializable {
    @SerializedName("criticalityIndicator")
    @Expose
    private Boolean criticalityIndicator;
    /**
     * Kept as a raw Gson JsonObject, so its contents are not mapped to any fixed type and callers
     * must inspect the object themselves.
     */
    @SerializedName("data")
    @Expose
    private JsonObject data;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public MessageExtension() {
    }

    public final Boolean getCriticalityIndicator() {
        return this.criticalityIndicator;
    }

    public final JsonObject getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
