/*
 * Lists the two code kinds that CodeImage can draw: a linear barcode and a QR code.
 */
package com.galsavik.mobilecode

internal enum class CodeVersions {
    BARCODE,
    QR,
}
