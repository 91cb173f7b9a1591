/*
 * The three scan kinds that the plugin's mode strings map onto.
 */
package gmal.feature.scanner

enum class ScannerMode {
    OCR_SCANNING,
    BARCODE_SCANNING,
    QR_CODE_SCANNING
}
