/*
 * A serializable option record whose fields are all nullable, including the numeric consent status
 * and order.
 */
package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val id : String?,
    val consentStatus : Int?,
    val label : String?,
    val order : Int?,
    val isDefault : Boolean?
)
