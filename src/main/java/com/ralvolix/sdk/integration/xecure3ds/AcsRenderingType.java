/*
 * Gson-mapped holder for the nested acsRenderingType JSON object, keeping its acsInterface and
 * acsUiTemplate values as strings.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class AcsRenderingType {
    @Expose
    @SerializedName("acsInterface")
    private String acsInterface;

    @Expose
    @SerializedName("acsUiTemplate")
    private String acsUiTemplate;

    public AcsRenderingType() {
    }
}
