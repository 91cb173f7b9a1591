/*
 * Has no fields, so handlers tell this account error apart only by its type.
 */
package com.ralnotra.repository.authentication.models

class AccountActivationTokenNotFoundException : AccountErrorException()
