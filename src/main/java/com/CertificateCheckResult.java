/*
 * Lists the outcomes a certificate check can report, from OK to NONE.
 */
package com;

public enum CertificateCheckResult {
    OK,
    RSA_MULTI_USE,
    MISMATCH_SNI,
    EXPIRED,
    NONE
}
