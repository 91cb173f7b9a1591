/*
 * Callbacks for the scanner screen that turn scan results and dialog cancels into view-model
 * events.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import timber.log.Timber

class ScannerCallback(
    private val viewModel: ScannerViewModel,
    private val scanning: MutableState<Boolean>,
) : (List<String>) -> Unit {
    override fun invoke(scannedStrings: List<String>) {
        // The flag lets only the first result through; it is cleared before emitting, so later
        // results are dropped until it is set back to true.
        if (scanning.value) {
            scanning.value = false
            Timber.d("scannedStrings = $scannedStrings")
            // Each string keeps only ASCII letters, digits and characters allowed in a URI; for
            // example "ab c\n1" becomes "abc1".
            val cleanedList = scannedStrings.map { it.replace(Regex("[^a-zA-Z0-9-._~:/?#\\[\\]@!$&'()*+,;=%]"), "") }
            Timber.d("scannedStrings cleaned = $cleanedList")
            viewModel.emit(ScannerEvent.CodeScanned(cleanedList))
        }
    }
}

class ScannerDialogCancelCallback(
    private val viewModel: ScannerViewModel,
    private val dialogState: MutableState<String?>,
) : (String?) -> Unit {
    override fun invoke(dialogValue: String?) {
        // The dialog closes on any cancel, but an event goes out only for a non-empty value.
        dialogState.value = null
        if (dialogValue.isNotNullOrEmpty()) {
            viewModel.emit(ScannerEvent.DialogCancelButtonPressed(dialogValue))
        }
    }
}
