/*
 * Abstract parent of the vendor authorize failures, forwarding an optional nullable message to
 * KmmException.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.core.errors.KmmException

abstract class VendorAuthorizeException(message: String?) : KmmException(message)
