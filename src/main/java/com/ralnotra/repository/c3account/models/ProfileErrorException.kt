/*
 * A sealed base type for profile errors, itself a KmmException.
 */
package com.ralnotra.repository.c3account.models

import com.ralnotra.core.errors.KmmException

sealed class ProfileErrorException : KmmException()
