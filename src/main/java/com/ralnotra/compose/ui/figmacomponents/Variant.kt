/*
 * Declares seven constants with no fields or behavior; their declared order fixes each ordinal.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class Variant {
    SCAN, BAG, EXPIRED_SCAN_REWARD, EXPIRED_SCAN_DEAL, RETURN_UNBURN, THIRD_PARTY, ALREADY_SCANNED
}
