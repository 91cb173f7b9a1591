/*
 * Handles help-and-support effects collected from a flow: a clipboard effect copies its data and
 * shows a confirmation toast, and a navigation effect does nothing here.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEffect
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import kotlinx.coroutines.flow.FlowCollector

public class HelpAndSupportEffectCollector(public val clipboardManager: ClipboardManager, public val toastDelegate: ToastDelegate, public val state: MutableState<HelpAndSupportState>) : FlowCollector<HelpAndSupportEffect> {
    public override suspend fun emit(value: HelpAndSupportEffect) {
        return when(value) {
            is HelpAndSupportEffect.Navigation -> Unit
            is HelpAndSupportEffect.PutDataInClipboard -> {
                clipboardManager.setText(AnnotatedString(value.clipboardData));
                // The toast text is read from the state's translations at emit time, so the latest
                // value is used.
                toastDelegate.showToast(state.value.translations.copiedToClipboardToast);
            }
        };
    }
}
