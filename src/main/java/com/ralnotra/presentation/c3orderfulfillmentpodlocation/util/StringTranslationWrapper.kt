/*
 * Holds the display text for a location view; only qrLinkText may be left out, and it then
 * defaults to null.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation.util

data class StringTranslationWrapper(
    val locationName: String,
    val descriptionTitle: String,
    val descriptionBody: String,
    val qrLinkText: String? = null,
    val labelText: String
)
