package com

import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.presentation.changepassword.ChangePasswordEffect
import com.ralnotra.presentation.changepassword.ChangePasswordEvent
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope

class ChangePasswordViewAppearedLambda(
    val viewModel: ChangePasswordViewModel,
    val eventArgument: String,
    val toastDelegate: ToastDelegate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ViewAppeared is sent before effects are collected, so effects emitted before collection
        // starts are seen only if effect keeps them.
        viewModel.emit(ChangePasswordEvent.ViewAppeared(eventArgument))
        // Collects effects until cancelled; never returns normally.
        // The compiled collector shows each toast effect (as the screen's own collector does).
        viewModel.effect.collect { if (it is ChangePasswordEffect.ShowToast) toastDelegate.showToast(it.message) }
    }
}
