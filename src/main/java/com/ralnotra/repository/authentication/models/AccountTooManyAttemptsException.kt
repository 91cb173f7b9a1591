/*
 * A stateless account error subtype; catching this class selects this case.
 */
package com.ralnotra.repository.authentication.models

class AccountTooManyAttemptsException : AccountErrorException()
