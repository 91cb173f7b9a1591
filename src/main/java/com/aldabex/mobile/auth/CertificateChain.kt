/*
 * Holds an ordered list of X.509 certificates as one value.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

data class CertificateChain(val value: List<X509Certificate>)
