package com.ralnotra.repository.deals.models

/**
 * Enum for different types of Loyalty Code types
 */
enum class DealsLoyaltyCodeType(internal val plexureTagName: String, internal val remoteConfigName: String) {
    /**
     * Each entry holds snake_case plexureTagName then camelCase remoteConfigName, both internal to
     * this module.
     */
    ShowAndGo("show_and_go", "showAndGo"),
    ScanAndGoBarcode("scan_and_go_bar_code", "scanAndGoBarCode"),
    ScanAndGoQr("scan_and_go_qr", "scanAndGoQR")
}
