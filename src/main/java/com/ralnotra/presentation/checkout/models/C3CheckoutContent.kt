/*
 * Pairs the common sections with one channel payload to make a checkout's content.
 */
package com.ralnotra.presentation.checkout.models

data class C3CheckoutContent(
    val common: C3CheckoutCommonSections,
    val channel: C3CheckoutChannelDetails,
)
