/*
 * Stateless account error subtype, built with no message or cause arguments.
 */
package com.ralnotra.repository.authentication.models

class AccountInvalidEmailException : AccountErrorException()
