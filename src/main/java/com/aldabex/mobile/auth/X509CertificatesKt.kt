/*
 * Adds two helpers to X509Certificate: PEM text output and a validity check that never throws.
 */
package com.aldabex.mobile.auth

import android.util.Base64
import com.ComparisonIdUtil
import java.security.cert.X509Certificate

fun X509Certificate.toPem(): String {
    // Base64.DEFAULT wraps lines and ends with a newline, which places the END marker on its own
    // line.
    val certBase64 = Base64.encodeToString(encoded, 0)

    return ComparisonIdUtil.concatThreeStrings(
        "-----BEGIN CERTIFICATE-----\n",
        certBase64,
        "-----END CERTIFICATE-----"
    )
}

/**
 * checkValidity compares against the current time. An expired or not-yet-valid certificate, or any
 * other exception, yields false.
 */
fun X509Certificate.isValid() : Boolean = runCatching { this.checkValidity() }.isSuccess
