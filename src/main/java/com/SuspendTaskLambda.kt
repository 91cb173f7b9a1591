/*
 * Runs one suspending action against an untyped receiver and returns its result, with mode picking
 * the action. Some modes suspend until a stored continuation is resumed elsewhere, others await a
 * job or capture sequence, run a stored executable, fetch a wallet key or show a text selection
 * toolbar. The receiver is cast for the chosen mode, so a mismatched receiver fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.camera.camera2.pipe.compat.Camera2CaptureSequence
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import app.gmal.mop.mcd.wallet.Wallet
import com.aldabex.mobile.common.ftrjobmanager.FTRJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.scope.Scope

// Runs one of several suspend bodies, chosen by mode, against receiver.
class SuspendTaskLambda(
    val receiver: Any?,
    val mode: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val l = receiver as ShowAndAwaitState
                // Sets the shown flag and parks the continuation in the receiver, so the call
                // returns only when other code resumes or cancels that continuation.
                suspendCancellableCoroutine<Unit> { cont ->
                    l.shown.value = true
                    l.continuation = cont
                }
            }
            1 -> {
                val l = receiver as ShowAndAwaitController
                suspendCancellableCoroutine<Unit> { cont ->
                    l.shown.value = true
                    l.continuation = cont
                }
            }
            2 -> {
                val l = receiver as Job
                l.join()
            }
            3 -> {
                val l = receiver as Camera2CaptureSequence
                l.awaitStarted()
            }
            4 -> {
                val l = receiver as CapturePipelineImpl
                l.d()
            }
            5 -> {
                val l = receiver as FTRJob
                val s = l.executable
                val tag = l.tag
                s.invoke()
            }
            6 -> {
                val scope = receiver as Scope
                // Resolves Wallet from the Koin scope with no qualifier and no parameters; if no
                // definition is found, Koin throws.
                val wallet: Wallet = scope.get(null, null)
                wallet.getPublicKey()
            }
            7 -> {
                val l = receiver as SelectionManager
                // If the manager reports no text and selection, no toolbar is shown and Unit is
                // returned.
                l.getContextTextAndSelection()?.let { (text, selection) ->
                    val behaviors = l.platformSelectionBehaviors
                    behaviors?.onShowSelectionToolbar(text, selection)
                }
                Unit
            }
            8 -> {
                val l = receiver as TextFieldCoreModifierNode
                // The clipboard entry is refreshed before the toolbar is shown, and
                // textToolbarShown is set even when no platform behaviors exist.
                l.u.updateClipboardEntry()
                val behaviors = l.A
                if (behaviors != null) {
                    val text = l.u.textFieldState.visualText.text
                    val selection = l.u.textFieldState.visualText.selection
                    behaviors.onShowSelectionToolbar(text, selection)
                }
                l.u.textToolbarShown = true
                Unit
            }
            9 -> {
                val l = receiver as TextFieldSelectionManager
                l.updateClipboardEntry()
                l.getContextTextAndSelection()?.let { (text, selection) ->
                    val behaviors = l.platformSelectionBehaviors
                    behaviors?.onShowSelectionToolbar(text, selection)
                }
                l.textToolbarShownViaProvider = true
                Unit
            }
            else -> {
                val l = receiver as AnimatedShowAndAwaitState
                // Sets the transition's target state to visible, then waits for the stored
                // continuation in the same way as modes 0 and 1.
                suspendCancellableCoroutine<Unit> { cont ->
                    l.transitionState.targetState = true
                    l.continuation = cont
                }
            }
        }
    }
}
