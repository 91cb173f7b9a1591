/*
 * An AccountErrorException subtype with no fields; its class alone marks this case.
 */
package com.ralnotra.repository.authentication.models

class AccountDeviceAlreadyAssociatedException : AccountErrorException()
