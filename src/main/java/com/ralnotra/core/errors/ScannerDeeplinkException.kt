/*
 * Scanner deeplink error subtype of KmmException; its message may be null.
 */
package com.ralnotra.core.errors

class ScannerDeeplinkException(message: String?) : KmmException(message)
