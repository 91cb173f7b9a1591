/*
 * Error body chosen by an "innerException" key; every field has a default, so missing fields still
 * decode.
 */
package com.ralnotra.lib.networking.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class PlexureCommonErrorResponse(
    val error: String ?= "",
    val errorCode: String ?= "",
    @JsonNames("error_description", "errorDescription")
    val errorDescription: String? = null,
    val innerException: String? = null) : GmalCommonErrorResponse()
