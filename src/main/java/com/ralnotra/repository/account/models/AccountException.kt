/*
 * Open base for account errors; the nullable message goes straight to KmmException.
 */
package com.ralnotra.repository.account.models

import com.ralnotra.core.errors.KmmException

open class AccountException(message: String?) : KmmException(message)
