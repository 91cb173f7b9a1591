/*
 * Error body chosen by its "cause" key, decoded through the sealed parent's serializer.
 */
package com.ralnotra.lib.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class DifCommonErrorResponse(
    val code: Int,
    val message: String,
    val cause: String?
): GmalCommonErrorResponse()
