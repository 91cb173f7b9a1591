/*
 * An account error subtype with no state, identified solely by its class.
 */
package com.ralnotra.repository.authentication.models

class AccountInvalidOtpException : AccountErrorException()
