/*
 * A vendor authorize failure that passes the caller's optional message straight to
 * VendorAuthorizeException.
 */
package com.ralnotra.repository.authentication.models

class VendorAuthorizeUserNotLoggedInException(message: String?) : VendorAuthorizeException(message)
