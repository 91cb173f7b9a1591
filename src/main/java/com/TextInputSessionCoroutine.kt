/*
 * Starts a platform text input session for a text field inside the given scope. It first launches
 * ComposeInputCollector undispatched, then launches a second coroutine over the events flow when
 * one is given. It next builds a CursorAnchorInfoController on the same scope and passes it, with
 * the field state, IME options and callbacks, to the request handed to startInputMethod. The order
 * matters: both coroutines and the controller exist before the input method starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.EditCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TextInputSessionCoroutine(
    val session: PlatformTextInputSession,
    val textFieldState: TransformedTextFieldState,
    val layoutState: TextLayoutState,
    val imeOptions: ImeOptions,
    val receiveContentConfig: ReceiveContentConfiguration?,
    val onEditCommand: (List<EditCommand>) -> Unit,
    val onDispose: () -> Unit,
    val inputMethodManager: ComposeInputMethodManager,
    val events: MutableSharedFlow<*>?,
    val viewConfiguration: ViewConfiguration,
    val onImeAction: ((ImeAction) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the block on the current thread until its first suspension before
        // launch returns, so it is already running when the code below starts.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ComposeInputCollector(this.textFieldState, this.inputMethodManager, null),
        )

        val sharedFlow = this.events
        // When events is null, the second coroutine is not launched.
        if (sharedFlow != null) {
            scope.launch(
                block = MultiCaseSuspendLambda2(sharedFlow, this.inputMethodManager, null, 14),
            )
        }

        // The controller is given the session's scope, not a separate one.
        val cursorAnchorInfoController =
            CursorAnchorInfoController(
                this.textFieldState,
                this.layoutState,
                this.inputMethodManager,
                scope,
            )
        val inputMethodRequest =
            TextInputSessionLambda(
                textFieldState = this.textFieldState,
                imeOptions = this.imeOptions,
                receiveContentConfiguration = this.receiveContentConfig,
                inputMethodManager = this.inputMethodManager,
                onEditCommand = this.onEditCommand,
                cursorAnchorInfoController = cursorAnchorInfoController,
                textLayoutState = this.layoutState,
                onDispose = this.onDispose,
                viewConfiguration = this.viewConfiguration,
                onImeAction = this.onImeAction,
            )
        // Called last, once the coroutines are launched and the request holds a fully built
        // controller.
        this.session.startInputMethod(inputMethodRequest)
    }
}
