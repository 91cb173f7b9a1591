/*
 * Models a note with a required message, plus an optional title, image and link.
 */
package com.ralnotra.presentation.confirmandpay.models

data class ConfirmAndPayNote(
    val title: String? = null,
    val message: String,
    val image: Image? = null,
    val link: Link? = null
) {
    sealed class Image {
        data class Url(val url: String) : Image()
        /**
         * The resource id is kept as a String, not an Int.
         */
        data class Resource(val resourceId: String) : Image()
    }

    data class Link(
        val title: String? = null,
        val url: String? = null
    )
}
