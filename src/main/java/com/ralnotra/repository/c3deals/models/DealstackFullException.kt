/*
 * Signals a full dealstack and adds nothing of its own to KmmException.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

class DealstackFullException : KmmException()
