/*
 * Names three scanning modes: OCR text, barcode and QR code.
 */
package com.ralnotra.presentation.scanner.models

enum class ScannerMode {
    OcrScanning,
    BarcodeScanning,
    QrCodeScanning
}
