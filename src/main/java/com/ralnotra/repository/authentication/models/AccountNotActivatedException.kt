/*
 * Account error subtype without fields, told apart from its siblings only by class.
 */
package com.ralnotra.repository.authentication.models

class AccountNotActivatedException : AccountErrorException()
