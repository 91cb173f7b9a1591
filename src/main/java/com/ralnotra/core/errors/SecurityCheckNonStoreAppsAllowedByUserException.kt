/*
 * Security error that takes no arguments and passes a fixed message to KmmException.
 */
package com.ralnotra.core.errors

class SecurityCheckNonStoreAppsAllowedByUserException : KmmException("")
