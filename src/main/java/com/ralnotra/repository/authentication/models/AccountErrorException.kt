/*
 * Sealed root under KmmException, so a when over account errors can be exhaustive.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.core.errors.KmmException

sealed class AccountErrorException : KmmException()
