/*
 * A vendor authorize failure that always passes a null message up to its parent.
 */
package com.ralnotra.repository.authentication.models

class VendorAuthorizeInvalidResponseException protected constructor() : VendorAuthorizeException(null)
