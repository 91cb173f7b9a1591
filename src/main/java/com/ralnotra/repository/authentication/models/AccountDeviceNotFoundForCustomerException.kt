/*
 * Account error subtype without fields, matched by its class in a when.
 */
package com.ralnotra.repository.authentication.models

class AccountDeviceNotFoundForCustomerException : AccountErrorException()
