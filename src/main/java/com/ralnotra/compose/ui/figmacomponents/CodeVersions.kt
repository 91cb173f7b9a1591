/*
 * Sets what CodeCard draws: BARCODE as a full-width 10:3 image, QR as a square image, and
 * SHOW_AND_GO as square ShowAndGo text.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class CodeVersions {
    BARCODE,
    QR,
    SHOW_AND_GO
}
