/*
 * Token reply model; SerializedName maps access_token, token_type and expires_in onto camelCase
 * properties, with expiresIn read as a Long.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class CreateTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Long
)
