/*
 * Scan modes a request may name by their JSON serialName, e.g. "qr" for QrCodeScanning; Unknown is
 * the default that ScannerModeSerializer is configured with.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.core.json.GmalApiResponseEnum

import kotlinx.serialization.Serializable

@Serializable(with = ScannerModeSerializer::class)
enum class ScannerMode(override val serialName: String) : GmalApiResponseEnum {
    OcrScanning("OCR"),
    BarcodeScanning("barcode"),
    QrCodeScanning("qr"),
    Unknown("unknown")
}
