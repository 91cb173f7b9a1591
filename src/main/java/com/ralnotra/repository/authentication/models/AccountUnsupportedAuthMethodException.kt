/*
 * An AccountErrorException subtype with no fields; its type is its only information.
 */
package com.ralnotra.repository.authentication.models

class AccountUnsupportedAuthMethodException : AccountErrorException()
