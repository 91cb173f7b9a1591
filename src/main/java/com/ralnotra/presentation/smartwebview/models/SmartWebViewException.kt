/*
 * Open base exception for the two exceptions above, passing its optional message to KmmException.
 */
package com.ralnotra.presentation.smartwebview.models

import com.ralnotra.core.errors.KmmException

open class SmartWebViewException(message: String? = null) : KmmException(message)
