/*
 * Turns each C3MfaEffect from a flow into Compose state writes, so the screen can show an error
 * alert, a mail-app picker or a snackbar. Each effect writes one or more of the MutableState
 * fields. Navigation effects leave every field unchanged.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galsavik.account.util.MailAppUtils
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import kotlinx.coroutines.flow.FlowCollector

class C3MfaEffectCollector(
    val errorAlertState: MutableState<C3MfaEffect.ShowErrorInfoAlert?>,
    val context: Context,
    val mailAppSelectorState: MutableState<C3MfaEffect.ShowMailAppSelector?>,
    val mailListEmptyState: MutableState<Boolean?>,
    val mailAppsState: MutableState<List<*>?>,
    val snackBarTextState: MutableState<String?>
) : FlowCollector<C3MfaEffect> {

    override suspend fun emit(value: C3MfaEffect) {
        when (value) {
            is C3MfaEffect.ShowErrorInfoAlert -> errorAlertState.value = value
            is C3MfaEffect.ShowMailAppSelector -> {
                // The installed mail apps are queried again on every ShowMailAppSelector, so the
                // picker reflects apps installed or removed since the last emission.
                val mailApps = MailAppUtils.getInstalledMailApps(context)
                mailAppSelectorState.value = value
                mailListEmptyState.value = mailApps.isEmpty()
                // When no apps are found, mailAppsState keeps whatever list it held before, and
                // only mailListEmptyState becomes true.
                if (mailApps.isNotEmpty()) {
                    mailAppsState.value = mailApps
                }
            }
            is C3MfaEffect.ShowSnackBar -> snackBarTextState.value = value.text
            // Navigation effects change no state here
            is C3MfaEffect.Navigation -> Unit
        }
    }
}
