/*
 * Request body for a token call, whose snake_case JSON keys Gson maps onto camelCase properties
 * through SerializedName.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class CreateTokenRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("scope")
    val scope: String
)
