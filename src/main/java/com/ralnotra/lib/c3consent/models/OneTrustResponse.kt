/*
 * A serializable wrapper whose only field, the purposes data, may be null.
 */
package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.Serializable

@Serializable
data class OneTrustResponse(
    val ucPurposesData: UcPurposesData?
)
