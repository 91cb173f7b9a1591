/*
 * Holds the HTTP status and errorCode as properties; this errorCode is separate from the parent's
 * setErrorCode prefix.
 */
package com.ralnotra.core.errors

class PlexureUnexpectedHttpStatusException(message: String? = null, val httpStatus: Int, val errorCode: String?) : KmmException(message)
