/*
 * Signals a double-account redemption as a KmmException, with no message or fields.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.errors.KmmException

class DoubleAccountRedeemException : KmmException()
