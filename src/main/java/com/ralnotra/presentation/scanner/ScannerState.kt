/*
 * Models what the scanner screen can show as a sealed RevolverState: loading, the active scanner
 * with its mode and optional texts, or a generic error. Every state instance also builds a
 * Translations object when it is created, resolving each label once through
 * remoteStringRepository. The view can then read ready strings from whichever state it renders.
 */
package com.ralnotra.presentation.scanner

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.scanner.models.ScannerMode
import com.telnevel.revolver.RevolverState

sealed class ScannerState : TranslationComponent(), RevolverState {
    /**
     * Unlike its siblings, this is declared without data, so it gets no generated equals, hashCode
     * or copy.
     */
    class Loading : ScannerState()
    data class Scanner(
        val mode: ScannerMode,
        val tooltip: String? = null,
        val manualInputButtonText: String? = null
    ) : ScannerState()
    data class GenericError(val errorState: CommonErrorState) : ScannerState()


    /**
     * Built in every state's initializer, so each new state instance repeats all eight translate
     * calls.
     */
    val translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription: String =
                remoteStringRepository.translate(PhraseKeys.SHARED_BACK)

        val navigationClosedButtonContentDescription: String =
                remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val accessibilityFlashOnLabel: String =
                remoteStringRepository.translate(PhraseKeys.SCANNER_ACCESSIBILITY_FLASH_ON_LABEL)

        val accessibilityFlashOffLabel: String =
                remoteStringRepository.translate(PhraseKeys.SCANNER_ACCESSIBILITY_FLASH_OFF_LABEL)

        val scannerDefaultAlertTitle: String =
                remoteStringRepository.translate(PhraseKeys.SCANNER_DEFAULT_ALERT_TITLE)

        val scannerDefaultAlertDescription: String =
                remoteStringRepository.translate(PhraseKeys.SCANNER_DEFAULT_ALERT_DESCRIPTION)

        val scannerOverSheetTitle: String =
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_SCANNER_OVERSHEET_TITLE)

        /**
         * The alert confirm label reuses the shared OK phrase, not a scanner-specific key.
         */
        val scannerDefaultAlertConfirmButton: String =
                remoteStringRepository.translate(PhraseKeys.SHARED_OK)
    }
}
