/*
 * Declares one compile-time string key, marked deprecated so every use of it draws a compiler
 * warning.
 */
package com.ralnotra.presentation.mop.models

@Deprecated(message = "For Mop hack ONLY!")
const val MOP_RESTAURANT_REQUEST_ID = "mop_request_id"
