/*
 * A vendor authorize failure that forwards the caller's nullable message unchanged to its parent.
 */
package com.ralnotra.repository.authentication.models

class VendorAuthorizeNotSupportedInMarketException(message: String?) :
    VendorAuthorizeException(message)
